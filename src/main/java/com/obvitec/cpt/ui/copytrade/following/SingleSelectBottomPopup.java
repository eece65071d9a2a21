/*
 * Shows a bottom sheet with a title and one row per item, with a check icon on the row whose index
 * equals selectedIndex. All state is fixed at construction, and the popup base class inflates the
 * layout that getImplLayoutId names. onCreate builds the rows. A row tap reports that row's index
 * to the listener and then closes the popup, so each popup reports at most one pick.
 */
package com.obvitec.cpt.ui.copytrade.following;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.obvitec.cpt.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 通用单选底部弹窗：标题 + 选项列表（按当前选中项显示打勾）。
 *
 */
public class SingleSelectBottomPopup extends BottomPopupView {

    /**
     * 点击回调
     */
    public interface OnItemSelectedListener {
        /**
         * Receives the zero-based position in items of the tapped row.
         */
        void onSelected(int index);
    }

    /**
     * 标题文字 id
     */
    public final @StringRes
    int       titleRes;

    /**
     * 选项文字
     */
    public final CharSequence[]       items;

    /**
     * 当前选中项下标
     */
    public final int                  selectedIndex;

    /**
     * 选中回调
     */
    public final OnItemSelectedListener listener;

    /**
     * An index outside the item range, such as -1, leaves every check hidden; null items give an
     * empty list.
     */
    public SingleSelectBottomPopup(@NonNull Context context,
                                   @StringRes int titleRes,
                                   CharSequence[] items,
                                   int selectedIndex,
                                   OnItemSelectedListener listener) {
        super(context);
        this.titleRes = titleRes;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_bottomsheet_single_select;
    }

    @Override
    public void onCreate() {
        TextView tvTitle = findViewById(R.id.tv_ss_title);
        tvTitle.setText(titleRes);

        LinearLayout list = findViewById(R.id.ll_ss_list);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Null items count as zero rows, so only the title is shown.
        int count = items == null ? 0 : items.length;
        for (int i = 0; i < count; i++) {
            View row = inflater.inflate(R.layout.cpt_item_single_select, list, false);
            TextView tvText = row.findViewById(R.id.tv_ss_text);
            tvText.setText(items[i]);
            // INVISIBLE rather than GONE keeps the check's space, so row texts stay aligned
            // whether or not they are checked.
            row.findViewById(R.id.iv_ss_check).setVisibility(i == selectedIndex ? View.VISIBLE : View.INVISIBLE);
            // 最后一项去掉末尾分隔线
            row.findViewById(R.id.v_ss_divider).setVisibility(i == count - 1 ? View.GONE : View.VISIBLE);
            // Copied into a final local so each click lambda captures its own row position.
            final int index = i;
            row.findViewById(R.id.row_ss).setOnClickListener(v -> onItemClick(index, v));
            list.addView(row);
        }
    }

    /**
     * 先回调选中项，再关闭弹窗。
     */
    public final void onItemClick(int index, View v) {
        // The listener runs before the dismiss; a null listener just closes the popup.
        if (listener != null) listener.onSelected(index);
        dismiss();
    }
}
