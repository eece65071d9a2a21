/*
 * Shows one card's details, balance and paged trade records, and lets the user reveal hidden
 * fields, activate, freeze or unfreeze the card. The card entity arrives through the start intent
 * and is drawn at once, then replaced by the detail response. Each later server change reloads the
 * detail, and every reload goes back through refreshUCardDetail, which redraws the text, the front
 * and back fragments, the action button and the balance. The record list pages through the
 * trade-list API under SmartRefreshLayout. The counter current holds the number of pages loaded so
 * far.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.hjq.base.BaseDialog;
import com.hjq.base.FragmentPagerAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.GetRequest;
import com.hjq.http.request.PostRequest;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.demo.dialog.MessageDialog;
import com.obvitec.cpt.entity.MyUCardEntity;
import com.obvitec.cpt.entity.UCardTradeRecordEntity;
import com.obvitec.cpt.http.cptapi.UCardActiveApi;
import com.obvitec.cpt.http.cptapi.UCardBalanceApi;
import com.obvitec.cpt.http.cptapi.UCardDetailApi;
import com.obvitec.cpt.http.cptapi.UCardFrozeApi;
import com.obvitec.cpt.http.cptapi.UCardInfoCheckCodeApi;
import com.obvitec.cpt.http.cptapi.UCardTradeListApi;
import com.obvitec.cpt.http.cptapi.UCardUnfrozeApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.http.model.HttpListData;
import com.obvitec.cpt.ui.fragment.UCardBgFragment;
import com.obvitec.cpt.ui.popup.CommonVerifyBottomPopup;
import com.obvitec.cpt.ui.popup.UCardActiveBottomPopup;
import com.obvitec.cpt.util.FormatUtil;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.widget.FixedWidthTabIndicator;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.PopupInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * @desc : U卡详情/交易记录/管理
 */
public class UCardDetailActivity extends AppActivity {

    /**
     * Extra key under which start puts the Parcelable card and initData reads it back.
     */
    private static final String INTENT_KEY_MYCARD = "mycard";

    /**
     * The card being shown. initData sets it from the intent, and the detail and verify-code
     * responses replace it whole. Its balance and the two visibility flags are also changed here
     * as the user toggles them.
     */
    private MyUCardEntity mMyUCardEntity;
    private LinearLayout mButtonLayout;
    private ShapeTextView mViewButton;
    private ShapeTextView mActiveButton, mRechargeButton;
    private TextView mUcardBalance;
    private ImageView mUcardBalanceEye;

    /** 选项卡布局 */
    private TabLayout mTabLayout;

    /** 页面内容控件 */
    private ViewPager mCardBgViewPager;

    /** 页面适配器 */
    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;

    private RecyclerView mTradeRecordsRecycler;
    private SmartRefreshLayout mRefreshLayout;
    private TradeRecordAdapter mRecordAdapter;
    private CommonVerifyBottomPopup mVerifyBottomPopup;

    /**
     * Starts this screen for the given card.
     */
    public static void start(Context context, MyUCardEntity card) {
        Intent intent = new Intent(context, UCardDetailActivity.class);
        intent.putExtra(INTENT_KEY_MYCARD, card);
        // Android refuses to start an activity from a non-Activity context unless NEW_TASK is set,
        // so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private TextView mUcardName;
    private TextView mUcardExpireDate;
    private TextView mUcardCvv;

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_ucard_detail;
    }

    @Override
    public void initView() {
        mTabLayout = findViewById(R.id.tab_layout);
        mCardBgViewPager = findViewById(R.id.card_bg_viewpager);
        mUcardName = findViewById(R.id.ucard_name);
        mUcardExpireDate = findViewById(R.id.ucard_expire_date);
        mUcardCvv = findViewById(R.id.ucard_cvv);
        mUcardBalanceEye = findViewById(R.id.ucard_balance_eye);
        mUcardBalance = findViewById(R.id.ucard_balance);
        mButtonLayout = findViewById(R.id.button_layout);
        mViewButton = findViewById(R.id.view_button);
        mActiveButton = findViewById(R.id.active_button);
        mRechargeButton = findViewById(R.id.recharge_button);
        mTradeRecordsRecycler = findViewById(R.id.trade_records_recycler);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        // A pull-down refresh resets the page counter, so the next request asks for page 1 and
        // replaces the list. Load-more keeps the counter and appends the next page.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                current = 0;
                loadUCardRecordsFor(UCardDetailActivity.this);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadUCardRecordsFor(UCardDetailActivity.this);
            }
        });
        // The adapter starts with no data. The first records request fills it, and the empty
        // layout shows until then or when a page has no records.
        mRecordAdapter = new TradeRecordAdapter(null);
        mTradeRecordsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mTradeRecordsRecycler.setAdapter(mRecordAdapter);
        mRecordAdapter.setEmptyView(R.layout.cpt_layout_recycler_empty, mTradeRecordsRecycler);
        // Tapping either the balance text or the eye icon runs the same balance logic in onClick.
        setOnClickListener(mRechargeButton, mActiveButton, mViewButton, mUcardBalanceEye, mUcardBalance);
    }

    @Override
    public void onRightClick(View view) {
        openHelpCenter();
    }

    @Override
    public void onClick(View view) {
        if (view == mUcardBalance || view == mUcardBalanceEye) {
            // When no balance has been fetched yet, the tap fetches it and the response makes it
            // visible. After that, taps only flip the flag, so the server is not asked again.
            if (TextUtils.isEmpty(mMyUCardEntity.getBalance())) {
                getUCardBalance();
            } else {
                // Flips the flag between 0 and 1: 1 - 1 gives 0 (hidden) and 1 - 0 gives 1
                // (shown).
                mMyUCardEntity.setBalanceVisible(1 - mMyUCardEntity.getBalanceVisible());
                refreshBalanceUI();
            }
        } else if (view == mActiveButton) {
            // Status 3 leads to activation, 4 to freezing and 7 to unfreezing; any other status
            // does nothing. refreshActiveButton shows this button only for these statuses.
            if (mMyUCardEntity.getApplyStatus() == 3) {
                activeCard();
            } else if (mMyUCardEntity.getApplyStatus() == 4) {
                frozeCard();
            } else if (mMyUCardEntity.getApplyStatus() == 7) {
                unFrozeCard();
            }
        } else if (view == mViewButton) {
            // When the card details are hidden, they can be revealed only through the verify-code
            // popup. Hiding them needs no check, so the flag is cleared and the view redrawn.
            if (mMyUCardEntity.getInfoVisible() == 0) {
                showVerifyCodePopup();
            } else {
                mMyUCardEntity.setInfoVisible(0);
                refreshUCardDetail();
            }
        } else if (view == mRechargeButton) {
            // Opens the withdraw screen with mode 3, the card's bank number as text and the
            // localized card label.
            WithdrawActivity.start(getContext(), 3, String.valueOf(mMyUCardEntity.getBankNo()), getString(R.string.cpt_u_card));
        }
    }

    /**
     * The popup's soft-keyboard auto-open and auto-dismiss are turned off, so it stays open until
     * checkVerifyCode dismisses it after a successful check.
     */
    private void showVerifyCodePopup() {
        XPopup.Builder builder = new XPopup.Builder(this);
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.isViewMode = false;
        popupInfo.autoOpenSoftInput = popupInfo.autoDismiss = Boolean.FALSE;
        popupInfo.isDestroyOnDismiss = true;
        // Only onTokenReceived does anything: its result is sent as the verify code. onConfirm is
        // left empty.
        CommonVerifyBottomPopup popup = new CommonVerifyBottomPopup(this, 6, true, new CommonVerifyBottomPopup.OnConfirmClickListener() {
            @Override
            public void onConfirm(String verifyCode, String gaVerifyCode, String cellVerifyCode, String paymentPassword) {
            }

            @Override
            public void onTokenReceived(String result) {
                checkVerifyCodeFor(UCardDetailActivity.this, result);
            }
        });
        // Hands the builder's configured PopupInfo to the popup, because it is built with its
        // constructor and not through the builder.
        popup.popupInfo = builder.popupInfo;
        popup.show();
        // Kept so that checkVerifyCode can close this popup once the server accepts the code.
        mVerifyBottomPopup = popup;
    }

    @Override
    public void initData() {
        // The intent entity is drawn at once, then the detail request and the first records page
        // run. Both are skipped if the extra is missing.
        mMyUCardEntity = getIntent().getParcelableExtra(INTENT_KEY_MYCARD);
        refreshUCardDetail();
        loadUCardDetailFor(this);
        loadUCardRecordsFor(this);
    }

    private void refreshBalanceUI() {
        // Any value other than 1 counts as hidden and shows a mask instead of the amount.
        if (mMyUCardEntity.getBalanceVisible() == 1) {
            mUcardBalance.setText(mMyUCardEntity.getBalance());
            mUcardBalanceEye.setImageResource(R.mipmap.eye_open);
        } else {
            mUcardBalance.setText("****");
            mUcardBalanceEye.setImageResource(R.mipmap.eye_close);
        }
    }

    /**
     * Redraws everything that depends on the card, and is called after every change to the entity.
     * With infoVisible 1 it shows the expiry and CVV; otherwise only the name shows and both
     * fields are masked.
     */
    private void refreshUCardDetail() {
        if (mMyUCardEntity == null) return;
        if (mMyUCardEntity.getInfoVisible() == 1) {
            mViewButton.setText(R.string.hide);
            mUcardName.setText(mMyUCardEntity.getCardName());
            mUcardExpireDate.setText(mMyUCardEntity.getExpiredTime());
            mUcardCvv.setText(mMyUCardEntity.getCvv());
        } else {
            mViewButton.setText(R.string.see);
            mUcardName.setText(mMyUCardEntity.getCardName());
            mUcardExpireDate.setText("****");
            mUcardCvv.setText("****");
        }
        // Passes the current entity and visibility flag to each card-face fragment. On the first
        // call the adapter is still null, and initTabLayoutUI creates the fragments from the
        // current entity instead.
        if (mPagerAdapter != null) {
            for (int i = 0; i < mPagerAdapter.getCount(); i++) {
                UCardBgFragment fragment = (UCardBgFragment) mPagerAdapter.getItem(i);
                if (fragment != null) {
                    fragment.refreshUCardDetail(mMyUCardEntity, mMyUCardEntity.getInfoVisible());
                }
            }
        }
        initTabLayoutUI();
        refreshActiveButton();
        refreshBalanceUI();
    }

    /**
     * Status 3 gives the activate label and 4 the freeze label; every other status gets the
     * unfreeze label, but the button is visible only for 3, 4 and 7.
     */
    private void refreshActiveButton() {
        int status = mMyUCardEntity.getApplyStatus();
        mActiveButton.setVisibility(status == 3 || status == 4 || status == 7 ? View.VISIBLE : View.GONE);
        mActiveButton.setText(status == 3 ? R.string.active_ucard : status == 4 ? R.string.froze_ucard : R.string.unfroze_ucard);
    }

    /**
     * When the card needs a photo to activate (flag "1"), the photo popup runs instead. Otherwise
     * a confirm dialog runs, and confirming activates with a null photo.
     */
    private void activeCard() {
        if ("1".equals(mMyUCardEntity.getNeedPhotoForActiveCard())) {
            showOperateCardPopup(OPTION_ACTIVE);
        } else {
            // 弹出提示窗
            MessageDialog.Builder messageBuilder = new MessageDialog.Builder(getContext());
            String activeTitle = getString(R.string.active_ucard);
            messageBuilder.mTitleView.setText(activeTitle);
            String activeDesc = getString(R.string.active_ucard_desc);
            messageBuilder.mMessageView.setText(activeDesc);
            messageBuilder.mListener = new MessageDialog.OnListener() {
                @Override
                public void onConfirm(BaseDialog dialog) {
                    activateCardFor(UCardDetailActivity.this, null);
                }
            };
            BaseDialog showDialog = messageBuilder.create();
            showDialog.show();
        }
    }

    /**
     * Freezing and unfreezing check needPhotoForOperateCard, not the activation flag.
     */
    private void frozeCard() {
        if ("1".equals(mMyUCardEntity.getNeedPhotoForOperateCard())) {
            showOperateCardPopup(OPTION_FROZEN);
        } else {
            // 弹出提示窗
            MessageDialog.Builder messageBuilder = new MessageDialog.Builder(getContext());
            String frozenTitle = getString(R.string.froze_ucard);
            messageBuilder.mTitleView.setText(frozenTitle);
            String frozenDesc = getString(R.string.froze_ucard_desc);
            messageBuilder.mMessageView.setText(frozenDesc);
            messageBuilder.mListener = new MessageDialog.OnListener() {
                @Override
                public void onConfirm(BaseDialog dialog) {
                    freezeCardFor(UCardDetailActivity.this, null);
                }
            };
            BaseDialog showDialog = messageBuilder.create();
            showDialog.show();
        }
    }

    private void unFrozeCard() {
        if ("1".equals(mMyUCardEntity.getNeedPhotoForOperateCard())) {
            showOperateCardPopup(OPTION_UNFROZEN);
        } else {
            // 弹出提示窗
            MessageDialog.Builder messageBuilder = new MessageDialog.Builder(getContext());
            String unfrozenTitle = getString(R.string.unfroze_ucard);
            messageBuilder.mTitleView.setText(unfrozenTitle);
            String unfrozenDesc = getString(R.string.unfroze_ucard_desc);
            messageBuilder.mMessageView.setText(unfrozenDesc);
            messageBuilder.mListener = new MessageDialog.OnListener() {
                @Override
                public void onConfirm(BaseDialog dialog) {
                    unfreezeCardFor(UCardDetailActivity.this, null);
                }
            };
            BaseDialog showDialog = messageBuilder.create();
            showDialog.show();
        }
    }

    /**
     * Opens the photo popup for one of the OPTION_ codes. The popup returns that code with the
     * photo, and onActive uses it to pick the matching request.
     */
    private void showOperateCardPopup(int optionCode) {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.isViewMode = false;
        popupInfo.autoOpenSoftInput = popupInfo.autoDismiss = Boolean.FALSE;
        popupInfo.isDestroyOnDismiss = true;
        UCardActiveBottomPopup popup = new UCardActiveBottomPopup(this, mMyUCardEntity, optionCode, new UCardActiveBottomPopup.OnUCardActiveListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onActive(int optionCode, String photo) {
                if (optionCode == OPTION_ACTIVE) {
                    activateCardFor(UCardDetailActivity.this, photo);
                } else if (optionCode == OPTION_FROZEN) {
                    freezeCardFor(UCardDetailActivity.this, photo);
                } else if (optionCode == OPTION_UNFROZEN) {
                    unfreezeCardFor(UCardDetailActivity.this, photo);
                }
            }
        });
        popup.popupInfo = builder.popupInfo;
        popup.show();
    }

    /**
     * This wrapper and the other static ...For methods only forward to the instance method. The
     * anonymous callbacks call them with UCardDetailActivity.this.
     */
    public static void activateCardFor(UCardDetailActivity activity, String photo) {
        activity.doActiveCard(photo);
    }

    public static void freezeCardFor(UCardDetailActivity activity, String photo) {
        activity.doFreezeCard(photo);
    }

    public static void unfreezeCardFor(UCardDetailActivity activity, String photo) {
        activity.doUnfreezeCard(photo);
    }

    /**
     * Posts the user id, card id and photo, which is null when no photo was needed. The response
     * body is not used: on success the detail is reloaded, so the new status reaches the entity
     * and the button.
     */
    private void doActiveCard(String photo) {
        PostRequest request = EasyHttp.post(this);
        UCardActiveApi api = new UCardActiveApi();
        api.setUserId(String.valueOf(UserUtil.getInstance().getUserInfo().getUserId()));
        api.setId(String.valueOf(mMyUCardEntity.getId()));
        api.setActivePhoto(photo);
        request.api(api).request(new HttpCallback<HttpData<MyUCardEntity>>(this) {
            @Override
            public void onSucceed(HttpData<MyUCardEntity> data) {
                loadUCardDetailFor(UCardDetailActivity.this);
            }
        });
    }

    /**
     * Builds the same request as activation, with the freeze API; the photo goes in the same
     * activePhoto field.
     */
    private void doFreezeCard(String photo) {
        PostRequest request = EasyHttp.post(this);
        UCardFrozeApi api = new UCardFrozeApi();
        api.setUserId(String.valueOf(UserUtil.getInstance().getUserInfo().getUserId()));
        api.setId(String.valueOf(mMyUCardEntity.getId()));
        api.setActivePhoto(photo);
        request.api(api).request(new HttpCallback<HttpData<MyUCardEntity>>(this) {
            @Override
            public void onSucceed(HttpData<MyUCardEntity> data) {
                loadUCardDetailFor(UCardDetailActivity.this);
            }
        });
    }

    /**
     * Builds the same request as freeze, with the unfreeze API.
     */
    private void doUnfreezeCard(String photo) {
        PostRequest request = EasyHttp.post(this);
        UCardUnfrozeApi api = new UCardUnfrozeApi();
        api.setUserId(String.valueOf(UserUtil.getInstance().getUserInfo().getUserId()));
        api.setId(String.valueOf(mMyUCardEntity.getId()));
        api.setActivePhoto(photo);
        request.api(api).request(new HttpCallback<HttpData<MyUCardEntity>>(this) {
            @Override
            public void onSucceed(HttpData<MyUCardEntity> data) {
                loadUCardDetailFor(UCardDetailActivity.this);
            }
        });
    }

    public static void loadUCardDetailFor(UCardDetailActivity activity) {
        activity.loadUCardDetail();
    }

    /**
     * Fetches the card by id and swaps in the returned entity whole. Anything set locally, such as
     * a fetched balance or the visibility flags, becomes whatever the response carries. A null
     * response or body leaves the current entity in place.
     */
    private void loadUCardDetail() {
        if (mMyUCardEntity == null) return;
        GetRequest request = EasyHttp.get(this);
        UCardDetailApi api = new UCardDetailApi();
        api.setCardId(String.valueOf(mMyUCardEntity.getId()));
        request.api(api).request(new HttpCallback<HttpData<MyUCardEntity>>(this) {
            @Override
            public void onSucceed(HttpData<MyUCardEntity> data) {
                if (data != null && data.getData() != null) {
                    mMyUCardEntity = data.getData();
                    refreshUCardDetailFor(UCardDetailActivity.this);
                }
            }
        });
    }

    public static void refreshUCardDetailFor(UCardDetailActivity activity) {
        activity.refreshUCardDetail();
    }

    /** 初始化选项卡 */
    private void initTabLayoutUI() {
        // Builds the pager only once, on the first refresh with a card. Later calls only push the
        // current entity and infoVisible into the two existing fragments.
        if (mMyUCardEntity == null) return;
        if (mPagerAdapter == null) {
            mPagerAdapter = new FragmentPagerAdapter<>(getSupportFragmentManager());
            // Fragment 0 is the front face and fragment 1 the back. Each gets the entity and its
            // index, and the tabs are titled front and back.
            mPagerAdapter.addFragment(UCardBgFragment.newInstance(mMyUCardEntity, 0), getString(R.string.front));
            mPagerAdapter.addFragment(UCardBgFragment.newInstance(mMyUCardEntity, 1), getString(R.string.back));
            mCardBgViewPager.setAdapter(mPagerAdapter);
            // A limit of 2 keeps both faces alive off screen, so getItem can reach them on later
            // refreshes.
            mCardBgViewPager.setOffscreenPageLimit(2);
            mTabLayout.setupWithViewPager(mCardBgViewPager);
            // Sets the tab indicator with the dp_16 and dp_2 dimensions and 0f.
            FixedWidthTabIndicator.apply(mTabLayout, getResources().getDimensionPixelSize(R.dimen.dp_16), getResources().getDimensionPixelSize(R.dimen.dp_2), 0f);
        } else {
            for (int i = 0; i < mPagerAdapter.getCount(); i++) {
                UCardBgFragment fragment = (UCardBgFragment) mPagerAdapter.getItem(i);
                if (fragment != null) {
                    fragment.refreshUCardDetail(mMyUCardEntity, mMyUCardEntity.getInfoVisible());
                }
            }
        }
    }

    private void openHelpCenter() {
        HelpCenterActivity.start(getContext());
    }

    private void getUCardBalance() {
        // Does nothing when no user is logged in or no card is loaded.
        if (!UserUtil.getInstance().isLoggedIn() || mMyUCardEntity == null) return;
        GetRequest request = EasyHttp.get(this);
        UCardBalanceApi api = new UCardBalanceApi();
        api.setCardId(mMyUCardEntity.getId());
        request.api(api).request(new HttpCallback<HttpData<String>>(this) {
            @Override
            public void onSucceed(HttpData<String> data) {
                if (data != null && data.getData() != null) {
                    // Stores the amount and marks it visible, so the next tap on the balance takes
                    // the toggle branch in onClick.
                    mMyUCardEntity.setBalanceVisible(1);
                    mMyUCardEntity.setBalance(data.getData());
                    refreshBalanceUIFor(UCardDetailActivity.this);
                }
            }
        });
    }

    public static void refreshBalanceUIFor(UCardDetailActivity activity) {
        activity.refreshBalanceUI();
    }

    /**
     * Records asked for per page; a shorter page means the list is complete.
     */
    private static final int PAGE_SIZE = 20;

    public static void loadUCardRecordsFor(UCardDetailActivity activity) {
        activity.loadUCardRecords();
    }

    /**
     * Pages loaded so far. Requests ask for page current + 1, so counting starts at 1, and the
     * counter advances only when a response has data.
     */
    private int current = 0;

    private void loadUCardRecords() {
        if (mMyUCardEntity == null) return;
        PostRequest request = EasyHttp.post(this);
        UCardTradeListApi api = new UCardTradeListApi();
        // Lists type 2 trade records for this card, by card id.
        api.setType(2);
        api.setId(String.valueOf(mMyUCardEntity.getId()));
        api.setCurrent(current + 1);
        api.setSize(PAGE_SIZE);
        request.api(api).request(new HttpCallback<HttpListData<UCardTradeRecordEntity>>(this) {
            @Override
            public void onSucceed(HttpListData<UCardTradeRecordEntity> data) {
                if (data != null && data.getData() != null) {
                    // Example: a refresh sets current to 0 and requests page 1, which replaces the
                    // list, and current becomes 1. Load-more then requests page 2; if it returns
                    // 13 records, 13 < 20 marks no more data, and current becomes 2.
                    if (current == 0) {
                        mRecordAdapter.setNewData(data.getData().getRecords());
                        mRefreshLayout.finishRefresh(true);
                    } else {
                        mRecordAdapter.addData(data.getData().getRecords());
                        mRefreshLayout.finishLoadMore(true);
                        mRefreshLayout.setNoMoreData(data.getData().getRecords().size() < PAGE_SIZE);
                    }
                    current++;
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // On failure the counter is unchanged, so retrying asks for the same page. The
                // counter decides whether the refresh or the load-more indicator is finished.
                if (current == 0) {
                    mRefreshLayout.finishRefresh(false);
                } else {
                    mRefreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    /**
     * Binds each record's date, trade type, and fee and amount formatted through
     * FormatUtil.formatBalance. The trade-type string goes into two views.
     */
    public class TradeRecordAdapter extends BaseQuickAdapter<UCardTradeRecordEntity, BaseViewHolder> {

        public TradeRecordAdapter(@Nullable List<UCardTradeRecordEntity> data) {
            super(R.layout.cpt_item_ucard_trade_record, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, UCardTradeRecordEntity data) {
            holder.setText(R.id.trade_date_view, data.getBusinessDate());
            holder.setText(R.id.trade_type_view, data.getTradeTypeStr());
            holder.setText(R.id.trade_fee_view, FormatUtil.formatBalance(data.getFee()));
            holder.setText(R.id.trade_amount_view, FormatUtil.formatBalance(data.getAmount()));
            holder.setText(R.id.item_trade_type, data.getTradeTypeStr());
        }
    }

    /**
     * Codes passed to UCardActiveBottomPopup and returned by onActive to choose activate, freeze
     * or unfreeze.
     */
    public static final int OPTION_ACTIVE = 1;
    public static final int OPTION_FROZEN = 2;
    public static final int OPTION_UNFROZEN = 3;

    public static void checkVerifyCodeFor(UCardDetailActivity activity, String code) {
        activity.checkVerifyCode(code);
    }

    /**
     * Sends the card id and the token from the verify popup. On success it closes the popup if it
     * is still showing, takes the returned entity, and sets infoVisible to 1 so the expiry and CVV
     * are shown unmasked.
     */
    private void checkVerifyCode(String code) {
        PostRequest request = EasyHttp.post(this);
        UCardInfoCheckCodeApi api = new UCardInfoCheckCodeApi();
        api.setId(mMyUCardEntity.getId());
        api.setVerifyCode(code);
        request.api(api).request(new HttpCallback<HttpData<MyUCardEntity>>(this) {
            @Override
            public void onSucceed(HttpData<MyUCardEntity> data) {
                if (data != null && data.getData() != null) {
                    if (mVerifyBottomPopup != null && mVerifyBottomPopup.isShow()) {
                        mVerifyBottomPopup.dismiss();
                        mVerifyBottomPopup = null;
                    }
                    mMyUCardEntity = data.getData();
                    mMyUCardEntity.setInfoVisible(1);
                    refreshUCardDetailFor(UCardDetailActivity.this);
                }
            }
        });
    }

}
