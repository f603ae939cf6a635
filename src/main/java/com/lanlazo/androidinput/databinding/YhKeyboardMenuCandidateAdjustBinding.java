/*
 * Binds the candidate-adjust menu page, a ConstraintLayout root with a background view, a return
 * ImageView, a RoundedProgressBar and a title TextView. inflate builds the layout and defers to
 * bind, which resolves the four children in order and either returns the binding or throws naming
 * the first missing id. blockBg is kept as a plain View, so only View methods are reachable
 * through this binding.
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
import com.lanlazo.androidinput.keyBord.widget.RoundedProgressBar;

public final class YhKeyboardMenuCandidateAdjustBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blockBg;

  @NonNull
  public final ImageView btnReturn;

  /**
   * Typed as RoundedProgressBar, so the view under R.id.pCandidate must be of that class or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundedProgressBar pCandidate;

  @NonNull
  public final TextView tvTitle;

  private YhKeyboardMenuCandidateAdjustBinding(@NonNull ConstraintLayout rootView,
      @NonNull View blockBg, @NonNull ImageView btnReturn, @NonNull RoundedProgressBar pCandidate,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.blockBg = blockBg;
    this.btnReturn = btnReturn;
    this.pCandidate = pCandidate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YhKeyboardMenuCandidateAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YhKeyboardMenuCandidateAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets parent supply layout params without attaching; attachToParent with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.yh_keyboard_menu_candidate_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YhKeyboardMenuCandidateAdjustBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break reports that view; for example, with blockBg
    // and btnReturn found but pCandidate absent, the message names R.id.pCandidate and tvTitle is
    // never searched.
    missingId: {
      id = R.id.blockBg;
      View blockBg = ViewBindings.findChildViewById(rootView, id);
      if (blockBg == null) {
        break missingId;
      }

      id = R.id.btnReturn;
      ImageView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.pCandidate;
      RoundedProgressBar pCandidate = ViewBindings.findChildViewById(rootView, id);
      if (pCandidate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all four children are found.
      return new YhKeyboardMenuCandidateAdjustBinding((ConstraintLayout) rootView, blockBg,
          btnReturn, pCandidate, tvTitle);
    }
    // getResourceName gives the package:type/name form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
