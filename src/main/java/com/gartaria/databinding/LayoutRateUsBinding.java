/*
 * Binds R.layout.layout_rate_us, a LinearLayout root, to fields for a button, a close image, a
 * RotationRatingBar and a text view. Creation always ends in bind, which resolves the four
 * children by ID. It returns an instance only when all are present and otherwise throws with the
 * missing view's resource name.
 */
package com.gartaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartaria.R;
import com.gartaria.presentation.rating.RotationRatingBar;

public final class LayoutRateUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRateUs;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RotationRatingBar rotationratingbarMain;

  @NonNull
  public final TextView tvRateMsg1;

  private LayoutRateUsBinding(@NonNull LinearLayout rootView, @NonNull Button btnRateUs,
      @NonNull ImageView ivClose, @NonNull RotationRatingBar rotationratingbarMain,
      @NonNull TextView tvRateMsg1) {
    this.rootView = rootView;
    this.btnRateUs = btnRateUs;
    this.ivClose = ivClose;
    this.rotationratingbarMain = rotationratingbarMain;
    this.tvRateMsg1 = tvRateMsg1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied; the caller must set
    // layout params when placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's root rather than the parent. A true
    // attachToParent with a null parent throws NullPointerException on addView.
    View root = inflater.inflate(R.layout.layout_rate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRateUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnRateUs;
      Button btnRateUs = ViewBindings.findChildViewById(rootView, id);
      if (btnRateUs == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The lookup uses the ID rotationratingbar_main while the field is named
      // rotationratingbarMain; a missing view is reported under the ID name.
      id = R.id.rotationratingbar_main;
      RotationRatingBar rotationratingbarMain = ViewBindings.findChildViewById(rootView, id);
      if (rotationratingbarMain == null) {
        break missingId;
      }

      id = R.id.tvRateMsg1;
      TextView tvRateMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRateMsg1 == null) {
        break missingId;
      }

      // The root cast comes after all lookups and throws ClassCastException if the root is not a
      // LinearLayout.
      return new LayoutRateUsBinding((LinearLayout) rootView, btnRateUs, ivClose,
          rotationratingbarMain, tvRateMsg1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
