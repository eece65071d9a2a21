/*
 * Shows a bottom sheet that lists the main accounts. Each row shows the account id, a status pill,
 * a platform and group line, and a binding line whose counts come from the sub-account list. The
 * row whose accountId equals selectedAccountId gets the selected card background. Tapping a row
 * hands that main account to the listener and closes the sheet. The list is built in onCreate, and
 * both account lists are read again each time a row is bound.
 */
package com.obvitec.cpt.ui.mam.master;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.MamMainAccountBean;
import com.obvitec.cpt.entity.MamSubAccountBean;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

/**
 * 底部悬浮框：MAM 主账号选择。
 */
public class MamSwitchAccountPopup extends BottomPopupView {

    // --- 回调 ---

    public interface OnMasterSelectedListener {
        /**
         * Called with the tapped main account just before the sheet dismisses.
         */
        void onSelected(MamMainAccountBean master);
    }

    // --- 字段 ---

    public final List<MamMainAccountBean> mainAccounts;
    /**
     * Scanned in full on every row bind, matching each sub's mamId against the main account's id;
     * null counts as no subs, so the line shows 0/0.
     */
    public final List<MamSubAccountBean> subAccounts;
    /**
     * Compared with each row's accountId, not its id. A value of 0 turns highlighting off.
     */
    public final long selectedAccountId;
    public final OnMasterSelectedListener listener;

    // --- 构造 ---

    public MamSwitchAccountPopup(@NonNull Context context,
                                 List<MamMainAccountBean> mainAccounts,
                                 List<MamSubAccountBean> subAccounts,
                                 long selectedAccountId,
                                 OnMasterSelectedListener listener) {
        super(context);
        this.mainAccounts = mainAccounts;
        this.subAccounts = subAccounts;
        this.selectedAccountId = selectedAccountId;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_bottomsheet_mam_switch_account;
    }

    @Override
    public void onCreate() {
        TextView subtitleView = findViewById(R.id.tv_switch_subtitle);
        // A null list shows a count of 0 here; the adapter still receives the same list reference.
        subtitleView.setText(getContext().getString(R.string.mam_switch_subtitle_fmt, mainAccounts == null ? 0 : mainAccounts.size()));

        RecyclerView recyclerView = findViewById(R.id.rv_mam_switch);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        BaseQuickAdapter<MamMainAccountBean, BaseViewHolder> adapter =
                new BaseQuickAdapter<MamMainAccountBean, BaseViewHolder>(R.layout.cpt_item_mam_switch_account, mainAccounts) {
                    @Override
                    public void convert(@NonNull BaseViewHolder holder, MamMainAccountBean bean) {
                        holder.setText(R.id.tv_switch_login, String.valueOf(bean.getAccountId()));
                        applyStatusStyle(holder.getView(R.id.tv_switch_status), bean.getStatus(), bean.getStatusName());
                        holder.setText(R.id.tv_switch_sub1, buildPlatformGroupText(bean));
                        holder.setText(R.id.tv_switch_sub2, buildBindingText(bean));
                        // Example: with selectedAccountId 0 no row is highlighted, even one whose
                        // accountId is 0; with 1001, only rows with accountId 1001 are.
                        boolean state = selectedAccountId != 0 && bean.getAccountId() == selectedAccountId;
                        holder.itemView.setBackgroundResource(state
                                ? R.drawable.cpt_shape_mam_switch_card_selected : R.drawable.cpt_shape_mam_card_r8);
                    }
                };
        adapter.setOnItemClickListener(this::onItemClicked);
        recyclerView.setAdapter(adapter);
    }

    // --- 渲染 ---

    public final void applyStatusStyle(TextView textView, int status, String label) {
        textView.setText(label);
        Context context = textView.getContext();
        // Only status 3 gets green text on a green tint. Every other status uses subtext colour on
        // the card background.
        boolean highlighted = status == 3;
        int backgroundColor = highlighted ? R.color.green_normal_10 : R.color.background_card_bg;
        textView.setTextColor(ContextCompat.getColor(context, highlighted ? R.color.green_normal : R.color.text_subtext));
        textView.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, backgroundColor)));
    }

    /** 第一行：平台 · 分组名。 */
    public final String buildPlatformGroupText(MamMainAccountBean bean) {
        StringBuilder sb = new StringBuilder();
        String platformText = platformName(bean.getPlatform());
        // platformName returns "" for unknown codes. That makes the separator appear only when
        // both parts exist: platform 2 and group "A" gives "MT5 · A", while platform 9 and group
        // "A" gives just "A".
        if (!platformText.isEmpty()) sb.append(platformText);
        // getGroupName is dereferenced directly, so it must not return null.
        if (!bean.getGroupName().isEmpty()) {
            if (sb.length() > 0) sb.append(" · ");
            sb.append(bean.getGroupName());
        }
        return sb.toString();
    }

    /** 第二行：跟单模式 · 绑定副账号统计（状态为 5 的数量 / 总数）。 */
    public final String buildBindingText(MamMainAccountBean bean) {
        // Example: three subs linked to this account with statuses 5, 1 and 5 give activeSubCount
        // 2 and totalSubCount 3. That renders as the label followed by " 2/3".
        int activeSubCount = 0, totalSubCount = 0;
        if (subAccounts != null) {
            for (MamSubAccountBean subAccount : subAccounts) {
                // Links on the main account's id field, not its accountId; null entries in the
                // list are skipped.
                if (subAccount != null && subAccount.getMamId() == bean.getId()) {
                    totalSubCount++;
                    if (subAccount.getStatus() == 5) activeSubCount++;
                }
            }
        }
        String bindingText = new StringBuilder().append(getContext().getString(R.string.mam_stat_binding_clients))
                .append(" ").append(activeSubCount).append("/").append(totalSubCount).toString();
        // When the follow mode name is empty, only the binding text is shown; otherwise it is
        // prefixed with " · ". A null name would throw here.
        return bean.getFollowModeName().isEmpty() ? bindingText
                : bean.getFollowModeName() + " · " + bindingText;
    }

    // --- 事件处理 ---

    private void onItemClicked(BaseQuickAdapter<?, ?> adapter, View view, int i) {
        // The listener fires only when it is set and the item exists, but the sheet is dismissed
        // on every tap.
        MamMainAccountBean bean = (MamMainAccountBean) adapter.getItem(i);
        if (listener != null && bean != null) listener.onSelected(bean);
        dismiss();
    }

    /**
     * Maps platform codes 1 to 3 to display names. Any other code yields an empty string, which
     * buildPlatformGroupText leaves out.
     */
    public final String platformName(int code) {
        switch (code) {
            case 1:
                return "MT4";
            case 2:
                return "MT5";
            case 3:
                return "CTrader";
            default:
                return "";
        }
    }
}
