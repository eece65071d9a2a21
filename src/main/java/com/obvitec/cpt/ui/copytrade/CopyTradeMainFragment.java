/*
 * Switches the copy-trade content area among three child fragments (market, following, signals)
 * held under fixed tags. Each child is created on its first visit and only hidden or shown after
 * that. initData opens the tab named in the arguments, and the host's selectTab forwards later
 * requests; both go through switchTab. switchTab updates the tab highlight, pushes the title and
 * signals-tab flag to the host, and refreshes an existing following or signals child. The
 * following and signals tabs need a logged-in user; without one the login screen opens and the
 * current tab stays as it was.
 */
package com.obvitec.cpt.ui.copytrade;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentTransaction;

import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.ui.activity.LoginActivity;
import com.obvitec.cpt.ui.copytrade.following.MyFollowingFragment;
import com.obvitec.cpt.ui.copytrade.market.SignalMarketFragment;
import com.obvitec.cpt.ui.copytrade.provider.ProviderSignalsFragment;
import com.obvitec.cpt.util.UserUtil;

/** Content-only container: Market / Following / Signals content switches; toolbar is host-owned. */
public class CopyTradeMainFragment extends AppFragment<CopyTradeMainActivity> {

    public static final int TAB_MARKET = 0;
    public static final int TAB_FOLLOWING = 1;
    public static final int TAB_SIGNALS = 2;

    private static final String ARG_INITIAL_TAB = "initial_tab";

    private static final String TAG_MARKET = "copytrade_market";
    private static final String TAG_FOLLOWING = "copytrade_following";
    private static final String TAG_SIGNALS = "copytrade_signals";

    private TextView mTvPlaceholder;

    private ImageView mIvMarket;
    private ImageView mIvFollowing;
    private ImageView mIvSignals;
    private TextView mTvMarket;
    private TextView mTvFollowing;
    private TextView mTvSignals;

    private SignalMarketFragment mMarketFragment;
    private MyFollowingFragment mFollowingFragment;
    private ProviderSignalsFragment mSignalsFragment;

    /**
     * -1 matches no tab, so the first switchTab call always goes through rather than taking the
     * same-tab shortcut.
     */
    private int mCurrentTab = -1;

    public static CopyTradeMainFragment newInstance() {
        return newInstance(TAB_MARKET);
    }

    public static CopyTradeMainFragment newInstance(int initialTab) {
        CopyTradeMainFragment fragment = new CopyTradeMainFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_INITIAL_TAB, initialTab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_copytrade_main;
    }

    @Override
    public void initView() {
        mTvPlaceholder = findViewById(R.id.tv_copytrade_placeholder);

        mIvMarket = findViewById(R.id.iv_tab_market);
        mIvFollowing = findViewById(R.id.iv_tab_following);
        mIvSignals = findViewById(R.id.iv_tab_signals);
        mTvMarket = findViewById(R.id.tv_tab_market);
        mTvFollowing = findViewById(R.id.tv_tab_following);
        mTvSignals = findViewById(R.id.tv_tab_signals);

        findViewById(R.id.tab_copytrade_market).setOnClickListener(v -> switchTab(TAB_MARKET));
        findViewById(R.id.tab_copytrade_following).setOnClickListener(v -> switchTab(TAB_FOLLOWING));
        findViewById(R.id.tab_copytrade_signals).setOnClickListener(v -> switchTab(TAB_SIGNALS));
    }

    @Override
    public void initData() {
        // Falls back to the market tab when there are no arguments or no key.
        int initialTab = getArguments() != null
                ? getArguments().getInt(ARG_INITIAL_TAB, TAB_MARKET) : TAB_MARKET;
        switchTab(initialTab);
    }

    public void selectTab(int tab) {
        switchTab(tab);
    }

    private void switchTab(int tab) {
        // Re-selecting the current tab runs no transaction; on following it only refreshes tab
        // counts, if that child exists.
        if (tab == mCurrentTab) {
            if (tab == TAB_FOLLOWING && mFollowingFragment != null) {
                mFollowingFragment.refreshTabCounts();
            }
            return;
        }
        // Checked before mCurrentTab changes, so a blocked switch leaves the highlight, title and
        // content untouched. The market tab needs no login.
        if ((tab == TAB_SIGNALS || tab == TAB_FOLLOWING)
                && !UserUtil.getInstance().isLoggedIn()) {
            LoginActivity.start(getContext());
            return;
        }

        // Any value other than TAB_MARKET or TAB_SIGNALS ends in the following branch below, but
        // it is stored here as given.
        mCurrentTab = tab;
        updateTabState(tab);
        CopyTradeMainActivity host = getAttachActivity();
        if (host != null) {
            // Tells the host it may show its add-signal button only while the signals tab is
            // current.
            host.setSignalsTabActive(tab == TAB_SIGNALS);
        }

        // Children restored by the fragment manager after recreation are picked up again by tag.
        if (mMarketFragment == null) {
            mMarketFragment = (SignalMarketFragment) getChildFragmentManager().findFragmentByTag(TAG_MARKET);
        }
        if (mFollowingFragment == null) {
            mFollowingFragment = (MyFollowingFragment) getChildFragmentManager().findFragmentByTag(TAG_FOLLOWING);
        }
        if (mSignalsFragment == null) {
            mSignalsFragment = (ProviderSignalsFragment) getChildFragmentManager().findFragmentByTag(TAG_SIGNALS);
        }

        // Hides every existing child first and then shows only the target, so exactly one child is
        // visible after the commit, whichever was shown before.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (mMarketFragment != null) transaction.hide(mMarketFragment);
        if (mFollowingFragment != null) transaction.hide(mFollowingFragment);
        if (mSignalsFragment != null) transaction.hide(mSignalsFragment);

        if (tab == TAB_MARKET) {
            updateHostTitle(R.string.copytrade_tab_market);
            // Every branch hides the placeholder, so it never shows once a tab has been selected.
            mTvPlaceholder.setVisibility(View.GONE);
            if (mMarketFragment == null) {
                mMarketFragment = SignalMarketFragment.newInstance();
                transaction.add(R.id.fl_copytrade_content, mMarketFragment, TAG_MARKET);
            }
            transaction.show(mMarketFragment);
        } else if (tab == TAB_SIGNALS) {
            updateHostTitle(R.string.copytrade_tab_signals);
            mTvPlaceholder.setVisibility(View.GONE);
            // A new child loads on its own; an existing one is refreshed, because showing a hidden
            // fragment does not recreate its view.
            if (mSignalsFragment == null) {
                mSignalsFragment = ProviderSignalsFragment.newInstance();
                transaction.add(R.id.fl_copytrade_content, mSignalsFragment, TAG_SIGNALS);
            } else {
                mSignalsFragment.refresh();
            }
            transaction.show(mSignalsFragment);
        } else {
            updateHostTitle(R.string.copytrade_tab_following);
            mTvPlaceholder.setVisibility(View.GONE);
            // Same pattern as signals: create and add on first visit, otherwise refresh the counts
            // of the hidden child before showing it.
            if (mFollowingFragment == null) {
                mFollowingFragment = MyFollowingFragment.newInstance();
                transaction.add(R.id.fl_copytrade_content, mFollowingFragment, TAG_FOLLOWING);
            } else {
                mFollowingFragment.refreshTabCounts();
            }
            transaction.show(mFollowingFragment);
        }
        // State loss is allowed, as in the host, so a switch after state has been saved does not
        // throw.
        transaction.commitAllowingStateLoss();
    }

    private void updateHostTitle(@StringRes int titleRes) {
        CopyTradeMainActivity host = getAttachActivity();
        if (host != null) host.setToolbarTitle(titleRes);
    }

    private void updateTabState(int tab) {
        setTabSelected(mIvMarket, mTvMarket, tab == TAB_MARKET);
        setTabSelected(mIvFollowing, mTvFollowing, tab == TAB_FOLLOWING);
        setTabSelected(mIvSignals, mTvSignals, tab == TAB_SIGNALS);
    }

    /**
     * Sets the selected state on both icon and label, which drives any selected-state styling
     * either view defines.
     */
    private void setTabSelected(ImageView iconView, TextView textView, boolean selected) {
        iconView.setSelected(selected);
        textView.setSelected(selected);
    }
}
