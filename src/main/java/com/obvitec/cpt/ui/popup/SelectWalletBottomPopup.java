/*
 * A bottom sheet that lists wallets and reports the one the user taps. The wallet list and the
 * listener come in through the constructor and are read only when onCreate builds the views.
 * Tapping a row hands that wallet to the listener and closes the sheet. The close button only
 * dismisses, and the confirm button dismisses and then opens PaymentManageActivity. The nested
 * adapter draws each row's label and address, with a check mark on rows whose isSelected flag is
 * true.
 */
package com.obvitec.cpt.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.WalletInfoEntity;
import com.obvitec.cpt.ui.activity.PaymentManageActivity;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class SelectWalletBottomPopup extends BottomPopupView {

    /**
     * May be null; a row tap then just closes the sheet without reporting anything.
     */
    public OnWalletSelectedListener listener;

    public interface OnWalletSelectedListener {
        void onWalletSelected(WalletInfoEntity.Wallets entity);
    }

    public RecyclerView recyclerView;
    public TextView titleView;
    public ImageView closeView;
    /**
     * Kept as given and handed to the adapter in initViews, so it must be supplied before onCreate
     * runs.
     */
    public List<WalletInfoEntity.Wallets> wallets;
    public ShapeTextView confirmButton;
    public WallletChooseAdapter adapter;

    /**
     * Only stores its arguments; the view fields stay null until onCreate looks them up.
     */
    public SelectWalletBottomPopup(@NonNull Context context, List<WalletInfoEntity.Wallets> wallets, OnWalletSelectedListener listener) {
        super(context);
        this.wallets = wallets;
        this.listener = listener;
    }

    // layout of the popup content
    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_select_payment;
    }

    @Override
    public void onCreate() {
        initViews();
    }

    private void initViews() {
        titleView = findViewById(R.id.bottom_sheet_title);
        recyclerView = findViewById(R.id.payment_recycler);
        closeView = findViewById(R.id.bottom_close);
        confirmButton = findViewById(R.id.confirm_button);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // The confirm button does not confirm a row choice: it closes the sheet and goes to
        // payment management.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                dismiss();
                PaymentManageActivity.start(getContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        adapter = new WallletChooseAdapter(wallets);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the popup's own adapter field, because the callback's adapter
                // parameter shadows that name; position indexes the wallet list shown.
                WalletInfoEntity.Wallets wallet = SelectWalletBottomPopup.this.adapter.getItem(position);
                if (listener != null) {
                    listener.onWalletSelected(wallet);
                }
                // Dismisses whether or not a listener was set.
                dismiss();
            }
        });
        // LinearLayoutManager defaults to vertical, so the wallets stack as one vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    public static class WallletChooseAdapter extends BaseQuickAdapter<WalletInfoEntity.Wallets, BaseViewHolder> {

        public WallletChooseAdapter(@Nullable List<WalletInfoEntity.Wallets> data) {
            super(R.layout.cpt_item_choose_payment, data);
        }

        /**
         * Each row shows getCoinLabel as the name and getCoinAddress as the number.
         */
        @Override
        public void convert(@NonNull BaseViewHolder helper, WalletInfoEntity.Wallets item) {
            helper.setText(R.id.payment_name, item.getCoinLabel());
            helper.setText(R.id.payment_number, item.getCoinAddress());
            if (item.isSelected()) {
                helper.setImageResource(R.id.check_icon, R.drawable.checkbox_checked_ic);
            } else {
                // The icon is cleared for unselected items, so a recycled row does not keep a
                // check mark from the item it showed before.
                helper.setImageDrawable(R.id.check_icon, null);
            }
        }
    }
}
