/*
 * Gives typed, direct access to the eighteen views with ids in the preferences layout. The inflate
 * methods build the view tree from that layout and pass its root to bind, which can also be called
 * on a tree inflated elsewhere. bind resolves ids in declaration order. It either returns an
 * instance whose fields are all non-null or throws a NullPointerException naming the first id it
 * could not find. No nested binding is involved, so every field is a plain view.
 */
package com.gartaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.gartaria.R;

public final class ActivityPreferencesBinding implements ViewBinding {
  /**
   * Typed as LinearLayout by the cast in bind and handed out unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbLockNotification;

  @NonNull
  public final CheckBox cbSpeed;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llCdo;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final LinearLayout llLockNotification;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llRate;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llShowSpeed;

  @NonNull
  public final LinearLayout llSpeedUnit;

  @NonNull
  public final LinearLayout llTheme;

  @NonNull
  public final LinearLayout llUpdateInterval;

  /**
   * The view with this id must be a SwitchMaterial or subclass; bind assigns the generic lookup
   * result to this type, so a mismatch fails there with ClassCastException.
   */
  @NonNull
  public final SwitchMaterial switchButton;

  @NonNull
  public final TextView tvChooseTheme;

  @NonNull
  public final TextView tvSpeedUnit;

  @NonNull
  public final TextView tvUpdateInterval;

  @NonNull
  public final TextView tvVersion;

  /**
   * Only bind calls this, after checking every argument for null; most parameters share the
   * LinearLayout or TextView type, so a reordered call would still compile but wire the wrong
   * views.
   */
  private ActivityPreferencesBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbLockNotification, @NonNull CheckBox cbSpeed, @NonNull ImageView ivBack,
      @NonNull LinearLayout llCdo, @NonNull LinearLayout llLanguage,
      @NonNull LinearLayout llLockNotification, @NonNull LinearLayout llPrivacy,
      @NonNull LinearLayout llRate, @NonNull LinearLayout llShare, @NonNull LinearLayout llShowSpeed,
      @NonNull LinearLayout llSpeedUnit, @NonNull LinearLayout llTheme,
      @NonNull LinearLayout llUpdateInterval, @NonNull SwitchMaterial switchButton,
      @NonNull TextView tvChooseTheme, @NonNull TextView tvSpeedUnit,
      @NonNull TextView tvUpdateInterval, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.cbLockNotification = cbLockNotification;
    this.cbSpeed = cbSpeed;
    this.ivBack = ivBack;
    this.llCdo = llCdo;
    this.llLanguage = llLanguage;
    this.llLockNotification = llLockNotification;
    this.llPrivacy = llPrivacy;
    this.llRate = llRate;
    this.llShare = llShare;
    this.llShowSpeed = llShowSpeed;
    this.llSpeedUnit = llSpeedUnit;
    this.llTheme = llTheme;
    this.llUpdateInterval = llUpdateInterval;
    this.switchButton = switchButton;
    this.tvChooseTheme = tvChooseTheme;
    this.tvSpeedUnit = tvSpeedUnit;
    this.tvUpdateInterval = tvUpdateInterval;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root even when a parent is given,
    // which bind needs; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_preferences, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreferencesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks to the error path after this block; falling through to the return
    // means all eighteen views were found.
    missingId: {
      // id is assigned before each lookup so it keeps the last attempted id; if cbLockNotification
      // and cbSpeed are found but ivBack is not, id holds the ivBack id when the block is left.
      id = R.id.cbLockNotification;
      CheckBox cbLockNotification = ViewBindings.findChildViewById(rootView, id);
      if (cbLockNotification == null) {
        break missingId;
      }

      id = R.id.cbSpeed;
      CheckBox cbSpeed = ViewBindings.findChildViewById(rootView, id);
      if (cbSpeed == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llCdo;
      LinearLayout llCdo = ViewBindings.findChildViewById(rootView, id);
      if (llCdo == null) {
        break missingId;
      }

      id = R.id.llLanguage;
      LinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.llLockNotification;
      LinearLayout llLockNotification = ViewBindings.findChildViewById(rootView, id);
      if (llLockNotification == null) {
        break missingId;
      }

      id = R.id.llPrivacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.llRate;
      LinearLayout llRate = ViewBindings.findChildViewById(rootView, id);
      if (llRate == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.llShowSpeed;
      LinearLayout llShowSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llShowSpeed == null) {
        break missingId;
      }

      id = R.id.llSpeedUnit;
      LinearLayout llSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedUnit == null) {
        break missingId;
      }

      id = R.id.llTheme;
      LinearLayout llTheme = ViewBindings.findChildViewById(rootView, id);
      if (llTheme == null) {
        break missingId;
      }

      id = R.id.llUpdateInterval;
      LinearLayout llUpdateInterval = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateInterval == null) {
        break missingId;
      }

      id = R.id.switchButton;
      // A view under this id of a class other than SwitchMaterial fails here with
      // ClassCastException, not through the null check.
      SwitchMaterial switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tvChooseTheme;
      TextView tvChooseTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTheme == null) {
        break missingId;
      }

      id = R.id.tvSpeedUnit;
      TextView tvSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedUnit == null) {
        break missingId;
      }

      id = R.id.tvUpdateInterval;
      TextView tvUpdateInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateInterval == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityPreferencesBinding((LinearLayout) rootView, cbLockNotification, cbSpeed,
          ivBack, llCdo, llLanguage, llLockNotification, llPrivacy, llRate, llShare, llShowSpeed,
          llSpeedUnit, llTheme, llUpdateInterval, switchButton, tvChooseTheme, tvSpeedUnit,
          tvUpdateInterval, tvVersion);
    }
    // Turns the leftover id into a readable resource name; views after the missing one were never
    // checked, so each call reports only one missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
