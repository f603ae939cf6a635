/*
 * Binds the small ai_laonv_int layout, a ConstraintLayout holding two TextViews named btnKnow and
 * text, to typed fields. inflate builds the tree and passes it to bind, which checks both ids in
 * order and builds the object; AiKeyboardViewBinding calls bind on its ai_laonv_hint child to get
 * this object.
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

public final class AiLaonvIntBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnKnow;

  @NonNull
  public final TextView text;

  /**
   * Private, so instances come only from bind after both views were found.
   */
  private AiLaonvIntBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnKnow,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.btnKnow = btnKnow;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiLaonvIntBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiLaonvIntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root, which bind expects, rather
    // than parent.
    View root = inflater.inflate(R.layout.ai_laonv_int, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up btnKnow first and then text. The first one absent is named in the exception, so with
   * both missing the message names btnKnow.
   */
  @NonNull
  public static AiLaonvIntBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnKnow;
      TextView btnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnKnow == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // rootView itself must be a ConstraintLayout. The cast runs only after both children have
      // been found.
      return new AiLaonvIntBinding((ConstraintLayout) rootView, btnKnow, text);
    }
    // Converts the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
