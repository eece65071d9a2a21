/*
 * Shows the dark mode choices from ConfigUtil as a vertical list and applies the one the user
 * taps. Each row shows the option's name, a check mark when the item reports itself selected, and
 * a divider on every row except the last. A tap stores the option's Integer value through
 * ConfigUtil, then passes the same value to setNightMode.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseAdapter;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.app.AppAdapter;
import com.obvitec.cpt.entity.CommonBottomSheetItemEntity;
import com.obvitec.cpt.entity.DarkmodeItemEntity;
import com.obvitec.cpt.util.ConfigUtil;

import java.util.List;

public class SelectDarkModeActivity extends AppActivity {

    private RecyclerView mDarkmodeRecycler;

    private ModeAdapter mModeAdapter;
    private List<CommonBottomSheetItemEntity>  mDarkmodeList;

    /**
     * startActivity needs FLAG_ACTIVITY_NEW_TASK when called from outside an Activity, so the flag
     * is added for any other kind of context.
     */
    public static void start(Context context) {

        Intent intent = new Intent(context, SelectDarkModeActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_select_darkmode;
    }

    @Override
    public void initView() {
        mDarkmodeRecycler = findViewById(R.id.darkmode_recycler);
    }

    @Override
    public void initData() {

        // Every item must be a DarkmodeItemEntity whose value is an Integer, because both the
        // click handler and the row binding cast to those types.
        mDarkmodeList = ConfigUtil.getInstance().getDarkModeItems(this);

        mModeAdapter = new ModeAdapter(this);
        mModeAdapter.setData(mDarkmodeList);

        mModeAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {

                CommonBottomSheetItemEntity darkmodeItemEntity  = (DarkmodeItemEntity) mModeAdapter.getItem(position);

                // remember the selected mode globally
                ConfigUtil.setCurrentNightMode((Integer)darkmodeItemEntity.getValue());

                // Stored first, then applied to the whole app.
                setNightMode((Integer)darkmodeItemEntity.getValue());
            }
        });
        mDarkmodeRecycler.setAdapter(mModeAdapter);
    }


    public class ModeAdapter extends AppAdapter<CommonBottomSheetItemEntity> {

        public ModeAdapter(@NonNull Context context) {
            super(context);
        }

        @NonNull
        @Override
        public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ModeAdapter.ViewHolder();
        }

        @Override
        public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {

            // A vertical, non-reversed list, one mode per row.
            return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        }

        public class ViewHolder extends BaseAdapter<?>.ViewHolder {

            public final TextView titleView;
            public final ImageView remarkIcon;

            public ViewHolder() {
                // Reuses the language row layout, which already has the title, remark icon and
                // divider this row binds.
                super(R.layout.cpt_item_language);
                titleView = (TextView) itemView.findViewById(R.id.item_title);
                remarkIcon = (ImageView) itemView.findViewById(R.id.item_remark);
            }

            @Override
            public void onBindView(int position) {

                CommonBottomSheetItemEntity item  = (DarkmodeItemEntity) getItem(position);

                titleView.setText(item.getName());
                // INVISIBLE rather than GONE keeps the icon's space, so titles line up whether or
                // not a row is checked.
                remarkIcon.setVisibility(item.isSelected() ?
                        View.VISIBLE : View.INVISIBLE);
                View divider = itemView.findViewById(R.id.divider_line);
                // Only the last row hides its divider; with three items, position 2 gets GONE.
                divider.setVisibility(position == getItemCount() - 1 ?
                        View.GONE : View.VISIBLE);

            }
        }
    }
}
