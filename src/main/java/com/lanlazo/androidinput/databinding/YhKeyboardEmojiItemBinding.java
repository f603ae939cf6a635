/*
 * Binds the emoji item layout, whose root is a single TextView exposed again as text. inflate
 * creates the layout and passes it to bind, which checks for null and casts, with no child
 * lookups.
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

public final class YhKeyboardEmojiItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private YhKeyboardEmojiItemBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static YhKeyboardEmojiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YhKeyboardEmojiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets parent supply layout params without attaching; attachToParent with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.yh_keyboard_emoji_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YhKeyboardEmojiItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // text and rootView are the same object; a root that is not a TextView fails here with
    // ClassCastException.
    TextView text = (TextView) rootView;
    return new YhKeyboardEmojiItemBinding((TextView) rootView, text);
  }
}
