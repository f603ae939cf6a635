/*
 * Gives typed access to the seventeen required child views of the yh_keyboard_py_26_view layout.
 * inflate loads that layout and passes its root to bind, and bind can also be called directly on a
 * tree inflated elsewhere. bind collects the children in declaration order and builds an instance
 * only when every one is present. The fields are set once, at construction, and never change.
 */
package com.lanlazo.androidinput.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.androidinput.R;

public final class YhKeyboardPy26ViewBinding implements ViewBinding {
  /**
   * Private root; callers reach it through getRoot, which returns the same object that bind
   * received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDown;

  @NonNull
  public final ImageView ce;

  @NonNull
  public final TextView comma;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView enter;

  @NonNull
  public final FrameLayout enterContainer;

  @NonNull
  public final ImageView enterImg;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final LinearLayout l2;

  @NonNull
  public final LinearLayout l3;

  @NonNull
  public final FrameLayout leftDomain;

  @NonNull
  public final TextView period;

  @NonNull
  public final ImageView space;

  @NonNull
  public final TextView switchNumber;

  @NonNull
  public final TextView symbolSwitch;

  @NonNull
  public final RecyclerView toBeSelectList;

  @NonNull
  public final TextView tvCandidates;

  /**
   * Only bind calls this private constructor, and only after all seventeen lookups have produced
   * non-null views, so none of the fields can hold null.
   */
  private YhKeyboardPy26ViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDown, @NonNull ImageView ce, @NonNull TextView comma,
      @NonNull ImageView delete, @NonNull TextView enter, @NonNull FrameLayout enterContainer,
      @NonNull ImageView enterImg, @NonNull LinearLayout l1, @NonNull LinearLayout l2,
      @NonNull LinearLayout l3, @NonNull FrameLayout leftDomain, @NonNull TextView period,
      @NonNull ImageView space, @NonNull TextView switchNumber, @NonNull TextView symbolSwitch,
      @NonNull RecyclerView toBeSelectList, @NonNull TextView tvCandidates) {
    this.rootView = rootView;
    this.btnDown = btnDown;
    this.ce = ce;
    this.comma = comma;
    this.delete = delete;
    this.enter = enter;
    this.enterContainer = enterContainer;
    this.enterImg = enterImg;
    this.l1 = l1;
    this.l2 = l2;
    this.l3 = l3;
    this.leftDomain = leftDomain;
    this.period = period;
    this.space = space;
    this.switchNumber = switchNumber;
    this.symbolSwitch = symbolSwitch;
    this.toBeSelectList = toBeSelectList;
    this.tvCandidates = tvCandidates;
  }

  /**
   * Returns the ConstraintLayout that bind cast from its argument, narrowing the View type
   * declared by ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with a null parent and no attachment; the inflated root is returned
   * unattached and without parent-derived layout params.
   */
  @NonNull
  public static YhKeyboardPy26ViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YhKeyboardPy26ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the call always returns the layout's
    // root. Passing parent still lets the root's layout params be generated for that parent type.
    View root = inflater.inflate(R.layout.yh_keyboard_py_26_view, parent, false);
    // Manual attachment after inflation. With a null parent and attachToParent true, this throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in a fixed order, from btnDown through tvCandidates, and changing that order
   * changes only which id is reported when several are missing. A found view whose class does not
   * match its local's type throws ClassCastException on assignment.
   */
  @NonNull
  public static YhKeyboardPy26ViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Labeled block used as a jump target: each failed lookup breaks out with id still set to the
    // lookup that failed.
    missingId: {
      id = R.id.btnDown;
      ImageView btnDown = ViewBindings.findChildViewById(rootView, id);
      if (btnDown == null) {
        break missingId;
      }

      id = R.id.ce;
      ImageView ce = ViewBindings.findChildViewById(rootView, id);
      if (ce == null) {
        break missingId;
      }

      id = R.id.comma;
      TextView comma = ViewBindings.findChildViewById(rootView, id);
      if (comma == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.enter;
      TextView enter = ViewBindings.findChildViewById(rootView, id);
      if (enter == null) {
        break missingId;
      }

      id = R.id.enterContainer;
      FrameLayout enterContainer = ViewBindings.findChildViewById(rootView, id);
      if (enterContainer == null) {
        break missingId;
      }

      id = R.id.enterImg;
      ImageView enterImg = ViewBindings.findChildViewById(rootView, id);
      if (enterImg == null) {
        break missingId;
      }

      id = R.id.l1;
      LinearLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.l2;
      LinearLayout l2 = ViewBindings.findChildViewById(rootView, id);
      if (l2 == null) {
        break missingId;
      }

      id = R.id.l3;
      LinearLayout l3 = ViewBindings.findChildViewById(rootView, id);
      if (l3 == null) {
        break missingId;
      }

      id = R.id.leftDomain;
      FrameLayout leftDomain = ViewBindings.findChildViewById(rootView, id);
      if (leftDomain == null) {
        break missingId;
      }

      id = R.id.period;
      TextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.space;
      ImageView space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.switchNumber;
      TextView switchNumber = ViewBindings.findChildViewById(rootView, id);
      if (switchNumber == null) {
        break missingId;
      }

      id = R.id.symbolSwitch;
      TextView symbolSwitch = ViewBindings.findChildViewById(rootView, id);
      if (symbolSwitch == null) {
        break missingId;
      }

      id = R.id.toBeSelectList;
      RecyclerView toBeSelectList = ViewBindings.findChildViewById(rootView, id);
      if (toBeSelectList == null) {
        break missingId;
      }

      id = R.id.tvCandidates;
      TextView tvCandidates = ViewBindings.findChildViewById(rootView, id);
      if (tvCandidates == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the ConstraintLayout cast can still throw
      // ClassCastException if the root is another type.
      return new YhKeyboardPy26ViewBinding((ConstraintLayout) rootView, btnDown, ce, comma, delete,
          enter, enterContainer, enterImg, l1, l2, l3, leftDomain, period, space, switchNumber,
          symbolSwitch, toBeSelectList, tvCandidates);
    }
    // Example: if only leftDomain is absent, the ten lookups before it succeed and id remains
    // R.id.leftDomain. The exception message then ends with the name getResourceName gives for it,
    // of the form package:id/leftDomain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
