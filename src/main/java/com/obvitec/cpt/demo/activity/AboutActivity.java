/*
 * Screen that only supplies its layout resource; its view and data setup hooks stay empty.
 */
package com.obvitec.cpt.demo.activity;

import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;

public final class AboutActivity extends AppActivity {

    @Override
    public int getLayoutId() {
        return R.layout.about_activity;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }
}
