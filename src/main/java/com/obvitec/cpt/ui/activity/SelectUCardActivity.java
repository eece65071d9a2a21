/*
 * Lets the caller pick one of the user's approved cards from their payment list. start passes the
 * account id, currency and, if present, the id of the card in use. It maps the returned
 * "bank_card" extra to OnPaymentServeListener. requestMyPayment fetches the payment list, sorts
 * default cards first and keeps only cards with bank source 1 and audit status 2. It runs from
 * initData and again on every onResume, so the list refreshes when the user comes back to this
 * screen. When no card qualifies, an empty view offers an apply button. That button opens
 * MainActivity on DiscoverFragment, posts DiscoverSwitchToUCardEvent and closes every other
 * activity.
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

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.BankEntity;
import com.obvitec.cpt.entity.PaymentListEntity;
import com.obvitec.cpt.event.DiscoverSwitchToUCardEvent;
import com.obvitec.cpt.http.cptapi.MyPaymentApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.fragment.DiscoverFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectUCardActivity extends AppActivity {

    private static final String INTENT_ACCOUNT_KEY = "account_key";
    private static final String INTENT_CURRENCY_KEY = "currency_key";
    private static final String INTENT_PAYMENT_KEY = "payment_key";
    private String mAccountId;
    private String mPaymentId;
    private String mCurrency;
    private List<BankEntity> mMyBankList;
    private Toolbar mTbTitle;
    private AppCompatImageView mIvBack;
    private TextView mTvTitle;
    private ShapeTextView mItemCurrency;
    private RecyclerView mChoosePaymentAccountRecycler;
    private MyBankCardAdapter mMyBankCardAdapter;

    public static void start(AppActivity activity, String accountKey, String paymentKey, String currency, OnPaymentServeListener serveListener) {
        Intent intent = new Intent(activity, SelectUCardActivity.class);
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(INTENT_ACCOUNT_KEY, accountKey);
        // An empty or null payment key is left out, so mPaymentId reads as null and no card's id
        // equals it.
        if (!TextUtils.isEmpty(paymentKey)) {
            intent.putExtra(INTENT_PAYMENT_KEY, paymentKey);
        }

        intent.putExtra(INTENT_CURRENCY_KEY, currency);
        // The callback reads the card from the "bank_card" extra, the same key the item click
        // writes.
        activity.startActivityForResult(intent, new BaseActivity.OnActivityCallback() {

            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {
                if (serveListener == null) {
                    return;
                }
                // Result code -2 goes to onError with the generic unknown-error text. A missing
                // card, or any code other than RESULT_OK, goes to onCancel.
                if (resultCode == -2) {
                    serveListener.onError(activity.getString(R.string.common_unknown_error));
                    return;
                }
                if (resultCode == RESULT_OK) {
                    BankEntity bankEntity = null;
                    if (data != null) {
                        bankEntity = data.getParcelableExtra("bank_card");
                    }

                    if (bankEntity != null) {
                        serveListener.onSelect(bankEntity);
                    } else {
                        serveListener.onCancel();
                    }
                } else {
                    serveListener.onCancel();
                }

            }

        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_select_ucard;
    }

    @Override
    public void initView() {
        mTbTitle = findViewById(R.id.tb_recharge_title);
        mIvBack = findViewById(R.id.iv_back);
        mTvTitle = findViewById(R.id.tv_title);
        mItemCurrency = findViewById(R.id.item_currency);
        mChoosePaymentAccountRecycler = findViewById(R.id.choose_payment_account_recycler);
        setOnClickListener(mIvBack);
        ImmersionBar.setTitleBar(this, mTbTitle);
    }

    @Override
    public void initData() {
        mAccountId = getIntent().getStringExtra(INTENT_ACCOUNT_KEY);
        mPaymentId = getIntent().getStringExtra(INTENT_PAYMENT_KEY);
        mCurrency = getIntent().getStringExtra(INTENT_CURRENCY_KEY);
        mItemCurrency.setText(getString(R.string.cpt_u_card));

        // The adapter starts with no data and is filled later by setNewData when the request
        // succeeds.
        mMyBankCardAdapter = new MyBankCardAdapter(null);
        mChoosePaymentAccountRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The empty view is set before the adapter is attached, and the apply button is looked up
        // inside that inflated view.
        mMyBankCardAdapter.setEmptyView(R.layout.cpt_layout_recycler_empty_ucard, mChoosePaymentAccountRecycler);
        mMyBankCardAdapter.getEmptyView().findViewById(R.id.apply_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.start(SelectUCardActivity.this, DiscoverFragment.class);
                // The event is posted after MainActivity is asked to show DiscoverFragment.
                // finishOtherActivities then leaves only MainActivity open.
                EventBus.getDefault().post(new DiscoverSwitchToUCardEvent());
                ActivityUtils.finishOtherActivities(MainActivity.class);
            }
        });
        mChoosePaymentAccountRecycler.setAdapter(mMyBankCardAdapter);
        mMyBankCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns the tapped card as a Parcelable extra and closes the screen. start's
                // callback then calls onSelect.
                setResult(RESULT_OK, new Intent().putExtra("bank_card", mMyBankCardAdapter.getItem(position)));
                finish();
            }
        });

        requestMyPayment();
    }


    @Override
    public void onClick(View view) {
        if (view == mIvBack) {
            // The back icon sets RESULT_CANCELED, which start's callback turns into onCancel.
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void requestMyPayment() {
        EasyHttp.get(this).api(new MyPaymentApi())
                .request(new HttpCallback<HttpData<PaymentListEntity>>(this) {
                    @Override
                    public void onSucceed(HttpData<PaymentListEntity> data) {
                        if (data != null && data.getData() != null) {
                            // The sort below reorders the list returned by getBanks in place, so
                            // that list must not be null.
                            mMyBankList = data.getData().getBanks();
                            // Default cards come first
                            Collections.sort(mMyBankList, new Comparator<BankEntity>() {
                                @Override
                                public int compare(BankEntity bankEntity, BankEntity t1) {
                                    // Defaulted cards get a negative result and sort first. If
                                    // bankEntity is default and t1 is not, the result is 0 - 1 =
                                    // -1. Collections.sort is stable, so cards with equal default
                                    // status keep the server's order.
                                    return (t1.isDefaulted() ? 1 : 0) - (bankEntity.isDefaulted() ? 1 : 0);
                                }
                            });
                            // Filtering runs after sorting, so the kept cards stay in the
                            // default-first order. Only cards with bank source 1 and audit status
                            // 2 are shown.
                            List<BankEntity> bankEntities = new ArrayList<>();
                            for (BankEntity bankEntity : mMyBankList) {
                                if (bankEntity.getBankSource() == 1 && bankEntity.getAuditStatus() == 2) {
                                    bankEntities.add(bankEntity);
                                }
                            }
                            // setNewData replaces the whole list. When no card passes the filter,
                            // the empty view with the apply button is shown.
                            mMyBankCardAdapter.setNewData(bankEntities);
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches again each time the screen resumes, so cards added on another screen appear when
        // the user comes back.
        requestMyPayment();
    }

    public class MyBankCardAdapter extends BaseQuickAdapter<BankEntity, BaseViewHolder> {

        public MyBankCardAdapter(@Nullable List<BankEntity> data) {
            super(R.layout.cpt_item_select_my_bankcard, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, BankEntity bankEntity) {
            holder.setText(R.id.item_name, bankEntity.getCardTypeName());
            holder.setText(R.id.item_username, bankEntity.getBankUserName());
            holder.setText(R.id.item_card_num, bankEntity.getDisplayBankNo());
            holder.setText(R.id.item_card_bank, bankEntity.getBankName());
            // The in-use view's visibility depends on whether this card's id equals the id passed
            // in through start.
            holder.setGone(R.id.item_in_use, bankEntity.getId().equals(mPaymentId));

            ShapeTextView mTextView = holder.getView(R.id.item_top_line);
            ShapeDrawableBuilder drawableBuilder = mTextView.getShapeDrawableBuilder();
            // The top strip color is found by resource name and cycles through five colors by row.
            // For example, layout position 7 gives 7 % 5 = 2, so it uses "payment_bank_2".
            drawableBuilder.setSolidColor(getResources().getColor(getResources().getIdentifier("payment_bank_" + holder.getLayoutPosition() % 5, "color", getPackageName())));
            // Clearing the gradient colors lets the solid color set above show, and intoBackground
            // applies the rebuilt drawable to the view.
            drawableBuilder.setSolidGradientColors(null);
            drawableBuilder.intoBackground();
        }

    }

    /**
     * The listener gets one of these calls per finished card-selection screen, chosen in start's
     * result callback.
     */
    public interface OnPaymentServeListener {

        /**
         * 选中某张卡
         */
        void onSelect(BankEntity bankEntity);

        /**
         * 取消选择
         */
        void onCancel();

        /**
         * 获取失败
         */
        void onError(String message);
    }
}
