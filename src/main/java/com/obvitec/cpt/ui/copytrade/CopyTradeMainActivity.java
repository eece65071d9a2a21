/*
 * Hosts the copy-trade screen: a toolbar with back and add-signal buttons, and one
 * CopyTradeMainFragment that owns the tab content. The fragment calls setToolbarTitle and
 * setSignalsTabActive whenever the tab changes. updateSignalCanApply records a separate permission
 * flag, and the add button appears only when the signals tab is active and that flag is true.
 * start with a tab reuses a running instance, so onNewIntent passes the requested tab to the
 * existing fragment instead of stacking a new screen.
 */
package com.obvitec.cpt.ui.copytrade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.ui.copytrade.signal.CreateSignalActivity;

/** CPT / CopyTrade hub. */
public final class CopyTradeMainActivity extends AppActivity {

    private static final String TAG_MAIN_FRAGMENT = "copytrade_main";
    private static final String EXTRA_INITIAL_TAB = "initial_tab";

    private TextView mTvTitle;
    private View mIvAddSignal;
    private boolean mSignalsTabActive;
    /**
     * Boxed so that "not known yet" (null) differs from false; the add button stays hidden until
     * true arrives.
     */
    private Boolean mSignalCanApply;

    public static void start(Context context) {
        Intent intent = new Intent(context, CopyTradeMainActivity.class);
        // Starting an activity from a non-activity context, such as an application or service
        // context, requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context, int initialTab) {
        Intent intent = new Intent(context, CopyTradeMainActivity.class);
        intent.putExtra(EXTRA_INITIAL_TAB, initialTab);
        // CLEAR_TOP together with SINGLE_TOP brings an existing instance to the front and delivers
        // this intent to onNewIntent instead of creating a second instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_copytrade_main;
    }

    @Override
    public void initView() {
        ImmersionBar.setTitleBar(this, (Toolbar) findViewById(R.id.tb_title));
        mTvTitle = findViewById(R.id.tv_copytrade_title);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        mIvAddSignal = findViewById(R.id.iv_add_signal);
        mIvAddSignal.setOnClickListener(v -> CreateSignalActivity.start(this));

        // After recreation the fragment manager restores the fragment under this tag, so adding it
        // again would create a duplicate; the initial-tab extra therefore applies only on a fresh
        // add.
        if (getSupportFragmentManager().findFragmentByTag(TAG_MAIN_FRAGMENT) == null) {
            int initialTab = getIntent().getIntExtra(EXTRA_INITIAL_TAB, CopyTradeMainFragment.TAB_MARKET);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_copytrade_root,
                    CopyTradeMainFragment.newInstance(initialTab),
                    TAG_MAIN_FRAGMENT);
            // Allowing state loss avoids an exception if state was already saved, at the cost that
            // the transaction may not survive.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updates getIntent so later reads see the newest intent rather than the launching one.
        setIntent(intent);
        // The 0 default is never used because hasExtra was checked; if the fragment is not found
        // yet, the tab request is dropped.
        if (intent != null && intent.hasExtra(EXTRA_INITIAL_TAB)) {
            int tab = intent.getIntExtra(EXTRA_INITIAL_TAB, 0);
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_MAIN_FRAGMENT);
            if (fragment instanceof CopyTradeMainFragment) {
                ((CopyTradeMainFragment) fragment).selectTab(tab);
            }
        }
    }

    @Override
    public void initData() {
    }

    /** Records whether a signal may be created; the add (+) button shows only on the signals tab when allowed. */
    public void updateSignalCanApply(boolean canApply) {
        mSignalCanApply = canApply;
        applyAddSignalVisibility();
    }

    public void setSignalsTabActive(boolean active) {
        mSignalsTabActive = active;
        applyAddSignalVisibility();
    }

    public void setToolbarTitle(@StringRes int resId) {
        if (mTvTitle != null) mTvTitle.setText(resId);
    }

    /**
     * The null check covers calls that arrive before initView binds the button. Example: signals
     * tab active but mSignalCanApply still null gives GONE.
     */
    private void applyAddSignalVisibility() {
        if (mIvAddSignal == null) return;
        boolean show = mSignalsTabActive && Boolean.TRUE.equals(mSignalCanApply);
        mIvAddSignal.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
