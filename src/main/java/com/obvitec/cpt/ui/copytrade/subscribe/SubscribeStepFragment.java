/*
 * Gives each subscribe step typed access to its host activity, plus an empty onDetailReady hook;
 * Step3 overrides the hook to re-render, while Step2 keeps the default.
 */
package com.obvitec.cpt.ui.copytrade.subscribe;

import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.entity.SignalDetailBean;

/**
 * 跟随策略分步流程的子页基类，统一提供对宿主的访问。
 */
public abstract class SubscribeStepFragment extends AppFragment<CopyTradeSubscribeActivity> {

    /**
     * 取宿主容器（简化子页内部对宿主的访问）
     */
    public CopyTradeSubscribeActivity host() {
        return getAttachActivity();
    }

    /**
     * 策略详情就绪后回调；基类默认空实现。
     */
    public void onDetailReady(SignalDetailBean detail) {
    }
}
