/*
 * Runs the form for adding or editing one USDT payment wallet address and sends it through a risk
 * check, a confirmation and an email check before saving. initData reads the launch extras and
 * calls loadWalletProtocols. When the protocol list arrives, edit mode fetches the saved wallet
 * info and fills the form through refreshUI, while add mode builds a fresh Wallets entry with
 * TRC20 preselected. Address edits pick a protocol by each protocol's regex rule, or by address
 * prefix when no rule matches, and keep mCurrentWallet in step with the form. Submit checks the
 * form, then runs the KYT polling chain for TRC20, BEP20 and ERC20 only, then the agreement popup,
 * the email popup and finally the add or modify request.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.WalletInfoEntity;
import com.obvitec.cpt.http.cptapi.AddWalletProtocolApi;
import com.obvitec.cpt.http.cptapi.AddrKytResultApi;
import com.obvitec.cpt.http.cptapi.AddrKytWithdrawCheckApi;
import com.obvitec.cpt.http.cptapi.ImagePreviewUrlApi;
import com.obvitec.cpt.http.cptapi.UploadImageApi;
import com.obvitec.cpt.http.cptapi.WalletAddApi;
import com.obvitec.cpt.http.cptapi.WalletDetailApi;
import com.obvitec.cpt.http.cptapi.WalletModifyApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.popup.AddWalletConfirmBottomPopup;
import com.obvitec.cpt.ui.popup.CommonVerifyBottomPopup;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.QrCodeDecodeUtil;
import com.obvitec.cpt.util.SensorsDataUtils;
import com.obvitec.cpt.widget.ChooseCommonItemView;
import com.obvitec.cpt.widget.ChoosePicView;
import com.obvitec.cpt.widget.ChooseVideoView;
import com.obvitec.cpt.widget.PasswordClearEditText;
import com.obvitec.cpt.widget.ScanClearEditText;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the single wallet being edited in mCurrentWallet and the address-risk polling state.
 * initData uses views that findViewsById assigns in initView, so initView must have run first.
 */
public class AddWalletNewActivity extends AppActivity {

    /**
     * Extra keys are written by start and read back in initData; both sides must use the same
     * constants.
     */
    private static final String INTENT_KEY_WALLET_INFO_ID = "walletInfoId";
    private static final String INTENT_KEY_NEED_VIDEO = "needVideo";
    private static final String INTENT_KEY_WALLET_ADDRESS = "walletInfoAddress";

    private Toolbar mToolbar;

    private TextView mTitleView;

    private AppCompatImageView mIvBack;

    private ShapeTextView mItemCurrency;

    private ShapeImageView mItemCurrencyIcon;

    private LinearLayout mItemWalletAddressLl;

    private TextView mItemTitle;

    private ImageView mItemDel;

    private TextView mAddressErrorView;

    private LinearLayout mItemAddressLl;

    private ScanClearEditText mItemAddressValue;

    private LinearLayout mItemProtocolLl;

    private ChooseCommonItemView mItemProtocolValue;

    private LinearLayout mItemRemarkLl;

    private PasswordClearEditText mItemRemarkValue;

    private LinearLayout mItemWalletQrcodeLl;

    private View mWalletQrTipLl;

    private ChoosePicView mItemWalletQrcodeValue;

    private View mWalletQrSuccessLl;

    private LinearLayout mWalletVideoLl;

    private ChooseVideoView mWalletVideo;

    private AppCompatButton mCancelButton;

    private AppCompatButton mSubmitButton;

    private ShapeCheckBox mDefaultCheckBox;

    /**
     * An empty or null id means add mode; any other value selects the modify request and the
     * detail fetch.
     */
    private String mWalletInfoId;
    /**
     * Wraps the wallet list; in add mode it is built locally, and in edit mode it is the server's
     * copy, whose id and video fields are read later.
     */
    private WalletInfoEntity mWalletInfoEntity;
    /**
     * Stays null until protocols load, or in edit mode until a wallet with a matching address is
     * found; listeners skip their updates while it is null.
     */
    private WalletInfoEntity.Wallets mCurrentWallet;

    /**
     * Starts from the intent and is replaced by the detail response's openVideo flag in edit mode.
     */
    private boolean mNeedVideo;

    /**
     * Used only to pick which of the fetched wallets this screen edits, by exact string equality.
     */
    private String mWalletAddress;

    /**
     * Each bean supplies a protocol type, an address regex rule and flags that require a QR code
     * and a remark.
     */
    private List<AddWalletProtocolApi.Bean> mAllProtocols;

    /**
     * Opens the form in add mode, with no existing wallet or address and without the video
     * requirement.
     */
    public static void start(Context context) {
        start(context, null, null, false);
    }

    public static void start(Context context, String walletInfoId, String walletAddress,
                             boolean needVideo) {
        Intent intent = new Intent(context, AddWalletNewActivity.class);
        intent.putExtra(INTENT_KEY_WALLET_INFO_ID, walletInfoId);
        intent.putExtra(INTENT_KEY_NEED_VIDEO, needVideo);
        intent.putExtra(INTENT_KEY_WALLET_ADDRESS, walletAddress);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Tells the picker whether the QR area is active so it can show its upload hint; the null
     * guard covers calls made before views are bound.
     */
    private void applyWalletQrUploadStyle(boolean accountSelected) {
        if (mItemWalletQrcodeValue == null) {
            return;
        }
        mItemWalletQrcodeValue.setEmptyHint(
                accountSelected,
                R.string.wallet_qr_upload_hint);
    }

    // 地址风险检测相关状态
    private final Handler mKytHandler = new Handler(Looper.getMainLooper());
    /**
     * Timing example with zero network latency: the deadline is set 30 s after the check response,
     * the first query runs 6 s after it, and later queries run 3 s after each reply, giving
     * queries at 6, 9 ... 30 s, nine at most.
     */
    private static final long DELAY_FIRST_KYT_RESULT = 6000L;
    private static final long KYT_POLL_INTERVAL = 3000L;
    private static final long KYT_POLL_TIMEOUT = 30000L;
    /**
     * Every KYT callback compares the value it captured with this field and does nothing if they
     * differ, so a cancel or a new check silences older replies.
     */
    private int mKytSeq; // 序列号，用于作废旧检测
    /**
     * True from the start of a check until it finishes or is blocked; a second submit during that
     * time is ignored.
     */
    private boolean mKytDetecting;

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_add_wallet_new;
    }

    /**
     * The toolbar's right action opens the help center screen.
     */
    @Override
    public void onRightClick(View v) {
        openHelpCenter();
    }

    private void openHelpCenter() {
        HelpCenterActivity.start(getContext());
    }

    /**
     * Fixes the currency to USDT and then hands control to loadWalletProtocols, which decides
     * between edit and add mode.
     */
    @Override
    public void initData() {
        mWalletInfoId = getIntent().getStringExtra(INTENT_KEY_WALLET_INFO_ID);

        mNeedVideo = getIntent().getBooleanExtra(INTENT_KEY_NEED_VIDEO, false);

        mWalletAddress = getIntent().getStringExtra(INTENT_KEY_WALLET_ADDRESS);

        mItemCurrency.setText("USDT");
        mItemCurrencyIcon.setImageResource(ConfigUtil.getInstance()
                .getMipmapResId("USDT"));
        if (mTitleView != null) {
            mTitleView.setText(getString(R.string.add_payment_wallet_with_currency, "USDT"));
        }

        // Protocols must load before the form is filled, because matching, validation and
        // refreshUI all look up beans in mAllProtocols.
        loadWalletProtocols();

        // Applies the intent's video flag at once; in edit mode the detail response may change it
        // later.
        mWalletVideoLl.setVisibility(mNeedVideo ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initView() {
        findViewsById();

        mItemAddressValue.setHintRes(R.string.wallet_qr_address_hint);

        // A non-empty scan result becomes the address text; empty results are ignored.
        mItemAddressValue.setScanTarget(this, new ScanQRCodeActivity.OnScanListener() {
            @Override
            public void onScanned(String content) {
                if (!TextUtils.isEmpty(content)) {
                    mItemAddressValue.setInputText(content);
                }
            }
        });

        mItemAddressValue.setOnBookListener(new ScanClearEditText.OnBookListener() {
            @Override
            public void onBookClick() {
            }
        });

        // A chosen image is decoded as a QR code so a readable code fills the address field and
        // shows the success marker.
        mItemWalletQrcodeValue.setActivityAndListener(this, new ChoosePicView.OnPhotoSelectListener() {
            @Override
            public void onPhotoSelected(String filePath) {
                String decoded = QrCodeDecodeUtil.decodeFromPath(filePath);
                if (!TextUtils.isEmpty(decoded)) {
                    mItemAddressValue.setInputText(decoded);
                    setWalletQrSuccessVisible(true);
                } else {
                    setWalletQrSuccessVisible(false);
                    toast(R.string.wallet_qr_decode_failed);
                }
                // The image is uploaded even when decoding fails, so the picture can still be
                // stored as the wallet's QR image.
                uploadImg(new File(filePath));
            }

            @Override
            public void onCancel() {
            }
        });

        // Clearing the picture also drops the stored image key and preview URL, so the submit
        // check sees no QR code.
        mItemWalletQrcodeValue.setClearListener(new ChoosePicView.OnClearListener() {
            @Override
            public void onClear() {
                if (mCurrentWallet != null) {
                    mCurrentWallet.setCoinImg(null);
                    mCurrentWallet.setShowCoinImg(null);
                }
                setWalletQrSuccessVisible(false);
            }
        });

        // A chosen video is uploaded straight away; its key and preview URL are stored by
        // getVideoUrl.
        mWalletVideo.setActivityAndListener(this, new ChooseVideoView.OnPhotoSelectListener() {

            @Override
            public void onPhotoSelected(String filePath) {
                File file = new File(filePath);
                uploadVideo(file, mWalletVideo);
            }

            @Override
            public void onCancel() {
            }
        });

        // Each address edit hides the error label, chooses a protocol to suit the address and
        // saves the address on mCurrentWallet.
        mItemAddressValue.setExternalTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mAddressErrorView.setVisibility(View.GONE);
                // Before protocols load, mCurrentWallet is null and edits are not saved here;
                // loadWalletProtocols copies any text typed so far when it creates the wallet.
                if (!TextUtils.isEmpty(s) && mCurrentWallet != null) {
                    String addr = s.toString();

                    // 按各协议的地址规则匹配可用协议
                    if (mAllProtocols != null && mAllProtocols.size() > 0) {
                        List<AddWalletProtocolApi.Bean> matchList = new ArrayList<>();
                        for (AddWalletProtocolApi.Bean bean : mAllProtocols) {
                            if (!TextUtils.isEmpty(bean.getRule()) && addr.matches(bean.getRule())) {
                                matchList.add(bean);
                            }
                        }
                        // With no rule match, the prefix decides: "0x" chooses ERC20 or BEP20, a
                        // capital "T" chooses TRC20, and anything else, such as a lowercase "t",
                        // chooses OMNI.
                        if (matchList.isEmpty()) {
                            // 根据地址前缀自动匹配协议：0x → ERC20/BEP20，T → TRC20，其他 → OMNI
                            AddWalletProtocolApi.Bean defBean = null;
                            // If ERC20 or BEP20 is already selected, the loop breaks with defBean
                            // still null and the user's choice stays; otherwise the first ERC20 or
                            // BEP20 bean in list order is taken.
                            if (addr.startsWith("0x")) {
                                // ERC20与BEP20地址格式相同，当前已选其一时保持不变，否则取列表中的第一个
                                for (AddWalletProtocolApi.Bean bean : mAllProtocols) {
                                    if (bean.getProtocolType().equals("ERC20") || bean.getProtocolType().equals("BEP20")) {
                                        if (mItemProtocolValue.getValue() != null
                                                && ("ERC20".equalsIgnoreCase(mItemProtocolValue.getValue()) || "BEP20".equalsIgnoreCase(mItemProtocolValue.getValue()))) {
                                            break;
                                        }
                                        defBean = bean;
                                        break;
                                    }
                                }
                            } else if (addr.startsWith("T")) {
                                for (AddWalletProtocolApi.Bean bean : mAllProtocols) {
                                    if (bean.getProtocolType().equals("TRC20")) {
                                        defBean = bean;
                                        break;
                                    }
                                }
                            } else {
                                for (AddWalletProtocolApi.Bean bean : mAllProtocols) {
                                    if (bean.getProtocolType().equals("OMNI")) {
                                        defBean = bean;
                                        break;
                                    }
                                }
                            }
                            // When the list has no protocol of the wanted type, the current
                            // selection and panels stay as they are.
                            if (defBean != null) {
                                mCurrentWallet.setCoinProtocol(defBean.getProtocolType());
                                mItemProtocolValue.setValue(defBean.getProtocolType());
                                mItemProtocolValue.setTag(defBean.getProtocolType());
                                setWalletQrcodeVisible(defBean.isEnableCode());
                                mItemRemarkLl.setVisibility(defBean.isEnableRemark() ? View.VISIBLE : View.GONE);
                            }
                        } else if (matchList.size() == 1) {
                            mCurrentWallet.setCoinProtocol(matchList.get(0).getProtocolType());
                            mItemProtocolValue.setValue(matchList.get(0).getProtocolType());
                            mItemProtocolValue.setTag(matchList.get(0).getProtocolType());
                            setWalletQrcodeVisible(matchList.get(0).isEnableCode());
                            mItemRemarkLl.setVisibility(matchList.get(0).isEnableRemark() ? View.VISIBLE : View.GONE);
                        } else {
                            List<String> protocolList = new ArrayList<>();
                            for (AddWalletProtocolApi.Bean bean : matchList) {
                                protocolList.add(bean.getProtocolType());
                            }
                            if (!protocolList.contains(mItemProtocolValue.getValue())) {
                                mCurrentWallet.setCoinProtocol(matchList.get(0).getProtocolType());
                                mItemProtocolValue.setValue(matchList.get(0).getProtocolType());
                                mItemProtocolValue.setTag(matchList.get(0).getProtocolType());
                                setWalletQrcodeVisible(matchList.get(0).isEnableCode());
                                mItemRemarkLl.setVisibility(matchList.get(0).isEnableRemark() ? View.VISIBLE : View.GONE);
                            }
                        }
                    }
                    // The address is saved even when no protocol could be chosen; submit
                    // validation catches the mismatch later.
                    mCurrentWallet.setCoinAddress(addr);
                }
            }
        });

        ImmersionBar.setTitleBar(this, mToolbar);
        // All four views route to onClick, which tells them apart by identity.
        setOnClickListener(mSubmitButton, mCancelButton, mIvBack, mItemProtocolValue);

        // At start the tip follows whatever visibility the layout gives the QR area, and the
        // upload hint starts inactive.
        updateWalletQrTipVisibility();
        applyWalletQrUploadStyle(false);
    }

    /**
     * Binds every view field; the rest of the class dereferences these, so this runs first in
     * initView.
     */
    private void findViewsById() {
        mToolbar = findViewById(R.id.tb_title);
        mTitleView = findViewById(R.id.tv_title);

        mIvBack = findViewById(R.id.iv_back);

        mItemCurrency = findViewById(R.id.item_currency);
        mItemCurrencyIcon = findViewById(R.id.item_currency_icon);

        mItemWalletAddressLl = findViewById(R.id.item_wallet_address_ll);
        mItemTitle = findViewById(R.id.item_title);
        mItemDel = findViewById(R.id.item_del);

        mItemAddressLl = findViewById(R.id.item_address_ll);
        mItemAddressValue = findViewById(R.id.item_address_value);

        mItemProtocolLl = findViewById(R.id.item_protocol_ll);
        mItemProtocolValue = findViewById(R.id.item_protocol_value);

        mItemRemarkLl = findViewById(R.id.item_remark_ll);
        mItemRemarkValue = findViewById(R.id.item_remark_value);

        mItemWalletQrcodeLl = findViewById(R.id.item_wallet_qrcode_ll);
        mItemWalletQrcodeValue = findViewById(R.id.item_wallet_qrcode_value);
        mWalletQrTipLl = findViewById(R.id.wallet_qr_tip_ll);
        mWalletQrSuccessLl = findViewById(R.id.wallet_qr_success_ll);
        mWalletVideoLl = findViewById(R.id.wallet_video_ll);
        mWalletVideo = findViewById(R.id.wallet_video);

        mSubmitButton = findViewById(R.id.submit_btn);
        mCancelButton = findViewById(R.id.cancel_button);

        mDefaultCheckBox = findViewById(R.id.isdefault_checkbox);

        mAddressErrorView = findViewById(R.id.error_address);
    }

    /**
     * Back and cancel close the screen; submit runs the checks and then the risk-check chain; the
     * protocol row opens the chooser.
     */
    @Override
    public void onClick(View view) {
        if (view == mIvBack || view == mCancelButton) {
            finish();
        } else if (view == mSubmitButton) {
            // 检查地址是否填写
            if (TextUtils.isEmpty(mItemAddressValue.getInputText())) {
                toast(R.string.please_input_wallet_address);
                return;
            }
            // 检查协议是否选择
            if (TextUtils.isEmpty(mItemProtocolValue.getValue())) {
                toast(getString(R.string.please_choose) + getString(R.string.wallet_agreement));
                return;
            }
            // A video is required only when the video flag is on, whether that came from the
            // intent or the detail response.
            if (mNeedVideo && TextUtils.isEmpty(mWalletVideo.getLocalPath())) {
                toast(R.string.please_upload_wallet_video);
                return;
            }

            // Finds the bean for the selected protocol and checks the typed address against its
            // rule; match stays false if the protocol is absent from the list.
            if (mAllProtocols != null && mAllProtocols.size() > 0) {
                AddWalletProtocolApi.Bean currentProtocol = null;
                boolean match = false;
                for (AddWalletProtocolApi.Bean bean : mAllProtocols) {
                    if (bean.getProtocolType().equals(mItemProtocolValue.getValue())) {
                        if (mItemAddressValue.getInputText().toString().matches(bean.getRule())) {
                            match = true;
                        }
                        currentProtocol = bean;
                        break;
                    }
                }
                // Getting past this check implies currentProtocol was found, which the QR and
                // remark checks below depend on.
                if (!match) {
                    mAddressErrorView.setVisibility(View.VISIBLE);
                    return;
                }
                // A QR code counts if a new image was picked locally or the wallet already holds a
                // stored image key.
                if (currentProtocol.isEnableCode() && TextUtils.isEmpty(mItemWalletQrcodeValue.getLocalPath())
                        && (mCurrentWallet == null || TextUtils.isEmpty(mCurrentWallet.getCoinImg()))) {
                    toast(R.string.please_upload_wallet_qrcode);
                    return;
                }
                if (currentProtocol.isEnableRemark() && TextUtils.isEmpty(mItemRemarkValue.getText())) {
                    toast(getString(R.string.please_input) + getString(R.string.remark));
                    return;
                }
            }

            // The default flag and the remark are copied from the form only at submit time.
            if (mCurrentWallet != null) {
                if (mDefaultCheckBox != null) {
                    mCurrentWallet.setDefaulted(mDefaultCheckBox.isChecked());
                }
                mCurrentWallet.setRemark(mItemRemarkValue.getText().toString());
            }

            // The request always carries a one-element list with the current wallet.
            List<WalletInfoEntity.Wallets> allWallets = new ArrayList<>();
            allWallets.add(mCurrentWallet);
            // The risk check runs before any confirmation; protocols it does not cover go straight
            // to the agreement popup.
            startAddrKytThenAgree(allWallets);
        } else if (view == mItemProtocolValue) {
            showChooseProtocolPopup();
        }
    }

    /**
     * Edit-mode loader, called only after protocols load so refreshUI can find the saved
     * protocol's bean.
     */
    private void requestWalletDetailInfo() {
        EasyHttp.get(this)
                .api(new WalletDetailApi().setId(mWalletInfoId))
                .request(new HttpCallback<HttpData<WalletInfoEntity>>(this) {

                    @Override
                    public void onSucceed(HttpData<WalletInfoEntity> result) {
                        if (result != null && result.getData() != null) {
                            mWalletInfoEntity = result.getData();
                            // The server's openVideo value of 1 switches the video requirement on
                            // and overrides the intent flag.
                            mNeedVideo = mWalletInfoEntity.getOpenVideo() == 1;
                            mWalletVideoLl.setVisibility(mNeedVideo ? View.VISIBLE : View.GONE);
                            if (mWalletInfoEntity != null
                                    && mWalletInfoEntity.getWallets() != null
                                    && !mWalletInfoEntity.getWallets().isEmpty()) {
                                // The first wallet whose address equals mWalletAddress becomes the
                                // one edited; a null mWalletAddress matches none, so the form
                                // stays unfilled.
                                for (WalletInfoEntity.Wallets wallet : mWalletInfoEntity.getWallets()) {
                                    if (wallet.getCoinAddress() != null
                                            && wallet.getCoinAddress().equals(mWalletAddress)) {
                                        mCurrentWallet = wallet;
                                        break;
                                    }
                                }
                            }
                            if (mCurrentWallet != null) {
                                refreshUI();
                            }
                        }
                    }
                });
    }

    /**
     * Fills the form from mCurrentWallet and mWalletInfoEntity; both must be non-null when this is
     * called.
     */
    private void refreshUI() {
        // 已有钱包：展示已选地址、协议、默认勾选
        mItemAddressValue.setInputText(mCurrentWallet.getCoinAddress());
        mItemProtocolValue.setValue(mCurrentWallet.getCoinProtocol());
        mItemProtocolValue.setTag(mCurrentWallet.getCoinProtocol());
        if (mDefaultCheckBox != null) {
            mDefaultCheckBox.setChecked(mCurrentWallet.isDefaulted());
        }

        if (!TextUtils.isEmpty(mCurrentWallet.getCoinProtocol())) {
            AddWalletProtocolApi.Bean currentProtocol = null;
            if (mAllProtocols != null) {
                for (AddWalletProtocolApi.Bean bean : mAllProtocols) {
                    if (bean.getProtocolType().equals(mCurrentWallet.getCoinProtocol())) {
                        currentProtocol = bean;
                        break;
                    }
                }
            }
            if (currentProtocol != null) {
                setWalletQrcodeVisible(currentProtocol.isEnableCode());
                mItemRemarkLl.setVisibility(currentProtocol.isEnableRemark() ? View.VISIBLE : View.GONE);

                // QR state has three cases: no stored key clears the picker, a key with a preview
                // URL shows at once, and a key without one fetches a preview URL first.
                if (TextUtils.isEmpty(mCurrentWallet.getCoinImg())) {
                    mCurrentWallet.setShowCoinImg(null);
                    mItemWalletQrcodeValue.clear();
                    setWalletQrSuccessVisible(false);
                } else if (!TextUtils.isEmpty(mCurrentWallet.getShowCoinImg())) {
                    mItemWalletQrcodeValue.setImage(mCurrentWallet.getCoinImg(),
                            mCurrentWallet.getShowCoinImg());
                } else {
                    getImageUrl(mCurrentWallet.getCoinImg());
                }
                // The remark is restored only when the saved protocol is found in the list.
                mItemRemarkValue.setText(mCurrentWallet.getRemark());
            } else {
                setWalletQrcodeVisible(false);
                mItemRemarkLl.setVisibility(View.GONE);
            }

            // The video comes from the wallet-info level, and it is restored only when the wallet
            // has a protocol.
            if (!TextUtils.isEmpty(mWalletInfoEntity.getShowVideoAddress())) {
                mWalletVideo.setVideo(mWalletInfoEntity.getVideoAddress(),
                        mWalletInfoEntity.getShowVideoAddress());
            }
        } else {
            setWalletQrcodeVisible(false);
            mItemRemarkLl.setVisibility(View.GONE);
        }
    }

    /**
     * 协议二维码上传区域：隐藏时不占位（GONE）。
     */
    private void setWalletQrcodeVisible(boolean visible) {
        if (mItemWalletQrcodeLl != null) {
            mItemWalletQrcodeLl.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        applyWalletQrUploadStyle(visible);
        updateWalletQrTipVisibility();
        if (!visible) {
            setWalletQrSuccessVisible(false);
        }
    }

    private void setWalletQrSuccessVisible(boolean success) {
        if (mWalletQrSuccessLl != null) {
            mWalletQrSuccessLl.setVisibility(success ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The tip mirrors the QR area, appearing only while the area is VISIBLE.
     */
    private void updateWalletQrTipVisibility() {
        if (mWalletQrTipLl == null) {
            return;
        }
        boolean qrAreaVisible = mItemWalletQrcodeLl != null
                && mItemWalletQrcodeLl.getVisibility() == View.VISIBLE;
        mWalletQrTipLl.setVisibility(qrAreaVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 获取图片预览URL（去掉查询参数）
     *
     * @param key 图片的key
     */
    private void getImageUrl(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        EasyHttp.get(this)
                .api(new ImagePreviewUrlApi().setName(key))
                .request(new HttpCallback<HttpData<ImagePreviewUrlApi.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpData<ImagePreviewUrlApi.Bean> data) {
                        String showCoinImg = data.getData().getUrl();
                        // Drops the query string, so "a.png?x=1" becomes "a.png"; that stripped
                        // URL is what gets stored and shown.
                        showCoinImg = showCoinImg.split("\\?")[0];
                        if (mCurrentWallet != null) {
                            // The object key from the response replaces the key that was
                            // requested.
                            mCurrentWallet.setCoinImg(data.getData().getObject());
                            mCurrentWallet.setShowCoinImg(showCoinImg);
                        }
                        mItemWalletQrcodeValue.setImage(data.getData().getObject(), showCoinImg);
                    }
                });
    }

    /**
     * 请求视频URL
     */
    private void getVideoUrl(String key, ChooseVideoView chooseVideoView) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        EasyHttp.get(this)
                .api(new ImagePreviewUrlApi().setName(key))
                .request(new HttpCallback<HttpData<ImagePreviewUrlApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<ImagePreviewUrlApi.Bean> data) {
                        String localPath = data.getData().getUrl().split("[?]")[0];
                        chooseVideoView.setVideo(data.getData().getObject(), localPath);
                        mCurrentWallet.setWalletInfoVideoAddress(data.getData().getObject());
                        mCurrentWallet.setWalletInfoShowVideoAddress(localPath);
                    }
                });
    }


    /**
     * Videos go through the image upload API; the returned key is then resolved to a preview by
     * getVideoUrl.
     */
    private void uploadVideo(File file, ChooseVideoView chooseVideoView) {
        if (file == null) {
            return;
        }

        // 视频通过上传图片接口上传
        EasyHttp.post(this)
                .api(new UploadImageApi()
                        .setObject(file))
                .request(new HttpCallback<HttpData<UploadImageApi.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpData<UploadImageApi.Bean> data) {
                        getVideoUrl(data.getData().getKey(), chooseVideoView);
                    }
                });
    }

    /**
     * Upload, then preview lookup: the key from the upload is passed to getImageUrl, which stores
     * it on the wallet.
     */
    private void uploadImg(File file) {
        if (file == null) {
            return;
        }

        EasyHttp.post(this)
                .api(new UploadImageApi()
                        .setObject(file))
                .request(new HttpCallback<HttpData<UploadImageApi.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpData<UploadImageApi.Bean> data) {
                        // 用上传得到的key获取预览地址
                        if (data != null && data.getData() != null) {
                            getImageUrl(data.getData().getKey());
                        }
                    }
                });
    }

    /**
     * 显示邮箱验证码弹窗
     */
    private void showEmailVerifyPopup(List<WalletInfoEntity.Wallets> allWallets) {
        XPopup.Builder builder = new XPopup.Builder(this);
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.isViewMode = false;
        // With autoDismiss off, the popup does not close by itself on outside taps, and the
        // keyboard is not opened automatically.
        popupInfo.autoOpenSoftInput = popupInfo.autoDismiss = Boolean.FALSE;
        BasePopupView popupView = new CommonVerifyBottomPopup(AddWalletNewActivity.this,
                TextUtils.isEmpty(mWalletInfoId)
                        ? 7
                        : 8,
                true, new CommonVerifyBottomPopup.OnConfirmClickListener() {

            @Override
            public void onConfirm(String verifyCode, String gaVerifyCode,
                    String cellVerifyCode, String paymentPassword) {
                // 本页不处理
            }

            @Override
            public void onTokenReceived(String emailToken) {
                doAddWallet(allWallets, emailToken);
            }
        });
        // 将配置应用到弹窗并显示
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }

    /**
     * 显示提现协议确认弹窗
     */
    private void showAgreemntPopup(List<WalletInfoEntity.Wallets> allWallets) {
        XPopup.Builder builder = new XPopup.Builder(this);
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.isViewMode = false;
        popupInfo.autoOpenSoftInput = popupInfo.autoDismiss = Boolean.FALSE;
        BasePopupView popupView = new AddWalletConfirmBottomPopup(AddWalletNewActivity.this, allWallets,
                new AddWalletConfirmBottomPopup.OnAddWalletComfirmListener() {
                    @Override
                    public void onConfirm() {
                        showEmailVerifyPopup(allWallets);
                    }
                });
        // 将配置应用到弹窗并显示
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }

    /**
     * TRC20/BEP20/ERC20 参与地址风险检测，返回 {链, 代币}。
     */
    private static String[] mapProtocolToKyt(String protocolType) {
        if (TextUtils.isEmpty(protocolType)) {
            return null;
        }
        if ("TRC20".equalsIgnoreCase(protocolType)) {
            return new String[]{"TRX", "TUSDT"};
        }
        if ("BEP20".equalsIgnoreCase(protocolType)) {
            return new String[]{"BSC", "BUSDT"};
        }
        if ("ERC20".equalsIgnoreCase(protocolType)) {
            return new String[]{"ETH", "EUSDT"};
        }
        return null;
    }

    /**
     * Bumping the sequence makes pending replies do nothing, and removing queued callbacks stops
     * polls that have not started yet.
     */
    private void cancelAddrKyt() {
        mKytSeq++;
        mKytDetecting = false;
        mKytHandler.removeCallbacksAndMessages(null);
        if (isShowDialog()) {
            hideDialog();
        }
    }

    /**
     * The busy guard is checked only for mapped protocols, so unchecked protocols always go
     * straight to the agreement popup.
     */
    private void startAddrKytThenAgree(List<WalletInfoEntity.Wallets> allWallets) {
        String protocol =
                mItemProtocolValue.getValue() == null ? "" : mItemProtocolValue.getValue().toString().trim();
        String[] mapped = mapProtocolToKyt(protocol);
        if (mapped == null) {
            showAgreemntPopup(allWallets);
            return;
        }
        if (mKytDetecting) {
            return;
        }
        // Every callback in this check captures this sequence value.
        final int mySeq = mKytSeq + 1;
        mKytSeq = mySeq;
        mKytDetecting = true;

        toast(R.string.wallet_addr_detecting);
        showDialog();

        requestAddrKytCheck(mySeq, mapped[0], mapped[1],
                mItemAddressValue.getInputText().toString().trim(), allWallets);
    }

    /**
     * Starts the check; an empty kytId or a failed request continues to the agreement popup, and a
     * failure first shows its message if it has one.
     */
    private void requestAddrKytCheck(int mySeq, String chainName, String tokenName,
                                     String toAddress, List<WalletInfoEntity.Wallets> allWallets) {
        EasyHttp.post(this)
                .api(new AddrKytWithdrawCheckApi()
                        .setChainName(chainName)
                        .setTokenName(tokenName)
                        .setToAddress(toAddress))
                .request(new HttpCallback<HttpData<AddrKytWithdrawCheckApi.Bean>>(null) {

                    @Override
                    public void onSucceed(HttpData<AddrKytWithdrawCheckApi.Bean> result) {
                        if (mySeq != mKytSeq) {
                            return;
                        }
                        String kytId = null;
                        if (result != null && result.getData() != null) {
                            kytId = result.getData().getKytId();
                        }
                        if (TextUtils.isEmpty(kytId)) {
                            finishKytContinue(mySeq, allWallets, null);
                            return;
                        }
                        // The deadline uses elapsedRealtime, which keeps counting steadily even if
                        // the wall clock is changed.
                        final long deadline = SystemClock.elapsedRealtime() + KYT_POLL_TIMEOUT;
                        final String checkId = kytId;
                        mKytHandler.postDelayed(
                                () -> queryAddrKytResult(checkId, mySeq, deadline, allWallets),
                                DELAY_FIRST_KYT_RESULT);
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (mySeq != mKytSeq) {
                            return;
                        }
                        String msg = e != null && !TextUtils.isEmpty(e.getMessage())
                                ? e.getMessage()
                                : null;
                        finishKytContinue(mySeq, allWallets, msg);
                    }
                });
    }

    /**
     * A reply other than WAITING, compared after trimming and ignoring case, ends polling; a null
     * reply, WAITING or a failed request polls again until the deadline.
     */
    private void queryAddrKytResult(String kytId, int mySeq, long deadline,
                                    List<WalletInfoEntity.Wallets> allWallets) {
        if (mySeq != mKytSeq) {
            return;
        }
        EasyHttp.post(this)
                .api(new AddrKytResultApi().setKytId(kytId))
                .request(new HttpCallback<HttpData<AddrKytResultApi.Bean>>(null) {

                    @Override
                    public void onSucceed(HttpData<AddrKytResultApi.Bean> result) {
                        if (mySeq != mKytSeq) {
                            return;
                        }
                        String kr = null;
                        if (result != null && result.getData() != null) {
                            kr = result.getData().getKytResult();
                        }
                        if (kr != null && !"WAITING".equalsIgnoreCase(kr.trim())) {
                            handleAddrKytResult(kr, mySeq, allWallets);
                            return;
                        }
                        pollAddrKytAgainOrTimeout(kytId, mySeq, deadline, allWallets);
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (mySeq != mKytSeq) {
                            return;
                        }
                        pollAddrKytAgainOrTimeout(kytId, mySeq, deadline, allWallets);
                    }
                });
    }

    /**
     * Past the deadline the flow continues to the agreement popup with no warning, so a slow check
     * does not block saving.
     */
    private void pollAddrKytAgainOrTimeout(String kytId, int mySeq, long deadline,
                                           List<WalletInfoEntity.Wallets> allWallets) {
        if (mySeq != mKytSeq) {
            return;
        }
        if (SystemClock.elapsedRealtime() >= deadline) {
            finishKytContinue(mySeq, allWallets, null);
            return;
        }
        mKytHandler.postDelayed(() -> queryAddrKytResult(kytId, mySeq, deadline, allWallets),
                KYT_POLL_INTERVAL);
    }

    /**
     * SEVERE and HIGH stop the flow with a toast and no popup; the sequence is unchanged and the
     * busy flag is cleared, so the user can submit again. MEDIUM and LOW continue with a warning;
     * NONE and unknown values continue silently.
     */
    private void handleAddrKytResult(String kytResult, int mySeq,
                                     List<WalletInfoEntity.Wallets> allWallets) {
        if (mySeq != mKytSeq) {
            return;
        }
        String norm = kytResult == null ? "" : kytResult.trim().toUpperCase();
        if ("SEVERE".equals(norm) || "HIGH".equals(norm)) {
            mKytDetecting = false;
            hideDialog();
            toast(R.string.wallet_addr_high_risk_block);
        } else if ("MEDIUM".equals(norm) || "LOW".equals(norm)) {
            finishKytContinue(mySeq, allWallets,
                    getString(R.string.wallet_addr_result_mid_desc));
        } else if ("NONE".equals(norm)) {
            finishKytContinue(mySeq, allWallets, null);
        } else {
            // 未知结果：不提示，直接继续
            finishKytContinue(mySeq, allWallets, null);
        }
    }

    /**
     * Ends the check: the loading dialog is hidden first, then any message is shown, then the
     * agreement popup opens.
     */
    private void finishKytContinue(int mySeq, List<WalletInfoEntity.Wallets> allWallets,
                                   String afterDismissMessage) {
        if (mySeq != mKytSeq) {
            return;
        }
        mKytDetecting = false;
        hideDialog();
        if (!TextUtils.isEmpty(afterDismissMessage)) {
            toast(afterDismissMessage);
        }
        showAgreemntPopup(allWallets);
    }

    /**
     * Cancelling before super.onDestroy keeps queued polls and late replies from acting on a
     * destroyed screen.
     */
    @Override
    public void onDestroy() {
        cancelAddrKyt();
        super.onDestroy();
    }

    /**
     * 执行添加/修改钱包操作
     */
    private void doAddWallet(List<WalletInfoEntity.Wallets> allWallets, String emailToken) {
        IRequestApi api;
        if (TextUtils.isEmpty(mWalletInfoId)) {
            api = new WalletAddApi()
                    .setWallets(allWallets)
                    .setVerifyCode(emailToken)
                    .setVideoAddress(mNeedVideo ? mWalletVideo.getLocalPath() : null);
        } else {
            api = new WalletModifyApi()
                    .setUuid(mWalletInfoEntity.getId())
                    .setWallets(allWallets)
                    .setVerifyCode(emailToken)
                    .setVideoAddress(mNeedVideo ? mWalletVideo.getLocalPath() : null);
        }
        // The analytics event uses the last wallet's protocol and fires before the request, so it
        // is recorded even if the save fails.
        if (!allWallets.isEmpty()) {
            WalletInfoEntity.Wallets wallet = allWallets.get(allWallets.size() - 1);
            SensorsDataUtils.trackWalletAddEvent("Add Crypto Wallet",
                    wallet.getCoinProtocol());
        }

        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        // On success the result screen opens and this form closes.
                        AddPaymentResultActivity.start(AddWalletNewActivity.this, 2, 1);
                        finish();
                    }
                });
    }

    /**
     * 展示钱包协议选择弹窗
     */
    private void showChooseProtocolPopup() {
        // 按地址前缀筛选可选协议，无匹配时展示全部
        final List<AddWalletProtocolApi.Bean> allowList = new ArrayList<>();
        if (!TextUtils.isEmpty(mItemAddressValue.getInputText())) {
            if (mItemAddressValue.getInputText().toString().startsWith("0x")) {
                // ERC20协议和BEP20协议均以"0x"开头
                if (mAllProtocols != null && mAllProtocols.size() > 0) {
                    for (AddWalletProtocolApi.Bean bean : mAllProtocols) {
                        if (bean.getProtocolType().equals("ERC20") || bean.getProtocolType().equals("BEP20")) {
                            allowList.add(bean);
                        }
                    }
                }
            } else if (mItemAddressValue.getInputText().toString().startsWith("T")) {
                if (mAllProtocols != null && mAllProtocols.size() > 0) {
                    for (AddWalletProtocolApi.Bean bean : mAllProtocols) {
                        if (bean.getProtocolType().equals("TRC20")) {
                            allowList.add(bean);
                        }
                    }
                }
            } else {
                if (mAllProtocols != null && mAllProtocols.size() > 0) {
                    for (AddWalletProtocolApi.Bean bean : mAllProtocols) {
                        if (bean.getProtocolType().equals("OMNI")) {
                            allowList.add(bean);
                        }
                    }
                }
            }
        }
        if (allowList.isEmpty()) {
            // If protocols never loaded, this adds nothing and the list popup opens with no items.
            allowList.addAll(mAllProtocols);
        }
        // Names are copied in allowList order, so a selected position indexes the same bean in
        // allowList.
        String[] protocols = new String[allowList.size()];
        for (int i = 0; i < allowList.size(); i++) {
            protocols[i] = allowList.get(i).getProtocolType();
        }
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.popupInfo.atView = mItemProtocolLl;
        builder.popupInfo.isDarkTheme = !isStatusBarDarkFont();
        PopupInfo popupInfo = builder.popupInfo;
        // The list is as wide as the address row and is anchored below the protocol row.
        popupInfo.popupWidth = mItemAddressLl.getMeasuredWidth();
        popupInfo.popupPosition = PopupPosition.Bottom;
        popupInfo.hasShadowBg = Boolean.FALSE;
        builder.isRequestFocus(false);
        builder.asAttachList(protocols, null,
                        new OnSelectListener() {

                            @Override
                            public void onSelect(int position, String text) {
                                mItemProtocolValue.setValue(text);
                                mItemProtocolValue.setTag(text);
                                if (mCurrentWallet != null) {
                                    mCurrentWallet.setCoinProtocol(text);
                                }

                                setWalletQrcodeVisible(allowList.get(position).isEnableCode());

                                mItemRemarkLl.setVisibility(allowList.get(position).isEnableRemark()
                                        ? View.VISIBLE : View.GONE);
                            }
                        })
                .setContentGravity(Gravity.START)
                .show();
    }

    /**
     * mAllProtocols is reset to an empty list before the request, so readers never see null; a
     * null response leaves it empty and no wallet is created.
     */
    private void loadWalletProtocols() {
        mAllProtocols = new ArrayList<>();
        EasyHttp.get(this)
                .api(new AddWalletProtocolApi())
                .request(new HttpCallback<HttpData<List<AddWalletProtocolApi.Bean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<AddWalletProtocolApi.Bean>> data) {
                        if (data == null || data.getData() == null) {
                            return;
                        }
                        mAllProtocols = data.getData();
                        if (!TextUtils.isEmpty(mWalletInfoId)) {
                            requestWalletDetailInfo();
                        } else {
                            // A new wallet starts as one Wallets entry, holding any address typed
                            // so far, wrapped in a fresh WalletInfoEntity. mCurrentWallet is the
                            // same object as that list element.
                            mWalletInfoEntity = new WalletInfoEntity();
                            // The new wallet is created only after protocols arrive, so address
                            // edits made before this point are not saved by the text watcher.
                            mCurrentWallet = new WalletInfoEntity.Wallets();
                            if (!TextUtils.isEmpty(mItemAddressValue.getInputText())) {
                                mCurrentWallet.setCoinAddress(mItemAddressValue.getInputText().toString());
                            }
                            List<WalletInfoEntity.Wallets> list = new ArrayList<>();
                            list.add(mCurrentWallet);
                            mWalletInfoEntity.setWallets(list);

                            mWalletVideoLl.setVisibility(mNeedVideo ? View.VISIBLE : View.GONE);

                            // With an empty protocol list, the wallet exists but no protocol is
                            // preselected.
                            if (mAllProtocols == null || mAllProtocols.size() <= 0) {
                                return;
                            }

                            // TRC20 is the default choice, matched ignoring case; if it is
                            // missing, nothing is preselected.
                            for (AddWalletProtocolApi.Bean bean : mAllProtocols) {
                                if ("TRC20".equalsIgnoreCase(bean.getProtocolType())) {
                                    mItemProtocolValue.setValue(bean.getProtocolType());
                                    mItemProtocolValue.setTag(bean.getProtocolType());
                                    mCurrentWallet.setCoinProtocol(bean.getProtocolType());
                                    setWalletQrcodeVisible(bean.isEnableCode());
                                    mItemRemarkLl.setVisibility(
                                            bean.isEnableRemark() ? View.VISIBLE : View.GONE);
                                    break;
                                }
                            }
                        }
                    }
                });
    }
}
