/*
 * Shows only the cpt_activity_payable_result layout; it binds no views, reads no extras and loads
 * no data.
 */
package com.obvitec.cpt.ui.activity;

import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;

public class PayableResultActivity extends AppActivity {

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_payable_result;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
