package com.obvitec.cpt.ui.copytrade.detail;

import android.os.Bundle;
import android.widget.TextView;

import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.entity.SignalDetailBean;

/**
 * 跟单信号详情页各 Tab 的公共父类：
 * 通过 arguments 传递 signalId，提供宿主详情获取与按 id 写文本的工具。
 */
public abstract class SignalDetailTabFragment extends AppFragment<AppActivity> {

    /** args key：signalId 通过 Bundle 注入。 */
    protected static final String ARG_SIGNAL_ID = "signal_id";

    /** 工具：按 id 找 TextView 并写入文本，view 为空则不处理。 */
    public void setText(int res, CharSequence text) {
        TextView view = findViewById(res);
        // The null check lets callers pass ids that are absent from the current layout.
        if (view != null) {
            view.setText(text);
        }
    }

    /** 从 arguments 读取 signalId，没有 arguments 时返回 0。 */
    public long getSignalId() {
        // Bundle.getLong also returns 0 when the key is missing, so 0 means no id in both cases.
        return getArguments() == null ? 0L : getArguments().getLong(ARG_SIGNAL_ID);
    }

    /** 生成带 signalId 的 arguments。 */
    public static Bundle argsOf(long signalId) {
        Bundle b = new Bundle();
        // The key must match the one getSignalId reads.
        b.putLong(ARG_SIGNAL_ID, signalId);
        return b;
    }

    /** 宿主详情就绪时的回调，默认不处理。 */
    public void onDetailReady(SignalDetailBean bean) {}

    /**
     * 宿主为 {@link CopyTradeDetailActivity} 时返回其详情数据，否则返回 null；调用方需做空判断。
     */
    public SignalDetailBean getHostDetail() {
        AppActivity host = getAttachActivity();
        // Any other host type, or no host, yields null.
        if (host instanceof CopyTradeDetailActivity) {
            return ((CopyTradeDetailActivity) host).getDetail();
        }
        return null;
    }
}
