/*
 * Turns the bottom sheet's six flags into the five visibility switches of the embedded content
 * binding. Each setter stores its value and raises one shared dirty bit. requestRebind later runs
 * executeBindings, which clears the bit, pushes the view model, colors and visibilities into the
 * content, and binds the content at once. The content is invalidated, and checked for pending
 * work, together with this binding, so the two stay in step.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

/**
 * The close button is found by id and the instruction content is the included layout; the flags
 * pick the content's groups: primary for documents (2 or 5), secondary for the guidelines (3),
 * tertiary for address (1), quaternary for face (6), quinary for consent (4).
 */
public class InstructionBottomSheetBindingImpl extends InstructionBottomSheetBinding {

    /**
     * Three binding slots: the root, the close icon and the included content.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds;
    static {
        // Attaches the include to the root, at index 0, and stores its binding in slot 2. The
        // layout name and id let mapBindings create the right binding type.
        sIncludes.setIncludes(0,
            new String[] {"instruction_content_layout"},
            new int[] {2},
            new int[] {R.layout.instruction_content_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_cross, 1);
    }

    public InstructionBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private InstructionBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (InstructionContentLayoutBinding) bindings[2]);
        if (content != null) {
            // Registers the content as a contained binding, so its own rebind requests are routed
            // through this binding.
            setContainedBinding(content);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        if (content != null) {
            // The content is invalidated as well; otherwise its pending state could stay clear
            // while this binding rebinds.
            content.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the content counts as pending here, so callers waiting on
        // hasPendingBindings see both bindings.
        return content != null && content.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Two ids map to the view model and id 6 maps to the colors. The flags have no id and can
        // be set only through their setters, and any other id returns false.
        if (61 == variableId || 75 == variableId) {
            setViewModel((MainViewModel) variable);
        } else if (6 == variableId) {
            setColors((AppColors) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Every setter ends here. One bit covers all variables, so any change rebinds the whole
     * content.
     */
    private void changed() {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setFlag1(@Nullable Boolean flag1) {
        mFlag1 = flag1;
        changed();
    }

    @Override
    public void setFlag2(@Nullable Boolean flag2) {
        mFlag2 = flag2;
        changed();
    }

    @Override
    public void setFlag3(@Nullable Boolean flag3) {
        mFlag3 = flag3;
        changed();
    }

    @Override
    public void setFlag4(@Nullable Boolean flag4) {
        mFlag4 = flag4;
        changed();
    }

    @Override
    public void setFlag5(@Nullable Boolean flag5) {
        mFlag5 = flag5;
        changed();
    }

    @Override
    public void setFlag6(@Nullable Boolean flag6) {
        mFlag6 = flag6;
        changed();
    }

    @Override
    public void setViewModel(@Nullable MainViewModel viewModel) {
        mViewModel = viewModel;
        changed();
    }

    @Override
    public void setColors(@Nullable AppColors colors) {
        mColors = colors;
        changed();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // With no content there is nothing to drive. The dirty bit was already cleared, so no
        // further pass is scheduled from here.
        if (content == null) {
            return;
        }
        content.setViewModel(mViewModel);
        // Colors go by variable id 6, the same id that setVariable above accepts for colors.
        content.setVariable(6, mColors);
        // safeUnbox turns null into false. For example, flag2 null and flag5 true give true, so
        // either flag shows the primary group.
        content.setPrimaryVisible(safeUnbox(mFlag2) || safeUnbox(mFlag5));
        content.setSecondaryVisible(safeUnbox(mFlag3));
        content.setTertiaryVisible(safeUnbox(mFlag1));
        content.setQuaternaryVisible(safeUnbox(mFlag6));
        content.setQuinaryVisible(safeUnbox(mFlag4));
        // Runs the content's bindings now instead of on a later frame, so its views match these
        // values when this pass ends.
        executeBindingsOn(content);
    }

    /**
     * Every bit is set at construction, and invalidateAll then narrows it to bit 1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
