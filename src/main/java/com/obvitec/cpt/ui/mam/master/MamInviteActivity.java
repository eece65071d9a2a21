/*
 * Collects an account login, a display name and an agent share percentage, then posts them through
 * MamAddSubApi to invite a sub account under a given MAM id. newIntent packs the id, the initial
 * follow mode, a lock flag and optional prefills into extras. initView wires the views, and
 * initData then applies those extras. submit validates the fields in a fixed order; on success it
 * returns RESULT_OK and closes the page.
 */
package com.obvitec.cpt.ui.mam.master;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.Toaster;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.http.cptapi.MamAddSubApi;
import com.obvitec.cpt.http.model.HttpData;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.regex.Pattern;

/**
 * 邀请代理加入页。
 *
 * <p>默认比例跟单；提交时跟单比例 = 100 − 代理分成比例，代理分成比例 = 填写值。
 */
public final class MamInviteActivity extends AppActivity {

    /**
     * Extra keys shared by newIntent and initData; both sides must use these same constants.
     */
    private static final String EXTRA_MAM_ID = "mam_id";
    private static final String EXTRA_FOLLOW_MODE = "follow_mode";
    /** 为 true 时锁定跟单方式 */
    private static final String EXTRA_MODE_LOCKED = "mode_locked";
    /** 预填值 */
    private static final String EXTRA_PREFILL_ACCOUNT = "prefill_account";
    private static final String EXTRA_PREFILL_NAME = "prefill_name";
    private static final String EXTRA_PREFILL_RATE = "prefill_rate";

    /** 跟单方式：3-比例跟单，0-手数跟单 */
    private static final int MODE_RATIO = 3;
    private static final int MODE_LOTS = 0;

    /**
     * A prefillAccount of 0 or less, a prefillRate below 0, and a null or empty name each mean "no
     * prefill" for that field.
     */
    public static Intent newIntent(Context context, long mamId, int followMode, boolean modeLocked,
                                   long prefillAccount, String prefillName, double prefillRate) {
        Intent intent = new Intent(context, MamInviteActivity.class);
        intent.putExtra(EXTRA_MAM_ID, mamId);
        intent.putExtra(EXTRA_FOLLOW_MODE, followMode);
        intent.putExtra(EXTRA_MODE_LOCKED, modeLocked);
        intent.putExtra(EXTRA_PREFILL_ACCOUNT, prefillAccount);
        intent.putExtra(EXTRA_PREFILL_NAME, prefillName);
        intent.putExtra(EXTRA_PREFILL_RATE, prefillRate);
        return intent;
    }

    private EditText mEtAccount;
    private EditText mEtName;
    private EditText mEtRatio;
    private TextView mOptRatio;
    private TextView mOptLots;

    private long mMamId;
    /**
     * Defaults to ratio mode; initData overwrites it through selectMode.
     */
    private int mSelectedMode = MODE_RATIO;

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_mam_invite;
    }

    @Override
    public void initView() {
        ImmersionBar.setTitleBar(this, findViewById(R.id.tb_title));
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mEtAccount = findViewById(R.id.et_invite_account);
        mEtName = findViewById(R.id.et_invite_name);
        mEtRatio = findViewById(R.id.et_invite_ratio);
        mOptRatio = findViewById(R.id.opt_mode_ratio);
        mOptLots = findViewById(R.id.opt_mode_lots);

        // 百分比最多两位小数
        mEtRatio.setFilters(new InputFilter[]{new TwoDecimalsFilter()});

        mOptRatio.setOnClickListener(v -> {
            selectMode(MODE_RATIO);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mOptLots.setOnClickListener(v -> {
            selectMode(MODE_LOTS);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        findViewById(R.id.btn_invite_submit).setOnClickListener(v -> {
            submit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        mMamId = intent.getLongExtra(EXTRA_MAM_ID, 0L);
        // Any incoming mode other than 3 falls back to lots mode, so an unknown value such as 7 is
        // sent as 0.
        selectMode(intent.getIntExtra(EXTRA_FOLLOW_MODE, MODE_RATIO) == MODE_RATIO ? MODE_RATIO : MODE_LOTS);
        // This must come after selectMode, because lockModeSelection reads mSelectedMode to decide
        // which option to hide.
        if (intent.getBooleanExtra(EXTRA_MODE_LOCKED, false)) {
            lockModeSelection();
        }
        // 预填账户、名称与分成比例
        long prefillAccount = intent.getLongExtra(EXTRA_PREFILL_ACCOUNT, 0L);
        if (prefillAccount > 0) {
            mEtAccount.setText(String.valueOf(prefillAccount));
        }
        String prefillName = intent.getStringExtra(EXTRA_PREFILL_NAME);
        if (!TextUtils.isEmpty(prefillName)) {
            mEtName.setText(prefillName);
        }
        // -1 is the "no prefill" default, which lets a rate of 0 still be prefilled.
        double prefillRate = intent.getDoubleExtra(EXTRA_PREFILL_RATE, -1);
        if (prefillRate >= 0) {
            mEtRatio.setText(trimZeros(prefillRate));
        }
    }

    /** 锁定跟单方式：只保留当前方式，隐藏另一个入口 */
    private void lockModeSelection() {
        // The kept option loses its click handler and clickability so the mode cannot change. Its
        // start margin is cleared to close the gap left by the hidden option. The cast requires
        // the option's layout params to be margin params.
        View hidden = mSelectedMode == MODE_RATIO ? mOptLots : mOptRatio;
        View kept = mSelectedMode == MODE_RATIO ? mOptRatio : mOptLots;
        hidden.setVisibility(View.GONE);
        kept.setOnClickListener(null);
        kept.setClickable(false);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) kept.getLayoutParams();
        lp.setMarginStart(0);
        kept.setLayoutParams(lp);
    }

    /**
     * Updates only the stored mode and the two options' backgrounds and text colors; submit sends
     * the stored mode as it is.
     */
    private void selectMode(int mode) {
        mSelectedMode = mode;
        boolean ratio = mode == MODE_RATIO;
        mOptRatio.setBackgroundResource(ratio ? R.drawable.cpt_shape_mam_mode_opt_selected : R.drawable.cpt_shape_mam_mode_opt_normal);
        mOptLots.setBackgroundResource(ratio ? R.drawable.cpt_shape_mam_mode_opt_normal : R.drawable.cpt_shape_mam_mode_opt_selected);
        mOptRatio.setTextColor(ContextCompat.getColor(this, ratio ? R.color.text_conventional_1 : R.color.text_subtext));
        mOptLots.setTextColor(ContextCompat.getColor(this, ratio ? R.color.text_subtext : R.color.text_conventional_1));
    }

    /**
     * Checks run in order: empty account, empty name, empty ratio, ratio parse and range, then
     * account parse. The first failure shows a toast and returns before any request. A lone "."
     * passes the input filter but fails parseDouble, so it shows the range message.
     */
    private void submit() {
        String accountStr = mEtAccount.getText().toString().trim();
        if (TextUtils.isEmpty(accountStr)) {
            Toaster.show(getString(R.string.mam_invite_err_account_empty));
            return;
        }
        String name = mEtName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toaster.show(getString(R.string.mam_invite_err_name_empty));
            return;
        }
        String ratioStr = mEtRatio.getText().toString().trim();
        if (TextUtils.isEmpty(ratioStr)) {
            Toaster.show(getString(R.string.mam_invite_err_ratio_empty));
            return;
        }
        double agentRate;
        try {
            agentRate = Double.parseDouble(ratioStr);
        } catch (NumberFormatException e) {
            Toaster.show(getString(R.string.mam_invite_err_ratio_range));
            return;
        }
        // The share must lie in (0, 100]; 100 is allowed and yields a follow rate of 0.
        if (agentRate <= 0 || agentRate > 100) {
            Toaster.show(getString(R.string.mam_invite_err_ratio_range));
            return;
        }
        long accountLogin;
        try {
            // A non-numeric account, or one too long for a long, reports the same message as an
            // empty one.
            accountLogin = Long.parseLong(accountStr);
        } catch (NumberFormatException e) {
            Toaster.show(getString(R.string.mam_invite_err_account_empty));
            return;
        }

        // 跟单比例 = 100 − 代理分成比例
        MamAddSubApi api = new MamAddSubApi();
        api.setMamId(mMamId);
        api.setAccountLogin(accountLogin);
        // Example: an entered share of 30 sends agentRate 30 and accountRate 70.
        api.setAccountRate(100.0 - agentRate);
        api.setAgentRate(agentRate);
        api.setFollowMode(mSelectedMode);
        api.setUserName(name);

        // Only onSucceed is overridden; on failure nothing here runs, so the form stays open.
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        Toaster.show(getString(R.string.mam_invite_success));
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    /**
     * Strips trailing zeros and then a dangling dot from Java's double text: 12.0 becomes "12",
     * while 12.5 stays "12.5".
     */
    private static String trimZeros(double value) {
        String s = String.valueOf(value);
        return s.contains(".") ? s.replaceAll("0+$", "").replaceAll("\\.$", "") : s;
    }

    /**
     * Accepts an edit only if the text it would produce is digits with an optional dot and at most
     * two decimals; returning null keeps the input, and "" drops it.
     */
    public static final class TwoDecimalsFilter implements InputFilter {

        public final Pattern pattern = Pattern.compile("^\\d*(\\.\\d{0,2})?$");

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Rebuilds the would-be text. For dest "12.3" with "4" typed at the end, this gives
            // "12.34", which is accepted; a further "5" gives "12.345", which is rejected. A minus
            // sign can never be entered.
            String resultText = dest.subSequence(0, dstart)
                    + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length());
            return pattern.matcher(resultText).matches() ? null : "";
        }
    }
}
