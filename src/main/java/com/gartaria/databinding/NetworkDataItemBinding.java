/*
 * Binds the network_data_item layout, a LinearLayout row holding four TextViews for a date and its
 * mobile, Wi-Fi and total data. Both inflate overloads end in bind. bind looks up each TextView by
 * id in the inflated tree and throws if any is absent, so a returned binding always holds all four
 * views.
 */
package com.gartaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartaria.R;

public final class NetworkDataItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mobileData;

  @NonNull
  public final TextView totalData;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView wifiData;

  private NetworkDataItemBinding(@NonNull LinearLayout rootView, @NonNull TextView mobileData,
      @NonNull TextView totalData, @NonNull TextView tvDate, @NonNull TextView wifiData) {
    this.rootView = rootView;
    this.mobileData = mobileData;
    this.totalData = totalData;
    this.tvDate = tvDate;
    this.wifiData = wifiData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the parent only supplies layout params. The view is
    // added by hand below, so calling with attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.network_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkDataItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves this block with id still holding the lookup that failed, so the exception
    // below names the first missing view in the order the lookups run.
    missingId: {
      id = R.id.mobile_data;
      TextView mobileData = ViewBindings.findChildViewById(rootView, id);
      if (mobileData == null) {
        break missingId;
      }

      id = R.id.total_data;
      TextView totalData = ViewBindings.findChildViewById(rootView, id);
      if (totalData == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.wifi_data;
      TextView wifiData = ViewBindings.findChildViewById(rootView, id);
      if (wifiData == null) {
        break missingId;
      }

      // rootView must be the layout's root LinearLayout, or this cast throws ClassCastException.
      return new NetworkDataItemBinding((LinearLayout) rootView, mobileData, totalData, tvDate,
          wifiData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
