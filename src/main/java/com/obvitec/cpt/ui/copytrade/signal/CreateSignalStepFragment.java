/*
 * Base class for the wizard step fragments; host() gives each step typed access to the attached
 * CreateSignalActivity.
 */
package com.obvitec.cpt.ui.copytrade.signal;

import com.obvitec.cpt.app.AppFragment;

/**
 * 创建信号向导各步骤页的共同基类：统一拿到宿主 {@link CreateSignalActivity}。
 */
public abstract class CreateSignalStepFragment extends AppFragment<CreateSignalActivity> {

    public CreateSignalActivity host() {
        return getAttachActivity();
    }
}
