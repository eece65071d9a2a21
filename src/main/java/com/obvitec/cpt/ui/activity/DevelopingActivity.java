/*
 * Hosts DevelopingFragment in its layout's fragment container. It loads no data of its own.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.FragmentUtils;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.ui.fragment.DevelopingFragment;

public class DevelopingActivity extends AppActivity {


    /**
     * Outside an Activity, the new-task flag is added because there is no task to join.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, DevelopingActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_developing;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Replace rather than add, so the container holds only this one fragment.
        FragmentUtils.replace(
                getSupportFragmentManager(),
                DevelopingFragment.newInstance(),
                R.id.fragment_container
        );
    }
}
