/*
 * Shows a bottom popup listing five sort options for the signal market, built from two parallel
 * arrays into a RecyclerView. onCreate pairs each label resource with its value. The adapter draws
 * each row against the sortValue given at construction. A tap reports the chosen value and its
 * resolved label to the listener, then the popup closes.
 */
package com.obvitec.cpt.ui.copytrade.market;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvitec.cpt.R;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * 信号源市场排序选项底部弹窗
 */
public class SignalSortBottomPopup extends BottomPopupView {

    public interface OnSortSelectedListener {
        void onSortSelected(String sortValue, String sortLabel);
    }

    public static class Item {
        public final int labelRes;
        public final String value;
        public Item(int labelRes, String value) {
            this.labelRes = labelRes;
            this.value = value;
        }
    }

    /**
     * 排序选项：1=推荐、2=收益率、3=跟单人数、4=最大回撤、5=发布时间
     */
    public static final int[] labelResIds = {
        R.string.signal_sort_recommended, R.string.signal_sort_return,
        R.string.signal_sort_subscribers, R.string.signal_sort_drawdown,
        R.string.signal_sort_newest
    };
    /**
     * Parallel to labelResIds: index i of both arrays forms one option. onCreate reads labelResIds
     * with indexes bounded by this array's length, so the two must stay the same size or the loop
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final String[] optionValues = {"1", "2", "3", "4", "5"};

    public final String sortValue;
    public final OnSortSelectedListener listener;

    public SignalSortBottomPopup(@NonNull Context context, String sortValue, OnSortSelectedListener listener) {
        super(context);
        this.sortValue = sortValue;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_signal_sort;
    }

    @Override
    public void onCreate() {
        RecyclerView recyclerView = findViewById(R.id.rv_signal_sort);
        List<Item> items = new ArrayList<>();
        for (int i = 0; i < optionValues.length; i++) {
            items.add(new Item(labelResIds[i], optionValues[i]));
        }
        // The same items list is captured by the click lambda below, so a click position indexes
        // exactly the rows the adapter shows.
        SortAdapter adapter = new SortAdapter(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, v, position) -> onItemSelected(items, quickAdapter, v, position));
    }

    /**
     * Looks up the tapped row in the list handed to the adapter, so pos maps straight to an
     * option. For pos 1 the listener gets "2" with the resolved text of signal_sort_return. A null
     * listener is skipped, and the popup is dismissed either way.
     */
    public final void onItemSelected(List<Item> items, BaseQuickAdapter adapter, View view, int pos) {
        Item item = items.get(pos);
        if (listener != null) {
            listener.onSortSelected(item.value, getContext().getString(item.labelRes));
        }
        dismiss();
    }

    public class SortAdapter extends BaseQuickAdapter<Item, BaseViewHolder> {

        public SortAdapter(List<Item> data) {
            super(R.layout.cpt_item_signal_sort, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, Item item) {
            holder.setText(R.id.tv_sort_option, item.labelRes);
            // item.value comes from optionValues and is never null, so a null sortValue makes this
            // comparison false rather than throwing.
            holder.setGone(R.id.iv_sort_check, item.value.equals(sortValue));
            holder.setGone(R.id.view_sort_divider, holder.getAdapterPosition() != optionValues.length - 1);
        }
    }
}
