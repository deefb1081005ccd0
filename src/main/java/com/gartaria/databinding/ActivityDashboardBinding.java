/*
 * Gives direct, typed access to every view with an id in the dashboard layout, so callers use
 * fields instead of repeated lookups. Callers get an instance from an inflate method, which
 * inflates the layout and hands its root to bind, or call bind on a view tree inflated elsewhere.
 * bind looks up each id in a fixed order. It throws at the first id that is absent, and otherwise
 * passes all found views to the private constructor. The shimmerLay view is wrapped in its own
 * binding rather than stored as a plain view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.gartaria.R;

public final class ActivityDashboardBinding implements ViewBinding {
  /**
   * Its LinearLayout type comes from the cast in bind, so a layout whose root is another view
   * class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final RelativeLayout adLay;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final TextView internetSp;

  @NonNull
  public final ImageView ivs;

  @NonNull
  public final ImageView ivs1;

  @NonNull
  public final ImageView ivs3;

  @NonNull
  public final ImageView ivs4;

  @NonNull
  public final RelativeLayout layMobileUsage;

  @NonNull
  public final RelativeLayout layMonthlyUsage;

  @NonNull
  public final RelativeLayout layTodayUsage;

  @NonNull
  public final RelativeLayout layWifiUsage;

  @NonNull
  public final LinearLayout llStatistics;

  @NonNull
  public final LinearLayout rl1;

  @NonNull
  public final ImageView settings;

  /**
   * Holds a binding object built in bind from the view with the shimmerLay id, not that view
   * itself.
   */
  @NonNull
  public final ShimmerSmallNativeAdMobBinding shimmerLay;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvCurrentSpeed;

  @NonNull
  public final TextView tvMaxSpeed;

  @NonNull
  public final TextView tvMobileUsage;

  @NonNull
  public final TextView tvMonthlyUsage;

  @NonNull
  public final TextView tvNetwork;

  @NonNull
  public final TextView tvTodayUsage;

  @NonNull
  public final TextView tvWifiUsage;

  /**
   * Private, so bind is the only way to build an instance, and bind checks every lookup for null
   * first; once constructed, no field is null.
   */
  private ActivityDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull RelativeLayout adLay, @NonNull LineChart chart,
      @NonNull TextView internetSp, @NonNull ImageView ivs, @NonNull ImageView ivs1,
      @NonNull ImageView ivs3, @NonNull ImageView ivs4, @NonNull RelativeLayout layMobileUsage,
      @NonNull RelativeLayout layMonthlyUsage, @NonNull RelativeLayout layTodayUsage,
      @NonNull RelativeLayout layWifiUsage, @NonNull LinearLayout llStatistics,
      @NonNull LinearLayout rl1, @NonNull ImageView settings,
      @NonNull ShimmerSmallNativeAdMobBinding shimmerLay, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvCurrentSpeed, @NonNull TextView tvMaxSpeed,
      @NonNull TextView tvMobileUsage, @NonNull TextView tvMonthlyUsage,
      @NonNull TextView tvNetwork, @NonNull TextView tvTodayUsage,
      @NonNull TextView tvWifiUsage) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adLay = adLay;
    this.chart = chart;
    this.internetSp = internetSp;
    this.ivs = ivs;
    this.ivs1 = ivs1;
    this.ivs3 = ivs3;
    this.ivs4 = ivs4;
    this.layMobileUsage = layMobileUsage;
    this.layMonthlyUsage = layMonthlyUsage;
    this.layTodayUsage = layTodayUsage;
    this.layWifiUsage = layWifiUsage;
    this.llStatistics = llStatistics;
    this.rl1 = rl1;
    this.settings = settings;
    this.shimmerLay = shimmerLay;
    this.toolbar = toolbar;
    this.tvCurrentSpeed = tvCurrentSpeed;
    this.tvMaxSpeed = tvMaxSpeed;
    this.tvMobileUsage = tvMobileUsage;
    this.tvMonthlyUsage = tvMonthlyUsage;
    this.tvNetwork = tvNetwork;
    this.tvTodayUsage = tvTodayUsage;
    this.tvWifiUsage = tvWifiUsage;
  }

  /**
   * Returns the same root object bind received, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout's own root rather than the
    // parent, which is what bind needs; a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks to the single error path after this block; reaching the return
    // inside means all required views were found.
    missingId: {
      // id is reassigned before each lookup so that after a break it still holds the id that was
      // not found; if adContainer and adLay are found but chart is not, id is left at the chart
      // id.
      id = R.id.adContainer;
      // findChildViewById returns null when no view with this id exists under rootView, which the
      // check below relies on.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.adLay;
      RelativeLayout adLay = ViewBindings.findChildViewById(rootView, id);
      if (adLay == null) {
        break missingId;
      }

      id = R.id.chart;
      // The generic lookup result is assigned to a LineChart local, so a view of another class
      // under this id fails with ClassCastException rather than returning null.
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.internet_sp;
      TextView internetSp = ViewBindings.findChildViewById(rootView, id);
      if (internetSp == null) {
        break missingId;
      }

      id = R.id.ivs;
      ImageView ivs = ViewBindings.findChildViewById(rootView, id);
      if (ivs == null) {
        break missingId;
      }

      id = R.id.ivs1;
      ImageView ivs1 = ViewBindings.findChildViewById(rootView, id);
      if (ivs1 == null) {
        break missingId;
      }

      id = R.id.ivs3;
      ImageView ivs3 = ViewBindings.findChildViewById(rootView, id);
      if (ivs3 == null) {
        break missingId;
      }

      id = R.id.ivs4;
      ImageView ivs4 = ViewBindings.findChildViewById(rootView, id);
      if (ivs4 == null) {
        break missingId;
      }

      id = R.id.layMobileUsage;
      RelativeLayout layMobileUsage = ViewBindings.findChildViewById(rootView, id);
      if (layMobileUsage == null) {
        break missingId;
      }

      id = R.id.layMonthlyUsage;
      RelativeLayout layMonthlyUsage = ViewBindings.findChildViewById(rootView, id);
      if (layMonthlyUsage == null) {
        break missingId;
      }

      id = R.id.layTodayUsage;
      RelativeLayout layTodayUsage = ViewBindings.findChildViewById(rootView, id);
      if (layTodayUsage == null) {
        break missingId;
      }

      id = R.id.layWifiUsage;
      RelativeLayout layWifiUsage = ViewBindings.findChildViewById(rootView, id);
      if (layWifiUsage == null) {
        break missingId;
      }

      id = R.id.llStatistics;
      LinearLayout llStatistics = ViewBindings.findChildViewById(rootView, id);
      if (llStatistics == null) {
        break missingId;
      }

      id = R.id.rl1;
      LinearLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.shimmerLay;
      // Typed as plain View because it is not stored; only the binding built from it below is
      // kept.
      View shimmerLay = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLay == null) {
        break missingId;
      }
      // Nothing here catches an exception from this nested bind, so one would leave this method
      // directly rather than through the missing-id message below.
      ShimmerSmallNativeAdMobBinding binding_shimmerLay = ShimmerSmallNativeAdMobBinding.bind(shimmerLay);

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCurrentSpeed;
      TextView tvCurrentSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSpeed == null) {
        break missingId;
      }

      id = R.id.tvMaxSpeed;
      TextView tvMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeed == null) {
        break missingId;
      }

      id = R.id.tvMobileUsage;
      TextView tvMobileUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileUsage == null) {
        break missingId;
      }

      id = R.id.tvMonthlyUsage;
      TextView tvMonthlyUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyUsage == null) {
        break missingId;
      }

      id = R.id.tvNetwork;
      TextView tvNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvNetwork == null) {
        break missingId;
      }

      id = R.id.tvTodayUsage;
      TextView tvTodayUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayUsage == null) {
        break missingId;
      }

      id = R.id.tvWifiUsage;
      TextView tvWifiUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiUsage == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters; many share a type, so swapping
      // two TextViews would still compile but bind the wrong views.
      return new ActivityDashboardBinding((LinearLayout) rootView, adContainer, adLay, chart,
          internetSp, ivs, ivs1, ivs3, ivs4, layMobileUsage, layMonthlyUsage, layTodayUsage,
          layWifiUsage, llStatistics, rl1, settings, binding_shimmerLay, toolbar, tvCurrentSpeed,
          tvMaxSpeed, tvMobileUsage, tvMonthlyUsage, tvNetwork, tvTodayUsage, tvWifiUsage);
    }
    // Turns the numeric id left by the failed lookup into its resource name; views after the
    // missing one were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
