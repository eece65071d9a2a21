/*
 * Lets the user pick a trading platform, a business type and a base currency, then posts a request
 * to open an account with them. initData reads an optional preferred platform number and fetches
 * the openable business types. checkBusinessTypeByPlatform collects the distinct platforms and
 * picks one. findBusinessType then keeps only the business types offering that platform and
 * selects the first, and refreshBaseCurrency fills the currency list. The three selections live in
 * mTradePlatformEntity, mBusinessTypeEntity and mBaseCurrency, which the popups, the currency
 * adapter and openAccount all read or overwrite. After a successful open, the account list is
 * fetched again before the success popup appears, and dismissing that popup closes the page.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.demo.dialog.MessageDialog;
import com.obvitec.cpt.entity.AccountEntity;
import com.obvitec.cpt.entity.AccountOpenEntity;
import com.obvitec.cpt.entity.CanOpenBisinessTypeEntity;
import com.obvitec.cpt.http.cptapi.AccountOpenApi;
import com.obvitec.cpt.http.cptapi.CanOpenBusinessTypeApi;
import com.obvitec.cpt.http.exception.CreateAccountCheckingException;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.popup.BusinessTypeBottomPopup;
import com.obvitec.cpt.ui.popup.CreateAccountSuccessBottomPopup;
import com.obvitec.cpt.ui.popup.TradePlatformBottomPopup;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.SensorsDataUtils;
import com.obvitec.cpt.util.UserUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class CreateAccountNewActivity extends AppActivity {

    /**
     * Intent extra for the preferred platform number; start writes it only for positive numbers,
     * and initData reads it with a default of 0.
     */
    private static final String INTENT_KEY_PLATFORM = "preferred_platform";

    private TitleBar mTitlebar;
    private RelativeLayout mTradePlatformLayout;
    private TextView mTradePlatformValue;
    private RelativeLayout mBusinessTypeLayout;
    private TextView mBusinessTypeValue;
    private RecyclerView mCurrencyRecycler;
    private AppCompatButton mCreateAccountBtn;
    private CurrencyAdapter mCurrencyAdapter;

    /**
     * Selected platform; set in checkBusinessTypeByPlatform and replaced by the platform popup or,
     * with a matching object, by the business-type popup.
     */
    private CanOpenBisinessTypeEntity.Platforms mTradePlatformEntity;
    private CanOpenBisinessTypeEntity mBusinessTypeEntity;
    /**
     * Selected currency code; the adapter compares it ignoring case, and openAccount does nothing
     * while it is null.
     */
    private String mBaseCurrency;

    /**
     * Whole server response, kept so findBusinessType can filter it again each time the platform
     * changes.
     */
    private List<CanOpenBisinessTypeEntity> mAllBusinessTypeEntityList;
    /**
     * Business types that include the selected platform; this is the list the business-type popup
     * offers.
     */
    private List<CanOpenBisinessTypeEntity> mCanOpenBisinessTypeEntityList;
    /**
     * Distinct platforms across all business types, in first-seen order; this is the list the
     * platform popup offers.
     */
    private List<CanOpenBisinessTypeEntity.Platforms> mCanOpenPlatforms;
    /**
     * Platform number from the intent, 0 when absent; only values above 0 change the default
     * choice.
     */
    private int mPreferredPlatform;

    /**
     * Horizontal list of the selected platform's currency codes that highlights the entry equal to
     * mBaseCurrency, ignoring case.
     */
    public class CurrencyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public CurrencyAdapter(@Nullable List<String> data) {
            super(R.layout.cpt_item_recharge_currency, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, final String currency) {
            helper.setText(R.id.item_currency, currency);
            helper.setImageResource(R.id.item_currency_icon, ConfigUtil.getInstance().getMipmapResId(currency));
            // Selection is worked out again on every bind, so a changed mBaseCurrency shows only
            // after the adapter rebinds.
            helper.itemView.setSelected(currency.equalsIgnoreCase(mBaseCurrency));
            helper.getView(R.id.item_currency).setSelected(currency.equalsIgnoreCase(mBaseCurrency));
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Tapping the currency that is already selected skips the full rebind; any
                    // other tap stores it and redraws every item.
                    if (mBaseCurrency == null || !mBaseCurrency.equalsIgnoreCase(currency)) {
                        mBaseCurrency = currency;
                        notifyDataSetChanged();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

    }

    /**
     * 获取可开通的柜台类型及平台
     */
    private void canOpenBusinessType() {
        // Requests the business types with their platforms; when the body or its data is null, a
        // dialog offers retry, which calls this method again, or cancel, which closes the page.
        EasyHttp.get(this)
                .api(new CanOpenBusinessTypeApi())
                .request(new HttpCallback<HttpData<List<CanOpenBisinessTypeEntity>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<CanOpenBisinessTypeEntity>> result) {
                        if (result != null && result.getData() != null) {
                            checkBusinessTypeByPlatform(result.getData());
                        } else {
                            MessageDialog.Builder builder = new MessageDialog.Builder(getContext());
                            String errorMsg = getString(R.string.error_load_business_type);
                            builder.mMessageView.setText(errorMsg);
                            builder.setConfirm(R.string.status_layout_retry).mListener = new MessageDialog.OnListener() {

                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    dialog.dismiss();
                                    canOpenBusinessType();
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                    dialog.dismiss();
                                    finish();
                                }
                            };
                            builder.create().show();
                        }
                    }

                });
    }

    /**
     * Picks the default platform in three steps: the last recommended platform seen while
     * collecting; otherwise the first collected; then the platform whose number equals
     * mPreferredPlatform, if any, overrides both. Example: with collected [A(1), B(2,
     * recommended), C(3)], preferred 3 gives C, preferred 0 gives B, and with no recommendation
     * and preferred 9 the result is A.
     */
    private void checkBusinessTypeByPlatform(List<CanOpenBisinessTypeEntity> entityList) {
        mCanOpenPlatforms = new ArrayList<>();
        mAllBusinessTypeEntityList = entityList;
        for (CanOpenBisinessTypeEntity entity : entityList) {
            for (CanOpenBisinessTypeEntity.Platforms platforms : entity.getPlatforms()) {
                // Duplicates are detected with Platforms.equals, so a platform listed under
                // several business types is added once, and only its first occurrence is checked
                // for the recommend flag.
                if (!mCanOpenPlatforms.contains(platforms)) {
                    mCanOpenPlatforms.add(platforms);
                    if (platforms.getRecommend()) {
                        mTradePlatformEntity = platforms;
                    }
                }
            }
        }
        // Stays null when the response holds no platforms, in which case findBusinessType returns
        // at once and the labels stay empty.
        if (mTradePlatformEntity == null && mCanOpenPlatforms.size() > 0) {
            mTradePlatformEntity = mCanOpenPlatforms.get(0);
        }
        if (mPreferredPlatform > 0) {
            for (CanOpenBisinessTypeEntity.Platforms platforms : mCanOpenPlatforms) {
                if (platforms.getPlatform() == mPreferredPlatform) {
                    mTradePlatformEntity = platforms;
                    break;
                }
            }
        }
        if (mTradePlatformEntity != null) {
            mTradePlatformValue.setText(mTradePlatformEntity.getPlatformName());
        }
        findBusinessType();

    }

    /**
     * Rebuilds the business-type list for the selected platform and selects its first entry. When
     * nothing matches, the list becomes empty while the previous business type and currencies are
     * left as they were.
     */
    private void findBusinessType() {
        if (mTradePlatformEntity == null) {
            return;
        }
        List<CanOpenBisinessTypeEntity> selectedEntityList = new ArrayList<>();
        for (CanOpenBisinessTypeEntity entity : mAllBusinessTypeEntityList) {
            // Matching uses List.contains, so it depends on equals between Platforms objects
            // rather than on identity.
            if (entity.getPlatforms().contains(mTradePlatformEntity)) {
                selectedEntityList.add(entity);
            }
        }
        mCanOpenBisinessTypeEntityList = selectedEntityList;
        if (selectedEntityList.size() > 0) {
            mBusinessTypeEntity = selectedEntityList.get(0);
            mBusinessTypeValue.setText(mBusinessTypeEntity.getBusinessTypeName());
            refreshBaseCurrency();


        }

    }


    /**
     * Prefers "USD" when the platform offers it, otherwise the first currency: [EUR, USD] gives
     * USD and [EUR, GBP] gives EUR. With a null or empty list, mBaseCurrency keeps its previous
     * value while the adapter still receives that list.
     */
    private void refreshBaseCurrency() {
        if (mTradePlatformEntity != null) {
            if (mTradePlatformEntity.getCurrencyList() != null && !mTradePlatformEntity.getCurrencyList().isEmpty()) {
                if (mTradePlatformEntity.getCurrencyList().contains("USD")) {
                    mBaseCurrency = "USD";
                } else {
                    mBaseCurrency = mTradePlatformEntity.getCurrencyList().get(0);
                }
            }
            // Handing over new data also redraws the items, so the highlight follows the currency
            // just chosen above.
            mCurrencyAdapter.setNewData(mTradePlatformEntity.getCurrencyList());
        }
    }

    /**
     * Returns silently until all three selections exist, then posts the currency code, the
     * business type code and the platform number.
     */
    private void openAccount() {
        if (mBaseCurrency == null || mBusinessTypeEntity == null || mTradePlatformEntity == null) {
            return;
        }
        AccountOpenApi accountOpenApi = new AccountOpenApi();
        accountOpenApi.setBaseCurrency(mBaseCurrency);
        accountOpenApi.setBusinessType(mBusinessTypeEntity.getBusinessType());
        accountOpenApi.setPlatform(mTradePlatformEntity.getPlatform());
        EasyHttp.post(this)
                .api(accountOpenApi)
                .request(new HttpCallback<HttpData<AccountOpenEntity>>(this) {
                    @Override
                    public void onSucceed(HttpData<AccountOpenEntity> data) {
                        // Counts as opened only when the body carries data; the tracking event
                        // reads the selections as they stand when the response arrives.
                        if (data != null && data.getData() != null) {
                            checkUserAccount(data.getData());
                            // 神策 - 开通账户事件
                            SensorsDataUtils.trackOpenAccountEvent("AccountOpen", mTradePlatformEntity.getPlatformName(), mBusinessTypeEntity.getBusinessType(), "live", mBaseCurrency);
                        } else {
                            // A response without data shows the same account-being-created message
                            // as CreateAccountCheckingException, and confirming closes the page.
                            MessageDialog.Builder builder = new MessageDialog.Builder(getContext())
                                    .setTitle(R.string.live_account_creating);
                            builder.setMessage(R.string.login_after_email);
                            builder.setCancel(null);
                            builder.mListener = new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    finish();
                                }
                            };
                            builder.create().show();

                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A CreateAccountCheckingException gets the message dialog; every other
                        // failure goes to the callback's default handling.
                        if (e instanceof CreateAccountCheckingException) {
                            MessageDialog.Builder builder = new MessageDialog.Builder(getContext()).setTitle(R.string.live_account_creating);
                            builder.setMessage(R.string.login_after_email);
                            builder.mListener = new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    finish();
                                }
                            };
                            builder.create().show();
                        } else {
                            super.onFail(e);
                        }
                    }
                });
    }


    /**
     * Refetches all of the user's accounts through UserUtil before showing success; on failure a
     * dialog offers retry, which calls this method again with the same entity for as long as the
     * fetch keeps failing.
     */
    private void checkUserAccount(AccountOpenEntity entity) {
        UserUtil.getInstance().fetchAllAccounts(new UserUtil.OnGetAllAccountListener() {
            @Override
            public void onResult(boolean success, List<AccountEntity> accounts) {
                if (success) {
                    showSuccessPopup();
                } else {
                    MessageDialog.Builder builder = new MessageDialog.Builder(getContext());
                    builder.setMessage(R.string.no_accounts_info);
                    MessageDialog.Builder retryBuilder = builder.setConfirm(R.string.status_layout_retry);
                    retryBuilder.mListener = new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            checkUserAccount(entity);
                        }
                    };
                    retryBuilder.create().show();
                }
            }
        });
    }

    /**
     * Dismissing the success popup in any way closes this activity, ending the flow.
     */
    private void showSuccessPopup() {
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                .asCustom(new CreateAccountSuccessBottomPopup(this, new CreateAccountSuccessBottomPopup.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        finish();
                    }
                }))
                .show();
    }

    /**
     * After a business type is picked, the current platform is swapped for that type's own
     * Platforms object with the same number, so refreshBaseCurrency reads that type's currency
     * list. If the type has no platform with that number, the old object and its currencies stay.
     */
    private void showBusinessTypeSelectPopup() {
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                .asCustom(new BusinessTypeBottomPopup(this, mCanOpenBisinessTypeEntityList, mBusinessTypeEntity, new BusinessTypeBottomPopup.OnBusinessTypeSelectListener() {
                    @Override
                    public void onTypeSelected(CanOpenBisinessTypeEntity entity) {
                        mBusinessTypeEntity = entity;
                        mBusinessTypeValue.setText(mBusinessTypeEntity.getBusinessTypeName());
                        for (CanOpenBisinessTypeEntity.Platforms platforms : mBusinessTypeEntity.getPlatforms()) {
                            if (platforms.getPlatform() == mTradePlatformEntity.getPlatform()) {
                                mTradePlatformEntity = platforms;
                                break;
                            }
                        }
                        refreshBaseCurrency();
                    }
                }))
                .show();
    }

    /**
     * After a platform is picked, findBusinessType runs again, resetting the business type to the
     * first one that offers it and refreshing the currencies.
     */
    private void showTradePlatformSelectPopup() {
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                .asCustom(new TradePlatformBottomPopup(this, mCanOpenPlatforms, mTradePlatformEntity, new TradePlatformBottomPopup.OnPlatformSelectListener() {
                    @Override
                    public void onSelect(CanOpenBisinessTypeEntity.Platforms platform) {
                        mTradePlatformEntity = platform;
                        mTradePlatformValue.setText(mTradePlatformEntity.getPlatformName());
                        findBusinessType();
                    }
                }))
                .show();
    }


    /**
     * Starts the page without a preferred platform, so the recommended or first platform is
     * chosen.
     */
    public static void start(Context context) {
        start(context, 0);
    }

    /**
     * A number of 0 or less is not stored. A context that is not an Activity needs
     * FLAG_ACTIVITY_NEW_TASK for Android to start the activity.
     */
    public static void start(Context context, int platform) {
        Intent intent = new Intent(context, CreateAccountNewActivity.class);
        if (platform > 0) {
            intent.putExtra(INTENT_KEY_PLATFORM, platform);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_create_account_new;
    }

    @Override
    public void initView() {
        mTitlebar = findViewById(R.id.titlebar);
        mTradePlatformLayout = findViewById(R.id.trade_platform_rl);
        mTradePlatformValue = findViewById(R.id.trade_platform_value);
        mBusinessTypeLayout = findViewById(R.id.business_type_rl);
        mBusinessTypeValue = findViewById(R.id.business_type_value);
        mCurrencyRecycler = findViewById(R.id.currency_recycler);
        mCreateAccountBtn = findViewById(R.id.create_account_btn);

        mCurrencyRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Adapter starts empty; refreshBaseCurrency supplies the currencies once a platform is
        // known.
        mCurrencyAdapter = new CurrencyAdapter(null);
        mCurrencyRecycler.setAdapter(mCurrencyAdapter);


        ImmersionBar.setTitleBar(this, mTitlebar);
        // Routes clicks on the two selector rows and the create button to onClick below.
        setOnClickListener(mTradePlatformLayout, mBusinessTypeLayout, mCreateAccountBtn);
    }

    @Override
    public void initData() {
        // Must be read before canOpenBusinessType, because the response handler uses it to pick
        // the default platform.
        mPreferredPlatform = getIntent().getIntExtra(INTENT_KEY_PLATFORM, 0);
        canOpenBusinessType();
    }




    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v == mTradePlatformLayout) {
            showTradePlatformSelectPopup();
        } else if (v == mBusinessTypeLayout) {
            showBusinessTypeSelectPopup();
        } else if (v == mCreateAccountBtn) {
            openAccount();
        }
        // Reports every click to the analytics helper, whichever view was tapped.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


}
