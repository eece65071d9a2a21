/*
 * Shows a titled bottom sheet of choices with a close button. Tapping a row clears every item's
 * selected flag, marks the tapped item and redraws the list. After 300 ms it passes that item to
 * the listener and dismisses. onDismiss forwards to the listener's onDismiss, and the list height
 * depends on how many items there are.
 */
package com.obvitec.cpt.ui.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.CommonBottomSheetItemEntity;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ChooseCurrencyBottomPopup extends BottomPopupView {
    public TextView titleView;
    public ImageView closeButton;
    public RecyclerView recyclerView;
    public String title;
    public OnListener listener;
    public CommonBottomSheetAdapter adapter;
    /**
     * Shared with the adapter; row taps change each item's selected flag in place on these
     * entries.
     */
    public List<CommonBottomSheetItemEntity> items;

    public interface OnListener {
        void onItemSelected(CommonBottomSheetItemEntity item);
        void onDismiss();
    }

    public ChooseCurrencyBottomPopup(@NonNull Context context, String title, List<CommonBottomSheetItemEntity> items, OnListener listener) {
        super(context);
        this.title = title;
        this.listener = listener;
        this.items = items;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_choose_currency;
    }


    @Override
    public void onCreate() {
        initViews();
    }


    /**
     * items must be non-null, since its size is read before anything else.
     */
    private void initViews() {
        titleView = findViewById(R.id.bottom_sheet_title);
        closeButton = findViewById(R.id.bottom_close);
        recyclerView = findViewById(R.id.popup_recycler);

        // 动态设置 RecyclerView 的高度
        if (items.size() >= 8) {
            // 当数量 >= 8 时，设置为 360dp
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 
                    getContext().getResources().getDimensionPixelSize(R.dimen.dp_360)
            );
            // With 8 or more items the list is fixed at dp_360 and scrolls inside it; for example,
            // 10 items get 360dp while 7 items wrap their content.
            recyclerView.setLayoutParams(params);
        } else {
            // 当数量 < 8 时，设置为 WRAP_CONTENT
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            recyclerView.setLayoutParams(params);
        }

        titleView.setText(title);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        adapter = new CommonBottomSheetAdapter(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // The callback's adapter parameter shadows the field, hence the qualified
                // ChooseCurrencyBottomPopup.this.adapter. Clearing every flag first leaves exactly
                // one selected item.
                for (CommonBottomSheetItemEntity item : ChooseCurrencyBottomPopup.this.adapter.getData()){
                    item.setSelected(false);
                }
                ChooseCurrencyBottomPopup.this.adapter.getData().get(position).setSelected(true);
                ChooseCurrencyBottomPopup.this.adapter.notifyDataSetChanged();

                // The redrawn selection is shown first; the callback and dismiss run 300 ms later,
                // using the position captured from the click.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onItemSelected(ChooseCurrencyBottomPopup.this.adapter.getItem(position));
                        }
                        dismiss();

                    }
                }, 300);
            }
        });
    }

    @Override
    public void onDismiss() {
        // A null listener is allowed here and in the row callback.
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public class CommonBottomSheetAdapter extends BaseQuickAdapter<CommonBottomSheetItemEntity, BaseViewHolder> {

        public CommonBottomSheetAdapter(@Nullable List<CommonBottomSheetItemEntity> data) {
            super(R.layout.cpt_item_choose_language, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, CommonBottomSheetItemEntity item) {
            holder.setText(R.id.item_title, item.getName());

            // The remark view marks the selected item, and its title switches to the accent color.
            holder.setVisible(R.id.item_remark, item.isSelected());
            holder.setTextColor(R.id.item_title, item.isSelected() ? getResources().getColor(R.color.common_accent_color) : getResources().getColor(R.color.common_text_color));

            // Whether the divider shows depends on whether this row's layout position comes before
            // the last one by getItemCount.
            holder.setGone(R.id.divider_line, holder.getLayoutPosition() < getItemCount()-1);

        }
    }

}
