/*
 * Bottom popup that shows one sub account's id, name, modification time and audit failure remark,
 * all read from the bean passed to the constructor. Its single button only dismisses it.
 */
package com.obvitec.cpt.ui.mam.master;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.MamSubAccountBean;
import com.obvitec.cpt.ui.mam.MamTimeFormatter;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 审核失败原因底部弹窗：展示下级账户的账号、名称、修改时间与失败原因。
 */
public class MamReasonPopup extends BottomPopupView {

    public final MamSubAccountBean subAccount;

    public MamReasonPopup(@NonNull Context context, MamSubAccountBean subAccount) {
        super(context);
        this.subAccount = subAccount;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_bottomsheet_mam_reason;
    }

    /**
     * The bean is read once here, so later changes to it are not shown while the popup is open.
     */
    @Override
    public void onCreate() {
        ((TextView) findViewById(R.id.tv_reason_account)).setText(String.valueOf(subAccount.getAccountId()));
        ((TextView) findViewById(R.id.tv_reason_name)).setText(subAccount.getUserName());
        ((TextView) findViewById(R.id.tv_reason_time))
                .setText(MamTimeFormatter.toMinute(subAccount.getModifyTime()));
        ((TextView) findViewById(R.id.tv_reason_content)).setText(subAccount.getAuditFailRemark());
        // Dismissing only closes the popup; no result goes back to the caller.
        findViewById(R.id.btn_reason_known).setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
