/*
 * Binds the ai_un_login layout, exposing its arrow image and login text as fields next to the
 * ConstraintLayout root. bind checks btnArrow first, then btnLogin, and throws a
 * NullPointerException naming whichever is missing first. inflate only inflates the layout and
 * delegates to bind.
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

public final class AiUnLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnArrow;

  @NonNull
  public final TextView btnLogin;

  private AiUnLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnArrow,
      @NonNull TextView btnLogin) {
    this.rootView = rootView;
    this.btnArrow = btnArrow;
    this.btnLogin = btnLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiUnLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiUnLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attaching; addView follows, so bind still gets the
    // layout's own root.
    View root = inflater.inflate(R.layout.ai_un_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiUnLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnArrow;
      ImageView btnArrow = ViewBindings.findChildViewById(rootView, id);
      if (btnArrow == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      return new AiUnLoginBinding((ConstraintLayout) rootView, btnArrow, btnLogin);
    }
    // getResourceName turns the numeric id into a name of the form package:id/btnLogin for the
    // message when only btnLogin is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
