/*
 * Shows the deposit wallet for one trading account and one payment channel: a QR image and a
 * copyable address returned by the server. A caller opens it through start, which packs the
 * account and channel into the intent. initData reads them back, fills the channel tips, the
 * network name and the account card, then posts the address request. initData writes to views that
 * initView looks up, so initView must have run first. Picking another account in the swap popup
 * replaces mAccountEntity, clears the old QR and address, and requests them again.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.AccountEntity;
import com.obvitec.cpt.entity.FinancialAccountEntity;
import com.obvitec.cpt.entity.PspChannelListEntity;
import com.obvitec.cpt.http.cptapi.RechargeWalletAddressApi;
import com.obvitec.cpt.http.glide.GlideApp;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.popup.SelectAccountBottomPopup;
import com.obvitec.cpt.util.FormatUtil;
import com.obvitec.cpt.util.UserUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.PopupInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值二维码   钱包
 */

public class RechargeWalletQRCodeActivity extends AppActivity {

    /**
     * Intent extra keys shared by start and initData; both values are written as parcelables and
     * read back with getParcelableExtra.
     */
    private static final String INTENT_ACCOUNT_KEY = "account_key";
    private static final String INTENT_PSP_CHANNEL_KEY = "psp_channel_key";

    private Toolbar mTbTitle;
    private ImageView mBackBtn;
    private AppCompatImageView mIvCustomer;
    private ShapeTextView mMamTag;
    private TextView mItemAccountName;
    private TextView mItemAccountType;
    private ImageView mItemAccountSwap;
    private TextView mItemAccountBalance;
    private TextView mItemAccountBalanceUnit;

    private TextView mWalletNetwork;
    private ImageView mWalletQrcode;
    private TextView mWalletAddress;
    private ShapeTextView mCopyBtn;

    private TextView mTip1;
    private TextView mTip2;
    private TextView mTip3;
    private TextView mTip4;

    /**
     * The currently selected account, replaced when the user picks one in the popup; the request
     * callback compares against it by identity to drop answers for an earlier account.
     */
    private AccountEntity mAccountEntity;
    /**
     * Fixed for the activity's life; it supplies the pay type (pspConfigId), the minimum deposit,
     * the deposit currency and the network label.
     */
    private PspChannelListEntity.ListBean mPspChannel;


    public static void start(Context context, AccountEntity _entity, PspChannelListEntity.ListBean _pspChannel) {
        Intent intent = new Intent(context, RechargeWalletQRCodeActivity.class);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(INTENT_ACCOUNT_KEY, _entity);
        intent.putExtra(INTENT_PSP_CHANNEL_KEY, _pspChannel);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_recharge_wallet_qrcode;
    }

    @Override
    public void initData() {
        // Either extra may be null; with a null channel the tip and network keep their layout text
        // and getWalletAddress returns without a request.
        mAccountEntity = getIntent().getParcelableExtra(INTENT_ACCOUNT_KEY);
        mPspChannel = getIntent().getParcelableExtra(INTENT_PSP_CHANNEL_KEY);

        if (mPspChannel != null) {
            // The tip placeholder receives the formatted minimum deposit, a space and the deposit
            // currency code, as one string.
            mTip1.setText(getString(R.string.recharge_qrcode_tips1, FormatUtil.formatBalance(mPspChannel.getSingleMinDeposit()) + " " + mPspChannel.getDepositCurrency()));
            // The portal name is preferred; the channel name is used when the portal name is null
            // or empty.
            mWalletNetwork.setText(!TextUtils.isEmpty(mPspChannel.getPortalName()) ? mPspChannel.getPortalName() : mPspChannel.getChannelName());
        }

        refreshAccountInfo();
        getWalletAddress();
    }

    @Override
    public void initView() {
        mTbTitle = (Toolbar) findViewById(R.id.tb_title);
        mBackBtn = (ImageView) findViewById(R.id.back_btn);
        mIvCustomer = (AppCompatImageView) findViewById(R.id.iv_customer);
        mMamTag = (ShapeTextView) findViewById(R.id.mam_tag);
        mItemAccountName = (TextView) findViewById(R.id.item_account_name);
        mItemAccountType = (TextView) findViewById(R.id.item_account_type);
        mItemAccountSwap = (ImageView) findViewById(R.id.item_account_swap);
        mItemAccountBalance = (TextView) findViewById(R.id.item_account_balance);
        mItemAccountBalanceUnit = (TextView) findViewById(R.id.item_account_balance_unit);

        mWalletNetwork = (TextView) findViewById(R.id.wallet_network);
        mWalletQrcode = (ImageView) findViewById(R.id.wallet_qrcode);
        mWalletAddress = (TextView) findViewById(R.id.wallet_address);
        mCopyBtn = (ShapeTextView) findViewById(R.id.copy_btn);
        mTip1 = (TextView) findViewById(R.id.tip1);
        mTip2 = (TextView) findViewById(R.id.tip2);
        mTip3 = (TextView) findViewById(R.id.tip3);
        mTip4 = (TextView) findViewById(R.id.tip4);

        ImmersionBar.setTitleBar(this, mTbTitle);

        // All four views route to onClick below, which tells them apart by reference.
        setOnClickListener(mBackBtn, mCopyBtn, mItemAccountSwap, mIvCustomer);
    }


    @Override
    public void onClick(View view) {
        if (view == mBackBtn) {
            finish();

        } else if (view == mIvCustomer) {
            openHelpCenter();

        } else if (view == mCopyBtn) {
            // Copies whatever address text is on screen; after an account switch that text is
            // empty until the new response arrives.
            if (mWalletAddress != null && mWalletAddress.getText() != null) {
                ClipboardUtils.copyText(mWalletAddress.getText().toString());
                toast(R.string.copy_success);
            }

        } else if (view == mItemAccountSwap) {
            // The new ArrayList keeps UserUtil's list unchanged when the stock account is appended
            // for the popup.
            List<AccountEntity> mAccounts = new ArrayList<>(UserUtil.getInstance().getAllAccounts());
            if (UserUtil.getInstance().getStockAccount() != null) {
                mAccounts.add(UserUtil.getInstance().getStockAccount());
            }
            showChooseAccountPopup(mAccounts);
        }
    }


    private void getWalletAddress() {
        // Both the account and the channel are needed to build the request, so nothing is sent if
        // either is missing.
        if (mAccountEntity == null || mPspChannel == null) return;

        // The account id is stored as text; "123" parses to 123, while a null or non-numeric id
        // throws, leaves 0 and ends in the params_error toast, as does any id of zero or less.
        long mAccountId = 0;
        try {
            mAccountId = Long.parseLong(mAccountEntity.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mAccountId <= 0) {
            toast(R.string.params_error);
            return;
        }
        // request api
        final AccountEntity requestedAccount = mAccountEntity;
        EasyHttp.post(this)
                .api(new RechargeWalletAddressApi().setPayType(mPspChannel.getPspConfigId())
                        .setAccountId(mAccountId))
                .request(new HttpCallback<HttpData<RechargeWalletAddressApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<RechargeWalletAddressApi.Bean> data) {
                        // A null response or body, or a response for an account that is no longer
                        // selected, leaves the QR image and address as they were.
                        if (requestedAccount == mAccountEntity && data != null && data.getData() != null) {
                            // The server sends the QR image as base64; the decoded bytes go to
                            // Glide as the image source, while the visible address comes from
                            // getQrCodeWithTemplate.
                            String qrCode = data.getData().getQrCode();
                            GlideApp.with(RechargeWalletQRCodeActivity.this)
                                    .load(EncodeUtils.base64Decode(qrCode))
                                    .into(mWalletQrcode);
                            mWalletAddress.setText(data.getData().getQrCodeWithTemplate());
                        }
                    }
                });
    }

    private void openHelpCenter() {
        HelpCenterActivity.start(getContext());
    }


    private void refreshAccountInfo() {
        // With no login or no account, a toast is shown and the card keeps its current content.
        if (!UserUtil.getInstance().isLoggedIn() || mAccountEntity == null) {
            toast(R.string.load_userinfo_fail);
            return;
        }
        // Type 4 accounts show the financial account's withdraw code as the name, or an empty name
        // when there is no financial account, and never the MAM tag.
        if (mAccountEntity.getAccountType() == 4) {
            // 金融账户
            FinancialAccountEntity entity = mAccountEntity.getFinancialAccount();
            mMamTag.setVisibility(View.GONE);
            mItemAccountName.setVisibility(View.VISIBLE);
            mItemAccountName.setText(entity != null ? entity.getWithdrawAccountCode() : "");
            mItemAccountType.setText(getString(R.string.financial_account_name));
            mItemAccountBalance.setText(FormatUtil.formatBalance(mAccountEntity.getBalanceOrDefault()));
            mItemAccountBalanceUnit.setText(mAccountEntity.getBaseCurrency());
            return;
        }
        // 其它账户
        if ("STOCK".equalsIgnoreCase(mAccountEntity.getTag())) {
            mMamTag.setVisibility(View.GONE);
            mItemAccountName.setVisibility(View.GONE);
            mItemAccountName.setText(String.valueOf(mAccountEntity.getLogin()));
            mItemAccountType.setText(getString(R.string.stock_account));
            mItemAccountBalance.setText(FormatUtil.formatBalance(mAccountEntity.getBalanceOrDefault()));
            mItemAccountBalanceUnit.setText(mAccountEntity.getBaseCurrency());
        } else {
            // For all other accounts the tag reads "MAM" for MAM accounts and the platform name
            // otherwise.
            mMamTag.setVisibility(View.VISIBLE);
            mMamTag.setText(mAccountEntity.isMamAccount() ? "MAM" : mAccountEntity.getPlatformName());
            mItemAccountName.setVisibility(View.VISIBLE);
            mItemAccountName.setText(String.valueOf(mAccountEntity.getLogin()));
            mItemAccountType.setText(mAccountEntity.getBusinessTypeName());
            mItemAccountBalance.setText(FormatUtil.formatBalance(mAccountEntity.getBalanceOrDefault()));
            mItemAccountBalanceUnit.setText(mAccountEntity.getBaseCurrency());
        }
    }

    private void showChooseAccountPopup(List<AccountEntity> accountList) {
        // 显示选择 账户的弹窗
        XPopup.Builder builder = new XPopup.Builder(this);
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.isViewMode = false;
        // Both flags are set to false in one chained assignment: the popup neither opens the soft
        // keyboard nor dismisses itself automatically.
        popupInfo.autoOpenSoftInput = popupInfo.autoDismiss = Boolean.FALSE;
        SelectAccountBottomPopup p = new SelectAccountBottomPopup(this, getString(R.string.select_account), accountList,
                new SelectAccountBottomPopup.OnAccountSelectedListener() {
                    @Override
                    public void onAccountSelected(AccountEntity account) {
                        // Order matters: the card is redrawn for the new account and the old
                        // address and QR are cleared before the request, so the previous account's
                        // address cannot be shown or copied while the new one loads.
                        mAccountEntity = account;
                        refreshAccountInfo();
                        mWalletAddress.setText("");
                        mWalletQrcode.setImageDrawable(null);
                        getWalletAddress();
                    }
                });
        p.setIncludeFinancial(false);
        // Hands the popup the builder's popupInfo, so the settings made above take effect when it
        // is shown.
        p.popupInfo = builder.popupInfo;
        p.show();
    }
}
