/*
 * Shows a bottom sheet with a title, a close icon and a single-choice list of language entries.
 * When the sheet is created, onCreate fills in the views and binds an adapter over the given
 * items. Tapping a row clears every entry's selected flag, sets the tapped one and redraws the
 * list; 300 ms later it passes that entry to the listener and closes the sheet. The close icon
 * only dismisses, without calling the listener.
 */
package com.obvitec.cpt.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.CommonBottomSheetItemEntity;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class ChooseLanguageBottomPopup extends BottomPopupView {

    /**
     * The caller's entries are handed to the adapter in initViews, so a tap changes the selected
     * flags on these same entity objects.
     */
    public List<CommonBottomSheetItemEntity> items;
    public CommonBottomSheetAdapter adapter;
    public TextView titleView;
    public ImageView closeView;
    public RecyclerView recyclerView;
    public String title;

    public interface OnListener {
        void onDismiss();
        void onItemSelected(CommonBottomSheetItemEntity item);
    }
    public OnListener listener;

    /**
     * Only stores its arguments, because the views do not exist until the sheet inflates the
     * layout from getImplLayoutId and calls onCreate.
     */
    public ChooseLanguageBottomPopup(@NonNull Context context, String title, List<CommonBottomSheetItemEntity> items, OnListener listener) {
        super(context);
        this.title = title;
        this.listener = listener;
        this.items = items;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_choose_language;
    }

    @Override
    public void onCreate() {
        initViews();
    }

    /**
     * All three ids must exist in cpt_popup_choose_language. If one is missing, findViewById
     * returns null and the setText or listener calls that follow fail.
     */
    private void initViews() {
        titleView = findViewById(R.id.bottom_sheet_title);
        closeView = findViewById(R.id.bottom_close);
        recyclerView = findViewById(R.id.language_recycler);

        titleView.setText(title);
        closeView.setOnClickListener(v -> dismiss());

        adapter = new CommonBottomSheetAdapter(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag first leaves exactly one entry selected, whatever was
                // selected before. This also holds when the already selected row is tapped again.
                for (CommonBottomSheetItemEntity item : ChooseLanguageBottomPopup.this.adapter.getData()) {
                    item.setSelected(false);
                }

                ChooseLanguageBottomPopup.this.adapter.getData().get(position).setSelected(true);
                // Redraws every row because both the old and the new selection change, and the old
                // one's position is not tracked.
                ChooseLanguageBottomPopup.this.adapter.notifyDataSetChanged();

                // The 300 ms delay keeps the new selection on screen before the sheet closes. The
                // position is read again inside the delay, so the listener gets whichever entry
                // sits at that index when the delay ends.
                postDelayed(() -> {
                    if (listener != null) {
                        listener.onItemSelected(ChooseLanguageBottomPopup.this.adapter.getItem(position));
                    }
                    dismiss();
                }, 300);
            }
        });
    }

    @Override
    public void onDismiss() {}

    public class CommonBottomSheetAdapter extends BaseQuickAdapter<CommonBottomSheetItemEntity, BaseViewHolder> {
        public CommonBottomSheetAdapter(@Nullable List<CommonBottomSheetItemEntity> data) {
            super(R.layout.cpt_item_choose_language, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, CommonBottomSheetItemEntity item) {
            holder.setText(R.id.item_title, item.getName());
            holder.setVisible(R.id.item_remark, item.isSelected());
            // The condition is true for every row but the last. With 4 items, rows 0 to 2 pass
            // true and row 3 passes false.
            holder.setGone(R.id.divider_line, holder.getLayoutPosition() < getItemCount() - 1);
        }
    }
}
