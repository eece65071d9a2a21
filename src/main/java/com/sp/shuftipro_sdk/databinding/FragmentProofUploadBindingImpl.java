/*
 * Ties the proof-upload layout to FragmentProofUploadBinding, including two copies of
 * upload_dotted_container that become child bindings. The public constructor has mapBindings fill
 * a 20-slot array. The private constructor casts slots into fields, registers both children and
 * queues a first rebind. Each variable setter only raises the dirty bit and asks for a rebind.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings also act on both
 * children, so the children refresh in step with this binding.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.utilities.VideoPlayerView;
import com.sp.shuftipro_sdk.utilities.ZoomClass;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

/**
 * Binds R.layout.fragment_proof_upload. The layout has no binding expressions: its views are found by id and its
 * included layouts are bound on their own; variables are stored for the screen to read.
 */
public class FragmentProofUploadBindingImpl extends FragmentProofUploadBinding {

    /**
     * Sized 20 like the bindings array. The entry at index 0 says the root holds two includes of
     * upload_dotted_container, whose bindings fill slots 1 and 4.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(20);
    public static final SparseIntArray sViewsWithIds;
    static {
        // The tags, slot indexes and layout ids are parallel arrays: entry i of each describes the
        // same include, so all three must keep the same length and order.
        sIncludes.setIncludes(0,
            new String[] {"upload_dotted_container", "upload_dotted_container"},
            new int[] {1, 4},
            new int[] {R.layout.upload_dotted_container, R.layout.upload_dotted_container});
        // Slots 1 and 4 do not appear here because the include table fills them; a view id sharing
        // one of those slots would clash.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.upload_button, 2);
        sViewsWithIds.put(R.id.preview_container, 3);
        sViewsWithIds.put(R.id.zoom_view, 5);
        sViewsWithIds.put(R.id.capture_image, 6);
        sViewsWithIds.put(R.id.primary_panel, 7);
        sViewsWithIds.put(R.id.secondary_panel, 8);
        sViewsWithIds.put(R.id.button_row, 9);
        sViewsWithIds.put(R.id.footer_panel, 10);
        sViewsWithIds.put(R.id.cancel_button, 11);
        sViewsWithIds.put(R.id.title_text, 12);
        sViewsWithIds.put(R.id.subtitle_text, 13);
        sViewsWithIds.put(R.id.description_text, 14);
        sViewsWithIds.put(R.id.hint_text, 15);
        sViewsWithIds.put(R.id.error_text, 16);
        sViewsWithIds.put(R.id.status_text, 17);
        sViewsWithIds.put(R.id.counter_text, 18);
        sViewsWithIds.put(R.id.video_view, 19);
    }

    public FragmentProofUploadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 covers slots 0 to 19; the highest index is video_view at 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FragmentProofUploadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 4 hold child binding objects rather than views, hence the
        // UploadDottedContainerBinding casts.
        super(bindingComponent, root
            , (UploadDottedContainerBinding) bindings[1]
            , (Button) bindings[2]
            , (FrameLayout) bindings[3]
            , (UploadDottedContainerBinding) bindings[4]
            , (ZoomClass) bindings[5]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (ConstraintLayout) bindings[10]
            , (Button) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (VideoPlayerView) bindings[19]
            );
        // Marks each child as contained by this binding so its rebinds are driven from here. The
        // null checks keep construction going when a slot is empty.
        if (this.dottedContainerOne != null) setContainedBinding(this.dottedContainerOne);
        if (this.dottedContainerTwo != null) setContainedBinding(this.dottedContainerTwo);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Children are invalidated too, so a full refresh also redraws both dotted containers.
        if (dottedContainerOne != null) dottedContainerOne.invalidateAll();
        if (dottedContainerTwo != null) dottedContainerTwo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or either child still has work; a null child counts as not
        // pending.
        return (dottedContainerOne != null && dottedContainerOne.hasPendingBindings()) || (dottedContainerTwo != null && dottedContainerTwo.hasPendingBindings());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted through the generic setter, so callers use the typed setters
        // below.
        return false;
    }

    @Override
    public void setViewModel(@Nullable MainViewModel viewModel) {
        // These seven setters all raise the same single bit. Several calls before the next frame
        // therefore still lead to one rebind of the whole layout.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setIsVideo(@Nullable Boolean isVideo) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setIsUploaded(@Nullable Boolean isUploaded) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setIsUploadEnabled(@Nullable Boolean isUploadEnabled) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setColors(@Nullable AppColors colors) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setIsLoading(@Nullable Boolean isLoading) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setIsCameraMode(@Nullable Boolean isCameraMode) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Children get the same owner as this binding, so all three share one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        if (dottedContainerOne != null) dottedContainerOne.setLifecycleOwner(lifecycleOwner);
        if (dottedContainerTwo != null) dottedContainerTwo.setLifecycleOwner(lifecycleOwner);
    }

    /** Applies the variables set so far right away. */
    @Override
    public void applyBindings() {
        // executePendingBindings runs executeBindings now on the calling thread if anything is
        // pending, instead of waiting for the next frame.
        executePendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing first means a setter called while the children execute raises the bit again
            // and queues another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending work as part of this pass.
        if (dottedContainerOne != null) executeBindingsOn(dottedContainerOne);
        if (dottedContainerTwo != null) executeBindingsOn(dottedContainerTwo);
    }

    /**
     * All bits start set so the binding counts as pending until the constructor narrows it to 0x1.
     * After construction, this class reads and writes it only while holding the lock on this.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
