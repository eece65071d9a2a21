package com.obvitec.cpt.ui.fragment;

import android.os.Bundle;

import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.app.AppFragment;

/**
 * Placeholder page for a feature still in development. Its layout holds only static content, so
 * initView and initData add nothing.
 */
public class DevelopingFragment extends AppFragment<AppActivity> {

    public static DevelopingFragment newInstance() {
        Bundle args = new Bundle();
        DevelopingFragment fragment = new DevelopingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_developing_fragment;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
