/*
 * Renders agent bonus record rows from one layout, one MamBonusRecordBean per row. convert fills
 * the login, name, amount and time fields. The static formatBonus turns a BigDecimal bonus into a
 * signed, LTR-wrapped amount string, and falls back to "--" when there is nothing to show.
 */
package com.obvitec.cpt.ui.mam.master;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.MamBonusRecordBean;
import com.obvitec.cpt.ui.mam.MamTimeFormatter;
import com.obvitec.cpt.util.FormatUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 代理分成记录适配器。
 */
public class MamBonusAdapter extends BaseQuickAdapter<MamBonusRecordBean, BaseViewHolder> {

    public static final String PLACEHOLDER = "--";

    public MamBonusAdapter() {
        super(R.layout.cpt_item_mam_bonus, new ArrayList<>());
    }

    @Override
    public void convert(BaseViewHolder helper, MamBonusRecordBean item) {
        helper.itemView.getContext();
        // 跟单号：优先取 accountLogin，未返回该字段时回落到 subMamId
        long displayLogin = item.getAccountLogin() > 0 ? item.getAccountLogin() : item.getSubMamId();
        // When neither accountLogin nor subMamId is positive, displayLogin stays zero or negative,
        // so the row shows the placeholder instead of "0".
        helper.setText(R.id.tv_bonus_login,
                displayLogin > 0 ? String.valueOf(displayLogin) : PLACEHOLDER);
        helper.setText(R.id.tv_bonus_name, item.getSubMamName());
        helper.setText(R.id.tv_bonus_amount, formatBonus(item.getBonus()));
        helper.setText(R.id.tv_bonus_time, MamTimeFormatter.normalize(item.getReceiveTime()));
    }

    /** 分成金额：格式化后补正号并包 LTR */
    public static String formatBonus(BigDecimal bonus) {
        if (bonus == null) {
            return PLACEHOLDER;
        }
        String v = FormatUtil.formatBalance(bonus.toPlainString());
        if (TextUtils.isEmpty(v)) {
            return PLACEHOLDER;
        }
        // Only unsigned values gain a leading plus, so a positive bonus reads as "+…" and a
        // negative result keeps its own minus sign.
        if (!v.startsWith("-") && !v.startsWith("+")) {
            v = "+" + v;
        }
        return FormatUtil.wrapLtr(v);
    }
}
