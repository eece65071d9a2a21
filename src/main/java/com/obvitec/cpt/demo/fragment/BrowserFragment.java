/*
 * Shows a single web address in a BrowserView that the fragment builds itself instead of inflating
 * a layout. newInstance stores the address in the arguments. initView ties the view to the
 * fragment's view lifecycle and installs a default client. initData loads the address when one was
 * given.
 */
package com.obvitec.cpt.demo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.widget.BrowserView;

/**
 * 浏览器 Fragment: a page of a tab pager showing one web address.
 */
public final class BrowserFragment extends AppFragment<AppActivity> {

    private static final String INTENT_KEY_IN_URL = "url";

    private BrowserView mBrowserView;

    public static BrowserFragment newInstance(String url) {
        BrowserFragment fragment = new BrowserFragment();
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_KEY_IN_URL, url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // A layout id of 0 is returned because onCreateView is overridden and builds the view in
        // code.
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBrowserView = new BrowserView(inflater.getContext());
        return mBrowserView;
    }

    @Override
    protected void initView() {
        // The browser view observes the view lifecycle, not the fragment's, so it follows the view
        // being created and destroyed.
        getViewLifecycleOwner().getLifecycle().addObserver(mBrowserView);
        mBrowserView.setBrowserViewClient(new BrowserView.BrowserViewClient());
    }

    @Override
    protected void initData() {
        String url = getBundle() == null ? null : getBundle().getString(INTENT_KEY_IN_URL);
        // Missing arguments or a missing "url" entry leave the browser empty instead of loading
        // anything.
        if (url != null) {
            mBrowserView.loadUrl(url);
        }
    }
}
