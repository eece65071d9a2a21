/*
 * Attached dropdown that lists wallets, showing each wallet's address and protocol, and reports
 * the tapped wallet to the caller. The constructor keeps the list and the listener, and onCreate
 * binds the list to WalletAdapter. A tap calls the listener, if one is set, then dismisses the
 * popup.
 */
package com.obvitec.cpt.ui.popup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.WalletInfoEntity;
import com.obvitec.cpt.widget.MeasureHeightRecyclerView;
import com.lxj.xpopup.core.AttachPopupView;

import java.util.List;

public class WalletListPopup extends AttachPopupView {

    private MeasureHeightRecyclerView recyclerView;
    private List<WalletInfoEntity.Wallets> wallets;
    private WalletAdapter adapter;
    private OnWalletClickListener listener;

    public interface OnWalletClickListener {
        void onWalletClick(WalletInfoEntity.Wallets wallet);
    }

    public WalletListPopup(@NonNull Context context, List<WalletInfoEntity.Wallets> data, OnWalletClickListener listener) {
        super(context);
        this.wallets = data;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_wallet_list;
    }

    @Override
    public void onCreate() {
        recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new WalletAdapter(wallets);
        recyclerView.setAdapter(adapter);

        // The position indexes the same list handed to the adapter, so the wallet passed on is the
        // one shown in that row. The popup closes even when no listener is set.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            if (listener != null) {
                listener.onWalletClick(wallets.get(position));
            }
            dismiss();
        });
    }


    public class WalletAdapter extends BaseQuickAdapter<WalletInfoEntity.Wallets, BaseViewHolder> {

        public WalletAdapter(@Nullable List<WalletInfoEntity.Wallets> data) {
            super(R.layout.cpt_item_wallet_pop, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, WalletInfoEntity.Wallets item) {
            helper.setText(R.id.item_wallet_address, item.getCoinAddress());
            helper.setText(R.id.item_wallet_protocol, item.getCoinProtocol());
        }
    }

}
