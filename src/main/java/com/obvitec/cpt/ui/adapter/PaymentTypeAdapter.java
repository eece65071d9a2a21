/*
 * Adapter over the select-payment-type row layout. convert casts each item to BankEntity and sets
 * no views, so every row shows the layout as inflated.
 */
package com.obvitec.cpt.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.BankEntity;

import java.util.List;

/**
 * 选择银行卡adapter
 */
public class PaymentTypeAdapter extends BaseQuickAdapter {

    public PaymentTypeAdapter(@Nullable List data) {
        super(R.layout.cpt_item_select_payment_type, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Object item) {
        // Every list item must be a BankEntity, or this cast throws ClassCastException while
        // binding.
        BankEntity entity = (BankEntity) item;
    }
    public void convertBank(@NonNull BaseViewHolder holder, BankEntity entity){
    }

}
