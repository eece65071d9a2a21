/*
 * Builds the concrete binding for the decline reasons layout. mapBindings fills a 33-slot array
 * once, with slot 0 the root and slots 1 to 32 the views listed in sViewsWithIds. The private
 * constructor casts each slot to the type the parent's constructor expects. The four variable
 * setters (view model, decline flag, colours and DataClass) store their value in the parent's
 * fields, set the one dirty bit and request a rebind. executeBindings only clears that bit, so no
 * view changes during binding.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.sp.shuftipro_sdk.R;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.DataClass;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

/**
 * Binds R.layout.decline_reasons_layout. The layout has no binding expressions: its views are found by id and its
 * included layouts are bound on their own; variables are stored for the screen to read.
 */
public class DeclineReasonsLayoutBindingImpl extends DeclineReasonsLayoutBinding {

    /**
     * Slot numbers are positional and must agree with the cast order in the private constructor.
     * Slots 1 to 12 are containers, 13 to 22 are RecyclerViews and 23 to 32 are TextViews. For
     * example, action_button_decline sits at slot 30 and is cast to a TextView.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.cons_header, 2);
        sViewsWithIds.put(R.id.cons_footer, 3);
        sViewsWithIds.put(R.id.action_button_decline_layout, 4);
        sViewsWithIds.put(R.id.content_layout, 5);
        sViewsWithIds.put(R.id.ll_header, 6);
        sViewsWithIds.put(R.id.cons_cross, 7);
        sViewsWithIds.put(R.id.ll, 8);
        sViewsWithIds.put(R.id.action_button_layout, 9);
        sViewsWithIds.put(R.id.progress_layout, 10);
        sViewsWithIds.put(R.id.dotsLayout, 11);
        sViewsWithIds.put(R.id.cons, 12);
        sViewsWithIds.put(R.id.sub_content_rv, 13);
        sViewsWithIds.put(R.id.cause_recyclerview, 14);
        sViewsWithIds.put(R.id.faqs_rv, 15);
        sViewsWithIds.put(R.id.list_rv, 16);
        sViewsWithIds.put(R.id.grid_rv, 17);
        sViewsWithIds.put(R.id.extra_buttons_recyclerview, 18);
        sViewsWithIds.put(R.id.tags_rv, 19);
        sViewsWithIds.put(R.id.recent_rv, 20);
        sViewsWithIds.put(R.id.access_rv, 21);
        sViewsWithIds.put(R.id.links_rv, 22);
        sViewsWithIds.put(R.id.title_text, 23);
        sViewsWithIds.put(R.id.description_text, 24);
        sViewsWithIds.put(R.id.headline_text, 25);
        sViewsWithIds.put(R.id.sub_title_text, 26);
        sViewsWithIds.put(R.id.section_eyebrow_text, 27);
        sViewsWithIds.put(R.id.secondary_button_text, 28);
        sViewsWithIds.put(R.id.section_footer_text, 29);
        sViewsWithIds.put(R.id.action_button_decline, 30);
        sViewsWithIds.put(R.id.primary_button_text, 31);
        sViewsWithIds.put(R.id.footnote_text, 32);
    }

    public DeclineReasonsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is one root slot plus the 32 mapped ids. The null argument means this layout has no
        // included layouts to bind.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, null, sViewsWithIds));
    }

    private DeclineReasonsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow slot order. Every slot from 1 to 12 is a ConstraintLayout except slot 5, a
        // ScrollView, and slot 11, a LinearLayout. A view whose real type differs fails here with
        // ClassCastException when the binding is built.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (ScrollView) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (ConstraintLayout) bindings[12]
            , (RecyclerView) bindings[13]
            , (RecyclerView) bindings[14]
            , (RecyclerView) bindings[15]
            , (RecyclerView) bindings[16]
            , (RecyclerView) bindings[17]
            , (RecyclerView) bindings[18]
            , (RecyclerView) bindings[19]
            , (RecyclerView) bindings[20]
            , (RecyclerView) bindings[21]
            , (RecyclerView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[27]
            , (TextView) bindings[28]
            , (TextView) bindings[29]
            , (TextView) bindings[30]
            , (TextView) bindings[31]
            , (TextView) bindings[32]
            );
        setRootTag(root);
        // Sets the dirty bit after the root is tagged, so the first pass gets scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This reports true from construction until a pass clears the bit, and true again after
        // any setter runs.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No id is accepted here, so the generic setVariable path sets nothing and callers must
        // use the typed setters.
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
    public void setDeclineVisible(@Nullable Boolean declineVisible) {
        this.mDeclineVisible = declineVisible;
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
    public void setDataClass(@Nullable DataClass dataClass) {
        // All four setters share bit 0x1, so the flags cannot tell which variable changed; any
        // change leads to the same empty pass.
        this.mDataClass = dataClass;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag is reset. No view is read or written, so a pass is cheap and changes
        // nothing on screen.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set, and invalidateAll in the constructor narrows it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
