/*
 * Shows either the provider application screen or the provider home screen in one container,
 * chosen by the provider status that ProviderApplyStatusApi returns. initData calls refresh, and
 * refresh can also be called again from outside. Each successful reply goes to dispatch, which
 * reuses or creates the two child fragments, hides one and shows the other. Only status 2 leads to
 * the home screen. Any other value, or null data, leads to the apply screen, which then receives
 * the status object.
 */
package com.obvitec.cpt.ui.copytrade.provider;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.entity.ProviderApplyStatusBean;
import com.obvitec.cpt.http.cptapi.ProviderApplyStatusApi;
import com.obvitec.cpt.http.model.HttpData;

/**
 * 提供者身份状态下"我的信号"入口 Fragment。
 * <p>
 * 承载 {@link ProviderApplyFragment} / {@link ProviderHomeFragment}，由 {@link ProviderApplyStatusApi}
 * 接口返回的入驻状态决定展示哪个。
 */
public class ProviderSignalsFragment extends AppFragment<AppActivity> {

    /**
     * Cached child references. Both can be null after recreation until dispatch looks them up by
     * tag.
     */
    private ProviderApplyFragment mApplyFragment;
    private ProviderHomeFragment mHomeFragment;

    public static ProviderSignalsFragment newInstance() {
        return new ProviderSignalsFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_provider_signals;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        refresh();
    }

    /**
     * 从后端拉取最新入驻状态，决定展示 {@link ProviderApplyFragment} 还是
     * {@link ProviderHomeFragment}，并把状态数据传给入驻 Fragment。
     */
    public void refresh() {
        EasyHttp.post(this)
                .api(new ProviderApplyStatusApi())
                .request(new HttpCallback<HttpData<ProviderApplyStatusBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<ProviderApplyStatusBean> result) {
                        dispatch(result == null ? null : result.getData());
                    }
                });
    }

    private void dispatch(ProviderApplyStatusBean status) {
        // The reply can arrive after the fragment is detached, and getChildFragmentManager throws
        // when it is not attached, so late replies are dropped.
        if (!isAdded()) {
            return;
        }
        // 入驻状态为 2 时展示提供者主页
        boolean showHome = status != null && status.getProviderStatus() == 2;
        FragmentManager fm = getChildFragmentManager();
        // After recreation these fields are null while the restored children still sit in the
        // child manager. Looking them up by class-name tag avoids adding a second copy.
        if (mHomeFragment == null) {
            mHomeFragment = (ProviderHomeFragment) fm.findFragmentByTag(ProviderHomeFragment.class.getName());
        }
        if (mApplyFragment == null) {
            mApplyFragment = (ProviderApplyFragment) fm.findFragmentByTag(ProviderApplyFragment.class.getName());
        }
        FragmentTransaction transaction = fm.beginTransaction();
        if (showHome) {
            // A newly added home fragment gets no refreshApplyStatus call; only an existing one is
            // asked to reload on later refreshes.
            if (mHomeFragment == null) {
                mHomeFragment = ProviderHomeFragment.newInstance();
                transaction.add(R.id.fl_provider_content, mHomeFragment, ProviderHomeFragment.class.getName());
            } else {
                mHomeFragment.refreshApplyStatus();
            }
            if (mApplyFragment != null) {
                transaction.hide(mApplyFragment);
            }
            transaction.show(mHomeFragment);
        } else {
            if (mApplyFragment == null) {
                mApplyFragment = ProviderApplyFragment.newInstance();
                transaction.add(R.id.fl_provider_content, mApplyFragment, ProviderApplyFragment.class.getName());
            }
            if (mHomeFragment != null) {
                transaction.hide(mHomeFragment);
            }
            transaction.show(mApplyFragment);
        }
        // commitAllowingStateLoss lets the switch happen even if the reply lands after state was
        // saved, at the cost of the change possibly not being restored.
        transaction.commitAllowingStateLoss();

        // bind runs after the commit on every reply that does not show home, including when status
        // is null.
        if (!showHome && mApplyFragment != null) {
            mApplyFragment.bind(status);
        }
    }
}
