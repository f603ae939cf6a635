/*
 * Binds the emoji type-in layout, whose root is a single ImageView exposed again as image. inflate
 * creates the layout and passes it to bind, which checks for null and casts, with no child
 * lookups.
 */
package com.lanlazo.androidinput.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanlazo.androidinput.R;

public final class YhKeyboardEmojiTypeInBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView image;

  private YhKeyboardEmojiTypeInBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static YhKeyboardEmojiTypeInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YhKeyboardEmojiTypeInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets parent supply layout params without attaching; attachToParent with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.yh_keyboard_emoji_type_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YhKeyboardEmojiTypeInBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // image and rootView are the same object; a root that is not an ImageView fails here with
    // ClassCastException.
    ImageView image = (ImageView) rootView;
    return new YhKeyboardEmojiTypeInBinding((ImageView) rootView, image);
  }
}
