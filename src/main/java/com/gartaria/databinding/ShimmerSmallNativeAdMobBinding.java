package com.gartaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.gartaria.R;

/**
 * Binds the small shimmer placeholder shown while a native ad loads; its root is the
 * ShimmerFrameLayout.
 */
public final class ShimmerSmallNativeAdMobBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * The root itself; an including layout's id on the include replaces the root's own id.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLay;

  private ShimmerSmallNativeAdMobBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerLay) {
    this.rootView = rootView;
    this.shimmerLay = shimmerLay;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerSmallNativeAdMobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerSmallNativeAdMobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the shimmer root itself rather than the parent, as the
    // cast in bind needs.
    View root = inflater.inflate(R.layout.shimmer_small_native_ad_mob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerSmallNativeAdMobBinding bind(@NonNull View rootView) {
    // A null would pass the cast below as null, so it is rejected here by parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child is looked up: the only bound view is the root.
    ShimmerFrameLayout shimmerLay = (ShimmerFrameLayout) rootView;

    // Both fields point at the same ShimmerFrameLayout.
    return new ShimmerSmallNativeAdMobBinding((ShimmerFrameLayout) rootView, shimmerLay);
  }
}
