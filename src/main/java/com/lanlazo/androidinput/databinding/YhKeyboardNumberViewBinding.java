/*
 * Binds the views of the yh_keyboard_number_view layout to typed final fields, so callers can
 * reach them without repeated lookups. Callers either inflate the layout through one of the two
 * inflate methods, both of which end in bind, or pass an already inflated tree straight to bind.
 * bind fetches every required child by id in a fixed order and hands them all to the private
 * constructor. An instance therefore exists only when all twenty-one children were found with the
 * expected types and the root is a ConstraintLayout. The binding holds references only and keeps
 * no other state.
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

public final class YhKeyboardNumberViewBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot.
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
  public final ImageView delete;

  @NonNull
  public final TextView drop;

  @NonNull
  public final TextView enter;

  @NonNull
  public final ImageView enterImg;

  @NonNull
  public final ConstraintLayout llRight;

  @NonNull
  public final ImageView space;

  @NonNull
  public final TextView switchReturn;

  @NonNull
  public final RecyclerView symbolList;

  @NonNull
  public final TextView symbolSwitch;

  @NonNull
  public final RecyclerView toBeSelectList;

  @NonNull
  public final TextView tvCandidates;

  @NonNull
  public final TextView zero;

  /**
   * Private, so bind is the only way to build an instance. bind runs this constructor only after
   * every lookup returned non-null, which is what makes the NonNull annotations on the fields
   * hold.
   */
  private YhKeyboardNumberViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btn1,
      @NonNull TextView btn2, @NonNull TextView btn3, @NonNull TextView btn4, @NonNull TextView btn5,
      @NonNull TextView btn6, @NonNull TextView btn7, @NonNull TextView btn8, @NonNull TextView btn9,
      @NonNull ImageView delete, @NonNull TextView drop, @NonNull TextView enter,
      @NonNull ImageView enterImg, @NonNull ConstraintLayout llRight, @NonNull ImageView space,
      @NonNull TextView switchReturn, @NonNull RecyclerView symbolList,
      @NonNull TextView symbolSwitch, @NonNull RecyclerView toBeSelectList,
      @NonNull TextView tvCandidates, @NonNull TextView zero) {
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
    this.delete = delete;
    this.drop = drop;
    this.enter = enter;
    this.enterImg = enterImg;
    this.llRight = llRight;
    this.space = space;
    this.switchReturn = switchReturn;
    this.symbolList = symbolList;
    this.symbolSwitch = symbolSwitch;
    this.toBeSelectList = toBeSelectList;
    this.tvCandidates = tvCandidates;
    this.zero = zero;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers can use
   * the root as a ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a parent and is left
   * detached; the caller must add getRoot to a container itself.
   */
  @NonNull
  public static YhKeyboardNumberViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YhKeyboardNumberViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Here parent
    // only supplies layout params for the root, and the returned View is the layout's own root
    // rather than parent.
    View root = inflater.inflate(R.layout.yh_keyboard_number_view, parent, false);
    // Attachment is done by hand so that bind still receives the layout's root. parent must be
    // non-null when attachToParent is true, because a null parent makes this addView call throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called on any already inflated tree whose root is a ConstraintLayout. Each child is
   * looked up under rootView and assigned to a typed local. Because the lookup is generic, a view
   * with the right id but an incompatible class fails with ClassCastException at that assignment
   * rather than being reported as missing.
   */
  @NonNull
  public static YhKeyboardNumberViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is written before each lookup, so when a break jumps out it still names the view that
    // failed. Views later in the list are never looked up, so only the first missing one is
    // reported.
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

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.drop;
      TextView drop = ViewBindings.findChildViewById(rootView, id);
      if (drop == null) {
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

      id = R.id.llRight;
      ConstraintLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.space;
      ImageView space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.switchReturn;
      TextView switchReturn = ViewBindings.findChildViewById(rootView, id);
      if (switchReturn == null) {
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

      id = R.id.zero;
      TextView zero = ViewBindings.findChildViewById(rootView, id);
      if (zero == null) {
        break missingId;
      }

      // The cast happens only after all twenty-one lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here, not the missing-view exception below.
      return new YhKeyboardNumberViewBinding((ConstraintLayout) rootView, btn1, btn2, btn3, btn4,
          btn5, btn6, btn7, btn8, btn9, delete, drop, enter, enterImg, llRight, space, switchReturn,
          symbolList, symbolSwitch, toBeSelectList, tvCandidates, zero);
    }
    // Reached only through a break. For example, if btn1 and btn2 are found but btn3 is not, id
    // still holds R.id.btn3, and getResourceName turns it into a name of the form package:id/btn3
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
