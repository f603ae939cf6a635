/*
 * Binds the new_user_guide layout's next button and image to fields of a binding over its
 * ConstraintLayout root. inflate inflates the layout and delegates to bind, which looks up btnNext
 * and then image and throws a NullPointerException naming the first one absent.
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

public final class NewUserGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView image;

  private NewUserGuideBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNext,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent because attach is false; addView below
    // attaches it when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.new_user_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewUserGuideBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the code after the labelled block reports the right id.
    int id;
    missingId: {
      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Built only after both views are found.
      return new NewUserGuideBinding((ConstraintLayout) rootView, btnNext, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
