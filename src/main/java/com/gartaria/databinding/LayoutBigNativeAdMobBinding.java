/*
 * Binds R.layout.layout_big_native_ad_mob, whose root is a NativeAdView from the Google Mobile Ads
 * SDK, to typed fields for the text views, icon, button, title row and MediaView inside it. The
 * inflate overloads build the tree and pass it to bind, which looks up each child by ID and
 * constructs the object only when all are present. adView is the root itself rather than a child,
 * so adView and getRoot return the same object.
 */
package com.gartaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.gartaria.R;

public final class LayoutBigNativeAdMobBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final AppCompatTextView adAdvertiser;

  @NonNull
  public final AppCompatTextView adDescription;

  @NonNull
  public final AppCompatImageView adIcon;

  @NonNull
  public final AppCompatTextView adTitle;

  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final AppCompatButton callToAction;

  @NonNull
  public final LinearLayout layAdTitle;

  @NonNull
  public final MediaView mediaView;

  private LayoutBigNativeAdMobBinding(@NonNull NativeAdView rootView,
      @NonNull AppCompatTextView adAdvertiser, @NonNull AppCompatTextView adDescription,
      @NonNull AppCompatImageView adIcon, @NonNull AppCompatTextView adTitle,
      @NonNull NativeAdView adView, @NonNull AppCompatButton callToAction,
      @NonNull LinearLayout layAdTitle, @NonNull MediaView mediaView) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adDescription = adDescription;
    this.adIcon = adIcon;
    this.adTitle = adTitle;
    this.adView = adView;
    this.callToAction = callToAction;
    this.layAdTitle = layAdTitle;
    this.mediaView = mediaView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBigNativeAdMobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBigNativeAdMobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the NativeAdView root instead of the parent.
    // When attachToParent is true the root is added next, and a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.layout_big_native_ad_mob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBigNativeAdMobBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before every lookup, so a break leaves it on the first absent view in this
      // order. With adIcon and mediaView both absent, adIcon is reported.
      id = R.id.adAdvertiser;
      AppCompatTextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.adDescription;
      AppCompatTextView adDescription = ViewBindings.findChildViewById(rootView, id);
      if (adDescription == null) {
        break missingId;
      }

      id = R.id.adIcon;
      AppCompatImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.adTitle;
      AppCompatTextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      // The root is cast directly instead of searched for. If the root is not a NativeAdView, this
      // cast throws ClassCastException before the remaining lookups run.
      NativeAdView adView = (NativeAdView) rootView;

      id = R.id.callToAction;
      AppCompatButton callToAction = ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.layAdTitle;
      LinearLayout layAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (layAdTitle == null) {
        break missingId;
      }

      id = R.id.mediaView;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail, since the earlier one already succeeded.
      return new LayoutBigNativeAdMobBinding((NativeAdView) rootView, adAdvertiser, adDescription,
          adIcon, adTitle, adView, callToAction, layAdTitle, mediaView);
    }
    // The numeric ID becomes its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
