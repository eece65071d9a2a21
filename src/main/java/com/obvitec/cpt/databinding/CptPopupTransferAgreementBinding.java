/*
 * Gives typed access to the views of the transfer-agreement popup layout, so callers use fields
 * instead of repeated ID lookups. A caller either calls inflate, which builds the layout and
 * passes its root to bind, or calls bind on a root it already has. bind resolves nine child views
 * and stops with a NullPointerException at the first ID it cannot find. A binding that is returned
 * therefore has every field set.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptPopupTransferAgreementBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final PDFView agreementPdf;

  @NonNull
  public final ImageView bottomClose;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final ShapeTextView cancelTransfer;

  @NonNull
  public final ShapeTextView goonButton;

  @NonNull
  public final ShapeCheckBox itemCheckbox;

  @NonNull
  public final LinearLayout pdfContent;

  @NonNull
  public final TextView readCountDown;

  @NonNull
  public final ShapeLinearLayout readCountDownLayout;

  /**
   * Only stores the references it is given and checks none of them; bind is the path that confirms
   * each view exists before calling it.
   */
  public CptPopupTransferAgreementBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull PDFView agreementPdf, @NonNull ImageView bottomClose,
      @NonNull TextView bottomSheetTitle, @NonNull ShapeTextView cancelTransfer,
      @NonNull ShapeTextView goonButton, @NonNull ShapeCheckBox itemCheckbox,
      @NonNull LinearLayout pdfContent, @NonNull TextView readCountDown,
      @NonNull ShapeLinearLayout readCountDownLayout) {
    this.rootView = rootView;
    this.agreementPdf = agreementPdf;
    this.bottomClose = bottomClose;
    this.bottomSheetTitle = bottomSheetTitle;
    this.cancelTransfer = cancelTransfer;
    this.goonButton = goonButton;
    this.itemCheckbox = itemCheckbox;
    this.pdfContent = pdfContent;
    this.readCountDown = readCountDown;
    this.readCountDownLayout = readCountDownLayout;
  }

  /**
   * Returns the same object as getRoot, but typed as ShapeLinearLayout, so shape-specific setters
   * need no cast.
   */
  @NonNull
  public ShapeLinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's layout_* attributes on the root are ignored and the
   * view stays detached; the caller has to add getRoot to a view tree itself.
   */
  @NonNull
  public static CptPopupTransferAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupTransferAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching is done by hand below, so bind always receives the layout root and never the
    // parent.
    View root = inflater.inflate(R.layout.cpt_popup_transfer_agreement, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptPopupTransferAgreementBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Any failed lookup breaks out of this block with id still holding that view's ID; only a full
    // set of nine views reaches the return. The lookups run agreement_pdf, bottom_close, and so on
    // down to read_count_down_layout. So if both goon_button and pdf_content are absent,
    // goon_button is the one reported.
    missingId: {
      id = R.id.agreement_pdf;
      PDFView agreementPdf = ViewBindings.findChildViewById(rootView, id);
      if (agreementPdf == null) {
        break missingId;
      }

      id = R.id.bottom_close;
      ImageView bottomClose = ViewBindings.findChildViewById(rootView, id);
      if (bottomClose == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.cancel_transfer;
      ShapeTextView cancelTransfer = ViewBindings.findChildViewById(rootView, id);
      if (cancelTransfer == null) {
        break missingId;
      }

      id = R.id.goon_button;
      ShapeTextView goonButton = ViewBindings.findChildViewById(rootView, id);
      if (goonButton == null) {
        break missingId;
      }

      id = R.id.item_checkbox;
      ShapeCheckBox itemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckbox == null) {
        break missingId;
      }

      id = R.id.pdf_content;
      LinearLayout pdfContent = ViewBindings.findChildViewById(rootView, id);
      if (pdfContent == null) {
        break missingId;
      }

      id = R.id.read_count_down;
      TextView readCountDown = ViewBindings.findChildViewById(rootView, id);
      if (readCountDown == null) {
        break missingId;
      }

      id = R.id.read_count_down_layout;
      ShapeLinearLayout readCountDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (readCountDownLayout == null) {
        break missingId;
      }

      // The root must itself be a ShapeLinearLayout; a root of any other type fails this cast with
      // ClassCastException, even when all children were found.
      return new CptPopupTransferAgreementBinding((ShapeLinearLayout) rootView, agreementPdf,
          bottomClose, bottomSheetTitle, cancelTransfer, goonButton, itemCheckbox, pdfContent,
          readCountDown, readCountDownLayout);
    }
    // Turns the numeric ID into its package:type/name form, so the message ends in something like
    // ...:id/bottom_close rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
