/*
 * Binds the key-feedback menu page, a ConstraintLayout root with matching sound and vibrate
 * groups, each made of an icon, a label, a RoundedProgressBar and a plain background view, plus a
 * return ImageView and a tvReturn label. bind checks the ten ids in field order, so sound views
 * are resolved before vibrate ones, and throws naming the first id missing. The constructor only
 * stores references, and nothing here reads or sets progress values.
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

public final class YhKeyboardMenuKeyFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnReturn;

  @NonNull
  public final ImageView iconSound;

  @NonNull
  public final ImageView iconVibrate;

  /**
   * Typed as RoundedProgressBar, so the view under R.id.soundProgress must be of that class or the
   * assignment in bind throws ClassCastException; the same holds for vibrateProgress.
   */
  @NonNull
  public final RoundedProgressBar soundProgress;

  /**
   * Held as a plain View, so the layout may use any view type for this id without breaking bind;
   * the same holds for vibrateProgressBg.
   */
  @NonNull
  public final View soundProgressBg;

  @NonNull
  public final TextView tvReturn;

  @NonNull
  public final TextView tvSound;

  @NonNull
  public final TextView tvVibrate;

  @NonNull
  public final RoundedProgressBar vibrateProgress;

  @NonNull
  public final View vibrateProgressBg;

  private YhKeyboardMenuKeyFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnReturn, @NonNull ImageView iconSound, @NonNull ImageView iconVibrate,
      @NonNull RoundedProgressBar soundProgress, @NonNull View soundProgressBg,
      @NonNull TextView tvReturn, @NonNull TextView tvSound, @NonNull TextView tvVibrate,
      @NonNull RoundedProgressBar vibrateProgress, @NonNull View vibrateProgressBg) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.iconSound = iconSound;
    this.iconVibrate = iconVibrate;
    this.soundProgress = soundProgress;
    this.soundProgressBg = soundProgressBg;
    this.tvReturn = tvReturn;
    this.tvSound = tvSound;
    this.tvVibrate = tvVibrate;
    this.vibrateProgress = vibrateProgress;
    this.vibrateProgressBg = vibrateProgressBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YhKeyboardMenuKeyFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YhKeyboardMenuKeyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets parent supply layout params without attaching; attachToParent with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.yh_keyboard_menu_key_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YhKeyboardMenuKeyFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break names the view that was absent; for example, if
    // every sound view and tvReturn are present but tvVibrate is not, id stays R.id.tvVibrate and
    // the two vibrate progress views are never searched.
    missingId: {
      id = R.id.btnReturn;
      ImageView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.iconSound;
      ImageView iconSound = ViewBindings.findChildViewById(rootView, id);
      if (iconSound == null) {
        break missingId;
      }

      id = R.id.iconVibrate;
      ImageView iconVibrate = ViewBindings.findChildViewById(rootView, id);
      if (iconVibrate == null) {
        break missingId;
      }

      id = R.id.soundProgress;
      RoundedProgressBar soundProgress = ViewBindings.findChildViewById(rootView, id);
      if (soundProgress == null) {
        break missingId;
      }

      id = R.id.soundProgressBg;
      View soundProgressBg = ViewBindings.findChildViewById(rootView, id);
      if (soundProgressBg == null) {
        break missingId;
      }

      id = R.id.tvReturn;
      TextView tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.tvSound;
      TextView tvSound = ViewBindings.findChildViewById(rootView, id);
      if (tvSound == null) {
        break missingId;
      }

      id = R.id.tvVibrate;
      TextView tvVibrate = ViewBindings.findChildViewById(rootView, id);
      if (tvVibrate == null) {
        break missingId;
      }

      id = R.id.vibrateProgress;
      RoundedProgressBar vibrateProgress = ViewBindings.findChildViewById(rootView, id);
      if (vibrateProgress == null) {
        break missingId;
      }

      id = R.id.vibrateProgressBg;
      View vibrateProgressBg = ViewBindings.findChildViewById(rootView, id);
      if (vibrateProgressBg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all ten children are found, so a missing
      // child is reported before a wrong root type would be.
      return new YhKeyboardMenuKeyFeedbackBinding((ConstraintLayout) rootView, btnReturn, iconSound,
          iconVibrate, soundProgress, soundProgressBg, tvReturn, tvSound, tvVibrate,
          vibrateProgress, vibrateProgressBg);
    }
    // getResourceName gives the package:type/name form of the failing id, which the message
    // carries so the absent view can be traced in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
