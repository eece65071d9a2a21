/*
 * Lists KYC agreements with a title and an optional description. A tap on each row's view area
 * passes that row's item to the OnAgreementActionListener given to the constructor, then reports
 * the click to Sensors Data tracking.
 */
package com.obvitec.cpt.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.KycAgreementItem;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public final class KycAgreementAdapter extends BaseQuickAdapter<KycAgreementItem, BaseViewHolder> {

    public interface OnAgreementActionListener {
        void onAgreementAction(KycAgreementItem item);
    }

    /**
     * May be null; clicks are still tracked but no action is delivered.
     */
    public final OnAgreementActionListener actionListener;

    public KycAgreementAdapter(List<KycAgreementItem> data, OnAgreementActionListener actionListener) {
        super(R.layout.cpt_item_kyc_agreement, data);
        this.actionListener = actionListener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, KycAgreementItem item) {
        helper.setText(R.id.item_agreement_title, item.getTitle());
        helper.setText(R.id.item_agreement_desc, item.getDesc());
        // The description view is hidden when the text is null or empty, so rows with no
        // description collapse.
        helper.getView(R.id.item_agreement_desc).setVisibility(TextUtils.isEmpty(item.getDesc()) ? View.GONE : View.VISIBLE);
        // The lambda captures the item from this bind, and rebinding replaces the listener, so a
        // recycled view reports its current agreement.
        helper.getView(R.id.item_agreement_view).setOnClickListener(view -> {
            if (actionListener != null) {
                actionListener.onAgreementAction(item);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }
}
