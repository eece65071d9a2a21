/*
 * Shows a bottom sheet for picking one order type from a list whose rows carry a name, a
 * description and an optional icon. onCreate binds the views and an adapter over the given items.
 * A tap clears every entry's selected flag, sets the tapped one and redraws all rows; after 300 ms
 * it passes that entry to the listener and dismisses. The selected row is marked by a border
 * stroke drawn on the row's own shape background, not by a separate view.
 */
package com.obvitec.cpt.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.OrderTypeEntity;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class ChooseOrderTypeBottomPopup extends BottomPopupView {

    public List<OrderTypeEntity> items;
    public CommonBottomSheetAdapter adapter;
    public TextView titleView;
    public ImageView closeView;
    public RecyclerView recyclerView;
    public String title;

    public interface OnListener {
        void onDismiss();
        void onItemSelected(OrderTypeEntity item);
    }
    public OnListener listener;

    /**
     * Only stores its arguments; the views are looked up later in onCreate, once the sheet has
     * inflated cpt_popup_choose_ordertype.
     */
    public ChooseOrderTypeBottomPopup(@NonNull Context context, String title, List<OrderTypeEntity> items, OnListener listener) {
        super(context);
        this.title = title;
        this.listener = listener;
        this.items = items;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_choose_ordertype;
    }

    @Override
    public void onCreate() {
        initViews();
    }

    /**
     * These ids must exist in cpt_popup_choose_ordertype, or the calls on the returned views below
     * fail.
     */
    private void initViews() {
        titleView = findViewById(R.id.bottom_sheet_title);
        closeView = findViewById(R.id.bottom_close);
        recyclerView = findViewById(R.id.popup_recycler);

        titleView.setText(title);
        closeView.setOnClickListener(v -> dismiss());

        adapter = new CommonBottomSheetAdapter(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag before setting the tapped one keeps the list at a single
                // selection, also when the selected row is tapped again.
                for (OrderTypeEntity item : ChooseOrderTypeBottomPopup.this.adapter.getData()) {
                    item.setSelected(false);
                }

                ChooseOrderTypeBottomPopup.this.adapter.getData().get(position).setSelected(true);
                // A full refresh is needed because the previously selected row must lose its
                // border and its position is not kept.
                ChooseOrderTypeBottomPopup.this.adapter.notifyDataSetChanged();

                // The listener and dismissal wait 300 ms so the new border is drawn first. The
                // entry is fetched by position when the delay ends.
                postDelayed(() -> {
                    if (listener != null) {
                        listener.onItemSelected(ChooseOrderTypeBottomPopup.this.adapter.getItem(position));
                    }
                    dismiss();
                }, 300);
            }
        });
    }

    @Override
    public void onDismiss() {}

    public class CommonBottomSheetAdapter extends BaseQuickAdapter<OrderTypeEntity, BaseViewHolder> {
        public CommonBottomSheetAdapter(@Nullable List<OrderTypeEntity> data) {
            super(R.layout.cpt_item_choose_ordertype, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, OrderTypeEntity item) {
            holder.setText(R.id.item_title, item.getName());
            holder.setText(R.id.item_desc, item.getDesc());
            // An icon resource of 0 means the entry has no icon, so setImageResource is not called
            // for that row.
            if (item.getIconRes() != 0) {
                holder.setImageResource(R.id.item_icon, item.getIconRes());
            }

            Context context = holder.itemView.getContext();

            // The cast requires the root view of cpt_item_choose_ordertype to be a
            // ShapeLinearLayout; any other root type throws ClassCastException here.
            ShapeLinearLayout layout = (ShapeLinearLayout) holder.itemView;
            ShapeDrawableBuilder builder = layout.getShapeDrawableBuilder();
            // Unselected rows get a stroke width of 0, which removes the border. The selected row
            // gets the pixel size of R.dimen.dp_1. The colour is set in both cases.
            builder.setStrokeSize(item.isSelected() ? context.getResources().getDimensionPixelSize(R.dimen.dp_1) : 0);
            builder.setStrokeColor(ContextCompat.getColor(context, R.color.common_day_black_night_white));
            // Applies the builder's stroke settings to the row background; without this call the
            // stroke changes above would not show.
            builder.intoBackground();
        }
    }
}
