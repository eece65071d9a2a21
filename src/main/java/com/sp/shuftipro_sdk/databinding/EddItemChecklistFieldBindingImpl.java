/*
 * Concrete checklist-row binding. Each setter stores its value, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings later takes the bits, clears them under the lock and updates
 * only the views those bits touch. Colors set the row background, stroke and text colors; the
 * question sets the title, the description and whether the image shows; the question or the scope
 * reloads the image. invalidateAll forces everything with bit 16.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.google.android.material.chip.ChipGroup;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.eddModel.Question;

//Binding Implementation class for EDD Checklist Field Item
public class EddItemChecklistFieldBindingImpl extends EddItemChecklistFieldBinding {
    /**
     * Maps view ids that carry no binding expression to fixed slots 6 to 8 of the bindings array,
     * so mapBindings still returns the chip group, dropdown icon and error text.
     */
    public static final SparseIntArray sViewsWithIds;
    // bit 1: colors, 2: question, 8: scope, 16: initial bind
    public long mDirtyFlags = -1L;
    public EddItemChecklistFieldBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: indexes 0 to 5 come from the layout's binding tags and 6 to 8 from
        // sViewsWithIds, matching the casts in the next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    public EddItemChecklistFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ChipGroup)bindings[6], (ConstraintLayout)bindings[4],
                (ImageView)bindings[3], (TextView)bindings[2],
                (AutoCompleteTextView) bindings[5]
                , (TextView)bindings[1]
                , (TextView)bindings[8]
                , (ImageView)bindings[7]);

        this.constraintLayout.setTag(null);
        this.descriptionImage.setTag(null);
        this.descriptionText.setTag(null);
        this.answerInput.setTag(null);
        this.titleText.setTag(null);
        ((LinearLayout)bindings[0]).setTag(null);
        this.setRootTag(root);
        // Sets bit 16, which every mask in executeBindings includes, so the first pass fills all
        // views even before any setter runs.
        this.invalidateAll();
    }
    @Override
    public final void setScope(@Nullable LifecycleCoroutineScope scope) {
        this.mScope = scope;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }
        // The same id that setVariable routes to setScope; observers are told before the rebind is
        // queued.
        this.notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public final void setColors(@Nullable AppColors colors) {
        this.mColors = colors;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public final void setQuestion(@Nullable Question question) {
        this.mQuestion = question;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Ids 6, 65 and 67 go to the colors, question and scope setters. Id 74 is accepted and
        // returns true without storing anything, and any other id returns false.
        if (6 == variableId) {
            setColors((AppColors)value);
        } else if (65 == variableId) {
            setQuestion((Question)value);
        } else if (74 == variableId) {
            View view = (View)value;
        } else if (67 == variableId) {
            setScope((LifecycleCoroutineScope)value);
        } else {
            return false;
        }

        return true;
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copy then clear under the lock, so a setter called while the views update sets a
            // fresh bit and gets its own later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AppColors colors = this.mColors;
        Question question = this.mQuestion;
        LifecycleCoroutineScope scope = this.mScope;
        String description = null;
        Boolean required = null;
        String title = null;
        int colorPrimaryContainer = 0;
        int descriptionTextColor = 0;
        int dropDownIconTextColor = 0;
        String imageUrl = null;
        int subTitleTextColor = 0;
        int descriptionImageVisibility = View.VISIBLE;
        // 17 is colors or the initial bind; with no colors object all four values stay 0.
        if ((dirtyFlags & 17L) != 0L && colors != null) {
            colorPrimaryContainer = colors.getBodyBackGroundColor();
            descriptionTextColor = colors.getBodyTitleTextColor();
            dropDownIconTextColor = colors.getStrokeColor();
            subTitleTextColor = colors.getBodySubTitleTextColor();
        }
        // 26 is question, scope or the initial bind. Example: after only setScope the flags are 8,
        // so 8 & 18 is 0 and the question texts are left alone, but 8 & 26 lets the URL be read
        // and the image reloaded.
        if ((dirtyFlags & 26L) != 0L) {
            long questionDirty = dirtyFlags & 18L;
            long imageFlag = 0L;
            if (questionDirty != 0L) {
                if (question != null) {
                    description = question.getDescription();
                    title = question.getQuestionName();
                    required = question.isRequired();
                }
            }

            if (question != null) {
                // Read outside the question check so that a scope-only change still has the URL to
                // load.
                imageUrl = question.getDescriptionImageUrl();
            }

            if (questionDirty != 0L) {
                boolean hasImage = imageUrl != null;
                if (questionDirty != 0L) {
                    if (hasImage) {
                        imageFlag = 64L;
                    } else {
                        imageFlag = 32L;
                    }

                    dirtyFlags |= imageFlag;
                }


                // A null question yields a null URL, so the image is hidden.
                if (hasImage) {
                    descriptionImageVisibility = View.VISIBLE;
                } else {
                    descriptionImageVisibility = View.GONE;
                }
            }
        }
        if ((dirtyFlags & 17L) != 0L) {
            // The stroke and background colors and the 20.0f value go to the container. The
            // description and answer share the subtitle color, and the title uses the title color.
            BindingAdapter.setCustomBackGround(this.constraintLayout, dropDownIconTextColor, colorPrimaryContainer, 20.0f);
            BindingAdapter.setCustomTextColor(this.descriptionText, subTitleTextColor);
            BindingAdapter.setCustomTextColor(this.answerInput, subTitleTextColor);
            BindingAdapter.setCustomTextColor(this.titleText, descriptionTextColor);
        }
        if ((dirtyFlags & 18L) != 0L) {
            this.descriptionImage.setVisibility(descriptionImageVisibility);
            BindingAdapter.setHtmlString(this.descriptionText, description);
            // With no question bound, title, description and required are all null and are passed
            // to the adapters as they are.
            BindingAdapter.setHtmlStringIfRequired(this.titleText, title, required, null);
        }
        if ((dirtyFlags & 26L) != 0L) {
            // Runs on question or scope changes; the adapter gets whatever scope was last set,
            // which may be null.
            BindingAdapter.loadImageFromUrl(this.descriptionImage, imageUrl, scope);
        }

    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chip_layout, 6);
        sViewsWithIds.put(R.id.ivDropdown, 7);
        sViewsWithIds.put(R.id.error_text, 8);
    }
}
