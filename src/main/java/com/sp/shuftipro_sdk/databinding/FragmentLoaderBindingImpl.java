/*
 * Builds the concrete binding for the loader screen, which nests three included layouts: one
 * decline reasons layout and two image containers. mapBindings fills an 18-slot array in which
 * slots 3, 5 and 6 hold the child bindings and the other slots hold views. The constructor
 * registers the children, and invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass on to them. The four own variables share one dirty bit, and a pass
 * clears that bit before running the children's passes.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.sp.shuftipro_sdk.R;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.utilities.ZoomClass;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

/**
 * Binds R.layout.fragment_loader. The layout has no binding expressions: its views are found by id and its
 * included layouts are bound on their own; variables are stored for the screen to read.
 */
public class FragmentLoaderBindingImpl extends FragmentLoaderBinding {

    /**
     * Sized like the bindings array, with 18 slots. The includes are recorded for slot 0, so the
     * three layouts sit directly in the root.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(18);
    public static final SparseIntArray sViewsWithIds;
    static {
        // The three arrays run in parallel: layout name, target slot and layout id. So the first
        // entry makes slot 3 a decline reasons binding, and the next two make slots 5 and 6 image
        // container bindings.
        sIncludes.setIncludes(0,
            new String[] {"decline_reasons_layout", "image_view_container", "image_view_container"},
            new int[] {3, 5, 6},
            new int[] {R.layout.decline_reasons_layout, R.layout.image_view_container, R.layout.image_view_container});
        sViewsWithIds = new SparseIntArray();
        // Slots 1, 2, 4 and 7 to 17 are views. Slots 3, 5 and 6 are absent here because the
        // includes fill them.
        sViewsWithIds.put(R.id.retry_button, 1);
        sViewsWithIds.put(R.id.cancel_button, 2);
        sViewsWithIds.put(R.id.logo_image, 4);
        sViewsWithIds.put(R.id.zoom_view, 7);
        sViewsWithIds.put(R.id.left_layout, 8);
        sViewsWithIds.put(R.id.right_layout, 9);
        sViewsWithIds.put(R.id.content_layout, 10);
        sViewsWithIds.put(R.id.items_recycler, 11);
        sViewsWithIds.put(R.id.bottom_layout, 12);
        sViewsWithIds.put(R.id.topLayout, 13);
        sViewsWithIds.put(R.id.title_text, 14);
        sViewsWithIds.put(R.id.subtitle_text, 15);
        sViewsWithIds.put(R.id.progressbar, 16);
        sViewsWithIds.put(R.id.status_text, 17);
    }

    public FragmentLoaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root, 14 mapped views and 3 included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentLoaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (DeclineReasonsLayoutBinding) bindings[3]
            , (ImageView) bindings[4]
            , (ImageViewContainerBinding) bindings[5]
            , (ImageViewContainerBinding) bindings[6]
            , (ZoomClass) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (ConstraintLayout) bindings[10]
            , (RecyclerView) bindings[11]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (ProgressBar) bindings[16]
            , (TextView) bindings[17]
            );
        // Each present child is registered as contained in this binding, so a rebind it asks for
        // goes through this one. The null checks skip an include that was not found.
        if (this.declineReasonsLayout != null) setContainedBinding(this.declineReasonsLayout);
        if (this.firstImageContainer != null) setContainedBinding(this.firstImageContainer);
        if (this.secondImageContainer != null) setContainedBinding(this.secondImageContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Dirtying the children as well makes the next pass refresh the whole tree, not only this
        // binding.
        if (declineReasonsLayout != null) declineReasonsLayout.invalidateAll();
        if (firstImageContainer != null) firstImageContainer.invalidateAll();
        if (secondImageContainer != null) secondImageContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending is true if this binding or any present child still has a pass to run. For
        // example, a clean parent with a dirty second image container still reports true.
        return (declineReasonsLayout != null && declineReasonsLayout.hasPendingBindings()) || (firstImageContainer != null && firstImageContainer.hasPendingBindings()) || (secondImageContainer != null && secondImageContainer.hasPendingBindings());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No id is accepted, so variables are set only through the typed setters.
        return false;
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
    public void setColors(@Nullable AppColors colors) {
        this.mColors = colors;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setShowHeader(@Nullable Boolean showHeader) {
        this.mShowHeader = showHeader;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setShowFooter(@Nullable Boolean showFooter) {
        this.mShowFooter = showFooter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed down, so the included bindings observe with the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        if (declineReasonsLayout != null) declineReasonsLayout.setLifecycleOwner(lifecycleOwner);
        if (firstImageContainer != null) firstImageContainer.setLifecycleOwner(lifecycleOwner);
        if (secondImageContainer != null) secondImageContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only this binding's bit is cleared, because its own variables drive no view.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending pass inside this one, in include order:
        // decline reasons first, then the first and second image containers.
        if (declineReasonsLayout != null) executeBindingsOn(declineReasonsLayout);
        if (firstImageContainer != null) executeBindingsOn(firstImageContainer);
        if (secondImageContainer != null) executeBindingsOn(secondImageContainer);
    }

    /**
     * Stays all ones until invalidateAll in the constructor narrows it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
