/*
 * Renders one Question into the range item layout, setting the slider bounds, range labels, title,
 * description and image. setColors, setQuestion and setScope OR bits 0x1, 0x2 and 0x8 into
 * mDirtyFlags, invalidateAll sets 0x10, and each call requests a rebind. executeBindings copies
 * and clears the bits under the lock and then runs three groups of view updates. The question
 * group (mask 0x12) sets the slider, labels, texts and image visibility. The image group (mask
 * 0x1a) loads the URL with the scope. The color group (mask 0x11) sets the text colors.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.eddModel.Question;

public class EddItemRangeBindingImpl extends EddItemRangeBinding  {

    /**
     * error_text is the only view found by id. It lands in slot 7 as errorText, and the other
     * seven slots come from binding tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.error_text, 7);
    }

    public EddItemRangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot layout: 0 is the root LinearLayout, 1 the title, 2 the description, 3 the image, 4
        // the start label, 5 the slider, 6 the end label and 7 the error text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    public EddItemRangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.slider.Slider) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.slider.setTag(null);
        this.imageView.setTag(null);
        this.descriptionView.setTag(null);
        this.titleView.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.startRangeText.setTag(null);
        this.endRangeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only the invalidate bit is set, and it passes all three masks, so the first pass
                // sets every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are routed the same way as in the other question items: 6 to colors, 65 to question
        // and 67 to scope. Id 74 is accepted, and anything else returns false.
        if (6 == variableId) {
            setColors((AppColors) variable);
        }
        else if (65 == variableId) {
            setQuestion((Question) variable);
        }
        else if (74 == variableId) {
            // accepted, but not bound to any view
            View rootView = (View) variable;
        }
        else if (67 == variableId) {
            setScope((androidx.lifecycle.LifecycleCoroutineScope) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setColors(@Nullable AppColors Colors) {
        this.mColors = Colors;
        synchronized(this) {
            // A null palette is allowed, and the next pass then gives all four text views color 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public final void setQuestion(@Nullable Question Question) {
        this.mQuestion = Question;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public final void setScope(@Nullable androidx.lifecycle.LifecycleCoroutineScope Scope) {
        this.mScope = Scope;
        synchronized(this) {
            // Bit 0x8 is in mask 0x1a only. Changing the scope reloads the image without resetting
            // the slider or the labels.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setter running during the pass
            // triggers a new pass instead of being dropped.
            mDirtyFlags = 0;
        }
        com.sp.shuftipro_sdk.models.AppColors colors = mColors;
        com.sp.shuftipro_sdk.models.eddModel.Question question = mQuestion;
        androidx.lifecycle.LifecycleCoroutineScope scope = mScope;
        int colorsBodyTitleTextColor = 0;
        int colorsBodySubTitleTextColor = 0;
        int questionImageViewVisibility = View.VISIBLE;
        java.lang.String questionDescription = null;
        java.lang.String questionQuestionName = null;
        java.lang.Boolean questionIsRequired = null;
        java.lang.String questionDescriptionImageUrl = null;
        java.lang.Integer questionEndRange = null;
        java.lang.String questionEndRangeTostring = null;
        java.lang.Integer questionStartRange = null;
        int questionEndRangeInt0 = 0;
        java.lang.String questionStartRangeTostring = null;
        int questionStartRangeInt0 = 0;
        boolean questionDescriptionImageUrlIsNotNull = false;

        // Mask 0x11 means the colors changed or a full invalidate happened.
        if ((dirtyFlags & 0x11L) != 0) {



                if (colors != null) {
                    // read colors.bodyTitleTextColor
                    colorsBodyTitleTextColor = colors.getBodyTitleTextColor();
                    // read colors.bodySubTitleTextColor
                    colorsBodySubTitleTextColor = colors.getBodySubTitleTextColor();
                }
        }
        // The outer mask 0x1a gates the image inputs, and the inner mask 0x12 gates everything
        // that depends only on the question.
        if ((dirtyFlags & 0x1aL) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {

                // safeUnbox turns a null range into 0, while "" + null gives the text "null". For
                // example, startRange 2 and endRange 8 give a slider from 2 to 8 and labels "2"
                // and "8". A null question gives a slider from 0 to 0 and both labels "null".
                if (question != null) {
                    // read question.description
                    questionDescription = question.getDescription();
                    // read question.questionName
                    questionQuestionName = question.getQuestionName();
                    // read question.isRequired()
                    questionIsRequired = question.isRequired();
                    // read question.endRange
                    questionEndRange = question.getEndRange();
                    // read question.startRange
                    questionStartRange = question.getStartRange();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(question.endRange)
                questionEndRangeInt0 = androidx.databinding.ViewDataBinding.safeUnbox(questionEndRange);
                // read question.endRange.tostring()
                questionEndRangeTostring = ("" + questionEndRange);
                // read androidx.databinding.ViewDataBinding.safeUnbox(question.startRange)
                questionStartRangeInt0 = androidx.databinding.ViewDataBinding.safeUnbox(questionStartRange);
                // read question.startRange.tostring()
                questionStartRangeTostring = ("" + questionStartRange);
            }

                // The URL is read under the outer mask, so a scope-only rebind still passes the
                // current URL to the loader.
                if (question != null) {
                    // read question.descriptionImageUrl
                    questionDescriptionImageUrl = question.getDescriptionImageUrl();
                }
            // A null URL, or a null question, gives GONE, and a non-null URL gives VISIBLE.
            if((dirtyFlags & 0x12L) != 0) {

                // read (question.descriptionImageUrl) != (null)
                questionDescriptionImageUrlIsNotNull = (questionDescriptionImageUrl) != (null);
                if(questionDescriptionImageUrlIsNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }

                // read (question.descriptionImageUrl) != (null) ? View.VISIBLE : View.GONE
                questionImageViewVisibility = ((questionDescriptionImageUrlIsNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The bounds and the value come from the same local ints. The thumb is placed at the
            // start value each time this group runs.
            this.slider.setValueFrom(questionStartRangeInt0);
            this.slider.setValue(questionStartRangeInt0);
            this.slider.setValueTo(questionEndRangeInt0);
            this.imageView.setVisibility(questionImageViewVisibility);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setHtmlString(this.descriptionView, questionDescription);
            // The title combines the question name and the required flag, and both are null when
            // there is no question.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setHtmlStringIfRequired(this.titleView, questionQuestionName, questionIsRequired, null);
            // Label text goes through TextViewBindingAdapter.setText, so the already-built strings
            // are shown as they are.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startRangeText, questionStartRangeTostring);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endRangeText, questionEndRangeTostring);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Runs for a question change, a scope change or a full invalidate, passing whatever
            // scope is set, including null.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.loadImageFromUrl(this.imageView, questionDescriptionImageUrl, scope);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.descriptionView, colorsBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.titleView, colorsBodyTitleTextColor);
            // Both range labels share the subtitle color with the description.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.startRangeText, colorsBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.endRangeText, colorsBodySubTitleTextColor);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colors
        flag 1 (0x2L): question
        flag 3 (0x8L): scope
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): question.descriptionImageUrl == null
        flag 6 (0x40L): question.descriptionImageUrl != null
    flag mapping end*/
}
