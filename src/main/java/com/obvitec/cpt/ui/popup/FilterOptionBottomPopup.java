/*
 * Shows a bottom sheet that lists string options in a vertical RecyclerView and marks the entry at
 * selectedIndex with a check view. Tapping a row passes that row's position to the optional
 * listener and then dismisses the sheet, so the caller gets one choice each time the sheet is
 * shown.
 */
package com.obvitec.cpt.ui.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvitec.cpt.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

@SuppressLint("ViewConstructor")
public class FilterOptionBottomPopup extends BottomPopupView {

    /**
     * The rows are shown in list order, and each index in this list is the value later reported to
     * the listener.
     */
    public final List<String> options;
    /**
     * This is compared against adapter positions, so a value outside 0..size-1, such as -1, leaves
     * every check hidden.
     */
    public final int selectedIndex;
    public final OnOptionSelectedListener optionListener;

    public interface OnOptionSelectedListener {
        void onOptionSelected(int index);
    }

    public FilterOptionBottomPopup(@NonNull Context context, List<String> options, int selectedIndex, OnOptionSelectedListener optionListener) {
        super(context);
        this.options = options;
        this.selectedIndex = selectedIndex;
        this.optionListener = optionListener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_bottomsheet_filter_option;
    }

    @Override
    public void onCreate() {
        // Runs after the layout from getImplLayoutId has been inflated, so rv_options can be found
        // here.
        RecyclerView rvOptions = findViewById(R.id.rv_options);
        rvOptions.setLayoutManager(new LinearLayoutManager(getContext()));
        OptionAdapter adapter = new OptionAdapter(options);
        rvOptions.setAdapter(adapter);
    }

    /**
     * The adapter is non-static so convert can read selectedIndex and optionListener and dismiss
     * the enclosing popup.
     */
    public class OptionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public OptionAdapter(@Nullable List<String> data) {
            super(R.layout.cpt_item_filter_option, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, String item) {
            helper.setText(R.id.item_text, item);
            // The position is captured when the row is bound, and the click handler reports this
            // captured value. It only matches the options list if the list does not change after
            // binding.
            int position = helper.getLayoutPosition();
            // The divider is shown on every item except the first one
            helper.setGone(R.id.item_divider, position != 0);
            helper.setVisible(R.id.item_check, position == selectedIndex);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (optionListener != null) {
                        optionListener.onOptionSelected(position);
                    }
                    // The listener is called before dismissing, so it runs while the sheet is
                    // still attached.
                    FilterOptionBottomPopup.this.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

}
