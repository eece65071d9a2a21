/*
 * Declares an activity whose layout id is 0 and whose initView and initData hooks do nothing.
 */
package com.obvitec.cpt.ui.activity;

import com.obvitec.cpt.app.AppActivity;

public class CustomerActivity extends AppActivity {
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
