/*
 * Moves funds out of one of the user's accounts, either into another of their own accounts picked
 * from a list (target type 0) or into another user's account typed in by id and real name (target
 * type 1). initData reads the launch extras, applies the KYC gates and loads the source accounts.
 * Choosing a source account refreshes its balances, the Max-button check and the destination list.
 * Choosing a destination fetches an exchange rate into mCurrencyEntity, from which every amount
 * edit recomputes the received amount. Confirm re-validates and shows a confirmation popup; type 0
 * then posts directly, while type 1 first passes the agreement check, signing if needed, and a
 * verification popup.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.AccountTransferEntity;
import com.obvitec.cpt.entity.CurrencyEntity;
import com.obvitec.cpt.entity.FinancialAccountEntity;
import com.obvitec.cpt.http.cptapi.AgreementByTypeApi;
import com.obvitec.cpt.http.cptapi.AgreementSignedApi;
import com.obvitec.cpt.http.cptapi.CurrencyV2Api;
import com.obvitec.cpt.http.cptapi.FinancialMyAccountApi;
import com.obvitec.cpt.http.cptapi.FromAccountListApi;
import com.obvitec.cpt.http.cptapi.SignAgreementApi;
import com.obvitec.cpt.http.cptapi.ToAccountListApi;
import com.obvitec.cpt.http.cptapi.ToAccountListV2Api;
import com.obvitec.cpt.http.cptapi.ToAccountListV3Api;
import com.obvitec.cpt.http.cptapi.TransferAddApi;
import com.obvitec.cpt.http.cptapi.TransferToInfoApi;
import com.obvitec.cpt.http.cptapi.TransferToMeAddApi;
import com.obvitec.cpt.http.cptapi.TransferToOthersAddApi;
import com.obvitec.cpt.http.cptapi.WithdrawPositionsApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.http.model.HttpListData;
import com.obvitec.cpt.ui.dialog.IKnowDialog;
import com.obvitec.cpt.ui.parentcenter.AccountTransactionActivity;
import com.obvitec.cpt.ui.popup.CommonVerifyBottomPopup;
import com.obvitec.cpt.ui.popup.SelectTransferAccountBottomPopup;
import com.obvitec.cpt.ui.popup.TransferAgreementBottomPopup;
import com.obvitec.cpt.ui.popup.TransferConfirmBottomPopup;
import com.obvitec.cpt.ui.popup.TransferNoKycBottomPopup;
import com.obvitec.cpt.ui.popup.TransferVideoKycBottomPopup;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.FormatUtil;
import com.obvitec.cpt.util.SensorsDataUtils;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.util.XXTEA;
import com.obvitec.cpt.util.inputfilter.DecimalDigitsInputFilter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

public class TransferActivity extends AppActivity {

    /**
     * Extra keys written by the full start overload and read back in initData; a key changed on
     * one side must be changed on the other.
     */
    private static final String INTENT_ACCOUNT_KEY = "account_key";
    private static final String INTENT_TO_ACCOUNT_KEY = "to_account_key";
    private static final String INTENT_ACCOUNT_AGENT = "agent_key";
    private static final String INTENT_TARGET_TYPE = "target_type";

    private Toolbar mTbTransferTitle;
    private AppCompatImageView mIvBack;
    private TextView mTvTitle;
    private AppCompatImageView mIvTransferBill;
    private AppCompatButton mBtnConfirm;
    private DrawableTextView mTransferFrom;
    private DrawableTextView mTransferTo;
    private TextView mTransferAvailable;
    private ImageView mFrozenDesc;
    private TextView mTransferFrozen;
    private LinearLayout mTransferPayAmountLl;
    private EditText mTransferAmount;
    private TextView mTransferMaxValue;
    private View mTransferMaxDivider;
    private TextView mTransferAccountUnit;
    private TextView mTransferExchangeRate;
    private TextView mGotAmount;
    private TextView mGotAmountUnit;
    private LinearLayout mRateLayout;
    private ShapeTextView mFromAccountTagView;
    private ShapeTextView mToAccountTagView;
    private RecyclerView mAmountRecycler;
    private EditText mReceiveInfoName;
    private EditText mReceiveInfoAccountId;
    private TextView mReceiveInfoTv;
    private View mDivider;
    private LinearLayout mToAccountLl;
    private LinearLayout mReceiveInfoLl;
    private TextView mTvFrom;
    private TextView mTvTo;

    /**
     * 0 shows the own-account picker, 1 shows the recipient name and id fields; read from the
     * intent with 0 as the default.
     */
    private int mTargetType;
    /**
     * Preferred source account id; when no loaded source account has this id, the first account in
     * the list is selected instead.
     */
    private String mAccountId;
    /**
     * Destination id to select once, after the first destination list arrives;
     * preselectToAccountIfNeeded clears it after that attempt, so later list reloads never
     * override the user's own choice.
     */
    private String mPresetToAccountId;
    /**
     * Chooses the source-account filter (type 2 for agents, otherwise type 1 plus the financial
     * account) and where the bill icon leads.
     */
    private Boolean isAgent = false;

    /**
     * Quick-amount chips; the adapter prefixes each with the source currency's symbol, and tapping
     * one writes the bare number into the amount field.
     */
    private final String[] QUICK_AMOUNT_LIST = {"100", "500", "1000", "5000"};
    private AccountTransferEntity mFromAccount;
    private List<AccountTransferEntity> mFromAccountList;
    /**
     * Replaced by a fresh list on every requestToAccountListV3 call; the callback compares list
     * identity to drop responses that belong to an earlier source account.
     */
    private List<AccountTransferEntity> mToAccountList;
    /**
     * For type 0 this is set from the picker or the preset id; for type 1 requestRate builds it
     * from the typed id, name and the queried currency just before the confirmation popup.
     */
    private AccountTransferEntity mToAccount;
    /**
     * Latest rate for the current currency pair; null means no pair is known yet, and the received
     * amount then simply echoes the typed amount.
     */
    private CurrencyEntity mCurrencyEntity;
    /**
     * Popup references are kept so a show request made while the same popup is still visible is
     * ignored.
     */
    private TransferNoKycBottomPopup mNoKycBottomPopup;
    private TransferVideoKycBottomPopup mVideoKycBottomPopup;
    private TransferAgreementBottomPopup mTransferAgreementBottomPopup;

    /**
     * Overload with no preset destination and isAgent false.
     */
    public static void start(Context context, String accountId, int targetType) {
        start(context, accountId, null, false, targetType);
    }

    public static void start(Context context, String accountId, Boolean isAgent, int targetType) {
        start(context, accountId, null, isAgent, targetType);
    }

    public static void start(Context context, String accountId, String toAccountId, int targetType) {
        start(context, accountId, toAccountId, false, targetType);
    }

    /**
     * Launches the screen with all four extras; a null toAccountId simply means nothing is
     * preselected.
     */
    public static void start(Context context, String accountId, String toAccountId, Boolean isAgent, int targetType) {
        Intent intent = new Intent(context, TransferActivity.class);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(INTENT_ACCOUNT_KEY, accountId);
        intent.putExtra(INTENT_TO_ACCOUNT_KEY, toAccountId);
        intent.putExtra(INTENT_ACCOUNT_AGENT, isAgent);
        intent.putExtra(INTENT_TARGET_TYPE, targetType);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_transfer;
    }

    @Override
    public void initView() {
        mTbTransferTitle = findViewById(R.id.tb_transfer_title);
        mIvBack = findViewById(R.id.iv_back);
        mTvTitle = findViewById(R.id.tv_title);
        mIvTransferBill = findViewById(R.id.iv_transfer_bill);
        mBtnConfirm = findViewById(R.id.btn_confirm);
        mTransferFrom = findViewById(R.id.transfer_from);
        mTransferTo = findViewById(R.id.transfer_to);
        mTransferAvailable = findViewById(R.id.transfer_available);
        mFrozenDesc = findViewById(R.id.frozen_desc);
        mTransferFrozen = findViewById(R.id.transfer_frozen);
        mTransferPayAmountLl = findViewById(R.id.transfer_pay_amount_ll);
        mTransferAmount = findViewById(R.id.transfer_amount);
        mTransferMaxValue = findViewById(R.id.transfer_max_value);
        mTransferMaxDivider = findViewById(R.id.transfer_max_divider);
        mTransferAccountUnit = findViewById(R.id.transfer_account_unit);
        mTransferExchangeRate = findViewById(R.id.transfer_exchange_rate);
        mGotAmount = findViewById(R.id.got_amount);
        mGotAmountUnit = findViewById(R.id.got_amount_unit);
        mRateLayout = findViewById(R.id.rate_layout);
        mFromAccountTagView = findViewById(R.id.from_mam_tag);
        mToAccountTagView = findViewById(R.id.to_mam_tag);
        mToAccountLl = findViewById(R.id.to_account_ll);
        mReceiveInfoLl = findViewById(R.id.receive_info_ll);
        mReceiveInfoName = findViewById(R.id.receive_info_realname);
        mReceiveInfoAccountId = findViewById(R.id.receive_info_accountid);
        mAmountRecycler = findViewById(R.id.amount_recycler);
        mReceiveInfoTv = findViewById(R.id.receive_info_tv);
        mDivider = findViewById(R.id.account_divider);
        mTvFrom = findViewById(R.id.tv_from);
        mTvTo = findViewById(R.id.tv_to);

        // The From/To labels get a narrower fixed width (dp_24) in Chinese and a wider one (dp_40)
        // otherwise; each write is guarded because getLayoutParams can return null.
        if (ConfigUtil.getInstance().isChinese(getContext())) {
            if (mTvFrom.getLayoutParams() != null) {
                mTvFrom.getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen.dp_24);
            }
            if (mTvTo.getLayoutParams() != null) {
                mTvTo.getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen.dp_24);
            }
        } else {
            if (mTvFrom.getLayoutParams() != null) {
                mTvFrom.getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen.dp_40);
            }
            if (mTvTo.getLayoutParams() != null) {
                mTvTo.getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen.dp_40);
            }
        }

        // Builds one two-part title in a single TextView: the heading at 17sp in the medium font,
        // followed by the description at 13sp.
        SpanUtils.with(mReceiveInfoTv).append(getResources().getString(R.string.receive_user_info)).setFontSize(getResources().getDimensionPixelSize(R.dimen.sp_17))
                .setTypeface(ResourcesCompat.getFont(getContext(), R.font.misans_medium))
                .append(getResources().getString(R.string.receive_user_info_desc)).setFontSize(getResources().getDimensionPixelSize(R.dimen.sp_13))
                .create();

        mAmountRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mAmountRecycler.setAdapter(new AmountTabAdapter(Arrays.asList(QUICK_AMOUNT_LIST)));
        mTransferAmount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        // Amount text watcher; only afterTextChanged does any work.
        mTransferAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including those made by Max and the chips, recomputes the received
                // amount. The chips are then rebound so the chip equal to the new text shows as
                // selected; typing "500" selects the 500 chip.
                refreshRateAndReceiveAmount();
                if (mAmountRecycler != null && mAmountRecycler.getAdapter() != null) {
                    mAmountRecycler.getAdapter().notifyDataSetChanged();
                }
            }
        });
        // Leaving the recipient id field queries that account with toConfirm false, which only
        // fetches the rate and refreshes the received amount and never opens the confirmation
        // popup.
        mReceiveInfoAccountId.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    queryToAccountInfo(false);
                }
            }
        });
        ImmersionBar.setTitleBar(this, mTbTransferTitle);

        setOnClickListener(mIvBack, mTransferFrom, mTransferTo, mTransferMaxValue, mBtnConfirm, mFrozenDesc, mIvTransferBill);
    }

    @Override
    public void initData() {

        // The extras are read here rather than in initView; the views were found earlier, and the
        // visibility switches below need both.
        mTargetType = getIntent().getIntExtra(INTENT_TARGET_TYPE, 0);
        mAccountId = getIntent().getStringExtra(INTENT_ACCOUNT_KEY);
        mPresetToAccountId = getIntent().getStringExtra(INTENT_TO_ACCOUNT_KEY);
        isAgent = getIntent().getBooleanExtra(INTENT_ACCOUNT_AGENT, false);

        // Agents get the parent-center icon, which onClick routes to the agent transaction page;
        // everyone else gets the bill-list icon.
        if (isAgent) {
            mIvTransferBill.setImageResource(R.drawable.svg_icon_parent_center_menu);
        } else {
            mIvTransferBill.setImageResource(R.mipmap.bill_list);
        }

        if (mTargetType == 0) {
            mToAccountLl.setVisibility(View.VISIBLE);
            mReceiveInfoLl.setVisibility(View.GONE);
            mDivider.setVisibility(View.VISIBLE);
        } else {
            // 转内
            mToAccountLl.setVisibility(View.GONE);
            mReceiveInfoLl.setVisibility(View.VISIBLE);
            // The hint reads the localized "example" text followed by the active account's id, or
            // a fixed literal id when there is no active account.
            mReceiveInfoAccountId.setHint(getResources().getString(R.string.example)
                    + " " + (UserUtil.getInstance().getActiveAccount() == null ? "3662872" : UserUtil.getInstance().getActiveAccount().getId()));
            mDivider.setVisibility(View.GONE);
        }
        // KYC gates: a status other than 2 shows the no-KYC popup for that status. Type 1 also
        // needs level "Lv03", compared case-insensitively, and a passed video review. The gates
        // only show popups; loading continues below, and the confirm handler repeats the same
        // checks. Nothing is gated when user info is null.
        if (UserUtil.getInstance().getUserInfo() != null) {
            if (UserUtil.getInstance().getUserInfo().getKycStatus() != 2) {
                showNoKycPopup(UserUtil.getInstance().getUserInfo().getKycStatus());
            } else if (mTargetType == 1 && !"Lv03".equalsIgnoreCase(UserUtil.getInstance().getUserInfo().getKycLevel())) {
                showNoVideoKycPopup();
            } else if (mTargetType == 1 && !(UserUtil.getInstance().getUserInfo().isVideoReview()
                    && UserUtil.getInstance().getUserInfo().getVideoReviewStatus() == 2)) {
                // 虽然等级是03，但是没完成视频KYC
                showNoVideoKycPopup();
            }
        }
        // Loading starts whatever the KYC outcome, so the form is filled in even behind a KYC
        // popup.
        requestFromAccountList();
    }

    @Override
    public void onClick(View v) {
        if (v == mIvBack) {
            finish();
        } else if (v == mTransferFrom) {
            showSelectAccountPopup(1);
        } else if (v == mTransferMaxValue) {
            // Max copies the formatted withdrawable balance into the field; the text watcher then
            // refreshes the received amount and the chips. It does nothing until a source account
            // is loaded.
            if (mFromAccount != null) {
                String a = FormatUtil.formatBalance(mFromAccount.getWithdrawBalance());
                mTransferAmount.setText(a);
            }
        } else if (v == mTransferTo) {
            // The destination list is requested per source account, so a destination cannot be
            // picked before a source exists.
            if (mFromAccount == null) {
                toast(R.string.choose_from_first);
                return;
            }
            showSelectAccountPopup(2);
        } else if (v == mFrozenDesc) {
            IKnowDialog.Builder dialog = new IKnowDialog.Builder<>(this)
                    .setTitleText(getString(R.string.transfer_available_desc));
            dialog.show();
        } else if (v == mIvTransferBill) {
            if(isAgent){
                // Agents open the transfer page of the agent transaction screen; other users open
                // the bill list with argument 3.
                AccountTransactionActivity.Companion.start(this,AccountTransactionActivity.PAGE_TRANSFER);
            }else{
                BillActivity.start(this, 3);
            }
        } else if (v == mBtnConfirm) {
            // The KYC gates from initData are checked again, because those popups can be dismissed
            // and the form used anyway. Status must be 2. Transfers to others also need level
            // "Lv03" and video KYC status 2 (passed).
            if (UserUtil.getInstance().getUserInfo() == null) {
                // With no user info the confirm tap does nothing, not even a toast.
                return;
            }
            if (UserUtil.getInstance().getUserInfo().getKycStatus() != 2) {
                showNoKycPopup(UserUtil.getInstance().getUserInfo().getKycStatus());
                return;
            }
            if (mTargetType == 1 && !"Lv03".equalsIgnoreCase(UserUtil.getInstance().getUserInfo().getKycLevel())) {
                showNoVideoKycPopup();
                return;
            } else if (mTargetType == 1 && !(UserUtil.getInstance().getUserInfo().isVideoReview()
                    && UserUtil.getInstance().getUserInfo().getVideoReviewStatus() == 2)) {
                // 虽然等级是03，但是没完成视频KYC
                showNoVideoKycPopup();
                return;
            }
            // Input checks run in a fixed order, each stopping at the first failure with its own
            // toast: source account, then destination (an account for type 0; recipient name, then
            // id, for type 1), then a non-empty amount.
            if (mFromAccount == null) {
                toast(R.string.choose_from_first);
                return;
            }
            if (mTargetType == 0 && mToAccount == null) {
                toast(R.string.choose_to_account);
                return;
            } else if (mTargetType == 1) {
                if (TextUtils.isEmpty(mReceiveInfoName.getText())) {
                    toast(R.string.please_input_receive_user_realname);
                    return;
                }
                if (TextUtils.isEmpty(mReceiveInfoAccountId.getText())) {
                    toast(R.string.please_input_receive_accountid);
                    return;
                }
            }
            if (TextUtils.isEmpty(mTransferAmount.getText())) {
                toast(R.string.please_input_transfer_amount);
                return;
            }
            try {
                // A malformed amount or withdraw balance throws NumberFormatException, and the
                // catch below turns it into the amount-error toast. "0" is rejected as missing;
                // 150.5 against a withdraw balance of "100.00" is rejected as not enough.
                BigDecimal payAmount = new BigDecimal(mTransferAmount.getText().toString());
                if (payAmount.compareTo(BigDecimal.ZERO) <= 0) {
                    toast(R.string.please_input_transfer_amount);
                    return;
                }
                if (payAmount.compareTo(new BigDecimal(mFromAccount.getWithdrawBalance())) > 0) {
                    toast(R.string.not_enough_withdraw_balance);
                    return;
                }
                // Type 1 has no destination account or rate yet, so queryToAccountInfo(true) first
                // resolves the recipient's currency and rate, builds mToAccount and only then
                // opens the popup. Type 0 already has both from the picker.
                if (mTargetType == 1) {
                    queryToAccountInfo(true);
                } else {
                    showConfirmPopup();
                }
            } catch (Exception e) {
                e.printStackTrace();
                toast(R.string.transfer_amount_error);
            }
        }
    }

    private void openHelpCenter() {
        HelpCenterActivity.start(getContext());
    }

    private void showConfirmPopup() {
        XPopup.Builder builder = new XPopup.Builder(this);
        // 设置是否可以点击阴影
        builder.popupInfo.isViewMode = false;
        // The chained assignment sets both autoOpenSoftInput and autoDismiss to FALSE.
        builder.popupInfo.autoOpenSoftInput = builder.popupInfo.autoDismiss = Boolean.FALSE;
        // The pay label is the typed amount with trailing zeros removed plus the source currency.
        // The received label is mGotAmount exactly as currently displayed, so it reflects the most
        // recent rate refresh.
        BasePopupView etPopup = new TransferConfirmBottomPopup(this, mTargetType, mFromAccount, mToAccount,
                FormatUtil.removeTrailingZeros(mTransferAmount.getText().toString()) + mFromAccount.getBaseCurrency(),
                mGotAmount.getText().toString(),
                mCurrencyEntity,
                new TransferConfirmBottomPopup.OnTransferConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Type 1 continues into the agreement and verification flow; type 0 posts
                        // straight away with no codes or password.
                        if (mTargetType == 1) {
                            querySignAgreement();
                            return;
                        }
                        doTransfer(null, null, null, null);
                    }
                });
        builder.asCustom(etPopup).show();
        // Analytics are sent once the popup is shown. Any exception, such as a null rate entity,
        // an unparseable rate or missing user info, is caught so the transfer flow is unaffected.
        // The rate is floored to 4 decimals (7.12349 becomes 7.1234), and the same-user flag
        // compares the two accounts' user ids.
        try {
            SensorsDataUtils.trackTransferSubmitEvent("Transfer",
                    mFromAccount.getLogin(),
                    String.valueOf(UserUtil.getInstance().getUserInfo().getUserId()),
                    FormatUtil.removeTrailingZeros(mTransferAmount.getText().toString()) + mFromAccount.getBaseCurrency(),
                    new BigDecimal(mCurrencyEntity.getDepositRate()).setScale(4, RoundingMode.FLOOR).toPlainString(),
                    FormatUtil.removeTrailingZeros(mGotAmount.getText().toString()) + mToAccount.getBaseCurrency(),
                    mToAccount.getLogin(),
                    mToAccount.getUserName(),
                    StringUtils.equals(mFromAccount.getUserId(), mToAccount.getUserId()),
                    getTransferType(mFromAccount, mToAccount),
                    mFromAccount.getBaseCurrency(),
                    mToAccount.getBaseCurrency());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Labels the direction for analytics; for example, a type 1 source and a type 2 destination
     * give "Customer to IB". Returns null when either side is missing.
     */
    private String getTransferType(AccountTransferEntity fromAccount, AccountTransferEntity toAccount) {
        if (fromAccount == null || toAccount == null) {
            return null;
        }
        return transferRole(fromAccount.getAccountType()) + " to " + transferRole(toAccount.getAccountType());
    }

    /**
     * Account types 1 and 4 count as Customer; every other type, including unknown ones, counts as
     * IB.
     */
    private String transferRole(int accountType) {
        return (accountType == 1 || accountType == 4) ? "Customer" : "IB";
    }

    /**
     * Fetches the signed agreements. If any has type 9, it goes straight to verification;
     * otherwise it loads the type 9 agreement text so the user can sign it first. A null payload
     * ends the flow silently.
     */
    private void querySignAgreement() {
        EasyHttp.get(this).api(new AgreementSignedApi())
                .request(new HttpCallback<HttpData<List<AgreementSignedApi.Bean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<AgreementSignedApi.Bean>> data) {
                        if (data != null && data.getData() != null) {
                            for (AgreementSignedApi.Bean bean : data.getData()) {
                                if (bean.getAgreementType() == 9) {
                                    showVerifyPopup();
                                    return;
                                }
                            }
                            requestAgreement();
                        }
                    }
                });
    }

    /**
     * Verification popup built with arguments 14 and false; its confirm callback passes the
     * entered email, GA and SMS codes and the password to doTransfer. The token callback is left
     * empty.
     */
    private void showVerifyPopup() {
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.popupInfo.isViewMode = false;
        builder.popupInfo.autoOpenSoftInput = builder.popupInfo.autoDismiss = Boolean.FALSE;
        BasePopupView etPopup = new CommonVerifyBottomPopup(this, 14, false,
                new CommonVerifyBottomPopup.OnConfirmClickListener() {
                    @Override
                    public void onConfirm(String emailVerifyCode, String gaVerifyCode, String cellVerifyCode, String password) {
                        doTransfer(emailVerifyCode, gaVerifyCode, cellVerifyCode, password);

                    }

                    @Override
                    public void onTokenReceived(String token) {

                    }
                });
        builder.asCustom(etPopup).show();
    }

    /**
     * Only type 1 reaches this through verification, so only that branch carries codes and the
     * password. Type 0 sends just the amount, both account ids and the current user's user name.
     * The amount is sent as the raw field text, which the input filter has already limited.
     */
    private void doTransfer(String emailVerifyCode, String gaVerifyCode, String cellVerifyCode, String password) {
        IRequestApi api;
        if (mTargetType == 1) {
            TransferToOthersAddApi transferToOthersAddApi = new TransferToOthersAddApi();
            transferToOthersAddApi.setAmount(mTransferAmount.getText().toString());
            transferToOthersAddApi.setFromAccountId(mFromAccount.getId());
            transferToOthersAddApi.setToAccountId(mToAccount.getId());
            transferToOthersAddApi.setUserName(mReceiveInfoName.getText().toString());
            transferToOthersAddApi.setCellVerifyCode(cellVerifyCode);
            transferToOthersAddApi.setEmailVerifyCode(emailVerifyCode);
            transferToOthersAddApi.setGaVerifyCode(gaVerifyCode);
            // The payment password is encrypted with XXTEA and Base64-encoded before it is sent.
            transferToOthersAddApi.setPaymentPassword(XXTEA.encryptToBase64String(password, "YOUR_XXTEA_KEY"));
            api = transferToOthersAddApi;
        } else {
            TransferToMeAddApi transferToMeAddApi = new TransferToMeAddApi();
            transferToMeAddApi.setAmount(mTransferAmount.getText().toString());
            transferToMeAddApi.setFromAccountId(mFromAccount.getId());
            transferToMeAddApi.setToAccountId(mToAccount.getId());
            // Type 0 moves money between the user's own accounts, so the user name is taken from
            // the logged-in user rather than from a form field.
            transferToMeAddApi.setUserName(UserUtil.getInstance().getUserInfo().getUserName());
            api = transferToMeAddApi;
        }
        EasyHttp.post(this).api(api)
                .request(new HttpCallback<HttpData<TransferAddApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<TransferAddApi.Bean> data) {
                        // On success the result screen opens with the transaction id and this
                        // screen finishes; a null payload leaves the user on the form.
                        if (data != null && data.getData() != null) {
                            TransferResultActivity.start(TransferActivity.this, data.getData().getTransactionId());
                            finish();
                        }
                    }
                });

    }

    /**
     * Requests agreement type 9 and shows the first returned item's code as the popup content; an
     * empty or missing list is reported as a network error.
     */
    private void requestAgreement() {
        AgreementByTypeApi agreementByTypeApi = new AgreementByTypeApi();
        agreementByTypeApi.setAgreementTypes(9);
        EasyHttp.get(this).api(agreementByTypeApi)
                .request(new HttpCallback<HttpData<List<AgreementByTypeApi.Bean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<AgreementByTypeApi.Bean>> data) {
                        if (data != null && data.getData() != null && data.getData().size() > 0) {
                            showAgreementPopup(data.getData().get(0).getCode());
                        } else {
                            toast(R.string.common_network_error);
                        }
                    }
                });
    }

    /**
     * Ignored while the agreement popup is already visible, so repeated confirms cannot stack
     * copies; cancelling simply closes it.
     */
    private void showAgreementPopup(String content) {
        if (mTransferAgreementBottomPopup != null && mTransferAgreementBottomPopup.isShow()) {
            return;
        }
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.popupAnimation(PopupAnimation.TranslateAlphaFromBottom);
        TransferAgreementBottomPopup transferAgreementBottomPopup = new TransferAgreementBottomPopup(this, content, new TransferAgreementBottomPopup.OnTransferAgreementListener() {
            @Override
            public void onAgree() {
                signAgreement();
            }

            @Override
            public void onCancel() {

            }
        });
        builder.asCustom(transferAgreementBottomPopup).show();
        mTransferAgreementBottomPopup = transferAgreementBottomPopup;
    }

    /**
     * Signs agreement type 9. On success it closes the agreement popup and continues to the
     * verification popup, the same next step as when the agreement was already signed.
     */
    private void signAgreement() {
        SignAgreementApi signAgreementApi = new SignAgreementApi();
        signAgreementApi.setAgreementType(9);
        EasyHttp.post(this).api(signAgreementApi)
                .request(new HttpCallback<Void>(this) {
                    @Override
                    public void onSucceed(Void data) {
                        if (mTransferAgreementBottomPopup != null && mTransferAgreementBottomPopup.isShow()) {
                            mTransferAgreementBottomPopup.dismiss();
                        }
                        showVerifyPopup();
                    }
                });
    }

    /**
     * Loads the source accounts. Agents keep only type 2; other users keep type 1 and also get the
     * cached financial account, converted and appended last. The account matching mAccountId is
     * then selected, or the first one as a fallback. Selecting an account fills its display,
     * checks the Max rule and loads the destinations.
     */
    private void requestFromAccountList() {
        EasyHttp.post(this).api(new FromAccountListApi())
                .request(new HttpCallback<HttpData<List<AccountTransferEntity>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<AccountTransferEntity>> data) {
                        if (data != null && data.getData() != null) {
                            List<AccountTransferEntity> accountTransferEntityList = new ArrayList<>();
                            for (AccountTransferEntity accountTransferEntity : data.getData()) {
                                if (isAgent) {
                                    if (accountTransferEntity.getAccountType() == 2) {
                                        accountTransferEntityList.add(accountTransferEntity);
                                    }
                                } else {
                                    if (accountTransferEntity.getAccountType() == 1) {
                                        accountTransferEntityList.add(accountTransferEntity);
                                    }
                                }
                            }
                            if (!isAgent) {
                                FinancialAccountEntity financialAccount = UserUtil.getInstance().getFinancialAccount();
                                if (financialAccount != null) {
                                    accountTransferEntityList.add(AccountTransferEntity.fromFinancial(financialAccount));
                                }
                            }
                            // The filtered list replaces any earlier one, so the source picker
                            // shows only the accounts kept above.
                            mFromAccountList = accountTransferEntityList;
                            for (AccountTransferEntity accountTransferEntity : mFromAccountList) {
                                if (mAccountId.equals(accountTransferEntity.getId())) {
                                    mFromAccount = accountTransferEntity;
                                    showFromAccountInfo();
                                    requestHoldList();
                                    requestToAccountListV3();
                                }
                            }
                            // When the list is empty, mFromAccount stays null; Max does nothing,
                            // and To and Confirm ask the user to choose a source first.
                            if (mFromAccount == null) {
                                if (mFromAccountList != null && mFromAccountList.size() > 0) {
                                    mFromAccount = mFromAccountList.get(0);
                                    showFromAccountInfo();
                                    requestHoldList();
                                    requestToAccountListV3();
                                }
                            }
                            // Rebinds the chips so they pick up the source currency's prefix now
                            // that a source is known.
                            if (mFromAccount != null && mAmountRecycler != null && mAmountRecycler.getAdapter() != null) {
                                mAmountRecycler.getAdapter().notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    /**
     * 弹出选择账户弹窗
     */
    private void showSelectAccountPopup(int fromOrTo) {
        // fromOrTo 1.from  2.to
        if (fromOrTo == 1) {
            // An empty list shows a toast instead of an empty picker; the destination list is also
            // empty while its request is still pending.
            if (mFromAccountList == null || mFromAccountList.isEmpty()) {
                toast(R.string.transfer_no_fromlist);
                return;
            }
        }
        if (fromOrTo == 2) {
            if (mToAccountList == null || mToAccountList.isEmpty()) {
                toast(R.string.transfer_no_tolist);
                return;
            }
        }
        XPopup.Builder builder = new XPopup.Builder(this);
        // 设置是否可以点击阴影
        builder.popupInfo.isViewMode = false;
        builder.popupInfo.autoOpenSoftInput = builder.popupInfo.autoDismiss = Boolean.FALSE;
        // The picker receives the list for the requested side and that side's current selection,
        // so the chosen account shows as selected.
        BasePopupView etPopup = new SelectTransferAccountBottomPopup(this,
                fromOrTo == 1 ? 1 : 2,
                getString(R.string.select_transfer_account),
                fromOrTo == 1 ? mFromAccountList : mToAccountList,
                fromOrTo == 1 ? mFromAccount : mToAccount,
                new SelectTransferAccountBottomPopup.OnAccountSelectedListener() {
                    @Override
                    public void onAccountSelected(AccountTransferEntity accountTransferEntity) {
                        if (fromOrTo == 1) {
                            mFromAccount = accountTransferEntity;
                            // A new source equal to the current destination clears the
                            // destination, because one account cannot be both sides.
                            if (mToAccount != null && mToAccount.getId().equals(mFromAccount.getId())) {
                                mToAccount = null;
                                mToAccountTagView.setVisibility(View.GONE);
                                mTransferTo.setText(getString(R.string.please_choose));
                            }
                            showFromAccountInfo();
                            requestHoldList();
                            // 获取转入列表
                            requestToAccountListV3();
                        } else if (fromOrTo == 2) {
                            showToAccountInfo(accountTransferEntity);
                        }
                        // A rate is fetched only once both sides are set; otherwise the cached
                        // rate is cleared and the rate box hidden, for example after the
                        // destination was cleared above.
                        if (mFromAccount == null || mToAccount == null) {
                            mCurrencyEntity = null;
                            mRateLayout.setVisibility(View.GONE);
                        } else {
                            requestRate(mFromAccount.getBaseCurrency(), mToAccount.getBaseCurrency(), null, null, false);
                        }
                        // Rebinds the chips so the currency prefix follows a change of source
                        // account.
                        if (mFromAccount != null && mAmountRecycler != null && mAmountRecycler.getAdapter() != null) {
                            mAmountRecycler.getAdapter().notifyDataSetChanged();
                        }
                    }
                }
        );
        builder.asCustom(etPopup).show();
    }

    /**
     * 刷新from信息
     */
    private void showFromAccountInfo() {
        // Display rules: a financial account (type 4) shows "W-" plus its id with the financial
        // tag; a STOCK-tagged account shows the stock label and no tag; an agent account (type 2)
        // shows its id with the agent tag; any other shows its login and platform name.
        if (mFromAccount == null) {
            return;
        }
        if (mFromAccount.getAccountType() == 4) {
            mTransferFrom.setText("W-" + mFromAccount.getId());
            mFromAccountTagView.setVisibility(View.VISIBLE);
            mFromAccountTagView.setText(getString(R.string.financial_account_name));
        } else {
            if ("STOCK".equalsIgnoreCase(mFromAccount.getTag())) {
                mTransferFrom.setText(getString(R.string.stock_account));
                mFromAccountTagView.setVisibility(View.GONE);
            } else {
                mTransferFrom.setText(mFromAccount.getAccountType() == 2 ? mFromAccount.getId() : mFromAccount.getLogin());
                mFromAccountTagView.setVisibility(View.VISIBLE);
                mFromAccountTagView.setText(mFromAccount.getAccountType() == 2 ? getString(R.string.parent_center_promotion_row_agent_account) : mFromAccount.getPlatformName());
            }
        }
        // The amount field's unit label always follows the source account's base currency.
        mTransferAccountUnit.setText(mFromAccount.getBaseCurrency());

        // 可取余额
        try {
            mTransferAvailable.setText(FormatUtil.formatBalance(mFromAccount.getWithdrawBalance()) + mFromAccount.getBaseCurrency());
            // Frozen equals total balance minus withdrawable, rounded half-up to 2 decimals:
            // 1250.50 − 1000.255 = 250.245, shown as 250.25. An unparseable balance is caught and
            // leaves the previous text.
            mTransferFrozen.setText(new BigDecimal(mFromAccount.getBalance()).subtract(new BigDecimal(mFromAccount.getWithdrawBalance())).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + mFromAccount.getBaseCurrency());
        } catch (Exception e) {
            e.printStackTrace();
        }

        refreshFinancialFromBalance();
    }

    /**
     * Only financial accounts (type 4) are refreshed. The fetched account is always written to
     * UserUtil, but it updates the screen only if the same account is still selected when the
     * response arrives; finId is captured before the request so a late reply cannot overwrite a
     * different account.
     */
    private void refreshFinancialFromBalance() {
        if (mFromAccount == null || mFromAccount.getAccountType() != 4) {
            return;
        }
        final String finId = mFromAccount.getId();
        EasyHttp.get(this).api(new FinancialMyAccountApi())
                .request(new HttpCallback<HttpData<FinancialAccountEntity>>(this) {
                    @Override
                    public void onSucceed(HttpData<FinancialAccountEntity> data) {
                        if (data == null || data.getData() == null) {
                            return;
                        }
                        FinancialAccountEntity finAcc = data.getData();
                        UserUtil.getInstance().setFinancialAccount(finAcc);
                        if (mFromAccount == null || !finId.equals(mFromAccount.getId())) {
                            return;
                        }
                        // The fetched BigDecimal values are stored back as plain strings, the form
                        // in which the rest of the screen reads balances.
                        mFromAccount.setWithdrawBalance(finAcc.getCanWithdrawBalance().toPlainString());
                        mFromAccount.setBalance(finAcc.getBalance().toPlainString());
                        try {
                            mTransferAvailable.setText(FormatUtil.formatBalance(mFromAccount.getWithdrawBalance()) + mFromAccount.getBaseCurrency());
                            mTransferFrozen.setText(new BigDecimal(mFromAccount.getBalance()).subtract(new BigDecimal(mFromAccount.getWithdrawBalance())).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + mFromAccount.getBaseCurrency());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void requestToAccountList() {
        mToAccountList = new ArrayList<>();
        ToAccountListApi toAccountListApi = new ToAccountListApi();
        toAccountListApi.setFromAccountId(mFromAccount.getId());
        EasyHttp.post(this).api(toAccountListApi)
                .request(new HttpCallback<HttpListData<AccountTransferEntity>>(this) {
                    @Override
                    public void onSucceed(HttpListData<AccountTransferEntity> data) {
                        if (data != null && data.getData() != null) {
                            List<AccountTransferEntity> accountTransferEntities = data.getData().getRecords();
                            for (AccountTransferEntity accountTransferEntity : accountTransferEntities) {
                                // 不是同一个账号
                                if (!accountTransferEntity.getId().equals(mFromAccount.getId())) {
                                    if (accountTransferEntity.getAccountType() == 1 || accountTransferEntity.getAccountType() == 2) {
                                        mToAccountList.add(accountTransferEntity);
                                    }
                                }
                            }
                        }
                    }
                });
    }

    private void requestToAccountListV2() {
        mToAccountList = new ArrayList<>();
        ToAccountListV2Api toAccountListApi = new ToAccountListV2Api();
        toAccountListApi.setFromAccountId(mFromAccount.getId());
        EasyHttp.post(this).api(toAccountListApi)
                .request(new HttpCallback<HttpData<List<AccountTransferEntity>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<AccountTransferEntity>> data) {
                        if (data != null && data.getData() != null) {
                            List<AccountTransferEntity> accountTransferEntities = data.getData();
                            for (AccountTransferEntity accountTransferEntity : accountTransferEntities) {
                                // 不是同一个账号
                                if (!accountTransferEntity.getId().equals(mFromAccount.getId())) {
                                    if (accountTransferEntity.getAccountType() == 1 || accountTransferEntity.getAccountType() == 2) {
                                        mToAccountList.add(accountTransferEntity);
                                    }
                                }
                            }
                        }
                        preselectToAccountIfNeeded();
                    }
                });
    }

    /**
     * Destination list for the current source; unlike the selection popup, it applies no
     * account-type filter.
     */
    private void requestToAccountListV3() {
        final List<AccountTransferEntity> requestToList = new ArrayList<>();
        // The empty list becomes current at once. If the source changes from A to B before A's
        // reply arrives, A's callback finds B's list in mToAccountList and returns without
        // touching it.
        mToAccountList = requestToList;
        ToAccountListV3Api toAccountListApi = new ToAccountListV3Api();
        toAccountListApi.setFromAccountId(mFromAccount.getId());
        EasyHttp.post(this).api(toAccountListApi)
                .request(new HttpCallback<HttpData<List<AccountTransferEntity>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<AccountTransferEntity>> data) {
                        if (requestToList != mToAccountList) {
                            return;
                        }
                        if (data != null && data.getData() != null) {
                            List<AccountTransferEntity> accountTransferEntities = data.getData();
                            for (AccountTransferEntity accountTransferEntity : accountTransferEntities) {
                                // 不是同一个账号
                                if (!accountTransferEntity.getId().equals(mFromAccount.getId())) {
                                    mToAccountList.add(accountTransferEntity);
                                }
                            }
                        }
                        // Runs even when the response is null, so the preset id is still consumed.
                        preselectToAccountIfNeeded();
                    }
                });
    }

    /**
     * One-shot preselection: the first destination whose id equals the preset id is shown and its
     * rate requested. The preset is cleared whether or not it matched, so a later list reload
     * cannot re-select it.
     */
    private void preselectToAccountIfNeeded() {
        if (TextUtils.isEmpty(mPresetToAccountId)) {
            return;
        }
        for (AccountTransferEntity accountTransferEntity : mToAccountList) {
            if (mPresetToAccountId.equals(accountTransferEntity.getId())) {
                showToAccountInfo(accountTransferEntity);
                if (mFromAccount != null) {
                    requestRate(mFromAccount.getBaseCurrency(),
                            accountTransferEntity.getBaseCurrency(), null, null, false);
                }
                break;
            }
        }
        mPresetToAccountId = null;
    }

    /**
     * Tag text for destination accounts: type 1 uses the platform name, types 2, 3 and 4 use fixed
     * labels, and any other type uses the "other account" label.
     */
    private String accountTypeLabel(AccountTransferEntity entity) {
        switch (entity.getAccountType()) {
            case 1:
                return entity.getPlatformName();
            case 2:
                return getContext().getString(R.string.parent_center_promotion_row_agent_account);
            case 3:
                return getContext().getString(R.string.sales_account);
            case 4:
                return getContext().getString(R.string.financial_account_name);
            default:
                return getContext().getString(R.string.other_account);
        }
    }

    /**
     * Sets the destination and updates its display by the same rules as the source side; a
     * non-financial, non-stock account shows its login, or its id when the login is empty.
     */
    private void showToAccountInfo(AccountTransferEntity toEntity) {
        mToAccount = toEntity;
        if (toEntity.getAccountType() == 4) {
            mTransferTo.setText("W-" + toEntity.getId());
            mToAccountTagView.setVisibility(View.VISIBLE);
            mToAccountTagView.setText(getString(R.string.financial_account_name));
        } else if ("STOCK".equalsIgnoreCase(toEntity.getTag())) {
            mTransferTo.setText(getString(R.string.stock_account));
            mToAccountTagView.setVisibility(View.GONE);
        } else {
            mTransferTo.setText(TextUtils.isEmpty(toEntity.getLogin())
                    ? toEntity.getId() : toEntity.getLogin());
            mToAccountTagView.setVisibility(View.VISIBLE);
            mToAccountTagView.setText(accountTypeLabel(toEntity));
        }
    }

    /**
     * With toConfirm true, it checks the source, recipient id and name, toasting on the first gap;
     * with false, as on focus loss, it returns silently without a source account. The source
     * currency, id and name are captured now, so edits made during the request do not change what
     * ends up in the confirmation.
     */
    private void queryToAccountInfo(boolean toConfirm) {
        if (toConfirm && mFromAccount == null) {
            toast(R.string.choose_from_first);
            return;
        }
        if (toConfirm && TextUtils.isEmpty(mReceiveInfoAccountId.getText())) {
            toast(R.string.please_input_receive_accountid);
            return;
        }
        if (toConfirm && TextUtils.isEmpty(mReceiveInfoName.getText())) {
            toast(R.string.please_input_receive_user_realname);
            return;
        }
        // 转出账户未加载时无法查询汇率
        if (mFromAccount == null) {
            return;
        }
        final String fromAccountBaseCurrency = mFromAccount.getBaseCurrency();
        final String toAccountId = mReceiveInfoAccountId.getText().toString();
        final String toAccountUserName = mReceiveInfoName.getText().toString();
        TransferToInfoApi toInfoApi = new TransferToInfoApi();
        // Empty fields are sent as "" rather than as the empty Editable's text.
        toInfoApi.setToAccountId(TextUtils.isEmpty(mReceiveInfoAccountId.getText()) ? "" : mReceiveInfoAccountId.getText().toString());
        toInfoApi.setUserName(TextUtils.isEmpty(mReceiveInfoName.getText()) ? "" : mReceiveInfoName.getText().toString());
        EasyHttp.post(this).api(toInfoApi)
                .request(new HttpCallback<HttpData<TransferToInfoApi.Bean>>(this) {
                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onEnd(Call call) {

                    }

                    @Override
                    public void onSucceed(HttpData<TransferToInfoApi.Bean> data) {
                        // The response supplies the recipient account's base currency, which
                        // becomes the quote currency of the rate request.
                        if (data != null && data.getData() != null) {
                            String toAccountBaseCurrency = data.getData().getBaseCurrency();
                            requestRate(fromAccountBaseCurrency, toAccountBaseCurrency,
                                    toAccountId, toAccountUserName, toConfirm);
                        }
                    }
                });
    }

    /**
     * Requests the rate from the source currency (base) to the destination currency (quote), with
     * the user's level when known. On success it caches the rate and refreshes the amounts. For a
     * type 1 confirm it then builds mToAccount from the captured id, name and currency and opens
     * the confirmation popup. Any failure toasts and leaves the previous rate in place.
     */
    private void requestRate(String fromAccountBaseCurrency, String toAccountBaseCurrency,
                             String toAccountId, String toAccountUserName, boolean toConfirm) {
        CurrencyV2Api currencyListApi = new CurrencyV2Api();
        currencyListApi.setBase(fromAccountBaseCurrency);
        currencyListApi.setQuote(toAccountBaseCurrency);
        currencyListApi.setUserLevel(UserUtil.getInstance().getUserInfo() != null ? UserUtil.getInstance().getUserInfo().getUserLevel() : null);
        EasyHttp.get(this).api(currencyListApi)
                .request(new HttpCallback<HttpData<CurrencyEntity>>(this) {
                    @Override
                    public void onSucceed(HttpData<CurrencyEntity> data) {
                        if (data != null && data.getData() != null) {
                            mCurrencyEntity = data.getData();
                            refreshRateAndReceiveAmount();
                            if (toConfirm && mTargetType == 1) {
                                mToAccount = new AccountTransferEntity();
                                mToAccount.setUserName(toAccountUserName);
                                mToAccount.setId(toAccountId);
                                mToAccount.setBaseCurrency(toAccountBaseCurrency);
                                showConfirmPopup();
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        toast(R.string.currency_info_error);
                    }
                });
    }

    /**
     * Trims and parses the text; empty or non-numeric input gives null rather than an exception,
     * so " 12.5 " gives 12.5 and "abc" gives null.
     */
    @Nullable
    private BigDecimal parseDecimal(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Computes the received amount from the typed amount and the cached deposit rate. It is called
     * from the text watcher and after each rate fetch, so it must cope with a missing rate, a
     * missing source account and unparseable text.
     */
    private void refreshRateAndReceiveAmount() {
        String input = mTransferAmount.getText() == null
                ? "" : mTransferAmount.getText().toString().trim();
        BigDecimal payAmount = parseDecimal(input);
        if (mCurrencyEntity == null) {
            // Without a rate, the received field echoes the typed text unchanged (or "0.00" if it
            // does not parse), in the source currency, defaulting to "USD" when there is no source
            // account.
            mGotAmount.setText(payAmount == null ? "0.00" : input);
            mGotAmountUnit.setText(mFromAccount == null ? "USD" : mFromAccount.getBaseCurrency());
            mTransferExchangeRate.setText(null);
            mRateLayout.setVisibility(View.GONE);
            return;
        }
        BigDecimal rate = parseDecimal(mCurrencyEntity.getDepositRate());
        if (payAmount != null && rate != null) {
            // Received = pay × deposit rate, with trailing zeros stripped: 100 × 7.1234 gives
            // 712.34.
            mGotAmount.setText(payAmount.multiply(rate).stripTrailingZeros().toPlainString());
        } else {
            mGotAmount.setText("0.00");
        }
        mGotAmountUnit.setText(mCurrencyEntity.getQuote());
        // The rate box appears only for own-account transfers between two different currencies
        // with a parseable rate; it stays hidden for transfers to others and for same-currency
        // pairs.
        boolean rateBoxVisible = rate != null && (mTargetType != 1
                && !TextUtils.equals(mCurrencyEntity.getBase(), mCurrencyEntity.getQuote()));
        mRateLayout.setVisibility(rateBoxVisible ? View.VISIBLE : View.GONE);
        if (rate == null) {
            mTransferExchangeRate.setText(null);
        } else {
            // The rate text is floored to 4 decimals and its trailing zeros dropped, so a rate of
            // 0.78905 is shown as "base/quote  1:0.789".
            mTransferExchangeRate.setText(mCurrencyEntity.getBase()
                    + "/" + mCurrencyEntity.getQuote()
                    + "  1:" + FormatUtil.removeTrailingZeros(
                    rate.setScale(4, RoundingMode.FLOOR).toPlainString()));
        }
    }

    /**
     * Binds the quick-amount chips. A chip is selected only when the field text equals its value
     * exactly, so "500.00" does not select the 500 chip. Tapping writes the value, moves the
     * cursor to the end and rebinds every chip.
     */
    public class AmountTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public AmountTabAdapter(@Nullable List<String> data) {
            super(R.layout.cpt_item_round_rectangle_tag, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, String item) {
            // The prefix is empty until a source account exists; the rebinds after source
            // selection then add it.
            helper.setText(R.id.item_text, (mFromAccount == null ? "" : ConfigUtil.getInstance().getCurrencyPrefix(mFromAccount.getBaseCurrency())) + item);
            helper.itemView.setSelected(!TextUtils.isEmpty(mTransferAmount.getText()) && item.equals(mTransferAmount.getText().toString()));
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTransferAmount.setText(item);
                    mTransferAmount.setSelection(item.length());
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Asks whether the source account has positions that block withdrawal; true hides the Max
     * button and its divider, while false or null shows them. It returns at once without a source
     * account.
     */
    public void requestHoldList() {
        // 如果账户为空 直接不请求
        if (mFromAccount == null) return;
        WithdrawPositionsApi api = new WithdrawPositionsApi();
        api.setAccountId(mFromAccount.getId());
        EasyHttp.get(this).api(api)
                .request(new HttpCallback<HttpData<Boolean>>(this) {
                    @Override
                    public void onSucceed(HttpData<Boolean> listHttpData) {
                        if (listHttpData.getData() != null && listHttpData.getData()) {
                            mTransferMaxValue.setVisibility(View.GONE);
                            mTransferMaxDivider.setVisibility(View.GONE);
                        } else {
                            mTransferMaxValue.setVisibility(View.VISIBLE);
                            mTransferMaxDivider.setVisibility(View.VISIBLE);
                        }
                    }
                });

    }

    /**
     * Shows the no-KYC popup for the given status unless one is already visible. Confirming with
     * status 0 or 3 opens registration completion, and status 1 opens the demo splash with "demo";
     * each also closes this screen. Any other status, and cancelling, leave the screen open.
     */
    private void showNoKycPopup(int intBound) {
        if (mNoKycBottomPopup != null && mNoKycBottomPopup.isShow()) {
            return;
        }
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.popupAnimation(PopupAnimation.TranslateAlphaFromBottom);
        TransferNoKycBottomPopup etPopup = new TransferNoKycBottomPopup(this, intBound, new TransferNoKycBottomPopup.OnConfirmClickListener() {
            @Override
            public void onConfirm() {
                if (intBound == 0) {
                    RegistCompleteActivity.start(getContext(), null);
                    finish();
                } else if (intBound == 1) {
                    DemoSplashActivity.start(getContext(), "demo");
                    finish();
                } else if (intBound == 3) {
                    RegistCompleteActivity.start(getContext(), null);
                    finish();
                }
            }

            @Override
            public void onCancel() {

            }
        });
        builder.asCustom(etPopup).show();
        mNoKycBottomPopup = etPopup;
    }

    /**
     * Shows the video-KYC popup with argument 0 unless one is already visible; no listener is
     * attached, so dismissing it leaves the form usable, and Confirm checks the gate again.
     */
    private void showNoVideoKycPopup() {
        if (mVideoKycBottomPopup != null && mVideoKycBottomPopup.isShow()) {
            return;
        }
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.popupAnimation(PopupAnimation.TranslateAlphaFromBottom);
        TransferVideoKycBottomPopup etPopup = new TransferVideoKycBottomPopup(getContext(), 0);
        builder.asCustom(etPopup).show();
        mVideoKycBottomPopup = etPopup;
    }

}
