/*
 * Implements the text-field binding. The constructor collects the layout's views into a six-slot
 * array, hands them to the base class and marks everything dirty. Each setter stores its variable,
 * sets one bit in mDirtyFlags and asks for a rebind; executeBindings takes and clears the bits
 * under the lock, then reapplies only the view groups whose bits are set. Colors drive text colors
 * and the answer box background; the question drives texts, image visibility and the answer; the
 * image load needs both question and lifecycle scope. Edits in answerInput flow back into the
 * question through textListener.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.eddModel.Question;

public class EddItemTextFieldBindingImpl extends EddItemTextFieldBinding {

  /**
   * errorText carries no binding expression, so it is found by its id and placed in slot 5; the
   * other slots come from binding tags, which is why only those views get their tags cleared in
   * the constructor.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.error_text, 5);
  }
  // Writes the edited text back into question.answer
  public final InverseBindingListener textListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Runs on each text change once the watcher is attached at the end of executeBindings; if no
      // question is bound, the typed text is not stored anywhere.
      String callbackArg_0 = TextViewBindingAdapter.getTextString(answerInput);
      Question question = mQuestion;
      if (question != null) {
        question.setAnswer(callbackArg_0);
      }
    }
  };

  public EddItemTextFieldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: 0 container, 1 titleText, 2 descriptionText, 3 image, 4 answerInput, 5 errorText,
    // in the order the next constructor casts them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  public EddItemTextFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ImageView) bindings[3]
        , (TextView) bindings[2]
        , (EditText) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[5]
        , (LinearLayout) bindings[0]
        );
    this.image.setTag(null);
    this.descriptionText.setTag(null);
    this.answerInput.setTag(null);
    this.titleText.setTag(null);
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigned rather than ORed, but 0x10 alone still matches every mask in executeBindings
        // (0x10 & 0x11, & 0x1a and & 0x12 are all nonzero), so one pass redoes every view and
        // attaches the text watcher.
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
    // Any other id returns false; 74 reports success although nothing is stored. The setters pass
    // these same ids to notifyPropertyChanged.
    if (6 == variableId) {
      setColors((AppColors) variable);
    }
    else if (65 == variableId) {
      setQuestion((Question) variable);
    }
    else if (74 == variableId) {
      // the view variable is accepted but not used by this layout
      View view = (View) variable;
    }
    else if (67 == variableId) {
      setLifecycleScope((LifecycleCoroutineScope) variable);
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
  public final void setLifecycleScope(@Nullable LifecycleCoroutineScope LifecycleScope) {
    this.mLifecycleScope = LifecycleScope;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(67);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a change made inside colors or question shows only
    // after its setter is called again.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under one lock means a setter running during this pass leaves its bit
    // for the next pass instead of losing it.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int colorsBodyBackGroundColor = 0;
    LifecycleCoroutineScope lifecycleScope = mLifecycleScope;
    Object questionQuestionAnswer = null;
    int colorsStrokeColor = 0;
    AppColors colors = mColors;
    int colorsBodySubTitleTextColor = 0;
    Boolean questionQuestionIsHeading = null;
    String questionQuestionDescriptionImageUrl = null;
    int questionDescriptionImageUrlVisibility = View.VISIBLE;
    Question question = mQuestion;
    String questionDescription = null;
    int colorsBodyTitleTextColor = 0;
    Boolean questionQuestionIsRequired = null;
    String questionQuestionName = null;

    // 0x11 means colors or a full rebind; with colors null every color stays 0 and those zeros are
    // still handed to the adapters below.
    if ((dirtyFlags & 0x11L) != 0) {
        if (colors != null) {
            colorsBodyBackGroundColor = colors.getBodyBackGroundColor();
            colorsBodyTitleTextColor = colors.getBodyTitleTextColor();
            colorsStrokeColor = colors.getStrokeColor();
            colorsBodySubTitleTextColor = colors.getBodySubTitleTextColor();
        }
    }
    // 0x1a covers question, lifecycle scope or a full rebind. Example: only setLifecycleScope ran,
    // so flags are 0x8; 0x8 & 0x1a is nonzero, so the URL is read, but 0x8 & 0x12 is 0, so texts
    // and visibility stay as they are and only the image load at the end runs.
    if ((dirtyFlags & 0x1aL) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {
                if (question != null) {
                    questionDescription = question.getDescription();
                    questionQuestionAnswer = question.getAnswer();
                    questionQuestionName = question.getQuestionName();
                    questionQuestionIsRequired = question.isRequired();
                    questionQuestionIsHeading = question.isHeading();
                }
            }

            // the image URL is also needed when only the lifecycle scope changed
            if (question != null) {
                questionQuestionDescriptionImageUrl = question.getDescriptionImageUrl();
            }

            if ((dirtyFlags & 0x12L) != 0) {
                boolean hasDescriptionImage = questionQuestionDescriptionImageUrl != null;
                // marks which visibility branch was taken
                dirtyFlags |= hasDescriptionImage ? 0x40L : 0x20L;
                if (!hasDescriptionImage) {
                    // Only a null URL hides the image; any non-null value keeps it visible.
                    questionDescriptionImageUrlVisibility = View.GONE;
                }
            }
    }
    if ((dirtyFlags & 0x12L) != 0) {
            this.image.setVisibility(questionDescriptionImageUrlVisibility);
            BindingAdapter.setHtmlString(this.descriptionText, questionDescription);
            // TextViewBindingAdapter.setText leaves the field untouched when the text is
            // unchanged, so an answer written back by textListener does not reset the field while
            // the user types.
            TextViewBindingAdapter.setText(this.answerInput, (CharSequence) questionQuestionAnswer);
            BindingAdapter.setHtmlStringIfRequired(this.titleText, questionQuestionName, questionQuestionIsRequired, questionQuestionIsHeading);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        BindingAdapter.loadImageFromUrl(this.image, questionQuestionDescriptionImageUrl, lifecycleScope);
    }
    if ((dirtyFlags & 0x11L) != 0) {
            BindingAdapter.setCustomTextColor(this.descriptionText, colorsBodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.answerInput, colorsBodySubTitleTextColor);
            BindingAdapter.setCustomBackGround(this.answerInput, colorsStrokeColor, colorsBodyBackGroundColor, 20.0F);
            BindingAdapter.setCustomTextColor(this.titleText, colorsBodyTitleTextColor);
    }
    // The setters never set 0x10, so the watcher is attached only on a pass that follows
    // invalidateAll.
    if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.answerInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textListener);
    }
  }
  // dirty flags: 0x1 colors, 0x2 question, 0x8 lifecycleScope, 0x10 full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
