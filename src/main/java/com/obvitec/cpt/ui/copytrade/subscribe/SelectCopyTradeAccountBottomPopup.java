/*
 * Shows a bottom sheet listing copy-trade accounts in a vertical RecyclerView. Each row shows the
 * server name, the login and the formatted balance, and tapping a row hands that account to the
 * listener before the sheet closes. The short constructor fills in the default sheet and row
 * layouts and a selected ID of 0, which highlights nothing. The full constructor lets callers swap
 * both layouts and mark one account with a border. onCreate binds the list once from the accounts
 * list passed in.
 */
package com.obvitec.cpt.ui.copytrade.subscribe;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.CopyTradeAccountBean;
import com.obvitec.cpt.ui.copytrade.SignalFormat;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

/**
 * 选择跟单账户 BottomSheet（支持自定义布局和已选状态展示）
 */
public class SelectCopyTradeAccountBottomPopup extends BottomPopupView {

    /**
     * Stored as passed, not copied, so the adapter binds whatever the caller's list holds.
     */
    public final List<CopyTradeAccountBean> accounts;
    public final OnAccountSelectedListener listener;
    public final int layoutResId;
    public final int itemLayoutResId;
    /**
     * 0 acts as "no selection" in convert, so an account whose own ID is 0 is never highlighted.
     */
    public final long selectedAccountId;

    public interface OnAccountSelectedListener {
        void onAccountSelected(CopyTradeAccountBean account);
    }

    /**
     * Delegates with a selected ID of 0, so no row gets the highlight border.
     */
    public SelectCopyTradeAccountBottomPopup(@NonNull Context context, List<CopyTradeAccountBean> accounts, OnAccountSelectedListener listener) {
        this(context, accounts, listener, R.layout.cpt_bottomsheet_copytrade_account, R.layout.cpt_item_copytrade_account, 0);
    }

    /**
     * 完整构造函数：支持已选账户 ID 高亮展示
     * @param selectedAccountId 已选跟单账户 ID，传入后列表中对应账户显示边框强调
     */
    public SelectCopyTradeAccountBottomPopup(@NonNull Context context, List<CopyTradeAccountBean> accounts,
                                              OnAccountSelectedListener listener, int layoutResId,
                                              int itemLayoutResId, long selectedAccountId) {
        super(context);
        this.accounts = accounts;
        this.listener = listener;
        this.layoutResId = layoutResId;
        this.itemLayoutResId = itemLayoutResId;
        this.selectedAccountId = selectedAccountId;
    }

    @Override
    public int getImplLayoutId() {
        return layoutResId;
    }

    @Override
    public void onCreate() {
        // The sheet layout must hold a RecyclerView with this ID, because the result is used below
        // without a null check.
        RecyclerView rv = findViewById(R.id.rv_copytrade_accounts);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));

        BaseQuickAdapter<CopyTradeAccountBean, BaseViewHolder> adapter = new BaseQuickAdapter<CopyTradeAccountBean, BaseViewHolder>(itemLayoutResId, accounts) {
            @Override
            public void convert(@NonNull BaseViewHolder holder, CopyTradeAccountBean account) {
                // 服务器标题：服务器名称  #登录账号
                String serverName = account.getServerName() != null ? account.getServerName() : "";
                // A null server name becomes an empty string, so the title reads "  #12345"
                // instead of "null  #12345".
                holder.setText(R.id.tv_account_title, serverName + "  #" + account.getLogin());
                // The balance goes through SignalFormat.money before it is inserted into the
                // string resource, so the resource controls the surrounding wording.
                holder.setText(R.id.tv_account_balance,
                        SelectCopyTradeAccountBottomPopup.this.getContext().getString(R.string.copytrade_sub_account_balance, SignalFormat.money(account.getBalance())));

                // 选中高亮：卡片为 ShapeLinearLayout 时动态更新边框颜色
                if (holder.getView(R.id.card_account) instanceof ShapeLinearLayout) {
                    // The highlight only applies when the card is a ShapeLinearLayout, so custom
                    // item layouts with another card type skip it. With selectedAccountId 42, only
                    // the row whose account ID is 42 gets the colored stroke.
                    boolean isSelected = selectedAccountId != 0 && account.getAccountId() == selectedAccountId;
                    ShapeLinearLayout card = holder.getView(R.id.card_account);
                    // Both branches set a stroke color because RecyclerView reuses row views;
                    // resetting to transparent stops a recycled row from keeping an earlier
                    // highlight.
                    ShapeDrawableBuilder builder = card.getShapeDrawableBuilder();
                    // 描边颜色
                    builder.setStrokeColor(ContextCompat.getColor(SelectCopyTradeAccountBottomPopup.this.getContext(),
                            isSelected ? R.color.text_conventional_1 : android.R.color.transparent));
                    // 应用到背景
                    builder.intoBackground();
                }
            }
        };

        // The listener is called before dismiss. The sheet closes on every tap, even when the
        // listener is null or the lookup gives no account.
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            CopyTradeAccountBean account = ((BaseQuickAdapter<CopyTradeAccountBean, ?>) baseAdapter).getItem(position);
            if (account != null && listener != null) {
                listener.onAccountSelected(account);
            }
            dismiss();
        });

        // The adapter is attached last, once the click handler is already in place.
        rv.setAdapter(adapter);
    }

}
