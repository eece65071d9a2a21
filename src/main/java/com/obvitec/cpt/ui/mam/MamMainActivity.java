/*
 * Hosts the MAM screen around one network call. initData posts the have-account request, and the
 * callback checks both flags. When neither is set, it opens MAMActivity and closes itself.
 * Otherwise it puts a MamMainFragment built from the two flags into the root container. A failed
 * request shows the exception message as a toast and closes the screen, and the toolbar back
 * button closes it too.
 */
package com.obvitec.cpt.ui.mam;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.Toaster;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.MamHaveAccountBean;
import com.obvitec.cpt.http.cptapi.MamHaveAccountApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.activity.MAMActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * MAM 主页容器
 * <p>
 * 启动时请求 have-account 判定是否展示 main / sub Tab：两者皆无时跳转 {@link MAMActivity}，
 * 否则由 {@link MamMainFragment} 内的两个子 Tab Fragment 完成列表分发。
 */
public final class MamMainActivity extends AppActivity {

    /**
     * Static entry that lets other code run the private showContainer on a given instance, with
     * any pair of flags.
     */
    public static void showContainerOf(MamMainActivity activity, boolean haveMain, boolean haveSub) {
        activity.showContainer(haveMain, haveSub);
    }

    public MamMainActivity() {
    }

    private void requestHaveAccount() {
        EasyHttp.post(this)
                .api(new MamHaveAccountApi())
                .request(new HttpCallback<HttpData<MamHaveAccountBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<MamHaveAccountBean> data) {
                        // The response can arrive after the user has left, so it ignores a
                        // finishing or destroyed screen instead of committing fragments or
                        // starting activities on it.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        // A null wrapper or a null payload counts as having neither account, so it
                        // takes the redirect path below.
                        MamHaveAccountBean bean = data == null ? null : data.getData();
                        boolean haveMain = bean != null && bean.isHaveMain();
                        boolean haveSub = bean != null && bean.isHaveSub();
                        if (!haveMain && !haveSub) {
                            MAMActivity.start(MamMainActivity.this);
                            // Closing after the redirect keeps this host, which never received a
                            // fragment, from staying behind MAMActivity.
                            finish();
                            return;
                        }
                        showContainer(haveMain, haveSub);
                    }

                    @Override
                    public void onFail(Exception e) {
                        Toaster.show(e.getMessage());
                        finish();
                    }
                });
    }

    private void showContainer(boolean haveMain, boolean haveSub) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace leaves a single MamMainFragment under TAG_MAIN_FRAGMENT in fl_mam_root, even if
        // showContainer runs more than once.
        transaction.replace(R.id.fl_mam_root, MamMainFragment.newInstance(haveMain, haveSub), TAG_MAIN_FRAGMENT);
        // Commits even when the state has already been saved, so a late callback does not throw,
        // although the change can be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MamMainActivity.class);
        // A context that is not an Activity has no task to join, so the new-task flag is required
        // to start the screen from it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_mam_main;
    }

    @Override
    public void initData() {
        requestHaveAccount();
    }

    @Override
    public void initView() {
        ImmersionBar.setTitleBar(this, (Toolbar) findViewById(R.id.tb_title));
        findViewById(R.id.iv_back).setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    private static final String TAG_MAIN_FRAGMENT = "mam_main";
}
