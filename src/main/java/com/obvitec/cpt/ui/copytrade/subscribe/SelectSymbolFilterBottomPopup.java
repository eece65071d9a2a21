/*
 * Shows a bottom sheet where the user toggles symbols laid out as two-column chips, then resets or
 * confirms the choice. The selection lives in selectedSymbols, which the chip adapter toggles on
 * tap, the reset button clears and the confirm button reads. Confirm returns the chosen symbols in
 * the order of the full symbol list, not in tap order, and then closes the sheet.
 * GridSpacingDecoration spaces the chips evenly across the columns.
 */
package com.obvitec.cpt.ui.copytrade.subscribe;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SelectSymbolFilterBottomPopup extends BottomPopupView {

    /**
     * A copy of the caller's list, so later changes by the caller don't alter the chips; a null
     * list becomes an empty one.
     */
    public final List<String> symbols;
    /**
     * Holds only symbols that appear in symbols: the constructor filters the initial picks, and
     * taps only add symbols that are shown.
     */
    public final Set<String> selectedSymbols = new LinkedHashSet<>();
    public final OnConfirmListener confirmListener;
    /**
     * Created in onCreate; stays null until then.
     */
    public SymbolChipAdapter chipAdapter;

    public interface OnConfirmListener {
        void onConfirm(List<String> selected);
    }

    public SelectSymbolFilterBottomPopup(@NonNull Context context, List<String> allSymbols, List<String> initialSelected, OnConfirmListener listener) {
        super(context);
        this.symbols = allSymbols != null ? new ArrayList<>(allSymbols) : new ArrayList<>();
        if (initialSelected != null) {
            for (String symbol : initialSelected) {
                // Initial picks not found in the full list are dropped, and duplicates collapse in
                // the set. For example, all [A,B] with initial [B,C,B] gives {B}.
                if (this.symbols.contains(symbol)) {
                    selectedSymbols.add(symbol);
                }
            }
        }
        this.confirmListener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_bottomsheet_symbol_filter;
    }

    @Override
    public void onCreate() {
        RecyclerView rvChips = findViewById(R.id.rv_chip_container);
        rvChips.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The span count passed here must match the GridLayoutManager's 2, or the decoration's
        // column math drifts. Spacing is in pixels, resolved from dp_10.
        rvChips.addItemDecoration(new GridSpacingDecoration(2, getResources().getDimensionPixelSize(R.dimen.dp_10)));
        chipAdapter = new SymbolChipAdapter(symbols);
        rvChips.setAdapter(chipAdapter);

        findViewById(R.id.btn_symbol_reset).setOnClickListener(v -> {
            // notifyDataSetChanged rebinds every chip so each one redraws as unselected. Reset
            // neither notifies the listener nor closes the sheet.
            selectedSymbols.clear();
            chipAdapter.notifyDataSetChanged();
        });

        findViewById(R.id.btn_symbol_confirm).setOnClickListener(v -> {
            if (confirmListener != null) {
                // Walking symbols rather than the set orders the result like the full list. With
                // symbols [A,B,C] and taps on C then A, the result is [A,C].
                List<String> result = new ArrayList<>();
                for (String symbol : symbols) {
                    if (selectedSymbols.contains(symbol)) {
                        result.add(symbol);
                    }
                }
                confirmListener.onConfirm(result);
            }
            // The sheet is dismissed even when there is no listener.
            dismiss();
        });
    }

    /**
     * A non-static inner class, so it reads and writes the popup's selectedSymbols and uses the
     * popup's context.
     */
    public final class SymbolChipAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public final int borderWidth;

        public SymbolChipAdapter(List<String> data) {
            super(R.layout.cpt_item_symbol_chip, data);
            // The border width is resolved once here rather than on every bind.
            borderWidth = getResources().getDimensionPixelSize(R.dimen.dp_1);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, String item) {
            // The item layout's root view must be a ShapeLinearLayout; otherwise this cast throws.
            ShapeLinearLayout chipView = (ShapeLinearLayout) holder.itemView;
            ImageView icon = holder.getView(R.id.iv_chip_check);
            TextView label = holder.getView(R.id.tv_chip_label);
            label.setText(item);

            // Every bind sets the state from the set, so a recycled chip view never keeps a stale
            // look.
            updateChipState(chipView, icon, selectedSymbols.contains(item));

            // The tap toggles the set and restyles only this chip in place, without notifying the
            // adapter. Each rebind replaces this listener with one for the newly bound item.
            holder.itemView.setOnClickListener(v -> {
                if (selectedSymbols.contains(item)) {
                    selectedSymbols.remove(item);
                } else {
                    selectedSymbols.add(item);
                }
                updateChipState(chipView, icon, selectedSymbols.contains(item));
            });
        }

        /**
         * GONE removes the check icon's space when the chip is unselected. The stroke width is
         * applied on every call, and the color switches between button_main_button and line.
         */
        private void updateChipState(ShapeLinearLayout chipView, ImageView icon, boolean selected) {
            icon.setVisibility(selected ? View.VISIBLE : View.GONE);
            ShapeDrawableBuilder builder = chipView.getShapeDrawableBuilder();
            // 描边宽度与颜色
            builder.setStrokeSize(borderWidth);
            builder.setStrokeColor(ContextCompat.getColor(SelectSymbolFilterBottomPopup.this.getContext(),
                    selected ? R.color.button_main_button : R.color.line));
            // 应用到背景
            builder.intoBackground();
        }
    }

    /**
     * Gives every column the same total inset, and inner gaps equal to spacing, with no gap on the
     * outer edges.
     */
    public static final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

        public final int spanCount;
        public final int spacing;

        public GridSpacingDecoration(int spanCount, int spacing) {
            this.spanCount = spanCount;
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // getChildAdapterPosition returns -1 for views with no adapter position, and those
            // views get no offset.
            if (position < 0) {
                return;
            }

            // Example with spanCount 2 and spacing 20: column 0 gets left 0 and right 10, column 1
            // gets left 10 and right 0, so the gap between them is 20.
            int column = position % spanCount;
            outRect.left = spacing * column / spanCount;
            outRect.right = spacing - (spacing * (column + 1) / spanCount);
            // Only rows after the first get a top gap, so the first row sits flush with the list's
            // top edge.
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
