/*
 * Binds the ai_generating layout to its loading text, a progress view and that view's FrameLayout
 * container. Callers build it through inflate, which hands the new root to bind, or call bind on
 * an already inflated view. Either way, bind resolves all three children or throws a
 * NullPointerException naming the first absent id.
 */
package com.lanlazo.androidinput.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.androidinput.R;

public final class AiGeneratingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final View vGenerateProgress;

  @NonNull
  public final FrameLayout vGenerateProgressParent;

  private AiGeneratingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvLoading,
      @NonNull View vGenerateProgress, @NonNull FrameLayout vGenerateProgressParent) {
    this.rootView = rootView;
    this.tvLoading = tvLoading;
    this.vGenerateProgress = vGenerateProgress;
    this.vGenerateProgressParent = vGenerateProgressParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiGeneratingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiGeneratingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; passing attach false and then calling addView
    // keeps the returned root the layout's own root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.ai_generating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiGeneratingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.vGenerateProgress;
      // Typed as a plain View, so any view class carrying this id passes.
      View vGenerateProgress = ViewBindings.findChildViewById(rootView, id);
      if (vGenerateProgress == null) {
        break missingId;
      }

      id = R.id.vGenerateProgressParent;
      FrameLayout vGenerateProgressParent = ViewBindings.findChildViewById(rootView, id);
      if (vGenerateProgressParent == null) {
        break missingId;
      }

      // The fields are final and set once here; the binding holds no other state.
      return new AiGeneratingBinding((ConstraintLayout) rootView, tvLoading, vGenerateProgress,
          vGenerateProgressParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
