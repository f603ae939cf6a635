/*
 * Binds the ai_mode_pick layout to typed fields: two LinearLayout rows, analysis and normal, each
 * with its own TextView and ImageView. inflate builds the tree and hands it to bind, which checks
 * six child ids in order and constructs the object. The root is exposed twice, through getRoot and
 * as contentView, and both refer to the same ConstraintLayout.
 */
package com.lanlazo.androidinput.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.androidinput.R;

public final class AiModePickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, not a separate child. bind assigns it from the cast root rather
   * than by lookup, so the layout needs no extra id for it.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final LinearLayout llAnalysis;

  @NonNull
  public final LinearLayout llNormal;

  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final ImageView tvAnalysisIcon;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final ImageView tvNormalIcon;

  private AiModePickBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull LinearLayout llAnalysis,
      @NonNull LinearLayout llNormal, @NonNull TextView tvAnalysis,
      @NonNull ImageView tvAnalysisIcon, @NonNull TextView tvNormal,
      @NonNull ImageView tvNormalIcon) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.llAnalysis = llAnalysis;
    this.llNormal = llNormal;
    this.tvAnalysis = tvAnalysis;
    this.tvAnalysisIcon = tvAnalysisIcon;
    this.tvNormal = tvNormal;
    this.tvNormalIcon = tvNormalIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiModePickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiModePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root, which bind and its
    // early cast rely on.
    View root = inflater.inflate(R.layout.ai_mode_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root, then finds the six children in order; the first missing id is reported in a
   * NullPointerException.
   */
  @NonNull
  public static AiModePickBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    missingId: {
      // Here the cast happens before any lookup. A root that is not a ConstraintLayout throws
      // ClassCastException before any missing id is reported, whereas the other bindings cast at
      // the end.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      // The lookup order is llAnalysis, llNormal, tvAnalysis, tvAnalysisIcon, tvNormal, then
      // tvNormalIcon. This order decides which id the error names when several are absent.
      id = R.id.llAnalysis;
      LinearLayout llAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (llAnalysis == null) {
        break missingId;
      }

      id = R.id.llNormal;
      LinearLayout llNormal = ViewBindings.findChildViewById(rootView, id);
      if (llNormal == null) {
        break missingId;
      }

      id = R.id.tvAnalysis;
      TextView tvAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysis == null) {
        break missingId;
      }

      id = R.id.tvAnalysisIcon;
      ImageView tvAnalysisIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysisIcon == null) {
        break missingId;
      }

      id = R.id.tvNormal;
      TextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tvNormalIcon;
      ImageView tvNormalIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalIcon == null) {
        break missingId;
      }

      // rootView and contentView are passed as one object twice. The second cast repeats the
      // first, which has already succeeded.
      return new AiModePickBinding((ConstraintLayout) rootView, contentView, llAnalysis, llNormal,
          tvAnalysis, tvAnalysisIcon, tvNormal, tvNormalIcon);
    }
    // getResourceName gives the full resource name of the id that stopped the search, and the
    // message shows it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
