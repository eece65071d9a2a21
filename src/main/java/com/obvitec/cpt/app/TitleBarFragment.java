package com.obvitec.cpt.app;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.obvitec.cpt.util.ConfigUtil;

/**
 * A fragment that sets up the status bar itself (a main tab) each time it shows.
 */
public abstract class TitleBarFragment<A extends AppActivity> extends AppFragment<A> {

    private ImmersionBar mImmersionBar;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isStatusBarEnabled()) {
            getStatusBarConfig().init();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isStatusBarEnabled()) {
            getStatusBarConfig().init();
        }
    }

    /** Whether this fragment sets up the status bar. */
    public boolean isStatusBarEnabled() {
        return false;
    }

    /** Dark status bar text, except in night mode. */
    public boolean isStatusBarDarkFont() {
        return !ConfigUtil.isNightMode(getContext());
    }

    public ImmersionBar getStatusBarConfig() {
        if (mImmersionBar == null) {
            mImmersionBar = ImmersionBar.with(this)
                    .statusBarDarkFont(isStatusBarDarkFont())
                    .autoDarkModeEnable(true, 0.2f);
        }
        return mImmersionBar;
    }
}
