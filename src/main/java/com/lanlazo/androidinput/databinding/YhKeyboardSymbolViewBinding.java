/*
 * Wraps the views of the yh_keyboard_symbol_view layout: a LinearLayout root that holds a return
 * TextView, two RecyclerViews and a CardView. Callers either inflate the layout, which then hands
 * the new root to bind, or pass a root they already have straight to bind. bind looks up all four
 * children in a fixed order and builds the binding only when each is found, so every public field
 * is non-null once an instance exists.
 */
package com.lanlazo.androidinput.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlazo.androidinput.R;

public final class YhKeyboardSymbolViewBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type is narrowed to LinearLayout to
   * match the layout's root element.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final RecyclerView listType;

  @NonNull
  public final CardView symbolListParent;

  private YhKeyboardSymbolViewBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReturn,
      @NonNull RecyclerView contentList, @NonNull RecyclerView listType,
      @NonNull CardView symbolListParent) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.contentList = contentList;
    this.listType = listType;
    this.symbolListParent = symbolListParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YhKeyboardSymbolViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YhKeyboardSymbolViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and any adding
    // happens below; this way bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.yh_keyboard_symbol_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YhKeyboardSymbolViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the ID that failed; if
    // contentList is absent, the exception names contentList even though btnReturn was found.
    missingId: {
      id = R.id.btnReturn;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.contentList;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.listType;
      RecyclerView listType = ViewBindings.findChildViewById(rootView, id);
      if (listType == null) {
        break missingId;
      }

      id = R.id.symbolListParent;
      CardView symbolListParent = ViewBindings.findChildViewById(rootView, id);
      if (symbolListParent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new YhKeyboardSymbolViewBinding((LinearLayout) rootView, btnReturn, contentList,
          listType, symbolListParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
