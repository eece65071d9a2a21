/*
 * Lets the user pick one of their wallets for a given currency and hands the choice back to a
 * caller through a result callback. The static start method packs the account id, an optional
 * payment id and the currency into the intent, launches this screen for a result, and maps the
 * returned code and parcelable onto the listener. On screen, initData reads those extras, builds a
 * one-row "add wallet" list plus the wallet list, and fetches the user's payments; onResume
 * fetches again on each return. Tapping a wallet sets RESULT_OK with that wallet under "bank_card"
 * and closes the screen.
 */
package com.obvitec.cpt.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.PaymentListEntity;
import com.obvitec.cpt.entity.WalletInfoEntity;
import com.obvitec.cpt.http.cptapi.MyPaymentApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.UserUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectWalletActivity extends AppActivity {
    public static void start(AppActivity activity, String accountId, String paymentId, String currency, OnPaymentServeListener listener) {
        Intent intent = new Intent(activity, SelectWalletActivity.class);
        if (activity == null) {
            // 如果要在非 Activity 中启动 Activity，必须要加一个新任务的标记
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(INTENT_ACCOUNT_KEY, accountId);
        // The payment id is only put when non-empty; without it initData reads null, so no row
        // matches it in the wallet adapter.
        if (!TextUtils.isEmpty(paymentId)) {
            intent.putExtra(INTENT_PAYMENT_KEY, paymentId);
        }
        intent.putExtra(INTENT_CURRENCY_KEY, currency);
        // The lambda runs when this screen finishes and receives its result code and intent.
        activity.startActivityForResult(intent, (resultCode, data) -> {
            if (listener == null) {

                return;
            }

            // A result code of -2 is reported as an error with a generic message, before any data
            // is read.
            if (resultCode == -2) {
                listener.onError(activity.getString(R.string.common_unknown_error));
                return;
            }

            WalletInfoEntity.Wallets paymentItemEntity = null;

            if (data != null) {
                // The "bank_card" key must match the one used when the result is set in the wallet
                // item click handler.
                paymentItemEntity = data.getParcelableExtra("bank_card");
            }

            // Only a confirmed selection is reported; any other result is ignored
            if (resultCode == RESULT_OK && paymentItemEntity != null) {
                listener.onSelected(paymentItemEntity);
            }
        });
    }
    /**
     * Callbacks through which start reports the outcome of the selection to its caller.
     */
    public interface OnPaymentServeListener {
        void onCancel();

        void onError(String message);

        void onSelected(WalletInfoEntity.Wallets paymentItemEntity);
    }


    /**
     * Intent extra keys shared by start, which writes them, and initData, which reads them back.
     */
    private static final String INTENT_ACCOUNT_KEY = "account_key";
    private static final String INTENT_PAYMENT_KEY = "payment_key";
    private static final String INTENT_CURRENCY_KEY = "currency_key";


    private Toolbar mTbTitle;
    private AppCompatImageView mIvBack;
    private TextView mTvTitle;
    private ShapeImageView mItemCurrencyIcon;
    private ShapeTextView mItemCurrency;
    private RecyclerView mChoosePaymentAccountRecycler;
    private RecyclerView mAddPaymentAccountRecycler;

    private String mAccountId;
    private String mPaymentId;
    private String mCurrency;

    private AddPaymentAdapter mAddPaymentAdapter;
    private MyBankCardAdapter mMyBankCardAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_select_wallet;
    }

    @Override
    public void initView() {

        mTbTitle = findViewById(R.id.tb_recharge_title);
        mIvBack = findViewById(R.id.iv_back);
        mTvTitle = findViewById(R.id.tv_title);
        mItemCurrencyIcon = findViewById(R.id.item_currency_icon);
        mItemCurrency = findViewById(R.id.item_currency);
        mChoosePaymentAccountRecycler = findViewById(R.id.choose_payment_account_recycler);
        mAddPaymentAccountRecycler = findViewById(R.id.add_payment_account_recycler);
        ImmersionBar.setTitleBar(this, mTbTitle);
        setOnClickListener(mIvBack);
    }

    @Override
    public void initData() {

        mAccountId = getIntent().getStringExtra(INTENT_ACCOUNT_KEY);
        mPaymentId = getIntent().getStringExtra(INTENT_PAYMENT_KEY);
        mCurrency = getIntent().getStringExtra(INTENT_CURRENCY_KEY);
        mItemCurrency.setText(mCurrency);
        // The currency icon is resolved from the currency string through ConfigUtil.
        mItemCurrencyIcon.setImageResource(ConfigUtil.getInstance().getMipmapResId(mCurrency));

        // A single string makes the add adapter render exactly one "add wallet" row.
        List<String> items = new ArrayList<>();
        items.add(getString(R.string.add_payment_wallet));
        mAddPaymentAdapter = new AddPaymentAdapter(items);
        mAddPaymentAccountRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAddPaymentAccountRecycler.setAdapter(this.mAddPaymentAdapter);
        mAddPaymentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the add-wallet screen; when it closes, onResume reloads the list, so a new
                // wallet can appear here.
                AddWalletNewActivity.start(SelectWalletActivity.this);
            }
        });

        // Starting with null data leaves the adapter empty, so the empty view set next shows until
        // the request fills it.
        mMyBankCardAdapter = new MyBankCardAdapter(null);
        mChoosePaymentAccountRecycler.setLayoutManager(new LinearLayoutManager(this));
        mMyBankCardAdapter.setEmptyView(R.layout.cpt_layout_recycler_empty_payment, mChoosePaymentAccountRecycler);
        mChoosePaymentAccountRecycler.setAdapter(this.mMyBankCardAdapter);
        mMyBankCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped wallet object itself is returned as the parcelable extra that start
                // unpacks.
                setResult(RESULT_OK, new Intent().putExtra("bank_card", mMyBankCardAdapter.getItem(position)));
                finish();
            }
        });

        requestMyPayment();

    }

    private void requestMyPayment() {
        // The request is tied to this activity through EasyHttp.get(this), and the callback also
        // receives this activity.
        EasyHttp.get(this).api(new MyPaymentApi()).request(new HttpCallback<HttpData<PaymentListEntity>>(this) {
            @Override
            public void onSucceed(HttpData<PaymentListEntity> data) {
                // If the response or its payload is null, the adapter is left untouched and keeps
                // whatever list it showed before.
                if (data != null && data.getData() != null) {
                    ArrayList<WalletInfoEntity.Wallets> wallets = new ArrayList<>();
                    if (data.getData().getWalletInfo() != null && data.getData().getWalletInfo().getWallets() != null) {
                        for (WalletInfoEntity.Wallets wallet : data.getData().getWalletInfo().getWallets()) {
                            // Each wallet is filled from its enclosing wallet info before
                            // filtering, so the returned wallet carries that data too.
                            wallet.copyWalletInfo(data.getData().getWalletInfo());
                            // Only wallets with audit status 2 are listed; for example, wallets
                            // with statuses 1, 2 and 2 give two rows.
                            if (wallet.getAuditStatus() == 2) {
                                wallets.add(wallet);
                            }
                        }
                    }
                    // Replaces the whole list each time, so repeated requests never duplicate
                    // rows; an empty list brings back the empty view.
                    mMyBankCardAdapter.setNewData(wallets);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == mIvBack) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up wallets added in another screen without extra wiring.
        requestMyPayment();
    }

    /**
     * Shows one row per listed wallet, with the current user's name on every row.
     */
    public class MyBankCardAdapter extends BaseQuickAdapter<WalletInfoEntity.Wallets, BaseViewHolder> {
        public MyBankCardAdapter(@Nullable List<WalletInfoEntity.Wallets> data) {
            super(R.layout.cpt_item_select_my_wallet, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, WalletInfoEntity.Wallets item) {
            holder.setText(R.id.item_name, item.getCoinLabel());
            holder.setText(R.id.item_username, UserUtil.getInstance().getUserInfo().getUserName());
            holder.setText(R.id.item_card_num, item.getCoinAddress());
            // Marker visibility depends on whether this wallet's id equals the payment id passed
            // in; with no payment id the comparison is false for each row.
            holder.setGone(R.id.item_in_use, item.getId().equals(mPaymentId));
        }
    }

    /**
     * Renders the single "add wallet" row with a coloured top line.
     */
    public class AddPaymentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public AddPaymentAdapter(@Nullable List<String> data) {
            super(R.layout.cpt_item_select_payment_type, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, String item) {
            holder.setText(R.id.item_name, item);

            // The top line's background builder is taken from its ShapeTextView so its colour can
            // be set per row.
            ShapeDrawableBuilder builder = ((ShapeTextView) holder.getView(R.id.item_top_line)).getShapeDrawableBuilder();
            // 获取资源 ID
            int resourcesId = getResources().getIdentifier("payment_bank_" + (holder.getLayoutPosition() % 5), "color", getPackageName());
            // 获取单个颜色
            builder.setSolidColor(getResources().getColor(resourcesId));
            // The gradient is cleared so the solid colour set from the "payment_bank_" resource
            // takes effect; position 7 would pick payment_bank_2, and the only row here uses
            // payment_bank_0.
            builder.setSolidGradientColors(null);
            // Nothing changes on screen until the builder is written back into the view's
            // background.
            builder.intoBackground();

        }
    }
}
