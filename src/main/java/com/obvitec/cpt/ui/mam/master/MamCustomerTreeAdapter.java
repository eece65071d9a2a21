/*
 * Displays a two-level customer tree as one flat list. Type 0 rows are master account nodes and
 * type 1 rows are their sub accounts, each taken from a MamTreeNode. convert dispatches by item
 * type to bindMasterNode or bindSubNode, which fill the texts and pick card background shapes so
 * that a master and its children read as one card. Both color the status pill through applyStatus.
 * Button taps go to the shared OnActionListener, and the readOnly flag hides the invite and sub
 * action buttons.
 */
package com.obvitec.cpt.ui.mam.master;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.MamMainAccountBean;
import com.obvitec.cpt.entity.MamSubAccountBean;
import com.obvitec.cpt.ui.mam.MamTimeFormatter;
import com.obvitec.cpt.util.FormatUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

/**
 * 客户树适配器。
 *
 * <ul>
 *   <li>类型 0：主账户节点。</li>
 *   <li>类型 1：下级账户节点。</li>
 * </ul>
 * 节点动作由宿主页面通过 {@link OnActionListener} 承接。
 */
public class MamCustomerTreeAdapter extends BaseMultiItemQuickAdapter<MamTreeNode, BaseViewHolder> {

    /**
     * Status codes compared in applyStatus and bindSubNode: 3 is special only for sub nodes, and 4
     * only greys out master nodes.
     */
    public static final int STATUS_CHECK_FAIL = 3;
    public static final int STATUS_PASSED = 4;

    /** 节点动作回调 */
    public interface OnActionListener {
        /** 点击主节点邀请按钮 */
        void onInvite(MamMainAccountBean master);

        /** 点击节点折叠/展开箭头 */
        void onExpandToggle(MamMainAccountBean master);

        /** 点击下级账户操作按钮 */
        void onSubAction(MamSubAccountBean sub);
    }

    /**
     * Read at bind time, so a change through setReadOnly affects rows bound afterwards; rows
     * already on screen keep their buttons until they are rebound.
     */
    public boolean readOnly;

    public OnActionListener listener;

    public MamCustomerTreeAdapter() {
        super(new ArrayList<>());
        // These type ids must match what MamTreeNode.getItemType returns; convert treats any type
        // other than 0 as a sub node.
        addItemType(0, R.layout.cpt_item_mam_master_node);
        addItemType(1, R.layout.cpt_item_mam_sub_node);
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    /** 只读时隐藏邀请按钮与下级操作按钮 */
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    @Override
    public void convert(BaseViewHolder helper, MamTreeNode item) {
        if (item.getItemType() == 0) {
            bindMasterNode(helper, item);
        } else {
            bindSubNode(helper, item);
        }
    }

    public final void bindMasterNode(BaseViewHolder helper, MamTreeNode node) {
        MamMainAccountBean master = node.getMaster();
        Context context = helper.itemView.getContext();
        helper.setText(R.id.tv_node_login, String.valueOf(master.getAccountId()));
        TextView tvStatus = helper.getView(R.id.tv_node_status);
        applyStatus(tvStatus, master.getStatusName(), true, master.getStatus());
        helper.setText(R.id.tv_node_sub,
                context.getString(R.string.mam_master_node_sub_fmt, master.getUserName(), node.getLevel()));
        // 折叠/展开变化时同步圆角：展开后本节点不再是整块卡片底部
        helper.itemView.setBackgroundResource(node.isSelected()
                ? R.drawable.cpt_shape_mam_card_top_r8 : R.drawable.cpt_shape_mam_card_r8);
        TextView tvInvite = helper.getView(R.id.btn_node_invite);
        // Invite shows only when editing is allowed and the master bean has isAddButton set.
        tvInvite.setVisibility(readOnly || !master.isAddButton() ? View.GONE : View.VISIBLE);
        // The listener is read at tap time, not at bind time, so a listener set after binding is
        // still used; with a null listener only the tracking call runs.
        tvInvite.setOnClickListener(v -> {
            if (listener != null) {
                listener.onInvite(master);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The arrow is turned 180 degrees while expanded; the tap itself changes no node state and
        // only reports the master to the listener.
        helper.getView(R.id.iv_node_expand).setRotation(node.isExpanded() ? 180f : 0f);
        helper.getView(R.id.iv_node_expand).setOnClickListener(v -> {
            if (listener != null) {
                listener.onExpandToggle(master);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void bindSubNode(BaseViewHolder helper, MamTreeNode node) {
        MamSubAccountBean sub = node.getSub();
        Context context = helper.itemView.getContext();
        // 整块卡片的最后一条补底圆角，其余为中段
        helper.itemView.setBackgroundResource(node.isLastChild()
                ? R.drawable.cpt_shape_mam_card_bottom_r8 : R.drawable.cpt_shape_mam_card_middle);
        // The divider is hidden on the last child, whose bottom-rounded background closes the
        // card.
        helper.setGone(R.id.divider_sub, !node.isLastChild());
        helper.setText(R.id.tv_sub_login, String.valueOf(sub.getAccountId()));
        helper.setText(R.id.tv_sub_name, sub.getUserName());
        TextView tvStatus = helper.getView(R.id.tv_sub_status);
        applyStatus(tvStatus, sub.getStatusName(), false, sub.getStatus());
        // 下级行描述：分成比例与修改时间（接口字段 agentRate / modifyTime）
        String desc = context.getString(R.string.mam_sub_rate_updated_fmt,
                FormatUtil.wrapLtr(sub.getAgentRate().stripTrailingZeros().toPlainString() + "%"),
                FormatUtil.wrapLtr(MamTimeFormatter.toMonthDayMinute(sub.getModifyTime())));
        // A status-8 sub that cannot be re-added gets the rejected-twice hint, appended after a "
        // · " separator.
        if (sub.getStatus() == 8 && !sub.isReAddButton()) {
            desc = desc + " · " + context.getString(R.string.mam_rejected_twice_hint);
        }
        helper.setText(R.id.tv_sub_desc, desc);

        TextView tvOp = helper.getView(R.id.btn_sub_op);
        // The button label follows a fixed priority: fail reason first, then unbind handling, then
        // re-invite. For example, a sub with both the failReason and reAdd flags shows the
        // view-reason label. onSubAction receives only the bean, so the host has to check the same
        // flags to know which action was meant.
        if (readOnly) {
            tvOp.setVisibility(View.GONE);
        } else if (sub.isFailReasonButton()) {
            tvOp.setVisibility(View.VISIBLE);
            tvOp.setText(R.string.mam_btn_view_reason);
        } else if (sub.isDoUnbindButton()) {
            tvOp.setVisibility(View.VISIBLE);
            tvOp.setText(R.string.mam_btn_handle);
        } else if (sub.isReAddButton()) {
            tvOp.setVisibility(View.VISIBLE);
            tvOp.setText(R.string.mam_btn_reinvite);
        } else {
            tvOp.setVisibility(View.GONE);
        }
        // Set again on every bind because row views are recycled; it is also set when the button
        // is hidden, and a hidden button cannot be tapped.
        tvOp.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSubAction(sub);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 状态胶囊着色：主节点状态 4 置灰，其余为绿；下级节点按状态区分绿、橙、红、灰。
     */
    public final void applyStatus(TextView tv, String text, boolean master, int status) {
        // Sub nodes in status 3 show the fixed check_fail string instead of the server's status
        // name; masters always show the given text.
        if (!master && status == STATUS_CHECK_FAIL) {
            tv.setText(R.string.check_fail);
        } else {
            tv.setText(text);
        }
        Context context = tv.getContext();
        // Green is the default for both node kinds; only the branches below override it.
        int textColorId = R.color.green_normal;
        int bgColorId = R.color.green_normal_10;
        if (master) {
            if (status == STATUS_PASSED) {
                textColorId = R.color.text_subtext;
                bgColorId = R.color.background_main_bg;
            }
        } else {
            // Example: status 2 or 6 gives warning colors and 3 gives red. Statuses 1, 4 and 5
            // stay green, and any other code, such as 8, falls through to grey.
            switch (status) {
                case 1:
                case STATUS_PASSED:
                case 5:
                    break;
                case 2:
                case 6:
                    textColorId = R.color.warning_normal;
                    bgColorId = R.color.common_warning_bg_color;
                    break;
                case STATUS_CHECK_FAIL:
                    textColorId = R.color.color_DC5955;
                    bgColorId = R.color.color_DC5955_10;
                    break;
                default:
                    textColorId = R.color.text_subtext;
                    bgColorId = R.color.background_card_bg;
                    break;
            }
        }
        tv.setTextColor(ContextCompat.getColor(context, textColorId));
        // The color is applied as a background tint, so the pill drawable keeps its shape and
        // changes only its color.
        tv.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, bgColorId)));
    }
}
