/*
 * Binds the first menu item layout, a ConstraintLayout root also exposed as container, plus a
 * background view, an icon, an inner ConstraintLayout named image, a text and two TextViews,
 * tvVip1 and tvVip2. bind resolves bg first, then casts the root, then looks up the remaining five
 * ids in order, throwing with the resource name of the first id not found. inflate only builds the
 * layout and hands it to bind.
 */
package com.lanlazo.androidinput.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.androidinput.R;

public final class YhKeyboardMenuItem1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  /**
   * image is typed as ConstraintLayout, not an image view, so the view under R.id.image must be a
   * ConstraintLayout or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout image;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvVip1;

  @NonNull
  public final TextView tvVip2;

  private YhKeyboardMenuItem1Binding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull ConstraintLayout container, @NonNull ImageView icon,
      @NonNull ConstraintLayout image, @NonNull TextView text, @NonNull TextView tvVip1,
      @NonNull TextView tvVip2) {
    this.rootView = rootView;
    this.bg = bg;
    this.container = container;
    this.icon = icon;
    this.image = image;
    this.text = text;
    this.tvVip1 = tvVip1;
    this.tvVip2 = tvVip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YhKeyboardMenuItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YhKeyboardMenuItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets parent supply layout params without attaching; attachToParent with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.yh_keyboard_menu_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YhKeyboardMenuItem1Binding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress so a break names that view; for example, with bg, icon and
    // image found but text absent, the message names R.id.text and the two vip views are never
    // searched.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      // The root cast comes after bg is found, so a missing bg is reported even when the root has
      // the wrong type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      ConstraintLayout image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tvVip1;
      TextView tvVip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVip1 == null) {
        break missingId;
      }

      id = R.id.tvVip2;
      TextView tvVip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVip2 == null) {
        break missingId;
      }

      // container and rootView passed here are the same object.
      return new YhKeyboardMenuItem1Binding((ConstraintLayout) rootView, bg, container, icon, image,
          text, tvVip1, tvVip2);
    }
    // getResourceName gives the package:type/name form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
