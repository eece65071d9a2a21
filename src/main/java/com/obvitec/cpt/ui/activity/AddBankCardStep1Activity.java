/*
 * First step of adding a bank card: shows the chosen bank and user name, builds the list of
 * payable currencies, lets the user pick one and then opens AddBankCardActivity with bank id, bank
 * name and currency code. The currency list comes either from a fixed table keyed by bank id or,
 * for other ids, from the server. mPayCurrencyList and mCurrentCurrency are shared by the fill,
 * request, popup and selection steps. initData reads views assigned in initView, so initView must
 * have run first.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.CommonBottomSheetItemEntity;
import com.obvitec.cpt.http.cptapi.BankCurrencyListApi;
import com.obvitec.cpt.http.cptapi.BankMenuApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.popup.CurrencyListBottomPopup;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.widget.ChooseCommonItemView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 添加银行卡第一步
 *
 */
public class AddBankCardStep1Activity extends AppActivity {

    /**
     * Extra key under which start() stores the Serializable bank menu and initData reads it back.
     */
    private static final String INTENT_KEY_BANK_MENU = "bank_menu";
    private Toolbar mTbTitle;
    private AppCompatImageView mIvHomeCustomer;
    private AppCompatImageView mIvBack;
    private TextView mTvTitle;
    private LinearLayout mUsernameLl;
    private DrawableTextView mUsernameValue;
    private LinearLayout mPayCurrencyLl;
    private ChooseCommonItemView mPayCurrencyValue;

    /**
     * Its id picks the currency set; its name becomes the title and is forwarded to the next step.
     */
    private BankMenuApi.Bean mBankMenu;
    private List<String> mBankNameDropMenuList;
    /**
     * Null until the user picks a currency; drives the popup check marks and the forwarded code.
     */
    private BankCurrencyListApi.Bean mCurrentCurrency;
    /**
     * Source of the popup entries; empty while a server request is still pending.
     */
    private List<BankCurrencyListApi.Bean> mPayCurrencyList;

    public static void start(Context context, BankMenuApi.Bean bankMenu) {
        Intent intent = new Intent(context, AddBankCardStep1Activity.class);
        intent.putExtra(INTENT_KEY_BANK_MENU, bankMenu);
        // 如果不是 activity 类型的，需要加这样一个标志位
        if (!(context instanceof Activity)) {
            // Android refuses startActivity from a non-Activity context without this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_add_bankcard_step1;
    }

    @Override
    public void initView() {
        mTbTitle = (Toolbar)findViewById(R.id.tb_title);
        mIvHomeCustomer = (AppCompatImageView)findViewById(R.id.iv_home_customer);
        mIvBack = (AppCompatImageView)findViewById(R.id.iv_back);
        mTvTitle = (TextView)findViewById(R.id.tv_title);
        mUsernameLl = (LinearLayout)findViewById(R.id.username_ll);
        mUsernameValue = (DrawableTextView)findViewById(R.id.username_value);
        mPayCurrencyLl = (LinearLayout)findViewById(R.id.pay_currency_ll);
        mPayCurrencyValue = (ChooseCommonItemView)findViewById(R.id.pay_currency_value);

        // Offsets the toolbar so it does not sit under the immersive status bar.
        ImmersionBar.setTitleBar(this, mTbTitle);
        // All three views route their clicks to onClick below.
        setOnClickListener(mIvBack, mIvHomeCustomer, mPayCurrencyLl);
    }

    @Override
    public void initData() {
        // Precondition: the activity is launched through start(), otherwise mBankMenu is null and
        // the next line throws.
        this.mBankMenu = (BankMenuApi.Bean)this.getIntent().getSerializableExtra(INTENT_KEY_BANK_MENU);
        mTvTitle.setText(this.mBankMenu.getName());
        mUsernameValue.setText(UserUtil.getInstance().getUserInfo().getUserName());
        getBankMenuCurrency();
    }

    /**
     * Bank ids 500 to 512 get a fixed currency set without any network call; for example, 507
     * yields USD, ZAR, EUR, AED and EGP, while 511 and 512 both yield IQD. Any other id falls
     * through to requestCurrencyList.
     */
    private void getBankMenuCurrency() {
        this.mBankNameDropMenuList = new ArrayList<>();
        mBankNameDropMenuList.addAll(Arrays.asList(ConfigUtil.asiaCurrencyCodes));

        this.mPayCurrencyList = new ArrayList<>();

        if (this.mBankMenu.getId() == 512) {
            BankCurrencyListHelper.addBankCurrency("IQD", "IQD", true, mPayCurrencyList);
        } else if (this.mBankMenu.getId() == 500
            || this.mBankMenu.getId() == 501
            || this.mBankMenu.getId() == 502
            || this.mBankMenu.getId() == 503
            || this.mBankMenu.getId() == 506) {
            BankCurrencyListHelper.addBankCurrency("INR", "INR", true, mPayCurrencyList);
        } else if (this.mBankMenu.getId() == 505) {
            BankCurrencyListHelper.addBankCurrency("PHP", "PHP", true, mPayCurrencyList);
        } else if (this.mBankMenu.getId() == 504) {
            BankCurrencyListHelper.addBankCurrency("PKR", "PKR", true, mPayCurrencyList);
        } else if (this.mBankMenu.getId() == 507) {
            BankCurrencyListHelper.addBankCurrency("USD", "USD", true, mPayCurrencyList);
            BankCurrencyListHelper.addBankCurrency("ZAR", "ZAR", true, mPayCurrencyList);
            BankCurrencyListHelper.addBankCurrency("EUR", "EUR", true, mPayCurrencyList);
            BankCurrencyListHelper.addBankCurrency("AED", "AED", true, mPayCurrencyList);
            BankCurrencyListHelper.addBankCurrency("EGP", "EGP", true, mPayCurrencyList);
        } else if (this.mBankMenu.getId() == 508 || this.mBankMenu.getId() == 509
            || this.mBankMenu.getId() == 510) {
            BankCurrencyListHelper.addBankCurrency("USD", "USD", true, mPayCurrencyList);
        } else if (this.mBankMenu.getId() == 511) {
            BankCurrencyListHelper.addBankCurrency("IQD", "IQD", true, mPayCurrencyList);
        } else {
            // The list stays empty until the response arrives, so an early tap on the currency row
            // shows an error and re-requests.
            requestCurrencyList();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Views are matched by identity; unmatched views are only tracked.
        if (v == mIvBack) {
            this.finish();
        } else if (mIvHomeCustomer == v) {
            this.openHelpCenter();
        } else if (v == mPayCurrencyLl) {
            showChooseCurrencyPopup();
        }
        // Runs after every click, including ones no branch handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * A null selection is ignored. Selecting the same code again, such as INR while INR is
     * current, leaves the value view untouched but still navigates.
     */
    private void onCurrencySelected(BankCurrencyListApi.Bean selectCurrency) {
        if (selectCurrency == null) {
            return;
        }
        if (mCurrentCurrency == null || !mCurrentCurrency.getCode()
            .equals(selectCurrency.getCode())) {
            // 未选中 或 选择切换 货币
            mCurrentCurrency = selectCurrency;
            mPayCurrencyValue.setValue(mCurrentCurrency.getCode());
        }

        // mCurrentCurrency is read when the runnable fires 300 ms later, not when it is posted,
        // and each selection posts its own launch.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                //跳到添加账户的最终表单
                AddBankCardActivity.start(AddBankCardStep1Activity.this, mBankMenu.getId(),
                    mBankMenu.getName(), mCurrentCurrency.getCode());
            }
        }, 300L);
    }

    private void openHelpCenter() {
        HelpCenterActivity.start(getContext());
    }

    /**
     * Uses this activity as the request's lifecycle owner. The list is replaced only when both
     * result and data are non-null; otherwise the previous list stays.
     */
    private void requestCurrencyList() {
        EasyHttp.get(this)
            .api(new BankCurrencyListApi())
            .request(new HttpCallback<HttpData<List<BankCurrencyListApi.Bean>>>(this) {
                @Override
                public void onSucceed(HttpData<List<BankCurrencyListApi.Bean>> result) {
                    if (result != null && result.getData() != null) {
                        mPayCurrencyList = new ArrayList<>();

                        // Bank id 0 drops PHP, PKR and INR: a response of USD, INR, PHP becomes
                        // just USD.
                        if (mBankMenu.getId() == 0) {
                            for (BankCurrencyListApi.Bean bean : result.getData()) {
                                if (!"PHP".equals(bean.getCode()) && !"PKR".equals(bean.getCode()) && !"INR".equals(bean.getCode())) {
                                    mPayCurrencyList.add(bean);
                                }
                            }
                        } else {
                            // Any other id takes the server list unchanged.
                            mPayCurrencyList.addAll(result.getData());
                        }
                    }
                }
            });
    }

    private void showChooseCurrencyPopup() {
        ArrayList<CommonBottomSheetItemEntity> datas = new ArrayList<>();
        // With nothing to show, the user gets a toast and a fresh request, and must tap again once
        // it completes.
        if (this.mPayCurrencyList == null || this.mPayCurrencyList.isEmpty()) {
            this.toast(R.string.status_layout_error_request);
            requestCurrencyList();
            return;
        }
        for (BankCurrencyListApi.Bean item : mPayCurrencyList) {
            // Each entry carries its Bean as value and is checked when its code equals the current
            // one.
            CommonBottomSheetItemEntity itemEntity = new CommonBottomSheetItemEntity(
                item.getCode(),
                mCurrentCurrency != null && item.getCode().equals(mCurrentCurrency.getCode()), item);
            datas.add(itemEntity);
        }
        // popup display options
        XPopup.Builder builder = new XPopup.Builder(this);
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.isViewMode = false;
        // Both off: the popup neither opens the keyboard nor closes itself automatically.
        popupInfo.autoOpenSoftInput = popupInfo.autoDismiss = Boolean.FALSE;
        BasePopupView popupView = new CurrencyListBottomPopup(this, getString(R.string.select_currency), datas, new CurrencyListBottomPopup.OnListener() {
            @Override
            public void onItemSelected(CommonBottomSheetItemEntity item) {
                // The value stored at construction is the Bean, cast back here.
                selectCurrency(AddBankCardStep1Activity.this, (BankCurrencyListApi.Bean)item.getValue());
            }

            @Override
            public void onDismiss() {
            }
        });
        // The popup is built directly, not by the builder, so the options above reach it only
        // through this assignment.
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }

    /**
     * Static route into the private onCurrencySelected.
     */
    public static void selectCurrency(AddBankCardStep1Activity addBankCardStep1Activity, BankCurrencyListApi.Bean bean) {
        addBankCardStep1Activity.onCurrencySelected(bean);
    }

    /**
     * Returns null until a currency has been selected.
     */
    public static BankCurrencyListApi.Bean getCurrentCurrency(AddBankCardStep1Activity addBankCardStep1Activity) {
        return addBankCardStep1Activity.mCurrentCurrency;
    }

    public static BankMenuApi.Bean getBankMenu(AddBankCardStep1Activity addBankCardStep1Activity) {
        return addBankCardStep1Activity.mBankMenu;
    }

    /**
     * Raw list; null until getBankMenuCurrency or a successful request has filled it.
     */
    public static List getPayCurrencyList(AddBankCardStep1Activity addBankCardStep1Activity) {
        return addBankCardStep1Activity.mPayCurrencyList;
    }

    /**
     * Replaces the list wholesale; the next popup opening reads whatever is set here.
     */
    public static void setPayCurrencyList(AddBankCardStep1Activity addBankCardStep1Activity, List list) {
        addBankCardStep1Activity.mPayCurrencyList = list;
    }
}
