/*
 * Binds the clip-border item layout, a LinearLayout root holding a delete TextView, a
 * SwipeFrameLayout and a text TextView. inflate builds the layout and delegates to bind, which
 * looks each child up by id in a fixed order and either returns a binding holding all three or
 * throws naming the first one not found.
 */
package com.lanlazo.androidinput.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.androidinput.R;
import com.lanlazo.androidinput.view.SwipeFrameLayout;

public final class YhKeyboardClipBorderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final SwipeFrameLayout container;

  @NonNull
  public final TextView text;

  private YhKeyboardClipBorderItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDelete, @NonNull SwipeFrameLayout container, @NonNull TextView text) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.container = container;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YhKeyboardClipBorderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YhKeyboardClipBorderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only supplies layout params and attaching
    // happens below; with attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.yh_keyboard_clip_border_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YhKeyboardClipBorderItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break out of this labeled block reports exactly the
    // view that was missing; for example, if btnDelete and container are found but text is not,
    // the message names R.id.text.
    missingId: {
      id = R.id.btnDelete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.container;
      SwipeFrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found, and a root of
      // another type throws ClassCastException here.
      return new YhKeyboardClipBorderItemBinding((LinearLayout) rootView, btnDelete, container,
          text);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
