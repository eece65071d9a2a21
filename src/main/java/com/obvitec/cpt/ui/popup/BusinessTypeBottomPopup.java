/*
 * Shows a bottom sheet listing business types, each with its name, minimum deposit and minimum
 * spread. BusinessTypeAdapter marks the row whose business type equals the current selection.
 * Tapping any row hands that entry to the listener and dismisses the sheet.
 */
package com.obvitec.cpt.ui.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.CanOpenBisinessTypeEntity;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class BusinessTypeBottomPopup extends BottomPopupView {

    public List<CanOpenBisinessTypeEntity> items;
    public RecyclerView recyclerView;
    public OnBusinessTypeSelectListener listener;
    /**
     * Every row is compared against this, so it must be non-null before the list binds.
     */
    public CanOpenBisinessTypeEntity selectedItem;

    public BusinessTypeBottomPopup(@NonNull Context context, List<CanOpenBisinessTypeEntity> items, CanOpenBisinessTypeEntity selectedItem, OnBusinessTypeSelectListener listener) {
        super(context);
        this.items = items;
        this.selectedItem = selectedItem;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_business_type;
    }

    @Override
    public void onCreate() {
        recyclerView = findViewById(R.id.business_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new BusinessTypeAdapter(items));
    }

    public class BusinessTypeAdapter extends BaseQuickAdapter<CanOpenBisinessTypeEntity, BaseViewHolder> {
        public BusinessTypeAdapter(List<CanOpenBisinessTypeEntity> items) {
            super(R.layout.cpt_item_business_type, items);
        }

        @Override
        public void convert(BaseViewHolder holder, final CanOpenBisinessTypeEntity item) {
            // Selection is matched on the business type value with equals, not on object identity,
            // so an equal entry from another list is still marked.
            holder.itemView.setSelected(item.getBusinessType().equals(selectedItem.getBusinessType()));
            holder.setText(R.id.item_name, item.getBusinessTypeName());
            // Each tip line is a string resource, then a space, then the raw value from the
            // entity.
            holder.setText(R.id.item_tips1, mContext.getString(R.string.min_recharge_usd)+" " +item.getMinDepositAmount());
            holder.setText(R.id.item_tips2, mContext.getString(R.string.min_spread)+" "+item.getMinPercentPoint());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The listener is called without a null check, so it must be set; it runs
                    // before dismiss.
                    listener.onTypeSelected(item);
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public interface OnBusinessTypeSelectListener {
        void onTypeSelected(CanOpenBisinessTypeEntity item);
    }

}
