/*
 * A screen that shows a sub account's follow binding and sends a request to unbind it. initData
 * reads the sub account and master login and name from the launching intent, fills the binding
 * rows, then fetches a check result that disables the submit button while it loads. submit posts
 * the unbind request only after that check has loaded and reports no pending withdrawal. Otherwise
 * it refetches the check or shows a message. On success it sets RESULT_OK and closes.
 */
package com.obvitec.cpt.ui.mam.sub;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.Toaster;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.MamSubAccountBean;
import com.obvitec.cpt.entity.MamUnbindTipBean;
import com.obvitec.cpt.http.cptapi.MamUnbindReqApi;
import com.obvitec.cpt.http.cptapi.MamUnbindTipApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.util.FormatUtil;

import java.math.BigDecimal;

public final class MamUnbindReqActivity extends AppActivity {

    private static final String EXTRA_SUB = "sub";
    private static final String EXTRA_MASTER_LOGIN = "master_login";
    private static final String EXTRA_MASTER_NAME = "master_name";

    /**
     * Shown for any missing value. It is also compared with the master name, so a name of "--"
     * counts as absent.
     */
    private static final String PLACEHOLDER = "--";

    private MamSubAccountBean mSub;
    private String mMasterLogin;
    private String mMasterName;

    /**
     * The last check result. It is null until a fetch succeeds with data.
     */
    private MamUnbindTipBean mTip;
    /**
     * Set while a check fetch is in flight, so only one runs at a time and extra submit taps do
     * nothing.
     */
    private boolean mTipLoading;
    /**
     * True only after a fetch returned non-null data. submit relies on it.
     */
    private boolean mTipReady;

    private View mBtnSubmit;

    /**
     * The sub account travels as a Serializable extra. initData closes the screen if it is
     * missing.
     */
    public static Intent newIntent(Context context, MamSubAccountBean sub, String masterLogin, String masterName) {
        Intent intent = new Intent(context, MamUnbindReqActivity.class);
        intent.putExtra(EXTRA_SUB, sub);
        intent.putExtra(EXTRA_MASTER_LOGIN, masterLogin);
        intent.putExtra(EXTRA_MASTER_NAME, masterName);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_mam_unbind_req;
    }

    @Override
    public void initView() {
        ImmersionBar.setTitleBar(this, findViewById(R.id.tb_title));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        mBtnSubmit = findViewById(R.id.btn_req_submit);
        mBtnSubmit.setOnClickListener(v -> submit());

        setKvLabel(R.id.row_req_sub, R.string.mam_following_kv_sub);
        setKvLabel(R.id.row_req_master, R.string.mam_unbind_req_kv_master);
        setKvLabel(R.id.row_req_mode, R.string.mam_following_kv_mode);
        setKvLabel(R.id.row_req_rate, R.string.mam_following_kv_rate);
        setKvLabel(R.id.row_req_position, R.string.mam_unbind_kv_position);
    }

    @Override
    public void initData() {
        mSub = (MamSubAccountBean) getIntent().getSerializableExtra(EXTRA_SUB);
        // Without a sub account there is nothing to show or request, so the screen closes before
        // any row is bound.
        if (mSub == null) {
            finish();
            return;
        }
        mMasterLogin = getIntent().getStringExtra(EXTRA_MASTER_LOGIN);
        mMasterName = getIntent().getStringExtra(EXTRA_MASTER_NAME);

        bindBindingCard();
        bindCheckCard();

        requestTip();
    }

    private void bindBindingCard() {
        // An id of zero or below shows the placeholder.
        setKvValue(R.id.row_req_sub, mSub.getAccountId() > 0 ? String.valueOf(mSub.getAccountId()) : PLACEHOLDER);

        String masterLogin = TextUtils.isEmpty(mMasterLogin) ? PLACEHOLDER : mMasterLogin;
        String masterDisplay;
        // The name is appended after a space. For example, login 1001 with name "--" shows "1001",
        // and an empty login with no name shows "--".
        if (!TextUtils.isEmpty(mMasterName) && !PLACEHOLDER.equals(mMasterName)) {
            masterDisplay = masterLogin + " " + mMasterName;
        } else {
            masterDisplay = masterLogin;
        }
        setKvValue(R.id.row_req_master, masterDisplay);

        String modeName = mSub.getFollowModeName();
        setKvValue(R.id.row_req_mode, TextUtils.isEmpty(modeName) ? PLACEHOLDER : modeName);

        BigDecimal agentRate = mSub.getAgentRate();
        // Trailing zeros are dropped in plain notation, so 12.50 gives "12.5%" and 10.00 gives
        // "10%", not "1E+1%".
        String rateStr = agentRate != null ? FormatUtil.wrapLtr(agentRate.stripTrailingZeros().toPlainString() + "%") : PLACEHOLDER;
        setKvValue(R.id.row_req_rate, rateStr);
    }

    private void bindCheckCard() {
        // Runs once with no result yet, which shows the placeholder, and again after each
        // successful fetch.
        if (mTip == null) {
            setKvValue(R.id.row_req_position, PLACEHOLDER);
            return;
        }
        String resultStr = mTip.isHaveTrade() ? getString(R.string.mam_unbind_position_yes) : getString(R.string.mam_unbind_position_no);
        setKvValue(R.id.row_req_position, resultStr);
    }

    private void requestTip() {
        if (mTipLoading) return;
        mTipLoading = true;
        mTipReady = false;
        setSubmitEnabled(false);
        EasyHttp.get(this)
                .api(new MamUnbindTipApi(mSub.getId()))
                .request(new HttpCallback<HttpData<MamUnbindTipBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<MamUnbindTipBean> result) {
                        // Replies can arrive after the screen is closing, so views are left alone
                        // then.
                        if (isFinishing() || isDestroyed()) return;
                        mTip = result == null ? null : result.getData();
                        mTipLoading = false;
                        // A null reply or null data leaves this false. The button is still
                        // enabled, so the next tap refetches.
                        mTipReady = (mTip != null);
                        setSubmitEnabled(true);
                        bindCheckCard();
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (isFinishing() || isDestroyed()) return;
                        mTipLoading = false;
                        mTipReady = false;
                        // The button is enabled again so that tapping submit retries the fetch.
                        setSubmitEnabled(true);
                        Toaster.show(e.getMessage());
                    }
                });
    }

    private void setKvLabel(int rowId, int labelRes) {
        TextView tv = findViewById(rowId).findViewById(R.id.tv_kv_label);
        tv.setText(labelRes);
    }

    private void setKvValue(int rowId, String value) {
        TextView tv = findViewById(rowId).findViewById(R.id.tv_kv_value);
        tv.setText(value);
    }

    private void setSubmitEnabled(boolean enabled) {
        // Skips the update when the button has not been looked up yet.
        if (mBtnSubmit == null) return;
        mBtnSubmit.setEnabled(enabled);
        // A disabled button is dimmed to 60% opacity.
        mBtnSubmit.setAlpha(enabled ? 1f : 0.6f);
    }

    private void submit() {
        // A tap before a good check result only starts the fetch, and the user has to tap again to
        // submit.
        if (!mTipReady || mTip == null) {
            requestTip();
            return;
        }
        // A pending withdrawal blocks the request here, before any call to the server.
        if (mTip.isHaveWithdraw()) {
            Toaster.show(getString(R.string.mam_unbind_req_err_withdraw_pending));
            return;
        }
        // The check is not refetched first, so this decision uses the last loaded result.
        EasyHttp.post(this)
                .api(new MamUnbindReqApi(mSub.getId()))
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        Toaster.show(getString(R.string.mam_unbind_req_success));
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }
}
