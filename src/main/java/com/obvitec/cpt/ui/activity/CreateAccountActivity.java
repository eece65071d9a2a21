/*
 * Lets the user pick a trading platform, a business type and a base currency, then asks the server
 * to open a live account with those three choices. initData fetches the openable business types.
 * checkBusinessTypeByPlatform derives the platform list from them, preselects a platform and wires
 * the grid taps. findBusinessType then narrows the business types to that platform, and
 * refreshBaseCurrency picks the currency. The three selection fields are shared by the adapters'
 * convert methods, the tap handlers and openAccount, so each step must leave them consistent. A
 * successful open re-fetches the user's accounts before showing a result page or a toast and
 * closing.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.demo.dialog.MessageDialog;
import com.obvitec.cpt.entity.AccountEntity;
import com.obvitec.cpt.entity.AccountOpenEntity;
import com.obvitec.cpt.entity.CanOpenBisinessTypeEntity;
import com.obvitec.cpt.entity.CommonBottomSheetItemEntity;
import com.obvitec.cpt.http.cptapi.AccountOpenApi;
import com.obvitec.cpt.http.cptapi.CanOpenBusinessTypeApi;
import com.obvitec.cpt.http.exception.CreateAccountCheckingException;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.popup.CommonBottomSheetDialog;
import com.obvitec.cpt.util.SensorsDataUtils;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.widget.ChooseCommonItemView;
import com.obvitec.cpt.widget.MeasureHeightRecyclerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 创建账户界面
 */
public class CreateAccountActivity extends AppActivity {
    public class TradePlatformAdapter extends BaseQuickAdapter<CanOpenBisinessTypeEntity.Platforms, BaseViewHolder> {
        public TradePlatformAdapter(@Nullable List<CanOpenBisinessTypeEntity.Platforms> data) {
            super(R.layout.cpt_item_create_account_platform, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, CanOpenBisinessTypeEntity.Platforms item) {
            // Selection is decided by comparing platform ids with mTradePlatformEntity, so that
            // field must be set before this grid gets data; checkBusinessTypeByPlatform assigns it
            // before replaceData. The ticker's visibility follows the same match.
            helper.itemView.setSelected(item.getPlatform() == mTradePlatformEntity.getPlatform());
            helper.setGone(R.id.item_ticker, item.getPlatform() == mTradePlatformEntity.getPlatform());
            helper.setText(R.id.item_platform_name, item.getPlatformName());
            helper.setText(R.id.item_platform_desc, item.getPlatformDesc());
            // Driven by the same recommend flag that checkBusinessTypeByPlatform uses to preselect
            // a platform.
            helper.setGone(R.id.item_hot_tag, item.getRecommend());
        }
    }

    public class BusinessTypeAdapter extends BaseQuickAdapter<CanOpenBisinessTypeEntity, BaseViewHolder> {
        public BusinessTypeAdapter(@Nullable List<CanOpenBisinessTypeEntity> data) {
            super(R.layout.cpt_item_create_account_business_type, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, CanOpenBisinessTypeEntity item) {
            // Matched by string equals on the business type, so the item's business type must be
            // non-null and mBusinessTypeEntity must be set whenever this grid has rows.
            helper.itemView.setSelected(item.getBusinessType().equals(mBusinessTypeEntity.getBusinessType()));
            helper.setGone(R.id.item_ticker, item.getBusinessType().equals(mBusinessTypeEntity.getBusinessType()));
            helper.setText(R.id.item_business_type_name, item.getBusinessTypeName());
            // Minimum deposit and minimum spread are shown exactly as the server sent them, with
            // no formatting.
            helper.setText(R.id.item_min_recharge_value, item.getMinDepositAmount());
            helper.setText(R.id.item_min_spread_value, item.getMinPercentPoint());
        }
    }

    /**
     * Intent extra that decides between the result page and a toast after a successful open;
     * initData falls back to true when it is absent.
     */
    private static final String INTENT_KEY_SHOW_RESULT_PAGE = "show_result_page";
    private TitleBar mTitlebar;
    private TradePlatformAdapter mTradePlatformAdapter;
    private MeasureHeightRecyclerView mTradePlatformRecycler;
    private MeasureHeightRecyclerView mBusinessTypeRecycler;
    private BusinessTypeAdapter mBusinessTypeAdapter;
    private ChooseCommonItemView mBaseCurrencyValue;
    private ShapeTextView mCreateAccountBtn;

    /**
     * Read only in checkUserAccount, after the server has confirmed the new account.
     */
    private boolean mShowResultPage;
    /**
     * Current selections; openAccount refuses to send until all three are non-null.
     */
    private String mBaseCurrency;
    private List<CanOpenBisinessTypeEntity> mCanOpenBisinessTypeEntityList;
    private CanOpenBisinessTypeEntity mBusinessTypeEntity;
    private CanOpenBisinessTypeEntity.Platforms mTradePlatformEntity;

    public static void start(Context context) {
        // The one-argument form always asks for the result page.
        start(context, true);
    }

    public static void start(Context context, boolean showResultPage) {
        Intent intent = new Intent(context, CreateAccountActivity.class);
        intent.putExtra(INTENT_KEY_SHOW_RESULT_PAGE, showResultPage);
        // A context that is not an Activity has no task to join, so Android requires NEW_TASK
        // before startActivity will launch from it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_create_account;
    }

    @Override
    public void initView() {
        mTitlebar = findViewById(R.id.titlebar);
        mTradePlatformRecycler = findViewById(R.id.trade_platform_recycler);
        mBusinessTypeRecycler = findViewById(R.id.business_type_recycler);
        mBaseCurrencyValue = findViewById(R.id.currency_value);
        mCreateAccountBtn = findViewById(R.id.create_account_btn);

        // Both adapters start with no data so the grids exist before the network response arrives;
        // they are filled later by replaceData.
        mBusinessTypeAdapter = new BusinessTypeAdapter(null);
        mBusinessTypeRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mBusinessTypeRecycler.setAdapter(mBusinessTypeAdapter);

        mTradePlatformAdapter = new TradePlatformAdapter(null);
        mTradePlatformRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mTradePlatformRecycler.setAdapter(mTradePlatformAdapter);

        ImmersionBar.setTitleBar(this, mTitlebar);
        // Only these two views are routed to onClick; grid item taps are handled by listeners set
        // in checkBusinessTypeByPlatform.
        setOnClickListener(mCreateAccountBtn, mBaseCurrencyValue);
    }

    @Override
    public void initData() {
        // The default of true matches the one-argument start method.
        mShowResultPage = getIntent().getBooleanExtra(INTENT_KEY_SHOW_RESULT_PAGE, true);
        // The only initial load; every selection field gets its first value inside this request's
        // callback.
        canOpenBusinessType();
    }

    @Override
    public void onRightClick(View view) {
        openHelpCenter();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Each branch records the click for analytics before returning; the final call covers any
        // other view passed here.
        if (view == mCreateAccountBtn) {
            openAccount();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        if (view == mBaseCurrencyValue) {
            showCurrencySelectPopup();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onDestroy() {
        // Runs on every destruction of this screen; if no account is active at that moment, the
        // user is logged out.
        if (UserUtil.getInstance().getActiveAccount() == null) {
            UserUtil.getInstance().logout();
        }
        super.onDestroy();
    }

    /**
     * 打开帮助中心
     */
    private void openHelpCenter() {
        HelpCenterActivity.start(getContext());
    }

    private void showCurrencySelectPopup() {
        // A tap does nothing until a platform with at least one currency is selected.
        if (mTradePlatformEntity == null) return;
        if (mTradePlatformEntity.getCurrencyList() == null || mTradePlatformEntity.getCurrencyList().isEmpty())
            return;

        List<CommonBottomSheetItemEntity> currencyList = new ArrayList<>();
        for (String currency : mTradePlatformEntity.getCurrencyList()) {
            // The currency string fills both text arguments, and the flag marks only the entry
            // equal to mBaseCurrency. For example, with [USD, EUR] and mBaseCurrency "EUR", only
            // the second row is marked.
            currencyList.add(new CommonBottomSheetItemEntity(currency, mBaseCurrency != null && mBaseCurrency.equals(currency), currency));
        }

        CommonBottomSheetDialog.Builder builder = new CommonBottomSheetDialog.Builder(this);
        builder.adapter.setData(currencyList);
        builder.listener = new CommonBottomSheetDialog.OnListener() {
            @Override
            public void onSelected(BaseDialog dialog, int position, CommonBottomSheetItemEntity entity) {
                // The value is the currency string placed in the item above, hence the cast.
                // Updating mBaseCurrency here is what openAccount later sends.
                mBaseCurrencyValue.setSelectedItem(entity.getValue());
                mBaseCurrencyValue.setValue((String) entity.getValue());
                mBaseCurrency = (String) entity.getValue();
            }
        };
        builder.create().show();
    }


    @SuppressWarnings("unchecked")
    private void checkBusinessTypeByPlatform(List<CanOpenBisinessTypeEntity> canOpenBisinessTypeEntityList) {
        List<CanOpenBisinessTypeEntity.Platforms> platforms = new ArrayList<>();
        mCanOpenBisinessTypeEntityList = canOpenBisinessTypeEntityList;
        for (CanOpenBisinessTypeEntity entity : mCanOpenBisinessTypeEntityList) {
            for (CanOpenBisinessTypeEntity.Platforms platform : entity.getPlatforms()) {
                if (!platforms.contains(platform)) {
                    platforms.add(platform);
                    if (platform.getRecommend()) {
                        mTradePlatformEntity = platform;
                    }
                }
            }
        }

        if (mTradePlatformEntity == null && platforms.size() > 0) {
            mTradePlatformEntity = platforms.get(0);
        }

        // Both grids are filled before any filtering, so the business grid briefly holds every
        // type until the findBusinessType call at the end narrows it.
        mTradePlatformAdapter.replaceData(platforms);
        mBusinessTypeAdapter.replaceData(mCanOpenBisinessTypeEntityList);
        // Shows a placeholder layout inside each grid when its list is empty.
        mTradePlatformAdapter.setEmptyView(R.layout.cpt_layout_recycler_empty, mTradePlatformRecycler);
        mBusinessTypeAdapter.setEmptyView(R.layout.cpt_layout_recycler_empty, mBusinessTypeRecycler);

        mTradePlatformAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the platform that is already selected is ignored, so the current
                // business type and currency are not reset.
                if (mTradePlatformEntity != null && mTradePlatformEntity.getPlatform() == mTradePlatformAdapter.getItem(position).getPlatform()) {
                    return;
                }

                mTradePlatformEntity = mTradePlatformAdapter.getItem(position);
                mTradePlatformAdapter.notifyDataSetChanged();
                // Re-filters the business types for the new platform; this also reselects the
                // first matching type and resets the currency.
                findBusinessType();
            }
        });

        mBusinessTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the business type that is already selected is ignored, compared by its
                // string key.
                if (mBusinessTypeEntity != null && mBusinessTypeEntity.getBusinessType().equals(mBusinessTypeAdapter.getItem(position).getBusinessType())) {
                    return;
                }

                mBusinessTypeEntity = mBusinessTypeAdapter.getItem(position);
                mBusinessTypeAdapter.notifyDataSetChanged();
                // Swaps in the Platforms object with the same id from the newly chosen type's own
                // list, so refreshBaseCurrency reads the currency list attached under this
                // business type.
                for (CanOpenBisinessTypeEntity.Platforms tempPlatform : mBusinessTypeEntity.getPlatforms()) {
                    if (tempPlatform.getPlatform() == mTradePlatformEntity.getPlatform()) {
                        mTradePlatformEntity = tempPlatform;
                        break;
                    }
                }
                refreshBaseCurrency();
            }
        });

        // Runs the first filtering with the preselected platform, which also sets the initial
        // business type and currency.
        findBusinessType();
    }

    @SuppressWarnings("unchecked")
    private void checkPlatformByBusinessType(List<CanOpenBisinessTypeEntity> canOpenBisinessTypeEntityList) {
        mCanOpenBisinessTypeEntityList = canOpenBisinessTypeEntityList;

        if (!mCanOpenBisinessTypeEntityList.isEmpty()) {
            mBusinessTypeEntity = mCanOpenBisinessTypeEntityList.get(0);

            if (mBusinessTypeEntity.getPlatforms() != null && !mBusinessTypeEntity.getPlatforms().isEmpty()) {
                mTradePlatformEntity = mBusinessTypeEntity.getPlatforms().get(0);
                refreshBaseCurrency();
            }

            mBusinessTypeAdapter.replaceData(mCanOpenBisinessTypeEntityList);
            mTradePlatformAdapter.replaceData(mBusinessTypeEntity.getPlatforms());
        }else {
            mTradePlatformAdapter.setEmptyView(R.layout.cpt_layout_recycler_empty, mTradePlatformRecycler);
            mBusinessTypeAdapter.setEmptyView(R.layout.cpt_layout_recycler_empty, mBusinessTypeRecycler);
        }

        mBusinessTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mBusinessTypeEntity = mBusinessTypeAdapter.getItem(position);
                mBusinessTypeAdapter.notifyDataSetChanged();

                List<CanOpenBisinessTypeEntity.Platforms> platforms = new ArrayList<>();
                if (mBusinessTypeEntity.getPlatforms() != null && !mBusinessTypeEntity.getPlatforms().isEmpty()) {
                    platforms.addAll(mBusinessTypeEntity.getPlatforms());
                    mTradePlatformAdapter.replaceData(mBusinessTypeEntity.getPlatforms());
                    mTradePlatformEntity = platforms.get(0);
                    refreshBaseCurrency();
                }
                mTradePlatformAdapter.replaceData(platforms);
            }
        });

        mTradePlatformAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mTradePlatformEntity = mTradePlatformAdapter.getItem(position);
                refreshBaseCurrency();
                mTradePlatformAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Prefers "USD" when the platform offers it, otherwise takes the first listed currency, and
     * updates both the widget and mBaseCurrency. For example, [EUR, USD] gives USD and [EUR, GBP]
     * gives EUR. A null or empty list leaves the previous currency untouched.
     */
    private void refreshBaseCurrency() {
        if (mTradePlatformEntity == null) return;
        if (mTradePlatformEntity.getCurrencyList() == null || mTradePlatformEntity.getCurrencyList().isEmpty())
            return;

        if (mTradePlatformEntity.getCurrencyList().contains("USD")) {
            mBaseCurrencyValue.setSelectedItem("USD");
            mBaseCurrencyValue.setValue("USD");
            mBaseCurrency = "USD";
        } else {
            mBaseCurrencyValue.setSelectedItem(mTradePlatformEntity.getCurrencyList().get(0));
            mBaseCurrencyValue.setValue(mTradePlatformEntity.getCurrencyList().get(0));
            mBaseCurrency = mTradePlatformEntity.getCurrencyList().get(0);
        }
    }

    private void findBusinessType() {
        // With no platform chosen, the business grid is cleared.
        if (mTradePlatformEntity == null) {
            mBusinessTypeAdapter.replaceData(new ArrayList<>());
            return;
        }

        List<CanOpenBisinessTypeEntity> canOpenBisinessTypeEntities = new ArrayList<>();
        for (CanOpenBisinessTypeEntity entity : mCanOpenBisinessTypeEntityList) {
            // Keeps only the types whose platform list contains the current platform according to
            // Platforms.equals, preserving server order.
            if (entity.getPlatforms().contains(mTradePlatformEntity)) {
                canOpenBisinessTypeEntities.add(entity);
            }
        }

        mBusinessTypeAdapter.replaceData(canOpenBisinessTypeEntities);

        if (canOpenBisinessTypeEntities.size() > 0) {
            // The first matching type becomes selected. The platform is then replaced by the equal
            // object from that type's list, found via indexOf, so the currency list comes from
            // this type. The platform grid is redrawn so its selection reflects the replacement.
            mBusinessTypeEntity = canOpenBisinessTypeEntities.get(0);
            mTradePlatformEntity = mBusinessTypeEntity.getPlatforms().get(mBusinessTypeEntity.getPlatforms().indexOf(mTradePlatformEntity));
            mTradePlatformAdapter.notifyDataSetChanged();
            refreshBaseCurrency();
        }
    }

    private void openAccount() {
        // The create button does nothing until a currency, a business type and a platform are all
        // chosen.
        if (mBaseCurrency == null || mBusinessTypeEntity == null || mTradePlatformEntity == null) {
            return;
        }

        // Only the currency, the business type key and the platform id are sent.
        AccountOpenApi api = new AccountOpenApi();
        api.setBaseCurrency(mBaseCurrency);
        api.setBusinessType(mBusinessTypeEntity.getBusinessType());
        api.setPlatform(mTradePlatformEntity.getPlatform());

        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<AccountOpenEntity>>(this) {
                    @Override
                    public void onSucceed(HttpData<AccountOpenEntity> data) {
                        // A payload means the account exists: the accounts are re-fetched and an
                        // analytics event records platform name, business type, the literal "live"
                        // and the currency. The event fires right away and does not wait for the
                        // fetch.
                        if (data != null && data.getData() != null) {
                            checkUserAccount(data.getData());
                            SensorsDataUtils.trackOpenAccountEvent("AccountOpen",
                                    mTradePlatformEntity.getPlatformName(),
                                    mBusinessTypeEntity.getBusinessType(),
                                    "live",
                                    mBaseCurrency);
                        } else {
                            // A success without a payload is treated as an account still being
                            // created. The dialog has its cancel button removed, and confirming
                            // closes the screen.
                            MessageDialog.Builder builder = new MessageDialog.Builder(getContext())
                                    .setTitle(R.string.live_account_creating);
                            builder.setMessage(R.string.login_after_email);
                            builder.setCancel(null);
                            builder.mListener = new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog baseDialog) {
                                    finish();
                                }
                            };
                            builder.create().show();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // The server's "still checking" error gets the same dialog, but without
                        // removing the cancel button; any other error falls back to the default
                        // HttpCallback handling.
                        if (e instanceof CreateAccountCheckingException) {
                            MessageDialog.Builder builder = new MessageDialog.Builder(getContext())
                                    .setTitle(R.string.live_account_creating);
                            builder.setMessage(R.string.login_after_email);
                            builder.mListener = new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog baseDialog) {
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

    private void checkUserAccount(AccountOpenEntity accountOpenEntity) {
        // Re-fetches every account so the new one is known locally before the screen closes.
        UserUtil.getInstance().fetchAllAccounts(new UserUtil.OnGetAllAccountListener() {
            @Override
            public void onResult(boolean result, List<AccountEntity> list) {
                if (result) {
                    if (mShowResultPage) {
                        // Passes the login from the open response together with the chosen
                        // business type and currency.
                        CreateAccountResultActivity.start(getContext(), accountOpenEntity.getLogin(), mBusinessTypeEntity.getBusinessType(), mBaseCurrency);
                    } else {
                        toast(R.string.open_live_account_success);
                    }
                    finish();
                } else {
                    MessageDialog.Builder builder = new MessageDialog.Builder(getContext());
                    builder.setMessage(R.string.no_accounts_info);
                    // setConfirm returns the builder, so the listener set on retryBuilder belongs
                    // to this same dialog.
                    MessageDialog.Builder retryBuilder = builder.setConfirm(R.string.status_layout_retry);
                    retryBuilder.mListener = new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog baseDialog) {
                            // Each retry issues a new fetch with the same open response and can
                            // show this dialog again; there is no retry limit.
                            checkUserAccount(accountOpenEntity);
                        }
                    };
                    retryBuilder.create().show();
                }
            }
        });
    }

    private void canOpenBusinessType() {
        // The request is bound to this activity through EasyHttp.get(this); errors go to the
        // default HttpCallback handling because onFail is not overridden here.
        EasyHttp.get(this)
                .api(new CanOpenBusinessTypeApi())
                .request(new HttpCallback<HttpData<List<CanOpenBisinessTypeEntity>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<CanOpenBisinessTypeEntity>> data) {
                        if (data != null && data.getData() != null) {
                            // Only a non-null list reaches the selection logic; an empty list
                            // still gets there and leaves the grids showing their empty views.
                            checkBusinessTypeByPlatform(data.getData());
                        } else {
                            MessageDialog.Builder builder = new MessageDialog.Builder(getContext());
                            builder.mMessageView.setText(getString(R.string.error_load_business_type));
                            // Cancel closes the dialog and the screen, while confirm closes the
                            // dialog and repeats this same request.
                            builder.setConfirm(R.string.status_layout_retry).mListener = new MessageDialog.OnListener() {
                                @Override
                                public void onCancel(BaseDialog baseDialog) {
                                    baseDialog.dismiss();
                                    finish();
                                }

                                @Override
                                public void onConfirm(BaseDialog baseDialog) {
                                    baseDialog.dismiss();
                                    canOpenBusinessType();
                                }
                            };
                            builder.create().show();
                        }
                    }
                });
    }
}
