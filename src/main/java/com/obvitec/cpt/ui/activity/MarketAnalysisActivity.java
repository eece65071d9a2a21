/*
 * Hosts a vertical list of MarketAnalysisEntity rows inside a pull-to-refresh layout. initView
 * wires the refresh layout and an adapter that starts with no data. initData then calls
 * loadAnalysisData(true) for the first load. The refresh and load-more callbacks and the adapter's
 * convert are where reloading and row binding connect.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.MarketAnalysisEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MarketAnalysisActivity extends AppActivity {
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecycler;
    private MarketAnalysisAdapter mAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, MarketAnalysisActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_market_analysis;
    }

    @Override
    public void initData() {
        loadAnalysisData(true);
    }

    @Override
    public void initView() {
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mRecycler = findViewById(R.id.recycler);

        // With auto load-more off, the load-more callback only fires when the user pulls up at the
        // end of the list.
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });

        // Starts empty, and the rows are expected to come from the loading path.
        mAdapter = new MarketAnalysisAdapter(null);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setAdapter(mAdapter);
    }

    /**
     * initData passes true, marking the first load as a refresh.
     */
    private void loadAnalysisData(boolean isRefresh) {
    }

    public class MarketAnalysisAdapter extends BaseQuickAdapter<MarketAnalysisEntity, BaseViewHolder> {
        public MarketAnalysisAdapter(List<MarketAnalysisEntity> data) {
            super(R.layout.cpt_item_market_analysis, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, MarketAnalysisEntity item) {
        }

        public void bindEntity(@NonNull BaseViewHolder holder, MarketAnalysisEntity item) {

        }
    }
}
