/*
 * Wraps the views of the yh_keyboard_top_dock layout: a LinearLayout root holding six ImageView
 * buttons. inflate builds the view tree from the layout, optionally adds it to a parent, and then
 * hands the root to bind. bind finds each button by ID in declaration order and constructs the
 * binding only when all six are present, so no public field can be null on a live instance.
 * Callers keep the returned object and read the button fields directly, for example to attach
 * click listeners.
 */
package com.lanlazo.androidinput.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.androidinput.R;

public final class YhKeyboardTopDockBinding implements ViewBinding {
  /**
   * Private so that callers reach the root only through getRoot, which returns it typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClipBord;

  @NonNull
  public final ImageView btnDown;

  @NonNull
  public final ImageView btnEmoji;

  @NonNull
  public final ImageView btnKeyTypeSwitch;

  @NonNull
  public final ImageView btnLy;

  @NonNull
  public final ImageView btnMenu;

  private YhKeyboardTopDockBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClipBord,
      @NonNull ImageView btnDown, @NonNull ImageView btnEmoji,
      @NonNull ImageView btnKeyTypeSwitch, @NonNull ImageView btnLy, @NonNull ImageView btnMenu) {
    this.rootView = rootView;
    this.btnClipBord = btnClipBord;
    this.btnDown = btnDown;
    this.btnEmoji = btnEmoji;
    this.btnKeyTypeSwitch = btnKeyTypeSwitch;
    this.btnLy = btnLy;
    this.btnMenu = btnMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YhKeyboardTopDockBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YhKeyboardTopDockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build matching layout params
    // without adding the view; the explicit addView below does the attaching, so the value passed
    // to bind is always the inflated root.
    View root = inflater.inflate(R.layout.yh_keyboard_top_dock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YhKeyboardTopDockBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early through break at the first missing button; lookups run btnClipBord,
    // btnDown, btnEmoji, btnKeyTypeSwitch, btnLy, btnMenu, so with btnEmoji and btnMenu both
    // absent only btnEmoji is reported.
    missingId: {
      id = R.id.btnClipBord;
      ImageView btnClipBord = ViewBindings.findChildViewById(rootView, id);
      if (btnClipBord == null) {
        break missingId;
      }

      id = R.id.btnDown;
      ImageView btnDown = ViewBindings.findChildViewById(rootView, id);
      if (btnDown == null) {
        break missingId;
      }

      id = R.id.btnEmoji;
      ImageView btnEmoji = ViewBindings.findChildViewById(rootView, id);
      if (btnEmoji == null) {
        break missingId;
      }

      id = R.id.btnKeyTypeSwitch;
      ImageView btnKeyTypeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnKeyTypeSwitch == null) {
        break missingId;
      }

      id = R.id.btnLy;
      ImageView btnLy = ViewBindings.findChildViewById(rootView, id);
      if (btnLy == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      ImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new YhKeyboardTopDockBinding((LinearLayout) rootView, btnClipBord, btnDown, btnEmoji,
          btnKeyTypeSwitch, btnLy, btnMenu);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
