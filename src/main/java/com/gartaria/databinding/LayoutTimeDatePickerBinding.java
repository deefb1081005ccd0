/*
 * Binds R.layout.layout_time_date_picker, a ConstraintLayout root, to three WheelPicker fields.
 * The inflate overloads build the tree and hand it to bind. bind finds the three pickers by ID and
 * returns an instance only when all exist, otherwise throwing with the missing ID's name.
 */
package com.gartaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;
import com.gartaria.R;

public final class LayoutTimeDatePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WheelPicker datePicker;

  @NonNull
  public final WheelPicker hourPicker;

  @NonNull
  public final WheelPicker minutesPicker;

  private LayoutTimeDatePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull WheelPicker datePicker, @NonNull WheelPicker hourPicker,
      @NonNull WheelPicker minutesPicker) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.hourPicker = hourPicker;
    this.minutesPicker = minutesPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimeDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the ConstraintLayout root, not the parent. When
    // attachToParent is true the root is added here, and a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_time_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeDatePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // IDs are snake_case, such as date_picker, and id is set before each lookup, so the error
      // names the first absent picker in this order.
      id = R.id.date_picker;
      WheelPicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.hour_picker;
      WheelPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.minutes_picker;
      WheelPicker minutesPicker = ViewBindings.findChildViewById(rootView, id);
      if (minutesPicker == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups and throws ClassCastException for any
      // other root type.
      return new LayoutTimeDatePickerBinding((ConstraintLayout) rootView, datePicker, hourPicker,
          minutesPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
