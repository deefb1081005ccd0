/*
 * Gives typed access to the speed-units dialog: a close icon, a radio group and two radio buttons,
 * rbBitsPerSec and rbBytePerSec. bind looks each one up by id in that order and throws, naming the
 * first one absent, so every field of a built binding is non-null.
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

public final class DialogSpeedUnitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbBitsPerSec;

  @NonNull
  public final RadioButton rbBytePerSec;

  private DialogSpeedUnitsBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivClose,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbBitsPerSec,
      @NonNull RadioButton rbBytePerSec) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.radioGroup = radioGroup;
    this.rbBitsPerSec = rbBitsPerSec;
    this.rbBytePerSec = rbBytePerSec;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpeedUnitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout params the XML sets on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeedUnitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then attaches by hand only when asked; a null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_speed_units, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeedUnitsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before every lookup means a break carries out the id of whichever view was not
    // found; ivClose is checked first and rbBytePerSec last.
    missingId: {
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

      id = R.id.rbBitsPerSec;
      RadioButton rbBitsPerSec = ViewBindings.findChildViewById(rootView, id);
      if (rbBitsPerSec == null) {
        break missingId;
      }

      id = R.id.rbBytePerSec;
      RadioButton rbBytePerSec = ViewBindings.findChildViewById(rootView, id);
      if (rbBytePerSec == null) {
        break missingId;
      }

      // Succeeds only when the root is a LinearLayoutCompat; any other root type throws
      // ClassCastException.
      return new DialogSpeedUnitsBinding((LinearLayoutCompat) rootView, ivClose, radioGroup,
          rbBitsPerSec, rbBytePerSec);
    }
    // getResourceName turns the int id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
