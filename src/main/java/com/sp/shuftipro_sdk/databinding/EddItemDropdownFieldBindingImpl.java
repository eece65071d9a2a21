/*
 * Concrete dropdown-field binding that works in both directions. Setters store a value, set a bit
 * in mDirtyFlags and request a rebind, and executeBindings pushes colors, question texts, the
 * answer and the image into the views. On the initial pass it also installs a text watcher whose
 * listener copies what the user types back into the bound question's answer. That listener does
 * nothing while no question is bound, so the question must be set before typing for answers to be
 * kept.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.eddModel.Question;

//Binding Implementation class for EDD Dropdown Field Item
public class EddItemDropdownFieldBindingImpl extends EddItemDropdownFieldBinding {
    /**
     * Gives the error text, which has no binding expression, slot 5 of the bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    // bit 1: colors, 2: question, 8: scope, 16: initial bind
    public long mDirtyFlags = -1L;
    public EddItemDropdownFieldBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 to 4 come from the layout's binding tags and are cast in the next
        // constructor, and slot 5 comes from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    public EddItemDropdownFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView)bindings[3], (TextView)bindings[2],
                (AutoCompleteTextView) bindings[4]
                , (TextView)bindings[1]
                );

        this.descriptionImage.setTag(null);
        this.descriptionText.setTag(null);
        this.answerInput.setTag(null);

        this.titleText.setTag(null);
        ((LinearLayout)bindings[0]).setTag(null);
        this.setRootTag(root);
        // Sets bit 16, part of every mask below, so the first pass fills all views and installs
        // the text watcher.
        this.invalidateAll();
    }
    @Override
    public final void setScope(@Nullable LifecycleCoroutineScope scope) {
        this.mScope = scope;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }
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
        // Ids 6, 65 and 67 reach the three setters. Id 74 is accepted without storing a value, and
        // other ids return false.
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
            // Take and clear the bits under the lock, so a setter running during the update leaves
            // a bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AppColors colors = this.mColors;
        Question question = this.mQuestion;
        LifecycleCoroutineScope scope = this.mScope;
        String description = null;
        Object dropdownText = null;
        Boolean required = null;
        String title = null;
        int colorPrimaryContainer = 0;
        int descriptionTextColor = 0;
        int dropDownIconTextColor = 0;
        String imageUrl = null;
        int descriptionImageVisibility = View.VISIBLE;
        int colorOnPrimary = 0;
        if ((dirtyFlags & 17L) != 0L && colors != null) {
            colorPrimaryContainer = colors.getBodyBackGroundColor();
            descriptionTextColor = colors.getBodyTitleTextColor();
            dropDownIconTextColor = colors.getStrokeColor();
            colorOnPrimary = colors.getBodySubTitleTextColor();
        }
        // Example: setQuestion alone gives flags 2. Both 2 & 26 and 2 & 18 are non-zero, so the
        // texts, answer, visibility and image are all refreshed, while 2 & 17 is 0 and the colors
        // are left as they were.
        if ((dirtyFlags & 26L) != 0L) {
            long questionDirty = dirtyFlags & 18L;
            long imageFlag = 0L;
            if (questionDirty != 0L) {
                if (question != null) {
                    description = question.getDescription();
                    dropdownText = question.getAnswer();
                    title = question.getQuestionName();
                    required = question.isRequired();
                }
            }

            // Read even on a scope-only change, since the image reload below needs the URL.
            if (question != null) {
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


                // With no question or no image URL the view is set GONE, so it takes no space in
                // the row.
                if (hasImage) {
                    descriptionImageVisibility = View.VISIBLE;
                } else {
                    descriptionImageVisibility = View.GONE;
                }
            }
        }
        if ((dirtyFlags & 18L) != 0L) {
            this.descriptionImage.setVisibility(descriptionImageVisibility);
            BindingAdapter.setHtmlString(this.descriptionText, description);
            // TextViewBindingAdapter.setText skips the write when the new text has the same
            // contents as the current text. With no question bound, dropdownText stays null.
            TextViewBindingAdapter.setText(this.answerInput, (CharSequence) dropdownText);
            BindingAdapter.setHtmlStringIfRequired(this.titleText, title, required, null);
        }
        if ((dirtyFlags & 26L) != 0L) {
            BindingAdapter.loadImageFromUrl(this.descriptionImage, imageUrl, scope);
        }
        if ((dirtyFlags & 17L) != 0L) {
            BindingAdapter.setCustomTextColor(this.descriptionText, colorOnPrimary);
            BindingAdapter.setCustomTextColor(this.answerInput, colorOnPrimary);
            // On this layout the stroke and background colors go to the answer input itself.
            BindingAdapter.setCustomBackGround(this.answerInput, dropDownIconTextColor, colorPrimaryContainer, 20.0f);
            BindingAdapter.setCustomTextColor(this.titleText, descriptionTextColor);
        }
        if ((dirtyFlags & 16L) != 0L) {
            // Only on the initial pass, bit 16, so the watcher is attached when all views are
            // first filled, not on every later rebind.
            TextViewBindingAdapter.setTextWatcher(this.answerInput, null, null, null, answerInputandroidTextAttrChanged);
        }
    }
    // Writes the typed text back into the bound question's answer
    public final InverseBindingListener answerInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads the input's current text as a String; with no question bound the text is
            // dropped.
            String answer = TextViewBindingAdapter.getTextString(answerInput);

            Question question = mQuestion;

            if (question != null) {
                // Only the model is updated and no dirty bit is set, so this write does not
                // trigger a rebind of its own.
                question.setAnswer(answer);
            }
        }
    };
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_text, 5);
    }
}
