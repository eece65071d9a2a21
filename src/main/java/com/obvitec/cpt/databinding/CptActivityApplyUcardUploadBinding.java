/*
 * Binds the views of one inflated layout to typed fields so screen code can reach each upload
 * field, the next button, the card header and the four step indicators without looking them up
 * itself. `inflate` inflates the layout, optionally adds it to a parent, then hands the root to
 * `bind`. `bind` looks up every required child by id in a fixed order and stops at the first one
 * that is absent, throwing an exception that names it. Only when all 23 children are found does it
 * call the constructor, which just stores the references.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.ChoosePicView;

/**
 * Instances hold no state beyond the view references, so one binding stays valid for as long as
 * its root view hierarchy is kept.
 */
public final class CptActivityApplyUcardUploadBinding implements ViewBinding {
    /**
     * Root of the inflated hierarchy, cast to RelativeLayout in `bind`; both `getRoot` and
     * `getRootLayout` return this same object.
     */
    @NonNull
    public final RelativeLayout rootView;


    /**
     * Fields are paired as a container layout plus its ChoosePicView for each of the five upload
     * entries; after `bind` succeeds, none of them is null.
     */
    @NonNull
    public final LinearLayout cerHandLayout;
    @NonNull
    public final ChoosePicView cerHandValue;
    @NonNull
    public final LinearLayout cerLayout;
    @NonNull
    public final ChoosePicView cerValue;
    @NonNull
    public final LinearLayout eeaLayout;
    @NonNull
    public final ChoosePicView eeaValue;
    @NonNull
    public final LinearLayout faceLayout;
    @NonNull
    public final ChoosePicView faceValue;
    @NonNull
    public final LinearLayout signLayout;
    @NonNull
    public final ChoosePicView signValue;
    @NonNull
    public final AppCompatButton nextButton;
    @NonNull
    public final ImageView cardIcon;
    @NonNull
    public final TextView cardName;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final RelativeLayout uploadStepLayout;
    /**
     * The four step indicators each pair a ShapeRelativeLayout dot with a TextView label, numbered
     * 1 to 4 and all nested somewhere under rootView.
     */
    @NonNull
    public final ShapeRelativeLayout uploadStep1Dot;
    @NonNull
    public final TextView uploadStep1Text;
    @NonNull
    public final ShapeRelativeLayout uploadStep2Dot;
    @NonNull
    public final TextView uploadStep2Text;
    @NonNull
    public final ShapeRelativeLayout uploadStep3Dot;
    @NonNull
    public final TextView uploadStep3Text;
    @NonNull
    public final ShapeRelativeLayout uploadStep4Dot;
    @NonNull
    public final TextView uploadStep4Text;

    /**
     * With a null parent the inflater has no parent to build layout params from, so the root's own
     * layout attributes are not resolved until the caller attaches it somewhere.
     */
    @NonNull
    public static CptActivityApplyUcardUploadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptActivityApplyUcardUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while always using false for attach lets the inflater build layout
        // params that fit the parent, while attaching stays under this method's control.
        View root = inflater.inflate(R.layout.cpt_activity_apply_ucard_upload, parent, false);
        // When attachToParent is true the parent must be non-null; otherwise `addView` is called
        // on null and fails.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is returned as the binding's root even when it was added to a parent, because
        // inflation with attach set to false returns the inflated view itself.
        return bind(root);
    }

    /**
     * Accepts any view whose hierarchy contains the required ids, not only one freshly made by
     * `inflate`.
     */
    @NonNull
    public static CptActivityApplyUcardUploadBinding bind(@NonNull View rootView) {
        // Holds the id being looked up at each step, so after a break it still names the view that
        // was not found.
        int id;
        // A break out of this labeled block skips the constructor call and falls through to the
        // throw below; only a complete set of lookups reaches the return.
        missingId:
        {
            id = R.id.apply_ucard_cer_hand_ll;
            // The lookup searches rootView's descendants by id; the cast is unchecked, so a view
            // that exists with the wrong class throws ClassCastException rather than the
            // missing-view error.
            LinearLayout cerHandLayout = ((LinearLayout) ViewBindings.findChildViewById(rootView, id));
            if (cerHandLayout == null) {
                break missingId;
            }
            id = R.id.apply_ucard_cer_hand_value;
            ChoosePicView cerHandValue = ((ChoosePicView) ViewBindings.findChildViewById(rootView, id));
            if (cerHandValue == null) {
                break missingId;
            }
            id = R.id.apply_ucard_cer_ll;
            LinearLayout cerLayout = ((LinearLayout) ViewBindings.findChildViewById(rootView, id));
            if (cerLayout == null) {
                break missingId;
            }
            id = R.id.apply_ucard_cer_value;
            ChoosePicView cerValue = ((ChoosePicView) ViewBindings.findChildViewById(rootView, id));
            if (cerValue == null) {
                break missingId;
            }
            id = R.id.apply_ucard_eea_ll;
            LinearLayout eeaLayout = ((LinearLayout) ViewBindings.findChildViewById(rootView, id));
            if (eeaLayout == null) {
                break missingId;
            }
            id = R.id.apply_ucard_eea_value;
            ChoosePicView eeaValue = ((ChoosePicView) ViewBindings.findChildViewById(rootView, id));
            if (eeaValue == null) {
                break missingId;
            }
            id = R.id.apply_ucard_face_ll;
            LinearLayout faceLayout = ((LinearLayout) ViewBindings.findChildViewById(rootView, id));
            if (faceLayout == null) {
                break missingId;
            }
            id = R.id.apply_ucard_face_value;
            ChoosePicView faceValue = ((ChoosePicView) ViewBindings.findChildViewById(rootView, id));
            if (faceValue == null) {
                break missingId;
            }
            id = R.id.apply_ucard_sign_ll;
            LinearLayout signLayout = ((LinearLayout) ViewBindings.findChildViewById(rootView, id));
            if (signLayout == null) {
                break missingId;
            }
            id = R.id.apply_ucard_sign_value;
            ChoosePicView signValue = ((ChoosePicView) ViewBindings.findChildViewById(rootView, id));
            if (signValue == null) {
                break missingId;
            }
            // Order matters for the error reported: if both the button and card_icon were absent,
            // the button is checked first, so `id` stays at the button id and the message names
            // only the button.
            id = R.id.btn_apply_ucard_next;
            AppCompatButton nextButton = ((AppCompatButton) ViewBindings.findChildViewById(rootView, id));
            if (nextButton == null) {
                break missingId;
            }
            id = R.id.card_icon;
            ImageView cardIcon = ((ImageView) ViewBindings.findChildViewById(rootView, id));
            if (cardIcon == null) {
                break missingId;
            }
            id = R.id.card_name;
            TextView cardName = ((TextView) ViewBindings.findChildViewById(rootView, id));
            if (cardName == null) {
                break missingId;
            }
            // A match is taken wherever it sits under rootView; if two descendants shared an id,
            // the lookup's search order decides which one is bound.
            id = R.id.title_bar;
            TitleBar titleBar = ((TitleBar) ViewBindings.findChildViewById(rootView, id));
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.ucard_apply_upload_step_layout;
            RelativeLayout uploadStepLayout = ((RelativeLayout) ViewBindings.findChildViewById(rootView, id));
            if (uploadStepLayout == null) {
                break missingId;
            }
            id = R.id.upload_step1_dot;
            ShapeRelativeLayout uploadStep1Dot = ((ShapeRelativeLayout) ViewBindings.findChildViewById(rootView, id));
            if (uploadStep1Dot == null) {
                break missingId;
            }
            id = R.id.upload_step1_text;
            TextView uploadStep1Text = ((TextView) ViewBindings.findChildViewById(rootView, id));
            if (uploadStep1Text == null) {
                break missingId;
            }
            id = R.id.upload_step2_dot;
            ShapeRelativeLayout uploadStep2Dot = ((ShapeRelativeLayout) ViewBindings.findChildViewById(rootView, id));
            if (uploadStep2Dot == null) {
                break missingId;
            }
            id = R.id.upload_step2_text;
            TextView uploadStep2Text = ((TextView) ViewBindings.findChildViewById(rootView, id));
            if (uploadStep2Text == null) {
                break missingId;
            }
            id = R.id.upload_step3_dot;
            ShapeRelativeLayout uploadStep3Dot = ((ShapeRelativeLayout) ViewBindings.findChildViewById(rootView, id));
            if (uploadStep3Dot == null) {
                break missingId;
            }
            id = R.id.upload_step3_text;
            TextView uploadStep3Text = ((TextView) ViewBindings.findChildViewById(rootView, id));
            if (uploadStep3Text == null) {
                break missingId;
            }
            id = R.id.upload_step4_dot;
            ShapeRelativeLayout uploadStep4Dot = ((ShapeRelativeLayout) ViewBindings.findChildViewById(rootView, id));
            if (uploadStep4Dot == null) {
                break missingId;
            }
            id = R.id.upload_step4_text;
            TextView uploadStep4Text = ((TextView) ViewBindings.findChildViewById(rootView, id));
            if (uploadStep4Text == null) {
                break missingId;
            }

            // rootView itself must be a RelativeLayout, or this cast throws ClassCastException
            // even though every child lookup succeeded.
            return new CptActivityApplyUcardUploadBinding((RelativeLayout) rootView, cerHandLayout,
                    cerHandValue, cerLayout, cerValue, eeaLayout, eeaValue, faceLayout, faceValue,
                    signLayout, signValue, nextButton, cardIcon, cardName, titleBar, uploadStepLayout,
                    uploadStep1Dot, uploadStep1Text, uploadStep2Dot, uploadStep2Text, uploadStep3Dot,
                    uploadStep3Text, uploadStep4Dot, uploadStep4Text);
        }
        // `getResourceName` turns the numeric id into its readable resource name, in the form
        // package:type/entry, so the message shows which layout id is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown here for a missing layout child, so code catching it
        // cannot tell this case apart from an ordinary null dereference except by the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    /**
     * Stores references without checking them; code that calls this constructor directly instead
     * of `bind` must itself keep the non-null contract the fields declare.
     */
    public CptActivityApplyUcardUploadBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout cerHandLayout, @NonNull ChoosePicView cerHandValue, @NonNull LinearLayout cerLayout, @NonNull ChoosePicView cerValue, @NonNull LinearLayout eeaLayout, @NonNull ChoosePicView eeaValue, @NonNull LinearLayout faceLayout, @NonNull ChoosePicView faceValue, @NonNull LinearLayout signLayout, @NonNull ChoosePicView signValue, @NonNull AppCompatButton nextButton, @NonNull ImageView cardIcon, @NonNull TextView cardName, @NonNull TitleBar titleBar, @NonNull RelativeLayout uploadStepLayout, @NonNull ShapeRelativeLayout uploadStep1Dot, @NonNull TextView uploadStep1Text, @NonNull ShapeRelativeLayout uploadStep2Dot, @NonNull TextView uploadStep2Text, @NonNull ShapeRelativeLayout uploadStep3Dot, @NonNull TextView uploadStep3Text, @NonNull ShapeRelativeLayout uploadStep4Dot, @NonNull TextView uploadStep4Text) {
        this.rootView = rootView;


        this.cerHandLayout = cerHandLayout;
        this.cerHandValue = cerHandValue;
        this.cerLayout = cerLayout;
        this.cerValue = cerValue;
        this.eeaLayout = eeaLayout;
        this.eeaValue = eeaValue;
        this.faceLayout = faceLayout;
        this.faceValue = faceValue;
        this.signLayout = signLayout;
        this.signValue = signValue;
        this.nextButton = nextButton;
        this.cardIcon = cardIcon;
        this.cardName = cardName;
        this.titleBar = titleBar;
        this.uploadStepLayout = uploadStepLayout;
        this.uploadStep1Dot = uploadStep1Dot;
        this.uploadStep1Text = uploadStep1Text;
        this.uploadStep2Dot = uploadStep2Dot;
        this.uploadStep2Text = uploadStep2Text;
        this.uploadStep3Dot = uploadStep3Dot;
        this.uploadStep3Text = uploadStep3Text;
        this.uploadStep4Dot = uploadStep4Dot;
        this.uploadStep4Text = uploadStep4Text;
    }

    /**
     * Same object as `getRoot`, typed as RelativeLayout so callers can use layout-specific methods
     * without a cast.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    /**
     * Satisfies the ViewBinding contract, which exposes the root only as a plain View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }


}
