/*
 * Wraps the clip-border layout, whose root view is itself a RecyclerView, so the binding holds
 * that one view under two names. The inflate overloads build the layout and hand it to bind, which
 * only checks for null and casts, with no child lookups.
 */
package com.lanlazo.androidinput.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanlazo.androidinput.R;

public final class YhKeyboardClipBorderBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView list;

  private YhKeyboardClipBorderBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static YhKeyboardClipBorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YhKeyboardClipBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params while attachment is left to the addView
    // below; attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.yh_keyboard_clip_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YhKeyboardClipBorderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // A layout root that is not a RecyclerView fails here with ClassCastException; list and
    // rootView end up as the same object.
    RecyclerView list = (RecyclerView) rootView;
    return new YhKeyboardClipBorderBinding((RecyclerView) rootView, list);
  }
}
