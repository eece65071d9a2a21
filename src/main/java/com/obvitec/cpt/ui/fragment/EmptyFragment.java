/*
 * Shows the empty-list layout under a title bar, with no views or data to set up; newInstance
 * gives it an empty argument bundle.
 */
package com.obvitec.cpt.ui.fragment;

import android.os.Bundle;

import com.obvitec.cpt.R;
import com.obvitec.cpt.app.TitleBarFragment;
import com.obvitec.cpt.ui.activity.MainActivity;

/**
 * @desc: 空白内容
 */
public class EmptyFragment
    extends
        TitleBarFragment<MainActivity> {


    public static EmptyFragment newInstance() {
        Bundle args = new Bundle();

        EmptyFragment fragment = new EmptyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // This is the same layout the events list uses as its empty view.
        return R.layout.cpt_layout_recycler_empty;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

}
