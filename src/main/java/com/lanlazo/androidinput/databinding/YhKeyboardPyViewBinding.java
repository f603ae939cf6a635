/*
 * Holds typed references to the twenty-four required child views of the yh_keyboard_py_view
 * layout, together with its ConstraintLayout root. Control always ends in bind: the one-argument
 * inflate delegates to the three-argument one, which inflates the layout and passes the root to
 * bind. bind fetches each child by id in declaration order and stops at the first one that is
 * absent. It then either throws with that view's resource name or calls the private constructor
 * with every view. Because the fields are final and set only there, an instance keeps referring to
 * the same views for its whole life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.androidinput.R;

public final class YhKeyboardPyViewBinding implements ViewBinding {
  /**
   * Kept private so the root is read through getRoot, the ViewBinding entry point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final TextView btn3;

  @NonNull
  public final TextView btn4;

  @NonNull
  public final TextView btn5;

  @NonNull
  public final TextView btn6;

  @NonNull
  public final TextView btn7;

  @NonNull
  public final TextView btn8;

  @NonNull
  public final TextView btn9;

  @NonNull
  public final ImageView btnDown;

  @NonNull
  public final ImageView ce;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView enter;

  @NonNull
  public final ImageView enterImg;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final TextView numberSwitch;

  @NonNull
  public final TextView reSet;

  @NonNull
  public final ImageView space;

  @NonNull
  public final RecyclerView symbolList;

  @NonNull
  public final TextView symbolSwitch;

  @NonNull
  public final RecyclerView toBeSelectList;

  @NonNull
  public final TextView tvCandidates;

  /**
   * The parameter order matches the argument list in bind, and both must change together when a
   * view is added or removed. Several parameters share a type, so a mismatch would still compile
   * but assign views to the wrong fields.
   */
  private YhKeyboardPyViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btn1,
      @NonNull TextView btn2, @NonNull TextView btn3, @NonNull TextView btn4, @NonNull TextView btn5,
      @NonNull TextView btn6, @NonNull TextView btn7, @NonNull TextView btn8, @NonNull TextView btn9,
      @NonNull ImageView btnDown, @NonNull ImageView ce, @NonNull ImageView delete,
      @NonNull TextView enter, @NonNull ImageView enterImg, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull TextView numberSwitch,
      @NonNull TextView reSet, @NonNull ImageView space, @NonNull RecyclerView symbolList,
      @NonNull TextView symbolSwitch, @NonNull RecyclerView toBeSelectList,
      @NonNull TextView tvCandidates) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnDown = btnDown;
    this.ce = ce;
    this.delete = delete;
    this.enter = enter;
    this.enterImg = enterImg;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.numberSwitch = numberSwitch;
    this.reSet = reSet;
    this.space = space;
    this.symbolList = symbolList;
    this.symbolSwitch = symbolSwitch;
    this.toBeSelectList = toBeSelectList;
    this.tvCandidates = tvCandidates;
  }

  /**
   * Covariant override: the declared type is ConstraintLayout, so callers get the root with its
   * real layout type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the result's root is detached and the caller decides
   * where to add it.
   */
  @NonNull
  public static YhKeyboardPyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YhKeyboardPyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent so that the inflater returns the layout root
    // itself. Had it attached, the call would return parent instead, and bind would receive parent
    // as its root.
    View root = inflater.inflate(R.layout.yh_keyboard_py_view, parent, false);
    // parent must be non-null whenever attachToParent is true; otherwise addView is invoked on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that holds all twenty-four ids below rootView. A view with the right id
   * but a class that cannot be assigned to the local's type, for example a plain View under
   * R.id.symbolList, throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public static YhKeyboardPyViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup and breaks out on null, so the code after the block
    // always sees the id of the lookup that failed; later lookups are skipped.
    missingId: {
      id = R.id.btn1;
      TextView btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      TextView btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      TextView btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      TextView btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn5;
      TextView btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn6;
      TextView btn6 = ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn7;
      TextView btn7 = ViewBindings.findChildViewById(rootView, id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn8;
      TextView btn8 = ViewBindings.findChildViewById(rootView, id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn9;
      TextView btn9 = ViewBindings.findChildViewById(rootView, id);
      if (btn9 == null) {
        break missingId;
      }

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

      id = R.id.enterImg;
      ImageView enterImg = ViewBindings.findChildViewById(rootView, id);
      if (enterImg == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.numberSwitch;
      TextView numberSwitch = ViewBindings.findChildViewById(rootView, id);
      if (numberSwitch == null) {
        break missingId;
      }

      id = R.id.reSet;
      TextView reSet = ViewBindings.findChildViewById(rootView, id);
      if (reSet == null) {
        break missingId;
      }

      id = R.id.space;
      ImageView space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.symbolList;
      RecyclerView symbolList = ViewBindings.findChildViewById(rootView, id);
      if (symbolList == null) {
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

      // Only reached after all twenty-four lookups succeed. The root cast is the last check and
      // throws ClassCastException if the root is not a ConstraintLayout.
      return new YhKeyboardPyViewBinding((ConstraintLayout) rootView, btn1, btn2, btn3, btn4, btn5,
          btn6, btn7, btn8, btn9, btnDown, ce, delete, enter, enterImg, ll1, ll2, ll3, numberSwitch,
          reSet, space, symbolList, symbolSwitch, toBeSelectList, tvCandidates);
    }
    // Converts the numeric id back to its resource name for the message. For example, when btn1
    // through btn9 and btnDown are found but ce is absent, id is R.id.ce and the message reads
    // Missing required view with ID: followed by a name of the form package:id/ce.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
