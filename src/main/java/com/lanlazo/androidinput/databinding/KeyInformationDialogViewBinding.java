/*
 * Binds the key_information_dialog_view layout's confirm button, no-remind row and title. bind
 * fetches the three views in that order and stops at the first absent one, throwing a
 * NullPointerException with its resource name. Otherwise it returns a binding over the
 * ConstraintLayout root. inflate wraps LayoutInflater and hands the new root to bind.
 */
package com.lanlazo.androidinput.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.androidinput.R;

public final class KeyInformationDialogViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout llNoRemind;

  @NonNull
  public final TextView tvTitle;

  private KeyInformationDialogViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull LinearLayout llNoRemind, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.llNoRemind = llNoRemind;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyInformationDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyInformationDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; passing parent still lets the root's layout params be built
    // from it.
    View root = inflater.inflate(R.layout.key_information_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyInformationDialogViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.llNoRemind;
      // The view with this id must be a LinearLayout, or the assignment throws ClassCastException.
      LinearLayout llNoRemind = ViewBindings.findChildViewById(rootView, id);
      if (llNoRemind == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new KeyInformationDialogViewBinding((ConstraintLayout) rootView, btnConfirm,
          llNoRemind, tvTitle);
    }
    // Example: a layout lacking only tvTitle passes the first two checks and fails here, naming
    // tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
