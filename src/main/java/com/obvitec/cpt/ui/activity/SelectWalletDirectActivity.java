/*
 * Lets the user pick or add a USDT withdrawal wallet and hands the chosen wallet back to the
 * screen that opened it. initData loads two things: the user's saved wallets, for the address-book
 * popup, and the list of supported protocols, each with an address regex. As the user types, scans
 * or picks an address, mCurrentWallet and the protocol selector are kept in step with it.
 * Submitting a saved wallet returns it at once. A new wallet goes through a confirm popup, then a
 * verification popup, then the add request, and is then fetched again by address so that the
 * server's copy is returned under the "bank_card" extra.
 */
package com.obvitec.cpt.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.PaymentListEntity;
import com.obvitec.cpt.entity.WalletInfoEntity;
import com.obvitec.cpt.http.cptapi.AddWalletProtocolApi;
import com.obvitec.cpt.http.cptapi.MyPaymentApi;
import com.obvitec.cpt.http.cptapi.WalletAddApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.popup.AddWalletConfirmBottomPopup;
import com.obvitec.cpt.ui.popup.CommonVerifyBottomPopup;
import com.obvitec.cpt.ui.popup.WalletListPopup;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.SensorsDataUtils;
import com.obvitec.cpt.widget.ChooseCommonItemView;
import com.obvitec.cpt.widget.ScanClearEditText;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.ArrayList;
import java.util.List;

public class SelectWalletDirectActivity extends AppActivity {

    // 定义一个静态内部接口
    public interface OnPaymentServeListener {
        /**
         * 成功回调
         */
        void onSelected(WalletInfoEntity.Wallets wallets);
        /**
         * 取消回调
         */
        void onCancel();
        /**
         * 失败回调
         *
         * @param message           错误信息
         */
        void onError(String message);
    }

    /**
     * Views are bound in findViewsById, which initView calls before it sets any listener.
     */
    private Toolbar mToolbar;
    private AppCompatImageView mIvBack;

    private ShapeTextView mItemCurrency;
    private ShapeImageView mItemCurrencyIcon;

    private LinearLayout mItemAddressLl;
    private ScanClearEditText mItemAddressValue;
    private LinearLayout mItemProtocolLl;
    private ChooseCommonItemView mItemProtocolValue;
    private TextView mAddressErrorView;

    /**
     * Saved wallets that passed the audit-status filter in requestMyPayment; the address-book
     * popup shows these.
     */
    private List<WalletInfoEntity.Wallets> mMyWallets;
    /**
     * Protocols from the server, tried in list order, so the first match wins both in the address
     * watcher and in submit validation.
     */
    private List<AddWalletProtocolApi.Bean> mAllProtocols;
    private AppCompatButton mSubmitButton;
    private WalletInfoEntity mWalletInfoEntity;
    /**
     * Wallet being edited or chosen. A non-empty id marks a saved wallet that is returned
     * directly; an empty id marks a new wallet that must go through the add flow.
     */
    private WalletInfoEntity.Wallets mCurrentWallet;

    /**
     * Opens the screen and turns its result into listener calls. Result code -2 becomes onError,
     * and RESULT_OK with a wallet under "bank_card" becomes onSelected. Any other code, such as
     * the default cancel result after the back button, produces no call.
     */
    public static void start(AppActivity activity, SelectWalletActivity.OnPaymentServeListener listener) {
        activity.startActivityForResult(new Intent(activity, SelectWalletDirectActivity.class), new OnActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {
                if (listener == null) {
                    return;
                }

                if (resultCode == -2) {
                    listener.onError(activity.getString(R.string.common_unknown_error));
                    return;
                }

                if (resultCode == RESULT_OK) {
                    // Both places that finish with RESULT_OK put the wallet under this same
                    // "bank_card" key.
                    WalletInfoEntity.Wallets yourChooice = data != null ? data.getParcelableExtra("bank_card") : null;
                    if (yourChooice != null) {
                        listener.onSelected(yourChooice);
                    }
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_select_wallet_direct;
    }

    @Override
    public void initView() {
        findViewsById();

          // A scanned QR result replaces the address text, which then flows through the address
          // watcher below like typed input.
          mItemAddressValue.setScanTarget(this, new ScanQRCodeActivity.OnScanListener() {
            @Override
            public void onScanned(String result) {
                if (!TextUtils.isEmpty(result)) {
                    mItemAddressValue.setInputText(result);
                }
            }
        });
        mItemAddressValue.setOnBookListener(new ScanClearEditText.OnBookListener() {
            @Override
            public void onBookClick() {
                showBookPopup();
            }
        });
        mItemAddressValue.setExternalTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit hides a previous validation error, so the error only stays while the
                // rejected text is unchanged.
                mAddressErrorView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(s)) {
                    String address = s.toString();
                    // If a saved wallet was selected and the user edits its address, a fresh
                    // wallet with no id replaces it, so submit treats it as new. It keeps the
                    // protocol currently shown in the selector.
                    if (mCurrentWallet != null && !TextUtils.isEmpty(mCurrentWallet.getId())
                            && !address.equals(mCurrentWallet.getCoinAddress())) {
                        mCurrentWallet = new WalletInfoEntity.Wallets();
                        mCurrentWallet.setCoinProtocol(mItemProtocolValue.getValue());
                    }
                    AddWalletProtocolApi.Bean protocol = null;
                    if (mAllProtocols != null && mAllProtocols.size() > 0) {
                        for (AddWalletProtocolApi.Bean bean : mAllProtocols)  {
                            // String.matches needs the whole address to match the server's rule,
                            // not just a part of it. Beans with an empty rule are skipped.
                            if (!TextUtils.isEmpty(bean.getRule()) && address.matches(bean.getRule())) {
                                protocol = bean;
                                break;
                            }
                        }
                        // 没有匹配的规则时按地址前缀判断协议
                        if (protocol == null) {
                            // Used only when no server rule matched. For example, "0x12…" with the
                            // selector on "TRC20" picks the first ERC20 or BEP20 bean in list
                            // order. With the selector already on "BEP20", protocol stays null and
                            // the user's choice is kept.
                            if (address.startsWith("0x")) {
                                for (AddWalletProtocolApi.Bean bean : mAllProtocols)  {
                                    //以 0x 开头 ERC-20
                                    //以 0x 开头 BEP-20
                                    if (bean.getProtocolType().equals("ERC20") || bean.getProtocolType().equals("BEP20")) {
                                        // 已选择 ERC20 或 BEP20 时保留当前选择
                                        if (!(mItemProtocolValue.getValue() != null
                                                && ("ERC20".equalsIgnoreCase(mItemProtocolValue.getValue())
                                                || "BEP20".equalsIgnoreCase(mItemProtocolValue.getValue())))) {
                                            protocol = bean;
                                        }
                                        // The loop stops at the first ERC20 or BEP20 bean, whether
                                        // or not it was taken, so later beans are never looked at.
                                        break;
                                    }
                                }
                            } else if (address.startsWith("T")) {
                                for (AddWalletProtocolApi.Bean bean : mAllProtocols)  {
                                    //以 T 开头 的TRC-20
                                    if (bean.getProtocolType().equals("TRC20")) {
                                        protocol = bean;
                                        break;
                                    }
                                }
                            } else {
                                for (AddWalletProtocolApi.Bean bean : mAllProtocols)  {
                                    // 其余一律OMNI协议
                                    if (bean.getProtocolType().equals("OMNI")) {
                                        protocol = bean;
                                        break;
                                    }
                                }
                            }
                        }
                        // mAllProtocols only becomes non-empty in the load success path, which
                        // also sets mCurrentWallet, so mCurrentWallet is non-null here.
                        if (protocol != null) {
                            mCurrentWallet.setCoinProtocol(protocol.getProtocolType());
                            mItemProtocolValue.setValue(protocol.getProtocolType());
                            mItemProtocolValue.setTag(protocol.getProtocolType());
                        }
                    }

                    // The null check covers typing before the protocol list has loaded, when
                    // mCurrentWallet has not been created yet.
                    if (mCurrentWallet != null) {
                        mCurrentWallet.setCoinAddress(address);
                    }
                }
            }
        });

        ImmersionBar.setTitleBar(this, mToolbar);

        // The protocol item is clickable so that onClick can open the protocol chooser.
        setOnClickListener(mSubmitButton, mIvBack, mItemProtocolValue);
    }

    private void findViewsById() {
        mToolbar = findViewById(R.id.tb_title);
        mIvBack = findViewById(R.id.iv_back);

        mItemCurrency = findViewById(R.id.item_currency);
        mItemCurrencyIcon = findViewById(R.id.item_currency_icon);

        mItemAddressLl = findViewById(R.id.item_address_ll);
        mItemAddressValue = findViewById(R.id.item_address_value);

        mItemProtocolLl = findViewById(R.id.item_protocol_ll);
        mItemProtocolValue = findViewById(R.id.item_protocol_value);

        mSubmitButton = findViewById(R.id.submit_btn);

        mAddressErrorView = findViewById(R.id.error_address);
    }

    @Override
    public void initData() {
        // The currency is fixed to USDT, with its icon looked up by that same code.
        mItemCurrency.setText("USDT");
        mItemCurrencyIcon.setImageResource(ConfigUtil.getInstance().getMipmapResId("USDT"));
        mMyWallets = new ArrayList<>();
        // A null address puts requestMyPayment in its list-loading mode, which fills mMyWallets
        // for the address book.
        requestMyPayment(null);

        loadWalletProtocols();
    }

    private void loadWalletProtocols() {
        // Reset to an empty list, so that before the response arrives the watcher and submit see
        // no protocols and skip rule checks.
        mAllProtocols = new ArrayList<>();
        EasyHttp.get(this)
                .api(new AddWalletProtocolApi())
                .request(new HttpCallback<HttpData<List<AddWalletProtocolApi.Bean>>>(this) {

                    @Override
                    public void onSucceed(HttpData<List<AddWalletProtocolApi.Bean>> data) {
                        if (data != null && data.getData() != null) {
                            mAllProtocols = data.getData();
                            mWalletInfoEntity = new WalletInfoEntity();
                            // A new wallet replaces any earlier mCurrentWallet, but it carries
                            // over an address typed before the response arrived.
                            mCurrentWallet = new WalletInfoEntity.Wallets();
                            if (!TextUtils.isEmpty(mItemAddressValue.getInputText())) {
                                mCurrentWallet.setCoinAddress(mItemAddressValue.getInputText().toString());
                            }
                            List<WalletInfoEntity.Wallets> walletsList = new ArrayList<>();
                            walletsList.add(mCurrentWallet);
                            mWalletInfoEntity.setWallets(walletsList);
                            if (mAllProtocols != null && mAllProtocols.size() > 0) {
                                for (AddWalletProtocolApi.Bean bean : mAllProtocols)  {
                                    // TRC20 is the default protocol whenever the server lists it,
                                    // matched ignoring case. If it is missing, the selector stays
                                    // empty until the user types or chooses.
                                    if ("TRC20".equalsIgnoreCase(bean.getProtocolType())) {
                                        mItemProtocolValue.setValue(bean.getProtocolType());
                                        mItemProtocolValue.setTag(bean.getProtocolType());
                                        mCurrentWallet.setCoinProtocol(bean.getProtocolType());
                                        break;
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Has two modes. An empty coinAddress appends audited wallets to mMyWallets. A non-empty one
     * looks for the wallet just added with that exact address and finishes with it as the result.
     */
    private void requestMyPayment(final String coinAddress) {
        EasyHttp.get(this)
                .api(new MyPaymentApi())
                .request(new HttpCallback<HttpData<PaymentListEntity>>(this) {

                    @Override
                    public void onSucceed(HttpData<PaymentListEntity> data) {
                        if (TextUtils.isEmpty(coinAddress)) {
                            if (data != null && data.getData() != null &&
                                    data.getData().getWalletInfo() != null &&
                                    data.getData().getWalletInfo().getWallets() != null) {
                                for (WalletInfoEntity.Wallets wallet : data.getData().getWalletInfo().getWallets())  {
                                    // Each wallet gets details from its parent wallet info before
                                    // being stored, so that it carries them when returned as a
                                    // result.
                                    wallet.copyWalletInfo(data.getData().getWalletInfo());
                                    // Only wallets with audit status 2 are offered in the address
                                    // book; others are dropped.
                                    if (wallet.getAuditStatus() == 2) {
                                        mMyWallets.add(wallet);
                                    }
                                }
                            }
                        } else {
                            if (data != null && data.getData() != null &&
                                    data.getData().getWalletInfo() != null &&
                                    data.getData().getWalletInfo().getWallets() != null) {
                                for (WalletInfoEntity.Wallets wallet : data.getData().getWalletInfo().getWallets())  {
                                    // Exact, case-sensitive match against the submitted address.
                                    // If no wallet matches, the screen stays open and nothing is
                                    // returned.
                                    if (wallet.getCoinAddress().equals(coinAddress)) {
                                        setResult(RESULT_OK, new Intent()
                                                .putExtra("bank_card", wallet));
                                        finish();
                                        break;
                                    }
                                }
                            }
                        }

                    }
                });
    }

    /**
     * 打开帮助中心
     */
    private void openHelpCenter() {
        HelpCenterActivity.start(getContext());
    }

    @Override
    public void onClick(View view) {
        if (view == mIvBack) {
            // Finishing without setResult leaves the cancel result, so start's callback does
            // nothing.
            finish();
        } else if (view == mSubmitButton) {
            // The checks run in order: address present, then protocol chosen. Only the first
            // failing check shows its toast.
            if (TextUtils.isEmpty(mItemAddressValue.getInputText()) ) {
                toast(R.string.please_input_wallet_address);
                return;
            } else if (TextUtils.isEmpty(mItemProtocolValue.getValue())) {
                toast(getString(R.string.please_choose)+ getString(R.string.wallet_agreement));
                return;
            }

            // An empty id means the wallet is not saved yet, so its address is checked against the
            // selected protocol's rule before the add flow starts.
            if (TextUtils.isEmpty(mCurrentWallet.getId())) {
                if (mAllProtocols != null && mAllProtocols.size() > 0) {
                    boolean isValid = false;
                    for (AddWalletProtocolApi.Bean bean : mAllProtocols)  {
                        // Only the first bean with the selected protocol type is checked. If no
                        // bean has that type, isValid stays false and the error is shown. With no
                        // protocols loaded, the check is skipped.
                        if (bean.getProtocolType().equals(mItemProtocolValue.getValue())) {
                            if (mItemAddressValue.getInputText().toString().matches(bean.getRule())) {
                                isValid = true;
                            }
                            break;
                        }
                    }
                    if (!isValid) {
                        mAddressErrorView.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                List<WalletInfoEntity.Wallets> wallets = new ArrayList<>();
                wallets.add(mCurrentWallet);
                showAgreemntPopup(wallets);
            } else {
                // A saved wallet, picked from the book and not edited, is returned as is, with no
                // confirm or verify step.
                setResult(RESULT_OK, new Intent()
                        .putExtra("bank_card", mCurrentWallet));
                finish();
            }
        } else if (view == mItemProtocolValue) {
            showChooseProtocolPopup();
        }
    }

    @Override
    public void onRightClick(View view) {
        openHelpCenter();
    }

    private void showBookPopup() {
        // Gives a toast instead of an empty popup when there are no audited saved wallets,
        // including before the list request has finished.
        if (mMyWallets == null || mMyWallets.isEmpty()) {
            toast(R.string.no_valid_wallet);
            return;
        }
        XPopup.Builder builder = new XPopup.Builder(this);
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.atView = mItemAddressLl;
        popupInfo.popupPosition = PopupPosition.Bottom;
        BasePopupView popupView = new WalletListPopup(this, mMyWallets, new WalletListPopup.OnWalletClickListener() {
            @Override
            public void onWalletClick(WalletInfoEntity.Wallets wallet) {
                // The wallet is assigned after the text is set, so the saved wallet, with its id,
                // ends up as mCurrentWallet even if the text change runs the address watcher.
                mItemAddressValue.setInputText(wallet.getCoinAddress());
                mCurrentWallet = wallet;
                mItemProtocolValue.setValue(wallet.getCoinProtocol());
                mItemProtocolValue.setTag(wallet.getCoinProtocol());
            }
        });
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }

    /**
     * 显示选择币钟/协议 popup
     */
    private void showChooseProtocolPopup() {
        // Offers the same choices the watcher's prefix fallback picks from. For example, an
        // address starting with "T" against [ERC20, TRC20, OMNI] offers only TRC20.
        List<AddWalletProtocolApi.Bean> results = new ArrayList<>();
        if (!TextUtils.isEmpty(mItemAddressValue.getInputText())) {
            if (mItemAddressValue.getInputText().toString().startsWith("0x")) {
                if (mAllProtocols != null && mAllProtocols.size() > 0) {
                    for (AddWalletProtocolApi.Bean bean : mAllProtocols)  {
                        //0x 协议 只有 ERC-20 和BEP-20
                        if (bean.getProtocolType().equals("ERC20") || bean.getProtocolType().equals("BEP20")) {
                            results.add(bean);
                        }
                    }
                }
            } else if (mItemAddressValue.getInputText().toString().startsWith("T")) {
                if (mAllProtocols != null && mAllProtocols.size() > 0) {
                    for (AddWalletProtocolApi.Bean bean : mAllProtocols)  {
                        //以 T 开头 的TRC-20
                        if (bean.getProtocolType().equals("TRC20")) {
                            results.add(bean);
                        }
                    }
                }
            } else {
                if (mAllProtocols != null && mAllProtocols.size() > 0) {
                    for (AddWalletProtocolApi.Bean bean : mAllProtocols)  {
                        // 其余一律OMNI协议
                        if (bean.getProtocolType().equals("OMNI")) {
                            results.add(bean);
                        }
                    }
                }
            }
        }
        // An empty address, or a prefix with no matching protocol in the list, falls back to
        // showing every loaded protocol.
        if (results.isEmpty()) {
            results.addAll(mAllProtocols);
        }
        // 将数据模型集合转换成字符串数组
        String[] protocolArray = new String[results.size()];
        for (int i = 0; i < results.size(); i++) {
            protocolArray[i] = results.get(i).getProtocolType();
        }
        XPopup.Builder builder = new XPopup.Builder(this);
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.atView = mItemProtocolLl;
        // The dropdown is as wide as the address row, so it lines up under the form.
        popupInfo.popupWidth = mItemAddressLl.getMeasuredWidth();
        popupInfo.popupPosition = PopupPosition.Bottom;
        popupInfo.hasShadowBg = Boolean.FALSE;
        builder.isRequestFocus(false);
        builder.asAttachList(protocolArray, null,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                mItemProtocolValue.setValue(text);
                                mItemProtocolValue.setTag(text);
                                // The user's pick overrides the auto-detected protocol until the
                                // address text changes again.
                                mCurrentWallet.setCoinProtocol(text);
                            }
                        })
                .setContentGravity(Gravity.START) // 左对齐
                .show();
    }

    /**
     * Receives the single-wallet list built in onClick. Confirming leads to verification;
     * autoDismiss is false, so the popup stays up while it works.
     */
    private void showAgreemntPopup(List<WalletInfoEntity.Wallets> wallets) {
        XPopup.Builder builder = new XPopup.Builder(this);
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.isViewMode = false;
        popupInfo.autoOpenSoftInput = popupInfo.autoDismiss = Boolean.FALSE;
        BasePopupView popupView = new AddWalletConfirmBottomPopup(this, wallets, new AddWalletConfirmBottomPopup.OnAddWalletComfirmListener() {
            @Override
            public void onConfirm() {
                showEmailVerifyPopup(wallets);
            }
        });
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }

    /**
     * The added wallets are sent once onTokenReceived delivers a token, and that token is used as
     * the verify code.
     */
    private void showEmailVerifyPopup(List<WalletInfoEntity.Wallets> wallets) {
        XPopup.Builder builder = new XPopup.Builder(this);
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.isViewMode = false;
        popupInfo.autoOpenSoftInput = popupInfo.autoDismiss = Boolean.FALSE;
        BasePopupView popupView = new CommonVerifyBottomPopup(this, 7,true, new CommonVerifyBottomPopup.OnConfirmClickListener() {

            @Override
            public void onTokenReceived(String token) {
                doAddWallet(wallets, token);
            }

            @Override
            public void onConfirm(String verifyCode, String gaVerifyCode, String cellVerifyCode, String paymentPassword) {

            }
        });
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }

    /**
     * The request carries the wallet list, the verify code and a null video address.
     */
    private void doAddWallet(List<WalletInfoEntity.Wallets> wallets, String verifyCode) {
        WalletAddApi walletAddApi = new WalletAddApi();
        walletAddApi.setWallets(wallets);
        walletAddApi.setVerifyCode(verifyCode);
        walletAddApi.setVideoAddress(null);

        if (!wallets.isEmpty()) {
            // Analytics record the protocol of the last wallet in the list; onClick always builds
            // a one-element list.
            SensorsDataUtils.trackWalletAddEvent("Add Crypto Wallet", wallets.get(wallets.size() - 1).getCoinProtocol());
        }

        //调用添加数据的接口
        EasyHttp.post(this)
                .api(walletAddApi)
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        // Fetches the saved wallets again by the submitted address, so the caller
                        // gets the server's copy with its id, not the local draft.
                        requestMyPayment(mCurrentWallet.getCoinAddress());
                    }
                });
    }

}
