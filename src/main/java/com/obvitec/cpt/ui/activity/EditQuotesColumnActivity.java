/*
 * Lets the user pick which quote columns to show and in what order, reading and writing the same
 * column entities in one of two stores chosen by the source extra ("market" selects the config
 * store). The entities are split by their include flag into a draggable list and an add list. A
 * tap on either list flips the entity's flag and rebuilds both lists from the adapters' current
 * data, so drag order survives. Save writes each entity's position and flag back, and default
 * clears the chosen store. initListData needs the adapters that initView creates.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.gyf.immersionbar.ImmersionBar;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.greendao.GreenDBUtils;
import com.obvitec.cpt.greendao.QuotesColumnEntity;
import com.obvitec.cpt.widget.MeasureHeightRecyclerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑行情栏目页面
 */
public class EditQuotesColumnActivity extends AppActivity {

    /**
     * Intent extra for the source; only the exact value "market" changes behaviour, and any other
     * value, null included, uses the quotes column store.
     */
    private static final String EXTRA_KEY_SOURCE = "extra_key_source";

    /**
     * Read in initView before any loading; it picks the store for loading, saving and clearing.
     */
    private String mSource;

    private Toolbar mTbTitle;
    private AppCompatImageView mIvBack;
    private TextView mTvTitle;
    private AppCompatButton mTvSave;
    private AppCompatButton mIvDefault;
    private MeasureHeightRecyclerView mIncludeRecycler;
    private MeasureHeightRecyclerView mNotIncludeRecycler;

    // itemTouchHelper 可以监听 RecycleView 的 手势行为，并进行相应处理。拖动排序
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Shows the included columns and owns their drag order.
     */
    private ColumnAdapter mColumnAdapter;
    /**
     * Shows the columns not yet included; its items cannot be dragged.
     */
    private ColumnAddAdapter mColumnAddAdapter;
    /**
     * Store order right after loading; after a refresh, the included entries followed by the
     * others.
     */
    private List<QuotesColumnEntity> mAllColumns;
    /**
     * The entities of mAllColumns whose include flag is set, in their mAllColumns order.
     */
    private List<QuotesColumnEntity> mIncludeColumns;
    private List<QuotesColumnEntity> mNotIncludeColumns;

    public static void start(Context context) {
        // A null source selects the non-market store.
        start(context, null);
    }

    public static void start(Context context, String source) {
        Intent intent = new Intent(context, EditQuotesColumnActivity.class);
        intent.putExtra(EXTRA_KEY_SOURCE, source);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private void initListData() {
        // Only the non-market store gets a fallback: a null or empty result is replaced by the
        // default columns.
        if ("market".equals(mSource)) {
            mAllColumns = GreenDBUtils.getInstance().loadQuotesColumnConfig();
        } else {
            mAllColumns = GreenDBUtils.getInstance().loadQuotesColumns();
            if (mAllColumns == null || mAllColumns.size() <= 0) {
                mAllColumns = GreenDBUtils.getInstance().getDefaultQuotesColumns();
            }
        }
        mIncludeColumns = new ArrayList<>();
        mNotIncludeColumns = new ArrayList<>();
        // Splitting keeps order, e.g. A(in), B(out), C(in) gives included [A, C] and not included
        // [B].
        for (QuotesColumnEntity e : mAllColumns) {
            if (e.isInclude()) { // 已添加
                mIncludeColumns.add(e);
            } else { // 未添加
                mNotIncludeColumns.add(e);
            }
        }
        mColumnAdapter.setNewData(mIncludeColumns);
        mColumnAddAdapter.setNewData(mNotIncludeColumns);
    }

    /**
     * 刷新数据列表
     */
    public static void refreshListFromActivity(EditQuotesColumnActivity editQuotesColumnActivity) {
        // Static entry point used by the adapters' click listeners to rebuild both lists after an
        // include flag has changed.
        editQuotesColumnActivity.refreshListData();
    }

    /**
     * 刷新数据列表
     */
    private void refreshListData() {
        // The adapter data is copied first, so the loop below does not depend on the lists cleared
        // next; included then not-included order keeps any drag moves.
        List<QuotesColumnEntity> orderedColumns = new ArrayList<>(mColumnAdapter.getData());
        orderedColumns.addAll(mColumnAddAdapter.getData());
        mAllColumns = orderedColumns;
        mIncludeColumns.clear();
        mNotIncludeColumns.clear();
        // Re-partitioning moves a flipped entity to the list boundary: with included [A, B, C] and
        // not included [D, E], removing B gives [A, C] and [B, D, E], and adding E then gives [A,
        // C, E].
        for (QuotesColumnEntity e : mAllColumns) {
            if (e.isInclude()) {// 已添加
                mIncludeColumns.add(e);
            } else { // 未添加
                mNotIncludeColumns.add(e);
            }
        }
        mColumnAdapter.setNewData(mIncludeColumns);
        mColumnAddAdapter.setNewData(mNotIncludeColumns);
    }

    /**
     * 保存数据入库
     */
    private void saveListData() {
        List<QuotesColumnEntity> quotesColumnEntityList = new ArrayList<>();
        // 已添加的数据保存入库
        for (QuotesColumnEntity ie : mColumnAdapter.getData()) {
            // Sort is the position in the included list, e.g. [A, C] gives A=0, C=1.
            ie.setSort(mColumnAdapter.getData().indexOf(ie)); // 已添加的排序
            ie.setIsInclude(true); // 已添加状态
            quotesColumnEntityList.add(ie);
        }
        // 未添加的数据保存入库
        for (QuotesColumnEntity ndie : mColumnAddAdapter.getData()) {
            int includeSize = mColumnAdapter.getData().size(); // 已添加数据长度
            // Offset by the included count so that not-included sorts come after every included
            // one, e.g. [B, D] after two included become 2 and 3.
            ndie.setSort(mColumnAddAdapter.getData().indexOf(ndie) + includeSize); // 未添加的排序
            ndie.setIsInclude(false); // 未添加状态
            quotesColumnEntityList.add(ndie);
        }

        // Writes to the same store that initListData read from.
        if ("market".equals(mSource)) {
            GreenDBUtils.getInstance().saveQuotesColumnConfig(quotesColumnEntityList);
        } else {
            GreenDBUtils.getInstance().saveQuotesColumns(quotesColumnEntityList);
        }
    }

    /**
     * 已添加栏目适配器（可拖动排序）
     */
    public class ColumnAdapter extends BaseItemDraggableAdapter<QuotesColumnEntity, BaseViewHolder> {

        public ColumnAdapter(List<QuotesColumnEntity> data) {
            // Row layout with the minus button; R.id.item_list inside it is the drag handle set in
            // initView.
            super(R.layout.cpt_item_column_edit_minus, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, final QuotesColumnEntity item) {
            // 获取多语言配置文件中对应value,当修改多语言时默认栏目显示也会随着改变
            int stringId = mContext.getResources().getIdentifier(item.getName(), "string", mContext.getPackageName());
            helper.setText(R.id.item_name, mContext.getResources().getString(stringId));

            // Minus tap: clears the flag and refreshes, which moves the entity to the front of the
            // not-included list.
            helper.getView(R.id.item_add_minus).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    item.setIsInclude(false);
                    refreshListFromActivity(EditQuotesColumnActivity.this);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    /**
     * 未添加栏目适配器
     */
    public class ColumnAddAdapter extends BaseQuickAdapter<QuotesColumnEntity, BaseViewHolder> {

        public ColumnAddAdapter(List<QuotesColumnEntity> data) {
            // Row layout with the add button; this adapter has no drag support.
            super(R.layout.cpt_item_column_edit_add, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, final QuotesColumnEntity item) {
            // 获取多语言配置文件中对应value,当修改多语言时默认栏目显示也会随着改变
            int stringId = mContext.getResources().getIdentifier(item.getName(), "string", mContext.getPackageName());
            helper.setText(R.id.item_name, mContext.getResources().getString(stringId));

            helper.getView(R.id.item_add_minus).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // Add tap: sets the flag and refreshes, which moves the entity to the end of
                    // the included list.
                    item.setIsInclude(true);
                    refreshListFromActivity(EditQuotesColumnActivity.this);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_edit_quotes_column;
    }

    @Override
    public void initView() {
        // Read first, because initData loads the lists according to it.
        mSource = getIntent().getStringExtra(EXTRA_KEY_SOURCE);
        mTbTitle = findViewById(R.id.tb_title);
        mTvSave = findViewById(R.id.tv_save);
        mIvDefault = findViewById(R.id.tv_default);
        mIvBack = findViewById(R.id.iv_back);
        mTvTitle = findViewById(R.id.tv_title);
        mIncludeRecycler = findViewById(R.id.include_recycler);
        mNotIncludeRecycler = findViewById(R.id.not_include_recycler);

        ImmersionBar.setTitleBar(this, mTbTitle); // 沉浸式状态栏
        // Routes back, save and default taps to onClick.
        setOnClickListener(mIvBack, mTvSave, mIvDefault);

        // Created empty; initListData fills them once initData runs.
        mColumnAdapter = new ColumnAdapter(null);
        mColumnAddAdapter = new ColumnAddAdapter(null);
        mIncludeRecycler.setLayoutManager(new LinearLayoutManager(this));
        mNotIncludeRecycler.setLayoutManager(new LinearLayoutManager(this));

        // Bound to the included adapter, so drag moves reorder that adapter's data, which is the
        // order refresh and save read.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mColumnAdapter) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return super.onMove(recyclerView, viewHolder, target);
            }
        };
        // Attached only to the included list, so the not-included list is not draggable.
        mItemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        // 支持RecyclerView拖动排序功能
        mItemTouchHelper.attachToRecyclerView(mIncludeRecycler);
        // 开启拖拽
        mColumnAdapter.enableDragItem(mItemTouchHelper, R.id.item_list);
        // The drag callbacks are empty; order is picked up from the adapter data at refresh or
        // save time.
        mColumnAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {

            }
        });

        mIncludeRecycler.setAdapter(mColumnAdapter);
        mNotIncludeRecycler.setAdapter(mColumnAddAdapter);

        // 取消更新动画
        if (mIncludeRecycler.getItemAnimator() != null
                && mIncludeRecycler.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) mIncludeRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // The same change-animation switch-off for the not-included list, so setNewData redraws
        // both lists without a fade.
        if (mNotIncludeRecycler.getItemAnimator() != null
                && mNotIncludeRecycler.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) mNotIncludeRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        }
    }

    @Override
    public void initData() {
        // Requires the adapters created in initView.
        initListData();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view == mIvBack) {
            // Closes without calling saveListData, so the store keeps its previous columns.
            finish();
        } else if (view == mTvSave) {
            // Sorts and flags are written before the screen closes.
            saveListData();
            finish();
        } else if (view == mIvDefault) {
            // Clears the chosen store and closes without reloading; if the store is left empty,
            // the next non-market load falls back to the default columns.
            if ("market".equals(mSource)) {
                GreenDBUtils.getInstance().clearQuotesColumnConfig();
            } else {
                GreenDBUtils.getInstance().clearQuotesColumns();
            }
            finish();
        }
        // Click tracking runs after every branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
