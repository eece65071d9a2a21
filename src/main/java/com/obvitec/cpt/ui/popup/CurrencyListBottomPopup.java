/*
 * Bottom sheet that lists currency items under a title and lets the user pick one by tapping. A
 * tap marks only that row as selected and redraws the list so the check mark moves. After 300 ms
 * it hands the item to the listener and dismisses. The nested adapter renders each item's name, an
 * icon looked up from that name through ConfigUtil, the check mark and a divider.
 */
package com.obvitec.cpt.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.CommonBottomSheetItemEntity;
import com.obvitec.cpt.util.ConfigUtil;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class CurrencyListBottomPopup extends BottomPopupView {
    private String title;
    private OnListener listener;
    private RecyclerView recyclerView;
    private TextView titleView;
    private CommonBottomSheetAdapter adapter;
    /**
     * Shown in the given order; selection flags are written into these entity objects themselves.
     */
    private List<CommonBottomSheetItemEntity> items;

    public interface OnListener {
        void onDismiss();
        void onItemSelected(CommonBottomSheetItemEntity Item);
    }


    public CurrencyListBottomPopup(@NonNull Context context, String title, List<CommonBottomSheetItemEntity> items, OnListener listener) {
        super(context);
        this.title = title;
        this.listener = listener;
        this.items = items;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_currency_list;
    }

    @Override
    public void onCreate() {
        initViews();
    }

    @Override
    public void onDismiss() {
    }

    private void initViews() {
        titleView = findViewById(R.id.bottom_sheet_title);
        recyclerView = findViewById(R.id.popup_recycler);
        titleView.setText(title);
        adapter = new CommonBottomSheetAdapter(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // 将选中项回调给监听器，并关闭弹窗
            private void selectItem(int position) {
                if (listener != null) {
                    listener.onItemSelected(adapter.getItem(position));
                }
                dismiss();
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 其他项设为未选中，点击项设为选中
                for (CommonBottomSheetItemEntity item : CurrencyListBottomPopup.this.adapter.getData()) {
                    item.setSelected(false);
                }
                CurrencyListBottomPopup.this.adapter.getData().get(position).setSelected(true);
                // A full refresh is used because the row that previously held the mark could be
                // anywhere in the list.
                CurrencyListBottomPopup.this.adapter.notifyDataSetChanged();
                // 300毫秒后关闭
                int delayTime = 300;
                // The delay leaves the moved check mark on screen briefly before the sheet closes;
                // the clicked position is captured for the later callback.
                postDelayed(() -> selectItem(position), delayTime);
            }
        });
    }



    // 列表项适配器
    public class CommonBottomSheetAdapter extends BaseQuickAdapter<CommonBottomSheetItemEntity, BaseViewHolder> {

        public CommonBottomSheetAdapter(@Nullable List<CommonBottomSheetItemEntity> data) {
            super(R.layout.cpt_item_currency_list, data);
        }

        // 使用对应标题填充到列表中，选中项显示图标标记，（不是最后一项的需要设置分隔线）
        @Override
        public void convert(@NonNull BaseViewHolder helper, CommonBottomSheetItemEntity item) {
            helper.setText(R.id.item_currency, item.getName());
            // The item name also serves as the key for its icon resource.
            int resId = ConfigUtil.getInstance().getMipmapResId(item.getName());
            helper.setImageResource(R.id.item_currency_icon, resId);
            helper.setVisible(R.id.item_mark, item.isSelected());
            // Divider visibility depends on whether this row is the last one, at getItemCount() -
            // 1.
            helper.setGone(R.id.divider_line, helper.getLayoutPosition() < getItemCount() - 1);
        }
    }

}
