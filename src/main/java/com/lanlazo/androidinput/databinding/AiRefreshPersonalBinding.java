/*
 * Binds the ai_refresh_personal layout, a ConstraintLayout with a TextView named des and an
 * ImageView named icon, to typed fields. inflate builds the tree and passes it to bind, which
 * checks des and then icon; AiKeyboardViewBinding calls bind on its listRefresh child to get this
 * object.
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

public final class AiRefreshPersonalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView des;

  @NonNull
  public final ImageView icon;

  /**
   * Private, so every instance passes through bind's checks first.
   */
  private AiRefreshPersonalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView des,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.des = des;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiRefreshPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiRefreshPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root for bind; any attaching is
    // done by addView just below.
    View root = inflater.inflate(R.layout.ai_refresh_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up des and then icon inside rootView. If des is absent the error names des even when
   * icon is missing too.
   */
  @NonNull
  public static AiRefreshPersonalBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    missingId: {
      id = R.id.des;
      TextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root of the wrong type fails
      // with ClassCastException.
      return new AiRefreshPersonalBinding((ConstraintLayout) rootView, des, icon);
    }
    // Builds the message from the resource name of the id the break left behind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
