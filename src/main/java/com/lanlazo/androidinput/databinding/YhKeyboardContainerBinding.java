/*
 * Binds the keyboard container layout, a ConstraintLayout root with a frame, a toast TextView, a
 * top dock, the FrameLayout holding it and a candidates TextView. bind walks the ids in a fixed
 * order, builds a nested YhKeyboardTopDockBinding for the top-dock child, and throws naming the
 * first id it cannot find. The container field and the private root are the same ConstraintLayout
 * object.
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

public final class YhKeyboardContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView toast;

  /**
   * Holds a binding for the top-dock subtree rather than a plain view, so that subtree's children
   * are reached through it.
   */
  @NonNull
  public final YhKeyboardTopDockBinding topDock;

  @NonNull
  public final FrameLayout topDockContainer;

  @NonNull
  public final TextView tvCandidates;

  private YhKeyboardContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FrameLayout frameLayout,
      @NonNull TextView toast, @NonNull YhKeyboardTopDockBinding topDock,
      @NonNull FrameLayout topDockContainer, @NonNull TextView tvCandidates) {
    this.rootView = rootView;
    this.container = container;
    this.frameLayout = frameLayout;
    this.toast = toast;
    this.topDock = topDock;
    this.topDockContainer = topDockContainer;
    this.tvCandidates = tvCandidates;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YhKeyboardContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YhKeyboardContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets parent supply layout params without attaching; attachToParent with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.yh_keyboard_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YhKeyboardContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as container, so no lookup can fail for it; the cast fails only if the
      // root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.toast;
      TextView toast = ViewBindings.findChildViewById(rootView, id);
      if (toast == null) {
        break missingId;
      }

      id = R.id.topDock;
      // Looked up as a plain View because it is only handed on to the nested binding's bind.
      View topDock = ViewBindings.findChildViewById(rootView, id);
      if (topDock == null) {
        break missingId;
      }
      // Bound before topDockContainer is checked, so anything the nested bind throws surfaces
      // before a missing topDockContainer would be reported.
      YhKeyboardTopDockBinding binding_topDock = YhKeyboardTopDockBinding.bind(topDock);

      id = R.id.topDockContainer;
      FrameLayout topDockContainer = ViewBindings.findChildViewById(rootView, id);
      if (topDockContainer == null) {
        break missingId;
      }

      id = R.id.tvCandidates;
      TextView tvCandidates = ViewBindings.findChildViewById(rootView, id);
      if (tvCandidates == null) {
        break missingId;
      }

      return new YhKeyboardContainerBinding((ConstraintLayout) rootView, container, frameLayout,
          toast, binding_topDock, topDockContainer, tvCandidates);
    }
    // Reached only through a break, with id left at the lookup that returned null, for example
    // R.id.toast when frameLayout exists but toast does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
