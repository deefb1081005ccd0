/*
 * Binds R.layout.item_language_select, whose root is a CardView, to fields for an image, a radio
 * button and a text view. bind looks up all three children by ID and either returns a complete
 * instance or throws, naming the first missing one. The inflate overloads only create the tree and
 * pass it on.
 */
package com.gartaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartaria.R;

public final class ItemLanguageSelectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgLanguage;

  @NonNull
  public final RadioButton radioSelected;

  @NonNull
  public final TextView txtLanguageName;

  private ItemLanguageSelectBinding(@NonNull CardView rootView, @NonNull ImageView imgLanguage,
      @NonNull RadioButton radioSelected, @NonNull TextView txtLanguageName) {
    this.rootView = rootView;
    this.imgLanguage = imgLanguage;
    this.radioSelected = radioSelected;
    this.txtLanguageName = txtLanguageName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the card itself. Attaching is
    // then done by hand, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.item_language_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Order matters only for the error: id tracks the current lookup, so imgLanguage is reported
      // before txtLanguageName when both are absent.
      id = R.id.imgLanguage;
      ImageView imgLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imgLanguage == null) {
        break missingId;
      }

      id = R.id.radioSelected;
      RadioButton radioSelected = ViewBindings.findChildViewById(rootView, id);
      if (radioSelected == null) {
        break missingId;
      }

      id = R.id.txtLanguageName;
      TextView txtLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguageName == null) {
        break missingId;
      }

      // The CardView cast runs last, after every child is found.
      return new ItemLanguageSelectBinding((CardView) rootView, imgLanguage, radioSelected,
          txtLanguageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
