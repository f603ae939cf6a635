/*
 * Wraps the yh_symbol_item layout: a ConstraintLayout root holding a TextView and an underline
 * View. inflate builds the tree and calls bind, which resolves both children by ID and throws if
 * either is missing.
 */
package com.lanlazo.androidinput.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.androidinput.R;

public final class YhSymbolItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because the layout root is one; getRoot returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final View underLine;

  private YhSymbolItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text,
      @NonNull View underLine) {
    this.rootView = rootView;
    this.text = text;
    this.underLine = underLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YhSymbolItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YhSymbolItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, so parent only shapes layout params
    // until addView runs.
    View root = inflater.inflate(R.layout.yh_symbol_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YhSymbolItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run text then underLine; the first one not found ends the block with id still set to
    // it.
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.underLine;
      View underLine = ViewBindings.findChildViewById(rootView, id);
      if (underLine == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast after both lookups succeed.
      return new YhSymbolItemBinding((ConstraintLayout) rootView, text, underLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
