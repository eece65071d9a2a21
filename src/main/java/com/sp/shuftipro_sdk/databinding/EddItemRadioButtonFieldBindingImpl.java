/*
 * Renders one Question into the radio-button item layout. The setters for colors, question and
 * scope each OR a bit into mDirtyFlags (0x1, 0x2 and 0x8) and request a rebind, and invalidateAll
 * sets 0x10. executeBindings then copies and clears those bits and rebinds only the view groups
 * whose mask overlaps them. Colors set the text colors, the question sets the title, description
 * and image visibility, and the question and scope together drive the image load. typeGroup and
 * errorText are located by view id and stored, but nothing in this class writes to them.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.eddModel.Question;

public class EddItemRadioButtonFieldBindingImpl extends EddItemRadioButtonFieldBinding  {

    /**
     * These views are found by id rather than by binding tag: edd_question_type goes to slot 4
     * (typeGroup) and error_text goes to slot 5 (errorText).
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.edd_question_type, 4);
        sViewsWithIds.put(R.id.error_text, 5);
    }

    public EddItemRadioButtonFieldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots. Slots 0 to 3 come from binding tags (root, title, description,
        // image), and slots 4 and 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    public EddItemRadioButtonFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Only the tagged views have their tags cleared here. The two views found by id are left
        // untouched.
        this.imageView.setTag(null);
        this.descriptionView.setTag(null);
        this.titleView.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Starts with only the invalidate bit 0x10. That bit passes each of the 0x11, 0x12
                // and 0x1a masks, so the first pass binds every view.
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
        // Ids are routed to the typed setters: 6 to colors, 65 to question and 67 to scope. Id 74
        // returns true, and any other id returns false.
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
        // A null palette is allowed. The next pass then pushes 0 as both text colors.
        this.mColors = Colors;
        synchronized(this) {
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
        // Notifies listeners with the same id that setVariable routes to this setter.
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public final void setScope(@Nullable androidx.lifecycle.LifecycleCoroutineScope Scope) {
        this.mScope = Scope;
        synchronized(this) {
            // Bit 0x8 appears only in mask 0x1a. A new scope therefore reloads the image but
            // leaves the texts and the image visibility as they are.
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
            // The flags are copied and cleared under the lock. A setter that runs during this pass
            // schedules another pass instead of losing its bit.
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
        // Mask 0x1a covers question, scope and invalidate-all, which are the inputs of the image
        // load. The inner mask 0x12 covers question and invalidate-all, which are the inputs of
        // the texts and the image visibility.
        if ((dirtyFlags & 0x1aL) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {

                // With a null question, the description, name and required flag all stay null and
                // are passed on as null.
                if (question != null) {
                    // read question.description
                    questionDescription = question.getDescription();
                    // read question.questionName
                    questionQuestionName = question.getQuestionName();
                    // read question.isRequired()
                    questionIsRequired = question.isRequired();
                }
            }

                // The URL is read under the outer mask, so a scope-only change (flags 0x8) still
                // gives the loader the current URL instead of null.
                if (question != null) {
                    // read question.descriptionImageUrl
                    questionDescriptionImageUrl = question.getDescriptionImageUrl();
                }
            // A null URL, or a null question, gives GONE, so the image takes no space. Any
            // non-null URL, including an empty string, gives VISIBLE.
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

            // For example, a question with descriptionImageUrl null makes the image GONE here, and
            // the loader below still receives that null URL.
            this.imageView.setVisibility(questionImageViewVisibility);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setHtmlString(this.descriptionView, questionDescription);
            // The title is built from the question name and the required flag, with null as the
            // final argument.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setHtmlStringIfRequired(this.titleView, questionQuestionName, questionIsRequired, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Runs when the question, the scope or a full invalidate is flagged, using whatever
            // scope is currently set, including null.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.loadImageFromUrl(this.imageView, questionDescriptionImageUrl, scope);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The description uses the subtitle color and the title uses the title color.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.descriptionView, colorsBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.titleView, colorsBodyTitleTextColor);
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
