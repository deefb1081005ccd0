/*
 * Binds R.layout.dialog_update_interval to typed fields: a close image, a radio group and six
 * radio buttons. Callers get an instance from an inflate overload or from bind on an existing
 * tree, and both paths end in bind. bind resolves every child by ID in a fixed order and builds
 * the object through the private constructor only when none is missing. Otherwise it throws, so
 * every public field is non-null on any instance that exists.
 */
package com.gartaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartaria.R;

public final class DialogUpdateIntervalBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbFiveSec;

  @NonNull
  public final RadioButton rbFourSec;

  @NonNull
  public final RadioButton rbHalfSec;

  @NonNull
  public final RadioButton rbOneSec;

  @NonNull
  public final RadioButton rbThreeSec;

  @NonNull
  public final RadioButton rbTwoSec;

  private DialogUpdateIntervalBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivClose, @NonNull RadioGroup radioGroup, @NonNull RadioButton rbFiveSec,
      @NonNull RadioButton rbFourSec, @NonNull RadioButton rbHalfSec, @NonNull RadioButton rbOneSec,
      @NonNull RadioButton rbThreeSec, @NonNull RadioButton rbTwoSec) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.radioGroup = radioGroup;
    this.rbFiveSec = rbFiveSec;
    this.rbFourSec = rbFourSec;
    this.rbHalfSec = rbHalfSec;
    this.rbOneSec = rbOneSec;
    this.rbThreeSec = rbThreeSec;
    this.rbTwoSec = rbTwoSec;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, so whoever
    // adds the root later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout's own root that bind expects.
    // The optional addView follows, and it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_update_interval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateIntervalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in declaration order with id updated first, so the exception names the
      // earliest absent view. If rbHalfSec and rbTwoSec are both absent, rbHalfSec is reported.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rbFiveSec;
      RadioButton rbFiveSec = ViewBindings.findChildViewById(rootView, id);
      if (rbFiveSec == null) {
        break missingId;
      }

      id = R.id.rbFourSec;
      RadioButton rbFourSec = ViewBindings.findChildViewById(rootView, id);
      if (rbFourSec == null) {
        break missingId;
      }

      id = R.id.rbHalfSec;
      RadioButton rbHalfSec = ViewBindings.findChildViewById(rootView, id);
      if (rbHalfSec == null) {
        break missingId;
      }

      id = R.id.rbOneSec;
      RadioButton rbOneSec = ViewBindings.findChildViewById(rootView, id);
      if (rbOneSec == null) {
        break missingId;
      }

      id = R.id.rbThreeSec;
      RadioButton rbThreeSec = ViewBindings.findChildViewById(rootView, id);
      if (rbThreeSec == null) {
        break missingId;
      }

      id = R.id.rbTwoSec;
      RadioButton rbTwoSec = ViewBindings.findChildViewById(rootView, id);
      if (rbTwoSec == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is another type.
      return new DialogUpdateIntervalBinding((LinearLayoutCompat) rootView, ivClose, radioGroup,
          rbFiveSec, rbFourSec, rbHalfSec, rbOneSec, rbThreeSec, rbTwoSec);
    }
    // Converts the failing ID to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
