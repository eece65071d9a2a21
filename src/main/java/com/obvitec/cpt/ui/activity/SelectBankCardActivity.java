/*
 * Lets the user pick a saved bank card whose currency matches the one passed in, or start adding a
 * new card from a menu of bank types. A caller uses start, which opens the screen for a result and
 * hands the chosen BankEntity, read back from the "bank_card" extra, to an OnPaymentServeListener.
 * initData wires two lists, then requests the user's saved cards and the bank menu; onResume
 * repeats both requests. Tapping a menu entry first runs a server check. It then works out which
 * currencies that bank type allows, from fixed values or a further request, and opens either the
 * direct add screen or the multi-step one.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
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
import com.hjq.base.BaseActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.BankEntity;
import com.obvitec.cpt.entity.PaymentListEntity;
import com.obvitec.cpt.http.cptapi.AddBankCardCheckApi;
import com.obvitec.cpt.http.cptapi.BankCurrencyListApi;
import com.obvitec.cpt.http.cptapi.BankMenuApi;
import com.obvitec.cpt.http.cptapi.MyPaymentApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.util.ConfigUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;

public class SelectBankCardActivity extends AppActivity {

    private AppCompatImageView mIvBack;
    private TextView mTvTitle;

    private RecyclerView mChoosePaymentAccountRecycler;
    private RecyclerView mAddPaymentAccountRecycler;

    private MyBankCardAdapter mMyBankCardAdapter;
    private AddPaymentAdapter mAddPaymentAdapter;

    /**
     * The full card list from the last payment response, sorted with default cards first; the
     * adapter only ever receives a filtered copy of it.
     */
    private List<BankEntity> mMyBankList;
    /**
     * Bank types offered for adding a card, replaced on each successful menu request.
     */
    private List<BankMenuApi.Bean> mBankMenuList;

    private List<String> mBankNameDropMenuList;
    /**
     * Currencies allowed for the bank type being added. getBankMenuCurrency and
     * requestCurrencyList each rebuild it, so it only describes the most recent tap.
     */
    private List<BankCurrencyListApi.Bean> mPayCurrencyList;

    private static final String INTENT_PAYMENT_KEY = "payment_key";
    private static final String INTENT_ACCOUNT_KEY = "account_key";
    private static final String INTENT_CURRENCY_KEY = "currency_key";

    /**
     * Values read from the launching intent. mPaymentId is null when the caller passed an empty
     * id, because that extra is then not put. mCurrency both filters the saved cards and picks the
     * currency when a card is added.
     */
    private String mAccountId;
    private String mPaymentId;
    private String mCurrency;

    private Toolbar mTbTitle;

    private ShapeTextView mItemCurrency;
    private ShapeImageView mItemCurrencyIcon;

    /**
     * Starts the screen for a result and turns the outcome into a listener call. RESULT_OK with a
     * non-null "bank_card" extra calls onBankCardSelected. Result code -2 calls onError with the
     * generic unknown-error text. Every other code, including RESULT_CANCELED from the back
     * button, is ignored, and a null listener makes every outcome a no-op.
     */
    public static void start(AppActivity activity, String accountId, String paymentId, String currency, OnPaymentServeListener onPaymentServeListener) {
        Intent intent = new Intent(activity, SelectBankCardActivity.class);
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(INTENT_ACCOUNT_KEY, accountId);

        // Only a non-empty payment id is stored, so the screen reads null rather than an empty
        // string when no card is in use.
        if (!TextUtils.isEmpty(paymentId)) {
            intent.putExtra(INTENT_PAYMENT_KEY, paymentId);
        }
        intent.putExtra(INTENT_CURRENCY_KEY, currency);
        activity.startActivityForResult(intent, new BaseActivity.OnActivityCallback() {

            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {
                if (null == onPaymentServeListener) {
                    return;
                }
                if (resultCode == Activity.RESULT_OK) {
                    BankEntity bankEntity = null;
                    if (data != null) {
                        bankEntity = data.getParcelableExtra("bank_card");
                    }

                    if (bankEntity != null) {
                        onPaymentServeListener.onBankCardSelected(bankEntity);
                    }
                } else if (resultCode == -2) {
                    onPaymentServeListener.onError(activity.getString(R.string.common_unknown_error));
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_select_bankcard;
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

        // Pads the toolbar for the status bar height so the title is not drawn under it.
        ImmersionBar.setTitleBar(this, mTbTitle);
        setOnClickListener(mIvBack);
    }

    @Override
    public void initData() {

        mAccountId = getIntent().getStringExtra(INTENT_ACCOUNT_KEY);
        mPaymentId = getIntent().getStringExtra(INTENT_PAYMENT_KEY);
        mCurrency = getIntent().getStringExtra(INTENT_CURRENCY_KEY);
        // The currency label and its icon both come from the intent value; ConfigUtil maps the
        // code to a mipmap resource id.
        mItemCurrency.setText(mCurrency);
        mItemCurrencyIcon.setImageResource(ConfigUtil.getInstance().getMipmapResId(mCurrency));

        // Created empty; the menu request fills it later through setNewData.
        mAddPaymentAdapter = new AddPaymentAdapter(null);

        mAddPaymentAccountRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAddPaymentAccountRecycler.setAdapter(mAddPaymentAdapter);

        mAddPaymentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                checkAddBankCard(mAddPaymentAdapter.getItem(position));
            }
        });

        mMyBankCardAdapter = new MyBankCardAdapter(null);

        mChoosePaymentAccountRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The empty layout shows while no saved card matches, which includes the time before the
        // first response arrives.
        mMyBankCardAdapter.setEmptyView(R.layout.cpt_layout_recycler_empty_payment, mChoosePaymentAccountRecycler);
        mChoosePaymentAccountRecycler.setAdapter(mMyBankCardAdapter);

        mMyBankCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The extra key must stay "bank_card", because the callback in start reads the
                // card under that name.
                setResult(Activity.RESULT_OK,
                        new Intent().putExtra("bank_card", mMyBankCardAdapter.getItem(position)));
                finish();
            }
        });

        // Neither request depends on the other's result, since each fills its own adapter.
        requestMyPayment();
        requestBankMenu();
    }

    @Override
    public void onClick(View v) {
        if (v == mIvBack) {

            // The callback in start ignores RESULT_CANCELED, so going back tells the listener
            // nothing.
            setResult(RESULT_CANCELED);
            finish();

        }
    }

    /**
     * The tapped menu item is captured so that the currency step runs only after the server check
     * reports success; the check's response body is not read.
     */
    private void checkAddBankCard(BankMenuApi.Bean bankMenu) {
        EasyHttp.get(this)
                .api(new AddBankCardCheckApi())
                .request(new HttpCallback<HttpData<String>>(SelectBankCardActivity.this) {
                    @Override
                    public void onSucceed(HttpData<String> result) {
                        getBankMenuCurrency(bankMenu);
                    }
                });
    }

    /**
     * Resolves the currencies for a bank type and opens the matching add screen. For example, id
     * 505 yields only PHP, so AddBankCardActivity opens with PHP. Id 507 yields five codes: with
     * mCurrency "EUR" AddBankCardActivity opens with EUR, while with "GBP" no code matches and
     * AddBankCardStep1Activity opens with the whole menu item.
     */
    private void getBankMenuCurrency(BankMenuApi.Bean bankMenu) {

        mBankNameDropMenuList = new ArrayList<>();
        mBankNameDropMenuList.addAll(Arrays.asList(ConfigUtil.asiaCurrencyCodes));
        mPayCurrencyList = new ArrayList<>();

        // known bank menus have fixed currencies, the rest are fetched from the server
        if (bankMenu.getId() == 512) {
            BankCurrencyListHelper.addBankCurrency("IQD", "IQD",true, mPayCurrencyList);
        } else if (bankMenu.getId() == 500 ||
                bankMenu.getId() == 501 ||
                bankMenu.getId() == 502 ||
                bankMenu.getId() == 503 ||
                bankMenu.getId() == 506) {
            BankCurrencyListHelper.addBankCurrency("INR", "INR",true, mPayCurrencyList);
        } else if (bankMenu.getId() == 505) {
            BankCurrencyListHelper.addBankCurrency("PHP", "PHP",true, mPayCurrencyList);
        } else if (bankMenu.getId() == 504) {
            BankCurrencyListHelper.addBankCurrency("PKR", "PKR",true, mPayCurrencyList);
        } else if (bankMenu.getId() == 507) {
            BankCurrencyListHelper.addBankCurrency("USD", "USD",true, mPayCurrencyList);
            BankCurrencyListHelper.addBankCurrency("ZAR", "ZAR",true, mPayCurrencyList);
            BankCurrencyListHelper.addBankCurrency("EUR", "EUR",true, mPayCurrencyList);
            BankCurrencyListHelper.addBankCurrency("AED", "AED",true, mPayCurrencyList);
            BankCurrencyListHelper.addBankCurrency("EGP", "EGP",true, mPayCurrencyList);
        } else if (bankMenu.getId() == 508 ||
                bankMenu.getId() == 509 ||
                bankMenu.getId() == 510) {
            BankCurrencyListHelper.addBankCurrency("USD", "USD",true, mPayCurrencyList);
        } else if (bankMenu.getId() == 511) {
            BankCurrencyListHelper.addBankCurrency("IQD", "IQD",true, mPayCurrencyList);
        } else {
            // Ids not listed here defer to the server. The return skips the selection below, which
            // requestCurrencyList repeats once its response arrives.
            requestCurrencyList(bankMenu);
            return;
        }

        if (mPayCurrencyList.size() == 1) {
            AddBankCardActivity.start(SelectBankCardActivity.this, bankMenu.getId(), bankMenu.getName(), mPayCurrencyList.get(0).getCode());
        } else {
            // Each fixed branch above adds at least one code, so from those branches the list is
            // never empty at this point.
            if (!mPayCurrencyList.isEmpty()) {
                for (BankCurrencyListApi.Bean currencyItem : mPayCurrencyList) {
                    // Codes are compared with equals, so each must be non-null and match mCurrency
                    // exactly, including case.
                    if (currencyItem.getCode().equals(mCurrency)) {
                        AddBankCardActivity.start(SelectBankCardActivity.this, bankMenu.getId(), bankMenu.getName(), currencyItem.getCode());
                        return;
                    }
                }
                AddBankCardStep1Activity.start(SelectBankCardActivity.this, bankMenu);
            }
        }
    }

    private void requestCurrencyList(BankMenuApi.Bean bankMenu) {
        EasyHttp.get(this)
                .api(new BankCurrencyListApi())
                .request(new HttpCallback<HttpData<List<BankCurrencyListApi.Bean>>>(SelectBankCardActivity.this) {
                    @Override
                    public void onSucceed(HttpData<List<BankCurrencyListApi.Bean>> data) {
                        // A null body or a null list leaves the screen unchanged, with no toast
                        // and no navigation.
                        if (data != null && data.getData() != null) {
                            // A fresh list replaces any currencies left over from an earlier tap.
                            mPayCurrencyList = new ArrayList<>();
                            // For bank type id 0, PHP, PKR and INR are dropped from the server
                            // list. A response of USD, INR, EUR therefore leaves USD and EUR; with
                            // mCurrency "INR" nothing then matches, and the step-one screen opens.
                            if (bankMenu.getId() == 0) {
                                for (BankCurrencyListApi.Bean bean : data.getData()) {
                                    if (!"PHP".equals(bean.getCode())
                                            && !"PKR".equals(bean.getCode())
                                            && !"INR".equals(bean.getCode())
                                    ) {
                                        mPayCurrencyList.add(bean);
                                    }
                                }
                            } else {
                                mPayCurrencyList.addAll(data.getData());
                            }

                            // This is the same selection as in getBankMenuCurrency, except that an
                            // empty list here shows an error toast.
                            if (mPayCurrencyList.size() == 1) {
                                AddBankCardActivity.start(SelectBankCardActivity.this, bankMenu.getId(), bankMenu.getName(), mPayCurrencyList.get(0).getCode());
                            } else {
                                if (!mPayCurrencyList.isEmpty()) {
                                    for (BankCurrencyListApi.Bean currencyItem : mPayCurrencyList) {
                                        if (currencyItem.getCode().equals(mCurrency)) {
                                            AddBankCardActivity.start(SelectBankCardActivity.this, bankMenu.getId(), bankMenu.getName(), currencyItem.getCode());
                                            return;
                                        }
                                    }
                                    AddBankCardStep1Activity.start(SelectBankCardActivity.this, bankMenu);
                                } else {
                                    toast(R.string.get_currency_list_error);
                                }
                            }
                        }
                    }
                });
    }

    private void requestBankMenu() {
        EasyHttp.get(this)
                .api(new BankMenuApi())
                .request(new HttpCallback<HttpData<List<BankMenuApi.Bean>>>(SelectBankCardActivity.this) {

                    // These empty overrides of onStart, onEnd and onFail skip whatever
                    // HttpCallback does at those points for this request. A failure leaves the
                    // previous menu in place.
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onEnd(@NonNull Call call) {
                    }

                    @Override
                    public void onSucceed(HttpData<List<BankMenuApi.Bean>> result) {

                        if (result != null) {
                            if (result.getData() != null) {
                                mBankMenuList = result.getData();
                                // Replacing the data redraws the menu, including when onResume
                                // reloads it.
                                mAddPaymentAdapter.setNewData(mBankMenuList);
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                });
    }

    private void requestMyPayment() {
        EasyHttp.get(this)
                .api(new MyPaymentApi())
                .request(new HttpCallback<HttpData<PaymentListEntity>>(SelectBankCardActivity.this) {

                    @Override
                    public void onSucceed(HttpData<PaymentListEntity> result) {

                        if (result != null) {
                            if (result.getData() != null) {
                                // The banks list is sorted in place below, so getBanks must return
                                // a non-null list.
                                mMyBankList = result.getData().getBanks();

                                // sort
                                Collections.sort(mMyBankList, new Comparator<BankEntity>() {
                                    @Override
                                    public int compare(BankEntity lhs, BankEntity rhs) {
                                        // reverse
                                        return (rhs.isDefaulted() ? 1 : 0)
                                                - (lhs.isDefaulted() ? 1 : 0);
                                    }
                                });

                                List<BankEntity> mMatchCurrency = new ArrayList<>();
                                for (BankEntity bankCard : mMyBankList) {
                                    // Only cards with bank source 0, audit status 2 and a currency
                                    // equal to mCurrency are offered; cards with a null currency
                                    // are skipped rather than compared.
                                    if (bankCard.getBankSource() == 0 && bankCard.getAuditStatus() == 2) {

                                        if (bankCard.getCurrency() != null && bankCard.getCurrency().equals(mCurrency)) {
                                            mMatchCurrency.add(bankCard);
                                        }
                                    }
                                }

                                // The adapter gets only the filtered list, so mMyBankList still
                                // holds every card.
                                mMyBankCardAdapter.setNewData(mMatchCurrency);
                            }
                        }
                    }
                });
    }

    /**
     * Receives the outcome of a screen started with start.
     */
    public interface OnPaymentServeListener {
        void onCancel();
        void onError(String errorMsg);
        void onBankCardSelected(BankEntity bankEntity);
    }

    /**
     * Rows for the bank types offered when adding a card.
     */
    public class AddPaymentAdapter extends BaseQuickAdapter<BankMenuApi.Bean, BaseViewHolder> {

        public AddPaymentAdapter(@Nullable List<BankMenuApi.Bean> data) {
            super(R.layout.cpt_item_select_payment_type, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, BankMenuApi.Bean item) {
            helper.setText(R.id.item_name, item.getName());

            ShapeDrawableBuilder builder = ((ShapeTextView) helper.getView(R.id.item_top_line)).getShapeDrawableBuilder();
            // The stripe colour cycles through five resources looked up by name. Layout position 7
            // gives 7 % 5 = 2, so the colour is payment_bank_2. All five colour names must exist,
            // or getIdentifier returns 0 and getColor throws.
            builder.setSolidColor(getResources().getColor(getResources().getIdentifier("payment_bank_" + (helper.getLayoutPosition() % 5), "color", getPackageName())));
            // Gradient colours are cleared so the background uses only the solid colour.
            builder.setSolidGradientColors(null);
            builder.intoBackground();
        }
    }

    /**
     * Rows for the saved cards that requestMyPayment filtered, striped with the same five colours
     * as the menu rows.
     */
    public class MyBankCardAdapter extends BaseQuickAdapter<BankEntity, BaseViewHolder> {

        public MyBankCardAdapter(@Nullable List<BankEntity> data) {
            super(R.layout.cpt_item_select_my_bankcard, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, BankEntity item) {

            helper.setText(R.id.item_name, item.getCardTypeName());
            helper.setText(R.id.item_username, item.getBankUserName());
            helper.setText(R.id.item_card_num, item.getDisplayBankNo());
            helper.setText(R.id.item_card_bank, item.getBankName());

            // Toggles the in-use marker by whether this card's id equals the payment id from the
            // intent. If no payment id was passed, mPaymentId is null and equals returns false for
            // every card.
            helper.setGone(R.id.item_in_use, item.getId().equals(mPaymentId));

            ShapeDrawableBuilder builder = ((ShapeTextView) helper.getView(R.id.item_top_line)).getShapeDrawableBuilder();
            builder.setSolidColor(getResources().getColor(getResources().getIdentifier("payment_bank_" + (helper.getLayoutPosition() % 5), "color", getPackageName())));
            builder.setSolidGradientColors(null);
            builder.intoBackground();
        }
    }


    /**
     * Reloading on every resume refreshes both lists after the user returns from the add-card
     * screens.
     */
    @Override
    public void onResume() {
        super.onResume();

        requestMyPayment();
        requestBankMenu();
    }
}
