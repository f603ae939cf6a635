/*
 * Binds the ai_reply_content_analysis_mode layout to typed fields: two ImageViews named again and
 * cancel, and a RecyclerView named recycleView, inside a ConstraintLayout. inflate builds the tree
 * and hands it to bind, which checks the three ids in order; AiKeyboardViewBinding binds its
 * aiContentAnalysisMode child through this class.
 */
package com.lanlazo.androidinput.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.androidinput.R;

public final class AiReplyContentAnalysisModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView again;

  @NonNull
  public final ImageView cancel;

  /**
   * The list is named recycleView and found by id recycleView, while AiReplyContentBinding uses
   * recyclerView. Code working with both sections must use each name as it stands.
   */
  @NonNull
  public final RecyclerView recycleView;

  private AiReplyContentAnalysisModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView again, @NonNull ImageView cancel, @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.again = again;
    this.cancel = cancel;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiReplyContentAnalysisModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiReplyContentAnalysisModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root, as bind requires.
    View root = inflater.inflate(R.layout.ai_reply_content_analysis_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches again, then cancel, then recycleView within rootView only. Those ids also exist in
   * the reply content section, but each search stays inside the root it is given.
   */
  @NonNull
  public static AiReplyContentAnalysisModeBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    missingId: {
      id = R.id.again;
      ImageView again = ViewBindings.findChildViewById(rootView, id);
      if (again == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout follows all three lookups, so a missing id is reported before
      // a root of the wrong type is.
      return new AiReplyContentAnalysisModeBinding((ConstraintLayout) rootView, again, cancel,
          recycleView);
    }
    // Turns the id from the break into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
