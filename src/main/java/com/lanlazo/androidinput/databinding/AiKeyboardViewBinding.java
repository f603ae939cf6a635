/*
 * Binds the keyboard panel layout ai_keyboard_view to typed fields, so callers reach each child
 * view or nested section without doing their own lookups. Callers get an instance from inflate,
 * which builds the view tree and hands it to bind, or from bind directly when the tree already
 * exists. bind looks up every required id in a fixed order and builds the object through the
 * private constructor. Ten of the fields are themselves bindings, each made by passing the found
 * child to that section's own bind, so the panel object is a tree of bindings over one view tree.
 * All fields are final and set once, and the object holds no other state.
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

public final class AiKeyboardViewBinding implements ViewBinding {
  /**
   * The ConstraintLayout that bind received. It is private, so callers reach it only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding over the child with id aiContent, built by AiReplyContentBinding.bind on that
   * child. Its again, aiHint, cancel and recyclerView are found inside that section.
   */
  @NonNull
  public final AiReplyContentBinding aiContent;

  /**
   * Nested binding over the aiContentAnalysisMode child. Its own again and cancel are searched for
   * inside its own root, so they are distinct views from those in aiContent.
   */
  @NonNull
  public final AiReplyContentAnalysisModeBinding aiContentAnalysisMode;

  @NonNull
  public final AiFeedbackBinding aiFeedback;

  @NonNull
  public final AiGeneratingBinding aiGenerating;

  @NonNull
  public final AiLaonvIntBinding aiLaonvHint;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final AppUpdateViewBinding appUpdate;

  @NonNull
  public final ImageView btnDown;

  @NonNull
  public final ImageView currentHeader;

  @NonNull
  public final ImageView enterImg;

  /**
   * Typed as plain View, so only View methods are available without a cast. The same holds for
   * talkBg and vValue.
   */
  @NonNull
  public final View helpReply;

  @NonNull
  public final ImageView ivGallery;

  @NonNull
  public final KeyInformationDialogViewBinding keyInformationView;

  @NonNull
  public final AiRefreshPersonalBinding listRefresh;

  /**
   * The panel's own RecyclerView, found by id listView. It is a different view from the lists held
   * inside aiContent and aiContentAnalysisMode.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final NewUserGuideBinding newUserGuide;

  @NonNull
  public final View talkBg;

  @NonNull
  public final TextView tvAiMode;

  @NonNull
  public final TextView tvBreak;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvHelpReply;

  @NonNull
  public final ImageView tvKeyView;

  @NonNull
  public final TextView tvPasteContent;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvValue;

  /**
   * Nested binding over the unLoginUi child. It is the last section bound, just before vValue and
   * valueIcon are looked up.
   */
  @NonNull
  public final AiUnLoginBinding unLoginUi;

  @NonNull
  public final View vValue;

  @NonNull
  public final ImageView valueIcon;

  /**
   * Private, so every instance comes from bind, and every argument has already been checked there
   * as non-null.
   */
  private AiKeyboardViewBinding(@NonNull ConstraintLayout rootView, @NonNull AiReplyContentBinding aiContent,
      @NonNull AiReplyContentAnalysisModeBinding aiContentAnalysisMode,
      @NonNull AiFeedbackBinding aiFeedback, @NonNull AiGeneratingBinding aiGenerating,
      @NonNull AiLaonvIntBinding aiLaonvHint, @NonNull ImageView appIcon,
      @NonNull AppUpdateViewBinding appUpdate, @NonNull ImageView btnDown,
      @NonNull ImageView currentHeader, @NonNull ImageView enterImg, @NonNull View helpReply,
      @NonNull ImageView ivGallery, @NonNull KeyInformationDialogViewBinding keyInformationView,
      @NonNull AiRefreshPersonalBinding listRefresh, @NonNull RecyclerView listView,
      @NonNull NewUserGuideBinding newUserGuide, @NonNull View talkBg, @NonNull TextView tvAiMode,
      @NonNull TextView tvBreak, @NonNull TextView tvClear, @NonNull TextView tvDelete,
      @NonNull TextView tvHelpReply, @NonNull ImageView tvKeyView,
      @NonNull TextView tvPasteContent, @NonNull TextView tvSend, @NonNull TextView tvValue,
      @NonNull AiUnLoginBinding unLoginUi, @NonNull View vValue, @NonNull ImageView valueIcon) {
    this.rootView = rootView;
    this.aiContent = aiContent;
    this.aiContentAnalysisMode = aiContentAnalysisMode;
    this.aiFeedback = aiFeedback;
    this.aiGenerating = aiGenerating;
    this.aiLaonvHint = aiLaonvHint;
    this.appIcon = appIcon;
    this.appUpdate = appUpdate;
    this.btnDown = btnDown;
    this.currentHeader = currentHeader;
    this.enterImg = enterImg;
    this.helpReply = helpReply;
    this.ivGallery = ivGallery;
    this.keyInformationView = keyInformationView;
    this.listRefresh = listRefresh;
    this.listView = listView;
    this.newUserGuide = newUserGuide;
    this.talkBg = talkBg;
    this.tvAiMode = tvAiMode;
    this.tvBreak = tvBreak;
    this.tvClear = tvClear;
    this.tvDelete = tvDelete;
    this.tvHelpReply = tvHelpReply;
    this.tvKeyView = tvKeyView;
    this.tvPasteContent = tvPasteContent;
    this.tvSend = tvSend;
    this.tvValue = tvValue;
    this.unLoginUi = unLoginUi;
    this.vValue = vValue;
    this.valueIcon = valueIcon;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout. It returns the same object bind was
   * given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). The layout is built with no parent, so its root
   * gets no parent layout params and is attached nowhere.
   */
  @NonNull
  public static AiKeyboardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, supplies the layout params for the root. With attachToParent true a
   * non-null parent is required, since addView is called on it.
   */
  @NonNull
  public static AiKeyboardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, which is what bind needs. Attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.ai_keyboard_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing required view surfaces here from bind as a NullPointerException, possibly after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Finds each required child of rootView in declaration order, binds nested sections as they are
   * found, and returns the filled object. rootView must contain every id and be a
   * ConstraintLayout, or this throws.
   */
  @NonNull
  public static AiKeyboardViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    // Each step sets id before its lookup. A break therefore leaves id naming the view that was
    // not found, and the code after the block builds the error from it.
    missingId: {
      id = R.id.aiContent;
      View aiContent = ViewBindings.findChildViewById(rootView, id);
      if (aiContent == null) {
        break missingId;
      }
      // The nested bind runs at once, so a view missing inside that section throws from there with
      // the inner id. For example, if aiContent exists but lacks its again view while
      // ai_generating is also absent, the exception names again, not ai_generating.
      AiReplyContentBinding binding_aiContent = AiReplyContentBinding.bind(aiContent);

      id = R.id.aiContentAnalysisMode;
      View aiContentAnalysisMode = ViewBindings.findChildViewById(rootView, id);
      if (aiContentAnalysisMode == null) {
        break missingId;
      }
      AiReplyContentAnalysisModeBinding binding_aiContentAnalysisMode = AiReplyContentAnalysisModeBinding.bind(aiContentAnalysisMode);

      id = R.id.aiFeedback;
      View aiFeedback = ViewBindings.findChildViewById(rootView, id);
      if (aiFeedback == null) {
        break missingId;
      }
      AiFeedbackBinding binding_aiFeedback = AiFeedbackBinding.bind(aiFeedback);

      id = R.id.ai_generating;
      View aiGenerating = ViewBindings.findChildViewById(rootView, id);
      if (aiGenerating == null) {
        break missingId;
      }
      AiGeneratingBinding binding_aiGenerating = AiGeneratingBinding.bind(aiGenerating);

      id = R.id.ai_laonv_hint;
      View aiLaonvHint = ViewBindings.findChildViewById(rootView, id);
      if (aiLaonvHint == null) {
        break missingId;
      }
      AiLaonvIntBinding binding_aiLaonvHint = AiLaonvIntBinding.bind(aiLaonvHint);

      id = R.id.appIcon;
      // findChildViewById is generic, so the result is cast to ImageView at this assignment. A
      // view of another type with this id throws ClassCastException instead of breaking out of the
      // block.
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appUpdate;
      View appUpdate = ViewBindings.findChildViewById(rootView, id);
      if (appUpdate == null) {
        break missingId;
      }
      AppUpdateViewBinding binding_appUpdate = AppUpdateViewBinding.bind(appUpdate);

      id = R.id.btnDown;
      ImageView btnDown = ViewBindings.findChildViewById(rootView, id);
      if (btnDown == null) {
        break missingId;
      }

      id = R.id.currentHeader;
      ImageView currentHeader = ViewBindings.findChildViewById(rootView, id);
      if (currentHeader == null) {
        break missingId;
      }

      id = R.id.enterImg;
      ImageView enterImg = ViewBindings.findChildViewById(rootView, id);
      if (enterImg == null) {
        break missingId;
      }

      id = R.id.helpReply;
      View helpReply = ViewBindings.findChildViewById(rootView, id);
      if (helpReply == null) {
        break missingId;
      }

      id = R.id.ivGallery;
      ImageView ivGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.keyInformationView;
      View keyInformationView = ViewBindings.findChildViewById(rootView, id);
      if (keyInformationView == null) {
        break missingId;
      }
      KeyInformationDialogViewBinding binding_keyInformationView = KeyInformationDialogViewBinding.bind(keyInformationView);

      id = R.id.listRefresh;
      View listRefresh = ViewBindings.findChildViewById(rootView, id);
      if (listRefresh == null) {
        break missingId;
      }
      AiRefreshPersonalBinding binding_listRefresh = AiRefreshPersonalBinding.bind(listRefresh);

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.newUserGuide;
      View newUserGuide = ViewBindings.findChildViewById(rootView, id);
      if (newUserGuide == null) {
        break missingId;
      }
      NewUserGuideBinding binding_newUserGuide = NewUserGuideBinding.bind(newUserGuide);

      id = R.id.talkBg;
      View talkBg = ViewBindings.findChildViewById(rootView, id);
      if (talkBg == null) {
        break missingId;
      }

      id = R.id.tvAiMode;
      TextView tvAiMode = ViewBindings.findChildViewById(rootView, id);
      if (tvAiMode == null) {
        break missingId;
      }

      id = R.id.tvBreak;
      TextView tvBreak = ViewBindings.findChildViewById(rootView, id);
      if (tvBreak == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvHelpReply;
      TextView tvHelpReply = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpReply == null) {
        break missingId;
      }

      id = R.id.tvKeyView;
      ImageView tvKeyView = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyView == null) {
        break missingId;
      }

      id = R.id.tvPasteContent;
      TextView tvPasteContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPasteContent == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.unLoginUi;
      View unLoginUi = ViewBindings.findChildViewById(rootView, id);
      if (unLoginUi == null) {
        break missingId;
      }
      AiUnLoginBinding binding_unLoginUi = AiUnLoginBinding.bind(unLoginUi);

      id = R.id.vValue;
      View vValue = ViewBindings.findChildViewById(rootView, id);
      if (vValue == null) {
        break missingId;
      }

      id = R.id.valueIcon;
      ImageView valueIcon = ViewBindings.findChildViewById(rootView, id);
      if (valueIcon == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after every lookup. A root of another type therefore
      // fails with ClassCastException only once all ids have been found.
      return new AiKeyboardViewBinding((ConstraintLayout) rootView, binding_aiContent,
          binding_aiContentAnalysisMode, binding_aiFeedback, binding_aiGenerating,
          binding_aiLaonvHint, appIcon, binding_appUpdate, btnDown, currentHeader, enterImg,
          helpReply, ivGallery, binding_keyInformationView, binding_listRefresh, listView,
          binding_newUserGuide, talkBg, tvAiMode, tvBreak, tvClear, tvDelete, tvHelpReply,
          tvKeyView, tvPasteContent, tvSend, tvValue, binding_unLoginUi, vValue, valueIcon);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message ends in something like id/talkBg after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // On this path nothing is returned, and callers receive a NullPointerException carrying the
    // text built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
