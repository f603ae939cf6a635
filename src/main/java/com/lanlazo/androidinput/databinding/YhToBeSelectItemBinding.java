/*
 * Wraps the yh_to_be_select_item layout, whose root is itself a single TextView. bind needs no
 * child lookups: it casts the root and stores it both as rootView and as text.
 */
package com.lanlazo.androidinput.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanlazo.androidinput.R;

public final class YhToBeSelectItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same TextView as rootView; it exists so callers can use a named field for the item text.
   */
  @NonNull
  public final TextView text;

  private YhToBeSelectItemBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static YhToBeSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YhToBeSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yh_to_be_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YhToBeSelectItemBinding bind(@NonNull View rootView) {
    // Needed because no lookup touches rootView here; without it a null root would pass the cast
    // and produce a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView rootView_ = (TextView) rootView;

    // Both constructor arguments are the same TextView, so getRoot() and text always refer to one
    // view.
    return new YhToBeSelectItemBinding((TextView) rootView, rootView_);
  }
}
