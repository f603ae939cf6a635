/*
 * Binds the emoji types panel, a ConstraintLayout root with a return TextView and two
 * RecyclerViews, list and listIn. inflate builds the layout and delegates to bind, which looks the
 * three children up in that order and throws naming the first missing one; otherwise it casts the
 * root and builds the binding.
 */
package com.lanlazo.androidinput.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.androidinput.R;

public final class YhKeyboardEmojiTypesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecyclerView listIn;

  private YhKeyboardEmojiTypesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnReturn, @NonNull RecyclerView list, @NonNull RecyclerView listIn) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.list = list;
    this.listIn = listIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YhKeyboardEmojiTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YhKeyboardEmojiTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets parent supply layout params without attaching; attachToParent with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.yh_keyboard_emoji_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YhKeyboardEmojiTypesBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it names the view that was absent; for
    // example, with btnReturn present and list missing, the exception names R.id.list and listIn
    // is never searched.
    missingId: {
      id = R.id.btnReturn;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.listIn;
      RecyclerView listIn = ViewBindings.findChildViewById(rootView, id);
      if (listIn == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a missing child is reported before a wrong root
      // type would be.
      return new YhKeyboardEmojiTypesBinding((ConstraintLayout) rootView, btnReturn, list, listIn);
    }
    // getResourceName gives the package:type/name form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
