/*
 * Implements the upload-file binding with the same dirty-flag scheme as the text field. Setters
 * store a variable, set bit 0x1, 0x2 or 0x8 and request a rebind, and executeBindings snapshots
 * and clears the bits, then reapplies only the matching view groups. Colors style the dotted
 * container, the texts, the upload button and hint, and the icon tint. The question fills the
 * title and description and decides whether the description image shows, and the image load uses
 * both question and lifecycle scope. Nothing flows back from the views, and the file list and
 * error text are left to the screens.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.eddModel.Question;

public class EddItemUploadFileBindingImpl extends EddItemUploadFileBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These four views have ids but no bindings, so they take slots 9 to 12; only slots 11 and 12
    // reach the base class, so imageLayout and uploadtext_container are mapped but kept in no
    // field.
    sViewsWithIds.put(R.id.imageLayout, 9);
    sViewsWithIds.put(R.id.uploadtext_container, 10);
    sViewsWithIds.put(R.id.selectedImageRecyclerview, 11);
    sViewsWithIds.put(R.id.error_text, 12);
  }

  public EddItemUploadFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirteen slots: 0 root LinearLayout (tag cleared but not stored), 1 titleText, 2
    // descriptionText, 3 image, 4 container, 5 iconImage, 6 uploadLabel, 7 uploadHint, 8
    // uploadButton, 9 and 10 the id-only layouts, 11 selectedImages, 12 errorText.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }
  public EddItemUploadFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ConstraintLayout) bindings[4]
        , (ImageView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[12]
        , (RecyclerView) bindings[11]
        , (TextView) bindings[8]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (ImageView) bindings[5]
        );
    this.container.setTag(null);
    this.image.setTag(null);
    this.descriptionText.setTag(null);
    this.titleText.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.uploadButton.setTag(null);
    this.uploadLabel.setTag(null);
    this.uploadHint.setTag(null);
    this.iconImage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x10 alone still passes all three masks used below (0x11, 0x12, 0x1a), so the first pass
        // applies every view.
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
    // Same ids as the text field: 74 is accepted and ignored, and any other id returns false.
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
    // No observed fields, so a change inside colors or question appears only after its setter is
    // called again.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Bits that a setter sets while this pass runs survive for the next pass, because the copy
        // and the clear happen under one lock.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    Integer colorsIconColor = null;
    int colorsBodyBackGroundColor = 0;
    LifecycleCoroutineScope lifecycleScope = mLifecycleScope;
    String questionDescriptionImageUrl = null;
    int colorsStrokeColor = 0;
    AppColors colors = mColors;
    int colorsBodySubTitleTextColor = 0;
    String questionDescription = null;
    Boolean questionIsRequired = null;
    int colorsBodyTitleTextColor = 0;
    int questionDescriptionImageUrlVisibility = View.VISIBLE;
    Question question = mQuestion;
    String questionName = null;

    if ((dirtyFlags & 0x11L) != 0) {
        if (colors != null) {
            colorsBodyBackGroundColor = colors.getBodyBackGroundColor();
            // getIconColor yields an Integer, so with colors null colorsIconColor stays null and
            // the tint adapters receive null, while the int colors fall back to 0.
            colorsIconColor = colors.getIconColor();
            colorsBodyTitleTextColor = colors.getBodyTitleTextColor();
            colorsStrokeColor = colors.getStrokeColor();
            colorsBodySubTitleTextColor = colors.getBodySubTitleTextColor();
        }
    }
    if ((dirtyFlags & 0x1aL) != 0) {
            // Example: flags 0x8 (scope only) pass 0x1a but not 0x12, so only the URL is read and
            // the image reloaded; flags 0x2 also refresh the title, the description and the image
            // visibility.
            if ((dirtyFlags & 0x12L) != 0) {
                if (question != null) {
                    questionDescription = question.getDescription();
                    questionName = question.getQuestionName();
                    questionIsRequired = question.isRequired();
                }
            }

            // the image URL is also needed when only the lifecycle scope changed
            if (question != null) {
                questionDescriptionImageUrl = question.getDescriptionImageUrl();
            }

            if ((dirtyFlags & 0x12L) != 0) {
                boolean hasDescriptionImage = questionDescriptionImageUrl != null;
                // marks which visibility branch was taken
                dirtyFlags |= hasDescriptionImage ? 0x40L : 0x20L;
                if (!hasDescriptionImage) {
                    // A null URL hides the image; any other value leaves it visible.
                    questionDescriptionImageUrlVisibility = View.GONE;
                }
            }
    }
    if ((dirtyFlags & 0x11L) != 0) {
            // This adapter receives the whole colors object, which may be null, rather than single
            // color values.
            BindingAdapter.customDottedRectangleBackground(this.container, colors);
            BindingAdapter.setCustomTextColor(this.descriptionText, colorsBodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.titleText, colorsBodyTitleTextColor);
            BindingAdapter.setCustomTextColor(this.uploadButton, colorsBodySubTitleTextColor);
            BindingAdapter.setCustomDrawableTint(this.uploadButton, colorsIconColor);
            // Passes null as the last argument, where the text field passes 20.0F.
            BindingAdapter.setCustomBackGround(this.uploadButton, colorsStrokeColor, colorsBodyBackGroundColor, null);
            BindingAdapter.setCustomTextColor(this.uploadLabel, colorsBodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.uploadHint, colorsBodySubTitleTextColor);
            BindingAdapter.setCustomDrawableTint(this.uploadHint, colorsIconColor);
            BindingAdapter.setCustomBackGround(this.uploadHint, colorsStrokeColor, colorsBodyBackGroundColor, null);
            BindingAdapter.setCustomIconTint(this.iconImage, colorsIconColor);
    }
    if ((dirtyFlags & 0x12L) != 0) {
            this.image.setVisibility(questionDescriptionImageUrlVisibility);
            BindingAdapter.setHtmlString(this.descriptionText, questionDescription);
            // The heading flag is always null here, while the text field passes
            // question.isHeading().
            BindingAdapter.setHtmlStringIfRequired(this.titleText, questionName, questionIsRequired, (Boolean) null);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        BindingAdapter.loadImageFromUrl(this.image, questionDescriptionImageUrl, lifecycleScope);
    }
  }
  // dirty flags: 0x1 colors, 0x2 question, 0x8 lifecycleScope, 0x10 full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
