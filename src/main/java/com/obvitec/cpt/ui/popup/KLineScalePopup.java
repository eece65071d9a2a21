/*
 * Shows an attached, horizontally scrolling list of K-line time scales and highlights the one
 * whose value equals the scale given at construction. Tapping an item passes that entity to the
 * listener and then dismisses. Every dismissal calls the listener's onDismiss, so after a tap
 * onScaleSelected always comes before onDismiss.
 */
package com.obvitec.cpt.ui.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.KLineScaleEntity;
import com.lxj.xpopup.core.AttachPopupView;

import java.util.List;

/**
 * K线时间维度弹窗
 */
public class KLineScalePopup extends AttachPopupView {

    public RecyclerView recyclerView;
    public ScaleAdapter adapter;

    /**
     * Compared with each item's value to choose its text color; it is not changed on tap, because
     * a tap closes the popup.
     */
    public String selectedScale;
    public List<KLineScaleEntity> scales;
    public OnScaleSelectedListener listener;

    public KLineScalePopup(@NonNull Context context, String selectedScale, List<KLineScaleEntity> scales, OnScaleSelectedListener listener) {
        super(context);
        this.scales = scales;
        this.selectedScale = selectedScale;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_kline_scale;
    }

    @Override
    public void onCreate() {
        recyclerView = findViewById(R.id.time_scale_recycler);
        // The adapter is given the same list the caller passed in.
        adapter = new ScaleAdapter(this.scales);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {            @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            if(listener != null){
                // Reads the tapped entity from the outer adapter field at the clicked position.
                listener.onScaleSelected(KLineScalePopup.this.adapter.getItem(position));
            }
            KLineScalePopup.this.dismiss();
        }
        });
    }

    @Override
    public void onDismiss() {
        // Fires on every dismissal, whether or not an item was chosen, so the listener can reset
        // its own state here.
        if(this.listener != null){
            this.listener.onDismiss();
        }
    }

    /**
     * Declared as an inner class so convert can read selectedScale and the popup's resources.
     */
    public class ScaleAdapter extends BaseQuickAdapter<KLineScaleEntity, BaseViewHolder>{

        public ScaleAdapter(@Nullable List<KLineScaleEntity> data) {
            super(R.layout.cpt_item_kline_scale_more, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, KLineScaleEntity item) {
            helper.setText(R.id.tv_title, item.getName());

            //选中时间点
            if (item.getValue().equals(selectedScale)) {
                // The selected item gets the normal text color and the others get the hint color;
                // each item's value must be non-null, since equals is called on it.
                helper.setTextColor(R.id.tv_title, getResources().getColor(R.color.common_text_color));
            } else {
                helper.setTextColor(R.id.tv_title, getResources().getColor(R.color.common_text_hint_color));
            }
        }
    }

    public interface OnScaleSelectedListener{
        void onScaleSelected(KLineScaleEntity scale);
        void onDismiss();
    }
}
