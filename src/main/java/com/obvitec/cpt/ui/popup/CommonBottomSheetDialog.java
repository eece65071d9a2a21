/*
 * Builds a bottom-sheet list dialog in which tapping a row marks it selected, then reports it to
 * an OnListener and closes. The Builder inflates the layout, attaches its CommonBottomSheetAdapter
 * to a RecyclerView and receives the adapter's item clicks. setItems supplies the rows, and
 * setTitle shows or hides the header. A 300 ms delay between marking the row and notifying the
 * listener lets the selection tick be seen before the dialog dismisses.
 */
package com.obvitec.cpt.ui.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.github.promeg.pinyinhelper.Pinyin;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.base.BottomSheetDialog;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppAdapter;
import com.obvitec.cpt.entity.CommonBottomSheetItemEntity;
import com.obvitec.cpt.entity.ProvinceEntity;

import java.util.List;

/**
 * Holds only nested types: the Builder, the selection listener and the list adapter.
 */
public final class CommonBottomSheetDialog {

    public static final class Builder
            extends BaseDialog.Builder<Builder>
            implements BaseAdapter.OnItemClickListener {

        public final TextView titleView;
        public final RecyclerView recyclerView;
        public final CommonBottomSheetAdapter adapter;
        public @Nullable OnListener listener;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.cpt_bottomsheet_common);
            titleView = (TextView) findViewById(R.id.common_bottomsheet_title);
            recyclerView = (RecyclerView) findViewById(R.id.common_bottomsheet_recycler);

            adapter = new CommonBottomSheetAdapter(context);
            adapter.setOnItemClickListener(this);
            recyclerView.setAdapter(adapter);
        }

        @NonNull
        @Override
        public BaseDialog createDialog(Context context, int themeResId) {
            BottomSheetDialog dialog = new BottomSheetDialog(context, themeResId);
            // The sheet opens fully expanded and skips the collapsed state, so it does not come to
            // rest at a partial peek height.
            dialog.getBottomSheetBehavior().setSkipCollapsed(true);
            dialog.getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            return dialog;
        }

        public Builder setTitle(@StringRes int id) {
            // A resource id of 0 becomes null, which hides the title view.
            return setTitle(id == 0 ? null : getString(id));
        }

        public Builder setTitle(@Nullable CharSequence text) {
            titleView.setText(text);
            titleView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setItems(List<CommonBottomSheetItemEntity> items) {
            adapter.setData(items);
            return this;
        }

        public Builder setOnListener(OnListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            // Selection is single: every item is cleared, the tapped one is set, and the whole
            // list is rebound so the old tick disappears.
            List<CommonBottomSheetItemEntity> items = adapter.getData();
            if (items == null) {
                return;
            }
            for (CommonBottomSheetItemEntity item : items) {
                item.setSelected(false);
            }
            items.get(position).setSelected(true);
            adapter.notifyDataSetChanged();

            // The listener is called 300 ms later, so the new tick is drawn before the dialog
            // closes.
            postDelayed(() -> {
                onItemSelected(position);
            }, 300L);
        }

        private void onItemSelected(int position) {
            if (listener != null) {
                // The listener gets the dialog, the row position and the item at that position;
                // the dialog dismisses afterwards, whether or not a listener was set.
                listener.onSelected(getDialog(), position, (CommonBottomSheetItemEntity) adapter.getItem(position));
            }
            dismiss();
        }
    }

    public interface OnListener {
        void onSelected(BaseDialog dialog, int position, CommonBottomSheetItemEntity item);
    }

    public static final class CommonBottomSheetAdapter extends AppAdapter {

        public CommonBottomSheetAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder();
        }

        public final class ViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

            public final TextView titleText;
            public final ImageView remarkIcon;
            public final View dividerLine;

            public ViewHolder() {
                super(R.layout.cpt_bottomsheet_common_item);
                titleText = itemView.findViewById(R.id.item_title);
                remarkIcon = itemView.findViewById(R.id.item_remark);
                dividerLine = itemView.findViewById(R.id.divider_line);
            }

            @Override
            public void onBindView(int position) {
                CommonBottomSheetItemEntity item = (CommonBottomSheetItemEntity) getItem(position);
                // Province and city names are converted to pinyin with no separator between
                // syllables; all other items show their name unchanged.
                if (item.getValue() instanceof ProvinceEntity || item.getValue() instanceof ProvinceEntity.CityEntity) {
                    titleText.setText(Pinyin.toPinyin(item.getName(), ""));
                } else {
                    titleText.setText(item.getName());
                }
                // INVISIBLE rather than GONE keeps the icon's space, so titles stay aligned
                // whether or not a row is selected.
                remarkIcon.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
                // The last row hides its divider, so no line is drawn below the final item.
                dividerLine.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
            }
        }

    }
}
