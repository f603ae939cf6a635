/*
 * Binds the ai_reply_content layout to typed fields: ImageViews named again and cancel, a TextView
 * named aiHint, and a RecyclerView named recyclerView, inside a ConstraintLayout. inflate builds
 * the tree and passes it to bind, which checks the four ids in order; AiKeyboardViewBinding calls
 * bind on its aiContent child to get this object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.androidinput.R;

public final class AiReplyContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView again;

  @NonNull
  public final TextView aiHint;

  @NonNull
  public final ImageView cancel;

  /**
   * Named recyclerView, unlike recycleView in the analysis mode section. The field names differ
   * even though both sections hold a list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so instances are only made by bind after all four views were found.
   */
  private AiReplyContentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView again,
      @NonNull TextView aiHint, @NonNull ImageView cancel, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.again = again;
    this.aiHint = aiHint;
    this.cancel = cancel;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiReplyContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiReplyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root for bind rather than
    // parent.
    View root = inflater.inflate(R.layout.ai_reply_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is again, aiHint, cancel, recyclerView, and the first absent id ends the search. For
   * example, with aiHint and recyclerView both missing, the message names aiHint.
   */
  @NonNull
  public static AiReplyContentBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    missingId: {
      id = R.id.again;
      ImageView again = ViewBindings.findChildViewById(rootView, id);
      if (again == null) {
        break missingId;
      }

      id = R.id.aiHint;
      TextView aiHint = ViewBindings.findChildViewById(rootView, id);
      if (aiHint == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, and this cast is the only place that is checked.
      return new AiReplyContentBinding((ConstraintLayout) rootView, again, aiHint, cancel,
          recyclerView);
    }
    // getResourceName gives the full name of the missing id, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
