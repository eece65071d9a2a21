/*
 * Bottom sheet that lets a user pick one of three networks, type, paste or scan an address, and
 * run a remote risk check on it against a daily quota. onCreate wires the views, and every input
 * change goes through the refresh methods, which recompute the clear icon, format hint and action
 * button from the current text, network, quota and checking flag. A check posts the address, then
 * polls for the result on the main-thread handler until it gets a final level, times out or the
 * popup is dismissed. requestSeq ties each callback to the check that started it, so stale replies
 * do nothing. setInputLocked keeps the form frozen while a check runs.
 */
package com.obvitec.cpt.ui.popup;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.Toaster;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.http.cptapi.AddrKytCheckApi;
import com.obvitec.cpt.http.cptapi.AddrKytQuotaApi;
import com.obvitec.cpt.http.cptapi.AddrKytResultApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.activity.ScanQRCodeActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;

public class WalletAddrCheckBottomPopup extends BottomPopupView {

    /**
     * Delays in milliseconds: the quota is re-read one second after a check is accepted, the first
     * result poll waits six seconds, later polls follow every three seconds, and polling gives up
     * thirty seconds after acceptance.
     */
    public static final long QUOTA_REFRESH_DELAY = 1000L;
    public static final long POLL_START_DELAY = 6_000L;
    public static final long POLL_INTERVAL = 3_000L;
    public static final long POLL_TIMEOUT = 30_000L;

    public static final String TRON_ADDRESS_PATTERN = "^T[1-9A-HJ-NP-Za-km-z]{33}$";
    public static final String ERC20_ADDRESS_PATTERN = "^0x[a-fA-F0-9]{40}$";
    public static final String BEP20_ADDRESS_PATTERN = "^0x[a-fA-F0-9]{40}$";
    public static final String BTC_ADDRESS_PATTERN = "^[13][a-km-zA-HJ-NP-Z1-9]{25,34}$";

    private final AppActivity activity;
    /**
     * Main-looper handler that carries every delayed quota refresh and poll, so they run on the UI
     * thread and can all be cancelled together in onDismiss.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private RadioGroup networkGroup;
    private EditText addressInput;
    private View pasteView;
    private View scanView;
    private TextView remainingView;
    private TextView errorView;
    private ImageView clearButton;
    private LinearLayout resultLayout;
    private ImageView resultIconView;
    private TextView resultTitleView;
    private TextView resultDescView;
    private AppCompatButton actionButton;
    private View inputContainer;

    /**
     * Zero until the quota request succeeds, which keeps the action button disabled by
     * refreshActionButton until then.
     */
    private int totalQuota = 0;
    private int remainingQuota = 0;
    /**
     * checking is true only between submitCheck and a result, error or timeout, and it drives the
     * locked UI. resultShown marks the result panel as visible, so the next edit or network change
     * hides it.
     */
    private boolean checking = false;
    private boolean resultShown = false;
    // Bumped on every new check and on destroy so that callbacks of older requests are ignored
    private int requestSeq = 0;

    public WalletAddrCheckBottomPopup(@NonNull AppActivity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * Builds the popup configuration by hand and assigns it directly. The dismiss flags set here
     * are the ones setInputLocked turns off while a check runs.
     */
    public static void show(AppActivity activity) {
        XPopup.Builder builder = new XPopup.Builder(activity);
        PopupInfo info = builder.popupInfo;
        info.popupAnimation = PopupAnimation.TranslateFromBottom;
        info.isViewMode = false;
        info.autoOpenSoftInput = Boolean.FALSE;
        info.isDismissOnTouchOutside = Boolean.TRUE;
        info.isDismissOnBackPressed = Boolean.TRUE;
        info.isMoveUpToKeyboard = Boolean.TRUE;
        BasePopupView popup = new WalletAddrCheckBottomPopup(activity);
        popup.popupInfo = builder.popupInfo;
        popup.show();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_wallet_addr_check;
    }

    @Override
    public void onCreate() {
        networkGroup = findViewById(R.id.rg_wallet_network);
        addressInput = findViewById(R.id.et_wallet_addr);
        pasteView = findViewById(R.id.ll_wallet_addr_paste);
        scanView = findViewById(R.id.ll_wallet_addr_scan);
        remainingView = findViewById(R.id.tv_wallet_addr_remaining);
        errorView = findViewById(R.id.tv_wallet_addr_error);
        clearButton = findViewById(R.id.iv_wallet_addr_clear);
        resultLayout = findViewById(R.id.ll_wallet_addr_result);
        resultIconView = findViewById(R.id.iv_wallet_addr_result_icon);
        resultTitleView = findViewById(R.id.tv_wallet_addr_result_title);
        resultDescView = findViewById(R.id.tv_wallet_addr_result_desc);
        actionButton = findViewById(R.id.btn_wallet_addr_action);
        inputContainer = findViewById(R.id.sll_wallet_addr_input);

        // Marks the surrounding container as selected while the field has focus, which gives it
        // its focused look.
        addressInput.setOnFocusChangeListener((v, hasFocus) -> inputContainer.setSelected(hasFocus));

        addressInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshClearButton();
                if (resultShown) {
                    hideResultView();
                }
                refreshInvalidHint();
                refreshActionButton();
            }
        });

        pasteView.setOnClickListener(view -> pasteFromClipboard());
        clearButton.setOnClickListener(view -> addressInput.setText(""));

        scanView.setOnClickListener(view -> {
            if (checking) {
                return;
            }
            // The scanned value comes back through fillAddress, which sets the text and so passes
            // through the same watcher.
            ScanQRCodeActivity.start(activity, this::fillAddress);
        });

        // The valid address form depends on the checked network, so changing the network
        // re-validates the current text and drops any shown result.
        networkGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (resultShown) {
                hideResultView();
            }
            refreshInvalidHint();
            refreshActionButton();
        });

        actionButton.setOnClickListener(view -> submitAddress());

        // Initial state before the quota arrives: the clear icon is hidden for empty text, and the
        // button is disabled because the quota is still zero.
        refreshClearButton();
        refreshActionButton();
        loadQuota();
    }

    private void loadQuota() {
        // On success, copies the daily limit and remaining count and redraws the label and button.
        // An empty reply changes nothing.
        EasyHttp.get(activity)
                .api(new AddrKytQuotaApi())
                .request(new HttpCallback<HttpData<AddrKytQuotaApi.Bean>>(activity) {
                    @Override
                    public void onSucceed(HttpData<AddrKytQuotaApi.Bean> data) {
                        if (data == null || data.getData() == null) {
                            return;
                        }
                        totalQuota = data.getData().getDailyLimit();
                        remainingQuota = data.getData().getRemaining();
                        refreshQuotaText();
                        refreshActionButton();
                    }
                });
    }

    @Override
    public void onDismiss() {
        // Invalidates every pending callback of the current check and cancels any queued poll or
        // quota refresh, so nothing touches the views after dismissal.
        requestSeq++;
        handler.removeCallbacksAndMessages(null);
    }

    private void submitAddress() {
        // Guards the same conditions refreshActionButton uses to disable the button. An invalid
        // address only re-shows the format hint.
        if (checking || remainingQuota <= 0) {
            return;
        }
        if (!isAddressValid()) {
            refreshInvalidHint();
            return;
        }
        String address = getAddress();
        submitCheck(address);
    }

    private void pasteFromClipboard() {
        ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Nothing happens when there is no clip or the clip has no items. Otherwise the first item
        // is coerced to text, trimmed and set with the caret at the end.
        if (clipboardManager == null || clipboardManager.getPrimaryClip() == null || clipboardManager.getPrimaryClip().getItemCount() == 0) {
            return;
        }

        CharSequence text = clipboardManager.getPrimaryClip().getItemAt(0).coerceToText(getContext());
        if (!TextUtils.isEmpty(text)) {
            addressInput.setText(text.toString().trim());
            addressInput.setSelection(addressInput.getText().length());
        }
    }

    private void submitCheck(String address) {
        // Taking a new sequence number here makes every reply from an earlier check fail its seq
        // test.
        final int seq = ++requestSeq;
        hideResultView();
        setInputLocked(true);

        // Network and token names come from the checked radio button at submit time. The network
        // buttons are disabled by the lock, so the choice cannot change while the check runs.
        String chainName = getNetworkSymbol();
        AddrKytCheckApi api = new AddrKytCheckApi();
        api.setChainName(chainName);
        api.setTokenName(getTokenSymbol());
        api.setToAddress(address);
        EasyHttp.post(activity)
                .api(api)
                .request(new HttpCallback<HttpData<AddrKytCheckApi.Bean>>(activity) {
                    @Override
                    public void onSucceed(HttpData<AddrKytCheckApi.Bean> data) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // A reply without a check id is treated like a network failure: the form
                        // unlocks and no message is shown.
                        if (data == null || data.getData() == null || TextUtils.isEmpty(data.getData().getKytId())) {
                            handleCheckError(seq);
                            return;
                        }

                        String kytId = data.getData().getKytId();
                        // Re-reads the quota from the server one second after acceptance, so the
                        // remaining count reflects this check. This is skipped if another check or
                        // a dismissal has bumped the sequence.
                        handler.postDelayed(() -> {
                            if (seq == requestSeq) {
                                loadQuota();
                            }
                        }, QUOTA_REFRESH_DELAY);

                        // The deadline counts from acceptance and uses elapsedRealtime, so
                        // wall-clock changes do not affect it. With instant replies, polls land at
                        // 6, 9, 12 … 27 seconds after acceptance, and a WAITING reply at 30
                        // seconds or later ends in timeout.
                        final long deadline = SystemClock.elapsedRealtime() + POLL_TIMEOUT;
                        handler.postDelayed(() -> requestKytResult(kytId, seq, deadline), POLL_START_DELAY);
                    }

                    @Override
                    public void onFail(Exception e) {
                        handleCheckError(seq);
                    }
                });
    }

    private void requestKytResult(String kytId, int seq, long deadline) {
        // Scheduled runs can outlive the check that queued them, so a changed sequence stops the
        // chain here before any request is sent.
        if (seq != requestSeq) {
            return;
        }
        AddrKytResultApi api = new AddrKytResultApi();
        api.setKytId(kytId);
        EasyHttp.post(activity)
                .api(api)
                .request(new HttpCallback<HttpData<AddrKytResultApi.Bean>>(activity) {
                    @Override
                    public void onSucceed(HttpData<AddrKytResultApi.Bean> data) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // A missing result is handled the same as WAITING, so only a non-null
                        // value other than WAITING stops the polling.
                        String kytResult = data == null || data.getData() == null ? null : data.getData().getKytResult();
                        if (kytResult == null || "WAITING".equalsIgnoreCase(kytResult.trim())) {
                            schedulePoll(kytId, seq, deadline);
                            return;
                        }
                        showRiskLevel(kytResult);
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // A failed poll is retried on the normal interval rather than ending the
                        // check. Only the deadline stops it.
                        schedulePoll(kytId, seq, deadline);
                    }
                });
    }

    private void schedulePoll(String kytId, int seq, long deadline) {
        // The deadline is tested only when deciding whether to schedule another poll. A request
        // already in flight at the deadline can therefore still deliver a final result.
        if (SystemClock.elapsedRealtime() >= deadline) {
            onCheckTimeout(seq);
            return;
        }
        handler.postDelayed(() -> requestKytResult(kytId, seq, deadline), POLL_INTERVAL);
    }

    private void showRiskLevel(String kytResult) {
        // Trimmed and upper-cased so matching ignores case and surrounding spaces. NONE maps to
        // the safe style, and MEDIUM and LOW share the mid style. HIGH and SEVERE share the black
        // background and icon but differ in title and description.
        final String resultKey = kytResult == null ? "" : kytResult.trim().toUpperCase();
        final int backgroundRes;
        final int iconRes;
        final int titleRes;
        final int titleColorRes;
        final int descRes;

        switch (resultKey) {
            case "NONE":
                backgroundRes = R.drawable.bg_wallet_addr_result_safe;
                iconRes = R.drawable.svg_icon_wallet_addr_safe;
                titleRes = R.string.wallet_addr_legend_safe;
                titleColorRes = R.color.color_13B36E;
                descRes = R.string.wallet_addr_result_safe_desc;
                break;
            case "HIGH":
                backgroundRes = R.drawable.bg_wallet_addr_result_black;
                iconRes = R.drawable.svg_icon_wallet_addr_black;
                titleRes = R.string.wallet_addr_result_high_title;
                titleColorRes = R.color.color_DC5955;
                descRes = R.string.wallet_addr_result_high_desc;
                break;
            case "MEDIUM":
            case "LOW":
                backgroundRes = R.drawable.bg_wallet_addr_result_mid;
                iconRes = R.drawable.svg_icon_wallet_addr_warning;
                titleRes = R.string.wallet_addr_legend_mid;
                titleColorRes = R.color.yellow_verify_normal;
                descRes = R.string.wallet_addr_result_mid_desc;
                break;
            case "SEVERE":
                backgroundRes = R.drawable.bg_wallet_addr_result_black;
                iconRes = R.drawable.svg_icon_wallet_addr_black;
                titleRes = R.string.wallet_addr_legend_black;
                titleColorRes = R.color.color_DC5955;
                descRes = R.string.wallet_addr_result_black_desc;
                break;
            default:
                // Any other value ends the check as a timeout. Passing the current sequence means
                // this call always unlocks the form and shows the timeout toast.
                onCheckTimeout(requestSeq);
                return;
        }

        // Set before unlocking, so the refreshActionButton call inside setInputLocked already
        // picks the recheck label.
        resultShown = true;
        setInputLocked(false);
        resultLayout.setVisibility(View.VISIBLE);
        resultLayout.setBackgroundResource(backgroundRes);
        resultIconView.setImageResource(iconRes);
        resultTitleView.setText(titleRes);
        resultTitleView.setTextColor(ContextCompat.getColor(getContext(), titleColorRes));
        resultDescView.setText(descRes);
        refreshActionButton();
    }

    private void onCheckTimeout(int seq) {
        // Ignored for a superseded check, so an old timeout cannot unlock the form during a newer
        // one.
        if (seq != requestSeq) {
            return;
        }
        setInputLocked(false);
        Toaster.show(R.string.wallet_addr_timeout);
    }

    private void handleCheckError(int seq) {
        if (seq != requestSeq) {
            return;
        }
        setInputLocked(false);
    }

    private void hideResultView() {
        resultShown = false;
        resultLayout.setVisibility(View.GONE);
    }

    private void setInputLocked(boolean locked) {
        // While locked, outside touches and back presses no longer dismiss the popup. The input,
        // scan, paste, clear and every network button are disabled, and the action button shows
        // the checking label.
        checking = locked;
        if (popupInfo != null) {
            popupInfo.isDismissOnTouchOutside = !locked;
            popupInfo.isDismissOnBackPressed = !locked;
        }
        addressInput.setEnabled(!locked);
        scanView.setEnabled(!locked);
        pasteView.setEnabled(!locked);
        clearButton.setEnabled(!locked);
        for (int index = 0; index < networkGroup.getChildCount(); index++) {
            networkGroup.getChildAt(index).setEnabled(!locked);
        }
        refreshActionButton();
    }

    private void refreshClearButton() {
        clearButton.setVisibility(TextUtils.isEmpty(getAddress()) ? View.GONE : View.VISIBLE);
    }

    private void refreshQuotaText() {
        String current = String.valueOf(remainingQuota);
        String total = String.valueOf(totalQuota);
        // Only the first occurrence of the remaining count in the formatted text is coloured. For
        // 3 left of 5, the span covers the first 3 found in the text.
        String content = getContext().getString(R.string.wallet_addr_remaining, remainingQuota, totalQuota);
        SpannableString spannableString = new SpannableString(content);
        int color = ContextCompat.getColor(getContext(), R.color.common_text_color);
        int startIndex = content.indexOf(current);
        if (startIndex >= 0) {
            spannableString.setSpan(new ForegroundColorSpan(color), startIndex, startIndex + current.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        remainingView.setText(spannableString);
    }

    private void refreshInvalidHint() {
        // Empty text shows no error. Any other text must fully match the pattern of the checked
        // network.
        boolean invalid = !TextUtils.isEmpty(getAddress()) && !getAddress().matches(getAddressPattern());
        errorView.setVisibility(invalid ? View.VISIBLE : View.GONE);
    }

    private void refreshActionButton() {
        // The order matters: checking outranks an exhausted quota, which outranks the normal
        // state. In the normal state the label depends on resultShown, and the button is enabled
        // only for a valid address.
        if (checking) {
            actionButton.setText(R.string.wallet_addr_checking);
            actionButton.setEnabled(false);
            return;
        }
        if (remainingQuota <= 0) {
            actionButton.setText(R.string.wallet_addr_quota_used);
            actionButton.setEnabled(false);
            return;
        }
        actionButton.setText(resultShown ? R.string.wallet_addr_recheck : R.string.wallet_addr_start);
        actionButton.setEnabled(isAddressValid());
    }

    private boolean isAddressValid() {
        String address = getAddress();
        return !TextUtils.isEmpty(address) && address.matches(getAddressPattern());
    }

    private String getAddress() {
        // Trimmed so that surrounding spaces from pasting or typing do not fail the pattern or
        // reach the request.
        return addressInput.getText() == null ? "" : addressInput.getText().toString().trim();
    }

    private String getAddressPattern() {
        // Any button other than ERC20 or BEP20, including no selection, falls back to Tron.
        // getNetworkSymbol and getTokenSymbol follow the same rule, so the pattern, chain and
        // token always agree.
        int checkedId = networkGroup.getCheckedRadioButtonId();
        if (checkedId == R.id.rb_wallet_erc20) {
            return ERC20_ADDRESS_PATTERN;
        }
        if (checkedId == R.id.rb_wallet_bep20) {
            return BEP20_ADDRESS_PATTERN;
        }
        return TRON_ADDRESS_PATTERN;
    }

    private String getNetworkSymbol() {
        int checkedId = networkGroup.getCheckedRadioButtonId();
        if (checkedId == R.id.rb_wallet_erc20) {
            return "ETH";
        }
        if (checkedId == R.id.rb_wallet_bep20) {
            return "BSC";
        }
        return "TRX";
    }

    private String getTokenSymbol() {
        int checkedId = networkGroup.getCheckedRadioButtonId();
        if (checkedId == R.id.rb_wallet_erc20) {
            return "EUSDT";
        }
        if (checkedId == R.id.rb_wallet_bep20) {
            return "BUSDT";
        }
        return "TUSDT";
    }

    private void fillAddress(String address) {
        // Empty scan results are ignored, so the current text is kept.
        if (TextUtils.isEmpty(address)) {
            return;
        }
        addressInput.setText(address.trim());
        addressInput.setSelection(addressInput.getText().length());
    }
}
