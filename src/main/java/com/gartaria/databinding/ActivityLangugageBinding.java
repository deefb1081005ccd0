/*
 * Binds the language screen's layout: inflate creates the view tree, and bind resolves six
 * required child views by id. bind fails with a NullPointerException naming the first missing id.
 * The shimmerLay child becomes its own nested binding before the instance is built, and the root
 * is exposed as a LinearLayout.
 */
package com.gartaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartaria.R;

public final class ActivityLangugageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adLay;

  @NonNull
  public final FrameLayout adsView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final RecyclerView recyclerViewForLanguages;

  /**
   * A nested binding built in bind from the view with the shimmerLay id, not that view itself.
   */
  @NonNull
  public final ShimmerNativeAdmobFreeSizeBinding shimmerLay;

  private ActivityLangugageBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout adLay,
      @NonNull FrameLayout adsView, @NonNull ImageView ivBack, @NonNull ImageView ivDone,
      @NonNull RecyclerView recyclerViewForLanguages,
      @NonNull ShimmerNativeAdmobFreeSizeBinding shimmerLay) {
    this.rootView = rootView;
    this.adLay = adLay;
    this.adsView = adsView;
    this.ivBack = ivBack;
    this.ivDone = ivDone;
    this.recyclerViewForLanguages = recyclerViewForLanguages;
    this.shimmerLay = shimmerLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLangugageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLangugageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value instead of the parent, which bind
    // needs; a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_langugage, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLangugageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On any null lookup, control breaks out of this block with id holding that view's id, so the
    // code after it can report which one was missing.
    missingId: {
      id = R.id.adLay;
      RelativeLayout adLay = ViewBindings.findChildViewById(rootView, id);
      if (adLay == null) {
        break missingId;
      }

      id = R.id.adsView;
      FrameLayout adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDone;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.recyclerViewForLanguages;
      RecyclerView recyclerViewForLanguages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewForLanguages == null) {
        break missingId;
      }

      id = R.id.shimmerLay;
      View shimmerLay = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLay == null) {
        break missingId;
      }
      // Only the nested binding is kept; the plain view found above is not stored in a field.
      ShimmerNativeAdmobFreeSizeBinding binding_shimmerLay = ShimmerNativeAdmobFreeSizeBinding.bind(shimmerLay);

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityLangugageBinding((LinearLayout) rootView, adLay, adsView, ivBack, ivDone,
          recyclerViewForLanguages, binding_shimmerLay);
    }
    // Lookups stop at the first missing view, so if both ivBack and ivDone are absent the message
    // names only ivBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
