/*
 * Builds one row per reason passed to the constructor, shows a check mark on the row whose key
 * matches selectedKey, and hides the divider under the last row. Tapping a row hands that option
 * to the listener and closes the sheet.
 */
package com.obvitec.cpt.ui.copytrade.following;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.EnumOptionBean;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 退订原因选择底部面板。选项通过构造器传入，点选某项后回调给外面并关闭面板。
 */
public class SelectUnsubReasonBottomPopup extends BottomPopupView {

    public interface OnReasonSelectedListener {
        void onReasonSelected(EnumOptionBean reason);
    }

    /**
     * May be null, in which case the sheet shows no rows.
     */
    private final List<EnumOptionBean> options;
    /**
     * Compared with each option key after parseReasonKey; when null, no row is checked.
     */
    @Nullable
    private final Integer selectedKey;
    private final OnReasonSelectedListener listener;

    public SelectUnsubReasonBottomPopup(@NonNull Context context,
                                        List<EnumOptionBean> options,
                                        @Nullable Integer selectedKey,
                                        OnReasonSelectedListener listener) {
        super(context);
        this.options = options;
        this.selectedKey = selectedKey;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_bottomsheet_unsub_reason;
    }

    @Override
    public void onCreate() {
        ViewGroup list = (LinearLayout) findViewById(R.id.ll_reason_list);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        int n = options == null ? 0 : options.size();
        for (int i = 0; i < n; i++) {
            EnumOptionBean opt = options.get(i);
            View row = inflater.inflate(R.layout.cpt_item_unsub_reason, list, false);
            ((TextView) row.findViewById(R.id.tv_reason_text)).setText(opt.getValue());

            // Example: an option key of " 3 " parses to 3 and matches a selectedKey of 3. A key
            // that doesn't parse, such as "abc", gives null and never matches.
            boolean checked = selectedKey != null
                && selectedKey.equals(parseReasonKey(opt.getKey()));
            View check = row.findViewById(R.id.iv_reason_check);
            // INVISIBLE rather than GONE keeps the check mark's space, so checked and unchecked
            // rows keep the same layout.
            check.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);

            // The last row has no divider below it.
            row.findViewById(R.id.v_reason_divider).setVisibility(
                i == n - 1 ? View.GONE : View.VISIBLE);

            row.findViewById(R.id.row_reason).setOnClickListener(v -> onReasonClicked(opt, v));
            list.addView(row);
        }
    }

    @SensorsDataInstrumented
    private void onReasonClicked(EnumOptionBean opt, View v) {
        // The listener is called before dismiss; with a null listener the tap only closes the
        // sheet.
        if (listener != null) listener.onReasonSelected(opt);
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private @Nullable Integer parseReasonKey(@Nullable String key) {
        if (key == null) return null;
        try {
            // Surrounding whitespace is trimmed before parsing; a NumberFormatException yields
            // null instead of propagating.
            return Integer.valueOf(key.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
