/*
 * Binds the cpt_fragment_create_signal_step1 layout under a LinearLayout root. The required
 * children are two ShapeTextViews, two EditTexts, two ShapeLinearLayouts and three TextViews.
 * inflate builds the tree and hands its root to bind. bind finds the nine children by id in
 * alphabetical order of name and returns the binding, or throws naming the first one missing.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptFragmentCreateSignalStep1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeTextView cancelButton;

  @NonNull
  public final ShapeTextView nextButton;

  /**
   * Only references to the input views; this class never reads, fills or validates their text.
   */
  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText strategyInput;

  /**
   * The two ShapeLinearLayouts and the TextViews after them are separate fields with separate ids.
   * Nothing here assumes either TextView sits inside either layout.
   */
  @NonNull
  public final ShapeLinearLayout accountLayout;

  @NonNull
  public final ShapeLinearLayout symbolsLayout;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final TextView symbolsText;

  @NonNull
  public final TextView symbolsLabel;

  /**
   * Assigns the views without checks. Several parameters share a type (two ShapeTextViews, two
   * EditTexts, three TextViews), so argument order must match the field list.
   */
  public CptFragmentCreateSignalStep1Binding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView cancelButton, @NonNull ShapeTextView nextButton,
      @NonNull EditText nameInput, @NonNull EditText strategyInput,
      @NonNull ShapeLinearLayout accountLayout, @NonNull ShapeLinearLayout symbolsLayout,
      @NonNull TextView accountText, @NonNull TextView symbolsText, @NonNull TextView symbolsLabel) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.nextButton = nextButton;
    this.nameInput = nameInput;
    this.strategyInput = strategyInput;
    this.accountLayout = accountLayout;
    this.symbolsLayout = symbolsLayout;
    this.accountText = accountText;
    this.symbolsText = symbolsText;
    this.symbolsLabel = symbolsLabel;
  }

  /**
   * Same object as getRoot, typed as LinearLayout.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptFragmentCreateSignalStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentCreateSignalStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added to parent afterwards, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.cpt_fragment_create_signal_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptFragmentCreateSignalStep1Binding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // Any failed lookup breaks out of this labeled block to the shared throw, so later ids are not
    // checked once one is missing.
    missingId: {
      id = R.id.btn_cancel;
      ShapeTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ShapeTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.et_sig_name;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.et_sig_strategy;
      EditText strategyInput = ViewBindings.findChildViewById(rootView, id);
      if (strategyInput == null) {
        break missingId;
      }

      id = R.id.ll_sig_account;
      ShapeLinearLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.ll_sig_symbols;
      ShapeLinearLayout symbolsLayout = ViewBindings.findChildViewById(rootView, id);
      if (symbolsLayout == null) {
        break missingId;
      }

      id = R.id.tv_sig_account;
      TextView accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.tv_sig_symbols;
      TextView symbolsText = ViewBindings.findChildViewById(rootView, id);
      if (symbolsText == null) {
        break missingId;
      }

      id = R.id.tv_sig_symbols_label;
      TextView symbolsLabel = ViewBindings.findChildViewById(rootView, id);
      if (symbolsLabel == null) {
        break missingId;
      }

      // Reached only when all nine lookups return views; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new CptFragmentCreateSignalStep1Binding((LinearLayout) rootView, cancelButton,
          nextButton, nameInput, strategyInput, accountLayout, symbolsLayout, accountText,
          symbolsText, symbolsLabel);
    }
    // Example: if ll_sig_symbols is missing, btn_cancel, btn_next, both EditTexts and
    // ll_sig_account are found first. id then holds R.id.ll_sig_symbols, which getResourceName
    // turns into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
