/*
 * Bottom sheet that shows four numbered provider rules and a consent toggle. It runs onAgree only
 * after the user has ticked the toggle and pressed submit. The agreed flag starts false, flips on
 * each tap of the agree row, and is mirrored in the check icon's selected state. Pressing submit
 * without it shows a toast and keeps the sheet open.
 */
package com.obvitec.cpt.ui.copytrade.provider;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.toast.Toaster;
import com.obvitec.cpt.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 提供者带单规则底部抽屉弹窗。
 * <p>
 * 内容：4 条规则 + 同意条款勾选项；点击提交按钮且已勾选时触发 onAgree，否则给出 toast 提示。
 */
public class ProviderTermsBottomPopup extends BottomPopupView {

    /**
     * May be null; submit then only dismisses the sheet.
     */
    public final Runnable onAgree;
    public boolean agreed;

    public ProviderTermsBottomPopup(@NonNull Context context, Runnable onAgree) {
        super(context);
        this.onAgree = onAgree;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_bottomsheet_provider_terms;
    }

    @Override
    public void onCreate() {
        bindClauseItem(R.id.clause1, "1", R.string.copytrade_provider_clause1_t, R.string.copytrade_provider_clause1_d);
        bindClauseItem(R.id.clause2, "2", R.string.copytrade_provider_clause2_t, R.string.copytrade_provider_clause2_d);
        bindClauseItem(R.id.clause3, "3", R.string.copytrade_provider_clause3_t, R.string.copytrade_provider_clause3_d);
        bindClauseItem(R.id.clause4, "4", R.string.copytrade_provider_clause4_t, R.string.copytrade_provider_clause4_d);

        View iv = findViewById(R.id.iv_terms_check);
        findViewById(R.id.ll_terms_agree).setOnClickListener(v -> {
            agreed = !agreed;
            iv.setSelected(agreed);
        });
        findViewById(R.id.btn_terms_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_terms_submit).setOnClickListener(v -> {
            if (!agreed) {
                Toaster.showShort(R.string.copytrade_provider_terms_agree_tip);
                return;
            }
            // The sheet is dismissed before onAgree runs, so a callback that opens another screen
            // starts with this sheet already closing.
            dismiss();
            if (onAgree != null) {
                onAgree.run();
            }
        });
    }

    /**
     * Each clause is an included layout with badge, title and description views. The badge gets
     * the literal number text, for example "3" for the third clause.
     */
    public final void bindClauseItem(int itemId, String badge, int titleRes, int descRes) {
        View item = findViewById(itemId);
        ((TextView) item.findViewById(R.id.tv_step_badge)).setText(badge);
        ((TextView) item.findViewById(R.id.tv_step_title)).setText(titleRes);
        ((TextView) item.findViewById(R.id.tv_step_desc)).setText(descRes);
    }
}
