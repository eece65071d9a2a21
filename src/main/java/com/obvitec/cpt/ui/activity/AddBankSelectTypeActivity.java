/*
 * Shows the list of ways to add a payment method: the server's bank entries, plus one extra "add
 * wallet" row that the code appends with id -99. Tapping a bank row first runs a server permission
 * check. It then picks the currencies for that bank, from fixed codes per bank id or from a server
 * list, and opens either the single-currency card form or the step-one screen. Tapping the wallet
 * row counts the wallets not in audit status 3 against a server-side maximum before opening the
 * wallet form. The payment list and the maximum are fetched lazily and cached in fields, and each
 * fetch re-enters the wallet check when it was triggered by a click.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.PaymentListEntity;
import com.obvitec.cpt.entity.WalletInfoEntity;
import com.obvitec.cpt.http.cptapi.AddBankCardCheckApi;
import com.obvitec.cpt.http.cptapi.AddWalletCheckApi;
import com.obvitec.cpt.http.cptapi.AddWalletMaxCountApi;
import com.obvitec.cpt.http.cptapi.BankCurrencyListApi;
import com.obvitec.cpt.http.cptapi.BankMenuApi;
import com.obvitec.cpt.http.cptapi.MyPaymentApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.util.ConfigUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/**
 *    desc   : 选择添加类型
 */
public class AddBankSelectTypeActivity extends AppActivity {

    private TitleBar mTitlebar;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecycler;
    private AddPaymentAdapter mAddPaymentAdapter;

    private List<BankMenuApi.Bean> mBankMenuList;//银行列表
    private List<String> mBankNameDropMenuList;//银行币种列表
    private List<BankCurrencyListApi.Bean> mPayCurrencyList;//支持币种列表

    private PaymentListEntity mMyPaymentList;//收款方式列表（包含银行卡和钱包）
    private int mMaxWalletCount;//钱包账号的最大数量
    private boolean mMaxWalletCountLoaded;

    /**
     * Starting an activity from a non-Activity context (for example an application context) needs
     * FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AddBankSelectTypeActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_add_bankcard_select_type;
    }

    @Override
    public void initView() {
        mTitlebar = findViewById(R.id.titlebar);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mRecycler = findViewById(R.id.recycler);

        // The adapter starts with no data; requestBankMenu fills it later through setNewData.
        mAddPaymentAdapter = new AddPaymentAdapter(null);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mAddPaymentAdapter);
        mAddPaymentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id -99 marks the row appended in requestBankMenu; every other id is a real
                // bank entry from the server.
                if (mAddPaymentAdapter.getItem(position).getId() == -99) {//-99表示是添加钱包
                    checkAddWalletCount();
                } else {
                    checkAddBankCard(mAddPaymentAdapter.getItem(position));
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads only the bank menu; the cached payment list and wallet
                // maximum are kept.
                requestBankMenu();
            }
        });
        mRefreshLayout.setEnableOverScrollBounce(false);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        // Both requests start together. requestMyPayment(false) loads the payment list and then
        // the wallet maximum, but opens nothing because no click triggered it.
        requestBankMenu();
        requestMyPayment(false);
    }


    /**
     * 检查是否有权限添加银行卡
     */
    private void checkAddBankCard(BankMenuApi.Bean bean) {
        // The next step runs only from onSucceed, so a failed check never reaches the currency
        // selection.
        EasyHttp.get(this)
                .api(new AddBankCardCheckApi())
                .request(new HttpCallback<HttpData<String>>(this) {
                    @Override
                    public void onSucceed(HttpData<String> data) {
                        getBankMenuCurrency(bean);
                    }
                });
    }

    /**
     * 检查是否有权限添加钱包
     */
    private void checkAddWallet() {
        EasyHttp.get(this)
                .api(new AddWalletCheckApi())
                .request(new HttpCallback<HttpData<String>>(this) {
                    @Override
                    public void onSucceed(HttpData<String> data) {
                        AddWalletNewActivity.start(getActivity());
                    }
                });
    }

    /**
     * 检查钱包账号是否达到最大值
     */
    private void checkAddWalletCount() {
        // The check runs in three stages: load the payment list, then the maximum, then count.
        // Each missing piece is fetched with byClick=true, and its callback calls this method
        // again, so one tap finishes the check once both are cached.
        if (mMyPaymentList != null) {
            if (!mMaxWalletCountLoaded) {
                checkWalletMaxCount(true);
                return;
            }
            // Only wallets whose audit status is not 3 count toward the limit. Example: statuses
            // 1, 3 and 2 with a maximum of 2 give walletSize 2, which is not below 2, so the
            // max-count toast is shown.
            int walletSize = 0;
            WalletInfoEntity walletInfo = mMyPaymentList.getWalletInfo();
            if (walletInfo != null) {
                for (WalletInfoEntity.Wallets walletsBean : mMyPaymentList.getWalletInfo().getWallets()) {
                    if (walletsBean.getAuditStatus() != 3) {
                        walletSize++;
                    }
                }
            }
            // mMaxWalletCount is loaded before this point; until then the limit is requested again.
            if (walletSize < mMaxWalletCount) {
                checkAddWallet();
            } else {
                toast(getString(R.string.add_payment_wallet_max_count_tips));
            }
        } else {
            // requestMyPayment(true) chains into checkWalletMaxCount(true), which calls
            // checkAddWalletCount again once both values are stored.
            requestMyPayment(true);
        }
    }

    private void checkWalletMaxCount(boolean byClick) {
        EasyHttp.get(this)
                .api(new AddWalletMaxCountApi())
                .request(new HttpCallback<HttpData<Integer>>(this) {
                    @Override
                    public void onSucceed(HttpData<Integer> data) {
                        // On an empty response the loaded flag stays false, so the next wallet tap
                        // asks for the maximum again.
                        if (data == null || data.getData() == null) return;
                        mMaxWalletCount = data.getData();
                        mMaxWalletCountLoaded = true;
                        // The limit is checked again only when a tap caused this request; the
                        // initial load just caches the value.
                        if (byClick) checkAddWalletCount();
                    }
                });
    }

    /**
     * 获取银行卡币种列表
     */
    private void getBankMenuCurrency(BankMenuApi.Bean bean) {
        //币种名称列表
        mBankNameDropMenuList = new ArrayList<>();
        //增加亚洲的币种显示
        mBankNameDropMenuList.addAll(Arrays.asList(ConfigUtil.asiaCurrencyCodes));

        //可选结汇币种
        mPayCurrencyList = new ArrayList<>();
        // Some bank ids map to fixed currency codes, and any other id gets its currencies from the
        // server. If the helper adds one entry per call, ids such as 500 end with one code and go
        // straight to the card form, while 507 ends with five and opens the step-one screen.
        if (bean.getId() == 512) {
            BankCurrencyListHelper.addBankCurrency("IQD", "IQD", true, mPayCurrencyList);
        } else if (bean.getId() == 500 || bean.getId() == 501 || bean.getId() == 502 || bean.getId() == 503 || bean.getId() == 506) {
            BankCurrencyListHelper.addBankCurrency("INR", "INR", true, mPayCurrencyList);
        } else if (bean.getId() == 505) {
            BankCurrencyListHelper.addBankCurrency("PHP", "PHP", true, mPayCurrencyList);
        } else if (bean.getId() == 504) {
            BankCurrencyListHelper.addBankCurrency("PKR", "PKR", true, mPayCurrencyList);
        } else if (bean.getId() == 507) {
            BankCurrencyListHelper.addBankCurrency("USD", "USD", true, mPayCurrencyList);
            BankCurrencyListHelper.addBankCurrency("ZAR", "ZAR", true, mPayCurrencyList);
            BankCurrencyListHelper.addBankCurrency("EUR", "EUR", true, mPayCurrencyList);
            BankCurrencyListHelper.addBankCurrency("AED", "AED", true, mPayCurrencyList);
            BankCurrencyListHelper.addBankCurrency("EGP", "EGP", true, mPayCurrencyList);
        } else if (bean.getId() == 508 || bean.getId() == 509 || bean.getId() == 510) {
            BankCurrencyListHelper.addBankCurrency("USD", "USD", true, mPayCurrencyList);
        } else if (bean.getId() == 511) {
            BankCurrencyListHelper.addBankCurrency("IQD", "IQD", true, mPayCurrencyList);
        } else {
            // The return is needed because requestCurrencyList is asynchronous and makes its own
            // navigation choice in its callback.
            requestCurrencyList(bean);
            return;
        }
        // With exactly one currency its code is passed straight to the card form. With more, the
        // step-one screen receives the whole bank bean.
        if (mPayCurrencyList.size() == 1) {
            AddBankCardActivity.start(this, bean.getId(), bean.getName(), mPayCurrencyList.get(0).getCode());
        } else if (!mPayCurrencyList.isEmpty()) {
            AddBankCardStep1Activity.start(this, bean);
        }
    }


    @Override
    public void onRightClick(View view) {
        // The title bar's right button opens the help center.
        openHelpCenter();
    }


    private void openHelpCenter() {
        HelpCenterActivity.start(getContext());
    }

    private void requestBankMenu() {
        EasyHttp.get(this)
                .api(new BankMenuApi())
                .request(new HttpCallback<HttpData<List<BankMenuApi.Bean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<BankMenuApi.Bean>> data) {
                        if (data == null || data.getData() == null) return;
                        // The wallet row is appended to the list the server returned. Each refresh
                        // starts from a new server list, so the row appears once, always last.
                        mBankMenuList = data.getData();
                        //添加添加钱包菜单
                        mBankMenuList.add(new BankMenuApi.Bean(getString(R.string.add_payment_wallet), -99));
                        mAddPaymentAdapter.setNewData(mBankMenuList);
                    }

                    @Override
                    public void onEnd(Call call) {
                        // onEnd stops the refresh animation whether the request succeeded or
                        // failed.
                        mRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFail(Exception e) {
                        //覆盖默认处理，不做任何操作
                    }

                    @Override
                    public void onStart(Call call) {
                        //覆盖默认处理，不做任何操作
                    }
                });
    }

    /**
     * 获取支持币种列表
     */
    private void requestCurrencyList(BankMenuApi.Bean bankMenu) {
        EasyHttp.get(this)
                .api(new BankCurrencyListApi())
                .request(new HttpCallback<HttpData<List<BankCurrencyListApi.Bean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<BankCurrencyListApi.Bean>> data) {
                        // A null response ends here without a toast. A null inner list is treated
                        // as empty and reaches the error toast below.
                        if (data == null) return;
                        mPayCurrencyList = new ArrayList<>();
                        List<BankCurrencyListApi.Bean> currencyList = data.getData() != null ? data.getData() : new ArrayList<>();
                        // For id 0 the codes PHP, PKR and INR are removed from the server list.
                        // Those currencies are reached through the dedicated bank ids mapped in
                        // getBankMenuCurrency.
                        if (bankMenu.getId() == 0) {
                            for (BankCurrencyListApi.Bean bean : currencyList) {
                                if (!"PHP".equals(bean.getCode()) && !"PKR".equals(bean.getCode()) && !"INR".equals(bean.getCode())) {
                                    mPayCurrencyList.add(bean);
                                }
                            }
                        } else {
                            mPayCurrencyList.addAll(currencyList);
                        }
                        if (mPayCurrencyList.size() == 1) {
                            AddBankCardActivity.start(AddBankSelectTypeActivity.this, bankMenu.getId(), bankMenu.getName(), mPayCurrencyList.get(0).getCode());
                        } else if (!mPayCurrencyList.isEmpty()) {
                            AddBankCardStep1Activity.start(AddBankSelectTypeActivity.this, bankMenu);
                        } else {
                            toast(R.string.get_currency_list_error);
                        }
                    }

                });
    }

    private void requestMyPayment(boolean byClick) {
        EasyHttp.get(this)
                .api(new MyPaymentApi())
                .request(new HttpCallback<HttpData<PaymentListEntity>>(this) {
                    @Override
                    public void onSucceed(HttpData<PaymentListEntity> data) {
                        // The refresh indicator is stopped here as well, because this request can
                        // run together with requestBankMenu.
                        mRefreshLayout.finishRefresh();
                        if (data == null || data.getData() == null) return;
                        mMyPaymentList = data.getData();
                        // A loaded payment list always leads on to loading the maximum, and
                        // byClick is passed along to decide whether the wallet check runs
                        // afterwards.
                        checkWalletMaxCount(byClick);
                    }
                });
    }


    /**
     * 收款方式类型
     */
    public class AddPaymentAdapter extends BaseQuickAdapter<BankMenuApi.Bean, BaseViewHolder> {

        public AddPaymentAdapter(@Nullable List<BankMenuApi.Bean> data) {
            super(R.layout.cpt_item_select_payment_type, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, BankMenuApi.Bean item) {
            helper.setText(R.id.item_name, item.getName());

            ShapeTextView itemTopLine = helper.getView(R.id.item_top_line);
            ShapeDrawableBuilder builder = itemTopLine.getShapeDrawableBuilder();
            // The colour resource is looked up by name, cycling through payment_bank_0 to
            // payment_bank_4 by position. Example: position 7 gives 7 % 5 = 2, so payment_bank_2.
            final int colorId = getResources().getIdentifier("payment_bank_" + (helper.getLayoutPosition() % 5), "color", getPackageName());
            builder.setSolidColor(getResources().getColor(colorId));
            // The gradient is cleared so that the solid colour shows, and intoBackground applies
            // the rebuilt drawable to the view.
            builder.setSolidGradientColors(null);
            builder.intoBackground();
        }
    }


}
