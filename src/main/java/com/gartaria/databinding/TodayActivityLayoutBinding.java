/*
 * Binds the today_activity_layout screen. Its LinearLayout root holds an ad container and its
 * shimmer placeholder, back and settings icons, three TextViews for this month's mobile, Wi-Fi and
 * total data, and a RecyclerView for the monthly usage list. Both inflate overloads inflate
 * without attaching, optionally add the view to the parent, and then call bind. bind finds every
 * child by id in a fixed order and either returns a binding holding all of them or throws, naming
 * the first id it could not find.
 */
package com.gartaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartaria.R;

public final class TodayActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final RelativeLayout adLay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView mobileDataThisMonth;

  @NonNull
  public final RecyclerView monthlyDataUsagesRv;

  @NonNull
  public final ImageView settings;

  /**
   * This is a nested binding, not a view. The placeholder's ShimmerFrameLayout is reached through
   * shimmerLay.getRoot() or shimmerLay.shimmerLay.
   */
  @NonNull
  public final ShimmerSmallNativeAdMobBinding shimmerLay;

  @NonNull
  public final TextView totalDataThisMonth;

  @NonNull
  public final TextView wifiDataThisMonth;

  private TodayActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull RelativeLayout adLay, @NonNull ImageView ivBack,
      @NonNull TextView mobileDataThisMonth, @NonNull RecyclerView monthlyDataUsagesRv,
      @NonNull ImageView settings, @NonNull ShimmerSmallNativeAdMobBinding shimmerLay,
      @NonNull TextView totalDataThisMonth, @NonNull TextView wifiDataThisMonth) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adLay = adLay;
    this.ivBack = ivBack;
    this.mobileDataThisMonth = mobileDataThisMonth;
    this.monthlyDataUsagesRv = monthlyDataUsagesRv;
    this.settings = settings;
    this.shimmerLay = shimmerLay;
    this.totalDataThisMonth = totalDataThisMonth;
    this.wifiDataThisMonth = wifiDataThisMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent only as a source of layout params. Attaching happens through
    // addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.today_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayActivityLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id set to that lookup's id, and nothing after the first
    // miss is checked. A layout missing both adContainer and adLay reports only adContainer.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.adLay;
      RelativeLayout adLay = ViewBindings.findChildViewById(rootView, id);
      if (adLay == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mobile_data_this_month;
      TextView mobileDataThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (mobileDataThisMonth == null) {
        break missingId;
      }

      id = R.id.monthlyDataUsagesRv;
      RecyclerView monthlyDataUsagesRv = ViewBindings.findChildViewById(rootView, id);
      if (monthlyDataUsagesRv == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.shimmerLay;
      // The include's id replaces the id of the included layout's root, so this lookup finds the
      // ShimmerFrameLayout itself rather than a wrapper.
      View shimmerLay = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLay == null) {
        break missingId;
      }
      // The nested bind does no child lookups and only casts the found view to ShimmerFrameLayout.
      // A wrong view type here throws ClassCastException instead of the missing-view error.
      ShimmerSmallNativeAdMobBinding binding_shimmerLay = ShimmerSmallNativeAdMobBinding.bind(shimmerLay);

      id = R.id.total_data_this_month;
      TextView totalDataThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (totalDataThisMonth == null) {
        break missingId;
      }

      id = R.id.wifi_data_this_month;
      TextView wifiDataThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (wifiDataThisMonth == null) {
        break missingId;
      }

      return new TodayActivityLayoutBinding((LinearLayout) rootView, adContainer, adLay, ivBack,
          mobileDataThisMonth, monthlyDataUsagesRv, settings, binding_shimmerLay,
          totalDataThisMonth, wifiDataThisMonth);
    }
    // getResourceName turns the failed int id into its package:type/name string for the message.
    // For example, a miss on R.id.settings gives a name ending in id/settings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
