/*
 * Implements the main screen binding. The constructor maps the inflated tree into sixteen slots,
 * passes them to the base fields and adopts the header and footer bindings. Setters and the loader
 * LiveData raise dirty bits, and executeBindings reads and clears them in one pass. That pass
 * updates the loader views and colours as needed, then hands the view model and colours to the
 * included bindings and runs their pending passes at once. Without a lifecycle owner set, loader
 * changes are not observed.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.card.MaterialCardView;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

/**
 * The layout has no binding expressions, so every view is found by id; the header and footer
 * are included layouts bound on their own. The loader overlay follows the view model's loader
 * flag.
 */
public class ActivityShuftiProMainBindingImpl extends ActivityShuftiProMainBinding {

    /**
     * Sixteen slots: 0 is the root, 3 and 4 are the included header and footer, and the rest are
     * views found by id.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(16);
    public static final SparseIntArray sViewsWithIds;
    static {
        // Both includes sit directly under the root (slot 0) and fill slots 3 and 4 with their
        // bindings.
        sIncludes.setIncludes(0,
            new String[] {"sp_header", "sp_footer"},
            new int[] {3, 4},
            new int[] {R.layout.sp_header, R.layout.sp_footer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bodyConstraintLayout, 1);
        sViewsWithIds.put(R.id.overlay_layout, 2);
        sViewsWithIds.put(R.id.web_view_loader, 5);
        sViewsWithIds.put(R.id.tv_loading_title, 6);
        sViewsWithIds.put(R.id.tv_loading_description, 7);
        sViewsWithIds.put(R.id.sdk_update_layout, 8);
        sViewsWithIds.put(R.id.card_sdk_update, 9);
        sViewsWithIds.put(R.id.tv_sdk_update_title, 10);
        sViewsWithIds.put(R.id.tv_sdk_update_message, 11);
        sViewsWithIds.put(R.id.iv_dismiss_sdk_dialog, 12);
        sViewsWithIds.put(R.id.btn_test_ids, 13);
        sViewsWithIds.put(R.id.test_ids_overlay, 14);
        sViewsWithIds.put(R.id.test_ids_card, 15);
    }

    public ActivityShuftiProMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the slot array from the include table and
        // the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityShuftiProMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root itself holds the screen's background.
        super(bindingComponent, root
            , root
            , (View) bindings[1]
            , (View) bindings[2]
            , (SpHeaderBinding) bindings[3]
            , (SpFooterBinding) bindings[4]
            , (WebView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (View) bindings[8]
            , (MaterialCardView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (ImageView) bindings[12]
            , (View) bindings[13]
            , (View) bindings[14]
            , (View) bindings[15]
            );
        // Registering the includes as contained bindings links them to this binding, so they
        // rebind as part of it.
        setContainedBinding(this.progressBarLayout);
        setContainedBinding(this.footerLayout);
        setRootTag(root);
        // Schedules the first full pass, so the views reflect the variables even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the all bit, replacing any others, and invalidates the includes too, so the
            // next pass rebinds the whole tree.
            mDirtyFlags = 0x4L;
        }
        progressBarLayout.invalidateAll();
        footerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the header or footer also counts as pending here.
        return progressBarLayout.hasPendingBindings() || footerLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids from the mapper's table: 75 viewModel, 6 appColor.
        if (75 == variableId) {
            setViewModel((MainViewModel) variable);
        } else if (6 == variableId) {
            setAppColors((AppColors) variable);
        } else {
            // Unknown ids report false, so generic callers can tell this layout has no such
            // variable.
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable MainViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setAppColors(@Nullable AppColors appColors) {
        this.mAppColors = appColors;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header and footer observe their LiveData with the same lifecycle as
        // this screen.
        progressBarLayout.setLifecycleOwner(lifecycleOwner);
        footerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The only field registered is the loader LiveData. Any change sets the view model bit, so
        // the next pass re-reads the flag, and returning true asks for that pass.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the bits under the lock. A setter called while the views update
            // then sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel viewModel = mViewModel;
        // Runs for the view model bit or the all bit (0x1 or 0x4). After only setAppColors the
        // bits are 0x2, and 0x2 & 0x5 is zero, so the loader is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            LiveData<Boolean> loader = viewModel != null ? viewModel.getLoaderLiveData() : null;
            // Swaps the LiveData observed at slot 0. A null view model drops the observation.
            updateLiveDataRegistration(0, loader);
            // A missing view model, LiveData or value unboxes to false, so the loader stays hidden
            // until the flag is true.
            boolean loading = safeUnbox(loader != null ? loader.getValue() : null);
            overlayLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
            webViewLoader.setVisibility(loading ? View.VISIBLE : View.GONE);
            tvLoadingTitle.setVisibility(loading ? View.VISIBLE : View.GONE);
            tvLoadingDescription.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
        // Runs for the colour bit or the all bit. With no colours set, the views keep their
        // current colours.
        if ((dirtyFlags & 0x6L) != 0 && mAppColors != null) {
            rootContainer.setBackgroundColor(mAppColors.getBackGroundColor());
            progressBarLayout.setColors(mAppColors);
            footerLayout.setColors(mAppColors);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            progressBarLayout.setViewModel(viewModel);
            footerLayout.setViewModel(viewModel);
        }
        // Runs the includes' pending passes now, so the header and footer update in the same pass
        // as this screen.
        executeBindingsOn(progressBarLayout);
        executeBindingsOn(footerLayout);
    }

    // dirty flags: 0x1 view model, 0x2 colors, 0x4 everything
    public long mDirtyFlags = 0xffffffffffffffffL;
}
