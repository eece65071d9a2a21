/*
 * Shows only a symbol's weekly trading schedule, as one list row per schedule entry with its quote
 * and trade session times. initView finds the recycler, and setSymbolDetailInfo stores the entity
 * and refreshes at once unless isLoading() is false. initData applies a stored entity once the
 * views exist. refreshInfoAdapter builds the adapter once and afterwards only swaps its data, and
 * the nested InfoAdapter formats each entry's non-zero sessions as newline-separated HH:MM-HH:MM
 * ranges.
 */
package com.obvitec.cpt.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.base.BaseAdapter;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppAdapter;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.entity.ConSessions;
import com.obvitec.cpt.entity.SymbolDetailEntity;
import com.obvitec.cpt.ui.activity.MainActivity;
import com.obvitec.cpt.widget.MeasureHeightRecyclerView;

public class SymbolTradeTimeFragment extends AppFragment<MainActivity> {


    /**
     * Null until setSymbolDetailInfo runs; refreshInfoAdapter returns early while it is null.
     */
    private SymbolDetailEntity mSymbolDetailEntity;

    private String[] WEEKDAYS = null;

    // Trade info container
    private MeasureHeightRecyclerView mInfoRecycler;
    private SymbolTradeTimeFragment.InfoAdapter mInfoAdapter;
    /**
     * The argument Bundle is empty, so the schedule data arrives only through setSymbolDetailInfo.
     */
    public static SymbolTradeTimeFragment newInstance() {
        Bundle bundle = new Bundle();

        SymbolTradeTimeFragment fragment = new SymbolTradeTimeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_symbol_trade_time;
    }

    @Override
    public void initView() {

        // Trade info
        mInfoRecycler = findViewById(R.id.info_recycler);
    }

    /**
     * Covers an entity that was set before the view was ready, when setSymbolDetailInfo only
     * stored it.
     */
    @Override
    public void initData() {
        if (mSymbolDetailEntity != null) {
            refreshInfoAdapter();
        }
    }

    /**
     * Always replaces the stored entity, even with null. A null entity leaves the current rows on
     * screen, because refreshInfoAdapter returns before touching the adapter.
     */
    public void setSymbolDetailInfo(SymbolDetailEntity entity) {
        mSymbolDetailEntity = entity;
        if (!isLoading()) return;
        refreshInfoAdapter();
    }

    /**
     * The first call creates the adapter with getContext() and attaches it to the recycler; later
     * calls hand the new schedule to that same adapter.
     */
    private void refreshInfoAdapter() {
        if (mSymbolDetailEntity == null) return;

        if (mInfoAdapter == null) {
            mInfoAdapter = new SymbolTradeTimeFragment.InfoAdapter(getContext(), 0);
            mInfoAdapter.setData(mSymbolDetailEntity.getTradeSchedule());
            mInfoRecycler.setAdapter(mInfoAdapter);
        } else {
            mInfoAdapter.setData(mSymbolDetailEntity.getTradeSchedule());
        }
    }


    public static class InfoAdapter extends AppAdapter<SymbolDetailEntity.TradeInfo> {

        public InfoAdapter(@NonNull Context context) {
            super(context);
        }

        // The extra argument is not used
        public InfoAdapter(Context context, int type) {
            super(context);
        }

        /**
         * viewType is ignored, so every row inflates cpt_item_trade_info.
         */
        @Override
        public @NonNull BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SymbolTradeTimeFragment.InfoAdapter.ViewHolder();
        }

        public class ViewHolder extends AppAdapter<?>.ViewHolder {

            public final TextView durationView;
            public final TextView priceView;
            public final TextView tradeView;
            public final View dividerView;

            public ViewHolder() {
                super(R.layout.cpt_item_trade_info);
                durationView = itemView.findViewById(R.id.tv_info_duration);
                priceView = itemView.findViewById(R.id.tv_info_price);
                tradeView = itemView.findViewById(R.id.tv_info_trade);
                dividerView = itemView.findViewById(R.id.divider);
            }

            /**
             * Both strings start empty on each bind, so a reused row keeps nothing from its
             * previous item. A null ConSessions or a null session list yields an empty view.
             */
            @Override
            public void onBindView(int position) {
                durationView.setText(getItem(position).getTime());
                String quoteInfo = "";
                String tradeInfoBuilder = "";
                // 处理报价时间段
                if (getItem(position).getConSessions() != null && getItem(position).getConSessions().getQuote() != null) {
                    for (ConSessions.ConSession quouteSession : getItem(position).getConSessions().getQuote()) {
                        // Sessions with open and close both at 00:00 are skipped. For example,
                        // 8:0-12:30 renders as 08:00-12:30, and a second range follows on a new
                        // line.
                        if (quouteSession.getOpenHour() == 0 && quouteSession.getOpenMin() == 0
                                && quouteSession.getCloseHour() == 0 && quouteSession.getCloseMin() == 0) {
                            continue;
                        }
                        if (!TextUtils.isEmpty(quoteInfo)) {
                            quoteInfo = quoteInfo + "\n";
                        }
                        quoteInfo = quoteInfo + String.format("%02d:%02d-%02d:%02d",
                                quouteSession.getOpenHour(),
                                quouteSession.getOpenMin(),
                                quouteSession.getCloseHour(),
                                quouteSession.getCloseMin());
                    }
                }
                priceView.setText(quoteInfo);

                // 处理交易时间段
                if (getItem(position).getConSessions() != null && getItem(position).getConSessions().getTrade() != null) {
                    for (ConSessions.ConSession tradeSession : getItem(position).getConSessions().getTrade()) {
                        if (tradeSession.getOpenHour() == 0 && tradeSession.getOpenMin() == 0
                                && tradeSession.getCloseHour() == 0 && tradeSession.getCloseMin() == 0) {
                            continue;
                        }
                        if (!TextUtils.isEmpty(tradeInfoBuilder)) {
                            tradeInfoBuilder = tradeInfoBuilder + "\n";
                        }
                        tradeInfoBuilder = tradeInfoBuilder + String.format("%02d:%02d-%02d:%02d",
                                tradeSession.getOpenHour(),
                                tradeSession.getOpenMin(),
                                tradeSession.getCloseHour(),
                                tradeSession.getCloseMin());
                    }
                }
                tradeView.setText(tradeInfoBuilder);

                // The divider is hidden on every row.
                dividerView.setVisibility(View.GONE);
            }
        }
    }
}
