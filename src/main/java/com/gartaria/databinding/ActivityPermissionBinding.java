/*
 * Binds the permission screen's layout, whose root is a RelativeLayout, to its two required child
 * views. inflate creates the tree, and bind looks up both ids, throwing a NullPointerException
 * that names the first one missing.
 */
package com.gartaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartaria.R;

public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView btnAllowPermission;

  @NonNull
  public final LinearLayout noData;

  /**
   * Private, so instances come only from bind, after both views were found non-null.
   */
  private ActivityPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView btnAllowPermission, @NonNull LinearLayout noData) {
    this.rootView = rootView;
    this.btnAllowPermission = btnAllowPermission;
    this.noData = noData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; attaching, if asked for, happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it holding the id of the view that was not
      // found.
      id = R.id.btnAllowPermission;
      CardView btnAllowPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnAllowPermission == null) {
        break missingId;
      }

      id = R.id.noData;
      LinearLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout to match getRoot's return type; another root class
      // throws ClassCastException.
      return new ActivityPermissionBinding((RelativeLayout) rootView, btnAllowPermission, noData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
