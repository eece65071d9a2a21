/*
 * Bottom popup for picking several main symbols from a two-column grid of chips. The selection
 * lives in selectedIds, keyed by each symbol's getSymbol value and seeded from the preselected
 * ids. Tapping a chip toggles it and repaints only that chip, while reset clears the set and
 * redraws all rows. Confirm walks the symbol list in its original order, passes the matching beans
 * to the listener, and dismisses whether or not a listener is set. GridSpacingDecoration spreads
 * the gap evenly across the columns.
 */
package com.obvitec.cpt.ui.copytrade.signal;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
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
import com.obvitec.cpt.entity.SymbolOptionBean;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 底部弹层：主跟品种多选（2 列 Chip）。
 */
public class SelectMainSymbolBottomPopup extends BottomPopupView {

    /**
     * Column count shared by the grid layout manager and the spacing decoration; the two must
     * agree for the offsets to line up.
     */
    public static final int SPAN_COUNT = 2;

    public interface OnConfirmListener {
        void onSymbolsChosen(List<SymbolOptionBean> chosen);
    }

    public final List<SymbolOptionBean> symbols;
    /**
     * Insertion-ordered set of symbol codes. Duplicate preselected ids collapse to one entry, and
     * ids not found in symbols stay in the set but never reach the listener.
     */
    public final Set<String> selectedIds = new LinkedHashSet<>();
    public final OnConfirmListener confirmListener;

    public SelectMainSymbolBottomPopup(@NonNull Context context,
                                       List<SymbolOptionBean> symbols,
                                       List<String> preselectedIds,
                                       OnConfirmListener confirmListener) {
        super(context);
        // A null list becomes an empty one, so the adapter and the confirm loop need no null
        // checks.
        this.symbols = symbols == null ? new ArrayList<>() : symbols;
        if (preselectedIds != null) {
            selectedIds.addAll(preselectedIds);
        }
        this.confirmListener = confirmListener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_bottomsheet_main_symbol;
    }

    @Override
    public void onCreate() {
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv_symbols);
        rv.setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT));
        // The guard skips adding a decoration when the RecyclerView already has one, since a
        // second one would double the spacing.
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new GridSpacingDecoration(SPAN_COUNT, getResources()
                    .getDimensionPixelSize(R.dimen.dp_10)));
        }

        SymbolChipAdapter adapter = new SymbolChipAdapter(symbols);
        rv.setAdapter(adapter);

        findViewById(R.id.btn_symbol_reset).setOnClickListener(v -> {
            selectedIds.clear();
            // A full refresh is needed because any visible chip may switch from checked to
            // unchecked.
            adapter.notifyDataSetChanged();
        });

        findViewById(R.id.btn_symbol_confirm).setOnClickListener(v -> {
            if (confirmListener != null) {
                // Looping over symbols rather than selectedIds returns the choices in list order,
                // not in tap order.
                List<SymbolOptionBean> chosen = new ArrayList<>();
                for (SymbolOptionBean s : symbols) {
                    if (selectedIds.contains(s.getSymbol())) {
                        chosen.add(s);
                    }
                }
                confirmListener.onSymbolsChosen(chosen);
            }
            dismiss();
        });
    }

    /**
     * Declared as an inner class so that binding and clicks read and write the popup's selectedIds
     * directly.
     */
    public final class SymbolChipAdapter extends BaseQuickAdapter<SymbolOptionBean, BaseViewHolder> {

        public final int borderWidth;

        public SymbolChipAdapter(List<SymbolOptionBean> data) {
            super(R.layout.cpt_item_symbol_chip, data);
            borderWidth = getResources().getDimensionPixelSize(R.dimen.dp_1);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, SymbolOptionBean item) {
            ShapeLinearLayout chip = (ShapeLinearLayout) helper.itemView;
            ImageView check = helper.getView(R.id.iv_chip_check);
            TextView label = helper.getView(R.id.tv_chip_label);

            // Falls back to the raw symbol code when no display name is set.
            String name = TextUtils.isEmpty(item.getShowName()) ? item.getSymbol()
                    : item.getShowName();
            label.setText(name);

            final boolean checked = selectedIds.contains(item.getSymbol());
            updateChipState(chip, check, checked);

            // The listener captures this row's chip and item and updates only that chip in place,
            // without notifying the adapter.
            helper.itemView.setOnClickListener(v -> {
                if (selectedIds.contains(item.getSymbol())) {
                    selectedIds.remove(item.getSymbol());
                } else {
                    selectedIds.add(item.getSymbol());
                }
                boolean nowChecked = selectedIds.contains(item.getSymbol());
                updateChipState(chip, check, nowChecked);
            });
        }

        /**
         * A checked chip shows the tick and a stroke in the main-button color; an unchecked one
         * hides the tick and uses the line color. The stroke width is set again each time, and
         * intoBackground rebuilds the drawable so the change appears.
         */
        public final void updateChipState(ShapeLinearLayout chip, ImageView check, boolean checked) {
            check.setVisibility(checked ? View.VISIBLE : View.GONE);
            ShapeDrawableBuilder b = chip.getShapeDrawableBuilder();
            b.setStrokeSize(borderWidth);
            b.setStrokeColor(ContextCompat.getColor(SelectMainSymbolBottomPopup.this.getContext(),
                    checked ? R.color.button_main_button : R.color.line));
            b.intoBackground();
        }
    }

    /** 网格间距：列间距 {@code spacing} 按列均分到左右两侧，非首行顶部留整 {@code spacing}。 */
    public static final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

        public final int spanCount;
        public final int spacing;

        public GridSpacingDecoration(int spanCount, int spacing) {
            this.spanCount = spanCount;
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect,
                                   @NonNull View view,
                                   @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            // Views with no adapter position, such as ones being removed, get no offset.
            int pos = parent.getChildAdapterPosition(view);
            if (pos < 0) {
                return;
            }
            int col = pos % spanCount;
            // Each item gives up spacing*(span-1)/span in total, so all columns keep the same
            // width. With span 2 and spacing 10, column 0 gets left 0 and right 5, and column 1
            // gets left 5 and right 0, leaving a gap of 10 between them.
            outRect.left = spacing * col / spanCount;
            outRect.right = spacing - spacing * (col + 1) / spanCount;
            // Only the first row has no top gap; every later row is pushed down by the full
            // spacing.
            if (pos >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
