/*
 * Fills the TestIdsItemBinding fields from the inflated view tree and repaints the cards, the icon
 * and the text views from an AppColors value. mDirtyFlags records what changed: bit 0x1 when
 * setColors is called and bit 0x2 for a full invalidation. Setters only set bits and request a
 * rebind. executeBindings later takes and clears the bits under the instance lock before it
 * touches any view. Every colored view depends only on colors, so a single check of mask 0x3
 * decides whether all of them are repainted together.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;

public class TestIdsItemBindingImpl extends TestIdsItemBinding {

    /**
     * Maps view ids that carry no binding expression to their slot in the parts array; slots 0 to
     * 9 are found by tag instead, so the two ranges must not overlap.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_id_1, 10);
        sViewsWithIds.put(R.id.iv_id_2, 11);
        sViewsWithIds.put(R.id.iv_single_id, 12);
        sViewsWithIds.put(R.id.iv_single_id2, 13);
        sViewsWithIds.put(R.id.fl_single_2, 14);
        sViewsWithIds.put(R.id.iv_face, 15);
        sViewsWithIds.put(R.id.fl_single_face2, 16);
        sViewsWithIds.put(R.id.cl_explore_documentation, 17);
        sViewsWithIds.put(R.id.cl_sub_explore_documentation, 18);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any binding runs.
     */
    public long mDirtyFlags = -1L;

    public TestIdsItemBindingImpl(@NonNull DataBindingComponent component, @NonNull View view) {
        // mapBindings fills an array of 19 slots from the tree under view; the count must cover
        // the highest slot used, here 18.
        this(component, view, ViewDataBinding.mapBindings(component, view, 19, null, sViewsWithIds));
    }
    /**
     * Slot 17, the view with id cl_explore_documentation, becomes exploreDocumentationLayout, and
     * slot 0, the root, becomes layoutTestIdAuthority.
     */
    public TestIdsItemBindingImpl(DataBindingComponent component, View root, Object[] parts) {
        super(component, root
                , (androidx.constraintlayout.widget.ConstraintLayout) parts[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) parts[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) parts[3]
                , (android.widget.FrameLayout) parts[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) parts[5]
                , (android.widget.FrameLayout) parts[16]
                , (android.widget.ImageView) parts[9]
                , (com.makeramen.roundedimageview.RoundedImageView) parts[15]
                , (com.makeramen.roundedimageview.RoundedImageView) parts[10]
                , (com.makeramen.roundedimageview.RoundedImageView) parts[11]
                , (com.makeramen.roundedimageview.RoundedImageView) parts[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) parts[0]
                , (android.widget.TextView) parts[2]
                , (android.widget.TextView) parts[6]
                , (android.widget.TextView) parts[4]
                , (android.widget.TextView) parts[8]
                , (android.widget.TextView) parts[7]
                );

        // The binding tags are cleared once mapping is done; setRootTag then records this binding
        // on the root so bind can find it again.
        this.testIdCardOne.setTag(null);
        this.testIdCardTwo.setTag(null);
        this.testIdCardThree.setTag(null);
        this.ivIdIcon.setTag(null);
        this.layoutTestIdAuthority.setTag(null);
        this.tvDriverLicense.setTag(null);
        this.tvExploreDocumentation.setTag(null);
        this.tvNeedMoreOption.setTag(null);
        this.tvPassport.setTag(null);
        this.tvPrivacyPolicy.setTag(null);
        setRootTag(root);
        // Queues a first pass so the views are colored even if setColors is never called; with
        // colors still null, every color is 0.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because 0x2 alone already makes every check in
                // executeBindings match.
                mDirtyFlags = 0x2L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means nothing inside an AppColors is observed; changing its values has
        // no effect until setColors is called again.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the variable id of colors
        if (6 == variableId) {
            setColors((com.sp.shuftipro_sdk.models.AppColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setColors(@Nullable com.sp.shuftipro_sdk.models.AppColors Colors) {
        this.mColors = Colors;
        synchronized(this) {
            // The bit is ORed under the lock so a setter running alongside executeBindings cannot
            // lose a change; requestRebind schedules executeBindings and does not run it
            // immediately.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter that runs after this point
            // adds a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sp.shuftipro_sdk.models.AppColors colors = mColors;
        int colorsBodyBackGroundColor = 0;
        int colorsStrokeColor = 0;
        int colorsThemeColor = 0;
        int colorsBodySubTitleTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With null colors all four values stay 0 and the adapters below still run, so
                // clearing colors repaints with 0 instead of keeping the old colors.
                if (colors != null) {
                    // read colors.BodyBackGroundColor
                    colorsBodyBackGroundColor = colors.getBodyBackGroundColor();
                    // read colors.ThemeColor
                    colorsThemeColor = colors.getThemeColor();
                    // read colors.StrokeColor
                    colorsStrokeColor = colors.getStrokeColor();
                    colorsBodySubTitleTextColor = colors.getBodySubTitleTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three cards share the stroke and body background colors and the same 40f last
            // argument.
            BindingAdapter.setCustomBackGround(this.testIdCardOne, colorsStrokeColor, colorsBodyBackGroundColor, 40f);
            BindingAdapter.setCustomBackGround(this.testIdCardTwo, colorsStrokeColor, colorsBodyBackGroundColor, 40f);
            BindingAdapter.setCustomBackGround(this.testIdCardThree, colorsStrokeColor, colorsBodyBackGroundColor, 40f);
            BindingAdapter.setCustomTint(this.ivIdIcon, colorsThemeColor);
            // These three adapters receive the whole AppColors, which may be null, instead of a
            // single value read above.
            BindingAdapter.topRightBottomLeftRoundedBackground(this.tvDriverLicense, colors);
            BindingAdapter.topRightBottomLeftRoundedBackground(this.tvExploreDocumentation, colors);
            BindingAdapter.topRightBottomLeftRoundedBackground(this.tvNeedMoreOption, colors);
            BindingAdapter.setCustomTextColor(this.tvPassport, colorsThemeColor);
            BindingAdapter.setCustomTextColor(this.tvPrivacyPolicy, colorsBodySubTitleTextColor);
        }
    }
}
