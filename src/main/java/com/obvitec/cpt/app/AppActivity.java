package com.obvitec.cpt.app;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDelegate;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseActivity;
import com.hjq.base.BaseDialog;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.language.MultiLanguages;
import com.obvitec.cpt.R;
import com.obvitec.cpt.action.ToastAction;
import com.obvitec.cpt.demo.dialog.WaitDialog;
import com.obvitec.cpt.util.ConfigUtil;

import okhttp3.Call;

/**
 * Base of the app's screens: wires the title bar in the layout, sets up the status bar, shows a
 * wait dialog while requests run and toasts their failures.
 */
public abstract class AppActivity extends BaseActivity
        implements ToastAction, OnTitleBarListener, OnHttpListener<Object> {

    /** The title bar found in the layout, if any. */
    private TitleBar mTitleBar;
    /** The status bar setup, made on first use. */
    private ImmersionBar mImmersionBar;

    /** The wait dialog and how many requests are showing it. */
    private BaseDialog mDialog;
    private int mDialogCount;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(MultiLanguages.attach(newBase));
    }

    @Override
    protected void initLayout() {
        super.initLayout();
        TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setOnTitleBarListener(this);
        }
        if (isStatusBarEnabled()) {
            getStatusBarConfig().init();
            if (titleBar != null) {
                ImmersionBar.setTitleBar(this, titleBar);
            }
        }
    }

    /** Hides the soft keyboard when the content outside an input is tapped. */
    protected void initSoftKeyboard() {
        View content = findViewById(android.R.id.content);
        content.setOnClickListener(v -> hideKeyboard(getCurrentFocus()));
    }

    /** The first TitleBar in the layout, or null. */
    public TitleBar getTitleBar() {
        if (mTitleBar == null) {
            mTitleBar = findTitleBar(findViewById(android.R.id.content));
        }
        return mTitleBar;
    }

    private static TitleBar findTitleBar(View view) {
        if (view instanceof TitleBar) {
            return (TitleBar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TitleBar titleBar = findTitleBar(group.getChildAt(i));
                if (titleBar != null) {
                    return titleBar;
                }
            }
        }
        return null;
    }

    /** Whether this screen sets up the status bar. */
    public boolean isStatusBarEnabled() {
        return true;
    }

    /** Dark status bar text, except in night mode. */
    public boolean isStatusBarDarkFont() {
        return !ConfigUtil.isNightMode(this);
    }

    /** Applies a night mode (an AppCompatDelegate MODE_NIGHT_ value) to the whole app: this and the next screens. */
    public void setNightMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }

    public ImmersionBar getStatusBarConfig() {
        if (mImmersionBar == null) {
            mImmersionBar = createStatusBarConfig();
        }
        return mImmersionBar;
    }

    /** The status bar setup; screens extend it. */
    public ImmersionBar createStatusBarConfig() {
        return ImmersionBar.with(this)
                .statusBarDarkFont(isStatusBarDarkFont())
                .navigationBarColor(R.color.white)
                .autoDarkModeEnable(true, 0.2f);
    }

    @Override
    public void setTitle(@StringRes int id) {
        setTitle(getString(id));
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (getTitleBar() != null) {
            getTitleBar().setTitle(title);
        }
    }

    /** Shows the icon at the end of the title bar. */
    public void setRightIcon(Drawable drawable) {
        if (getTitleBar() != null) {
            getTitleBar().getRightView().setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        }
    }

    /** The title bar's back arrow. */
    @Override
    public void onLeftClick(View view) {
        onBackPressed();
    }

    public boolean isShowDialog() {
        return mDialog != null && mDialog.isShowing();
    }

    /** Shows the wait dialog; each call needs a matching hideDialog. */
    public void showDialog() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        mDialogCount++;
        postDelayed(() -> {
            if (mDialogCount <= 0 || isFinishing() || isDestroyed()) {
                return;
            }
            if (mDialog == null) {
                mDialog = new WaitDialog.Builder(this).setCancelable(false).create();
            }
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
        }, 300);
    }

    public void hideDialog() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (mDialogCount > 0) {
            mDialogCount--;
        }
        if (mDialogCount == 0 && mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onStart(Call call) {
        showDialog();
    }

    @Override
    public void onSucceed(Object result) {
    }

    @Override
    public void onFail(Exception e) {
        toast(e.getMessage());
    }

    @Override
    public void onEnd(Call call) {
        hideDialog();
    }

    @Override
    protected void onDestroy() {
        if (isShowDialog()) {
            mDialog.dismiss();
        }
        mDialog = null;
        super.onDestroy();
    }
}
