/*
 * Shows a signal's win/loss statistics. initData first puts the detail's total trade count in as a
 * placeholder, then posts SignalWinLossStatsApi with the signal id. Once stats arrive, bindStats
 * fills every figure and stores them in mStats. That stored value keeps a later onDetailReady from
 * putting the placeholder total back over the real one. A failed request leaves the placeholder in
 * place.
 */
package com.obvitec.cpt.ui.copytrade.detail;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.SignalDetailBean;
import com.obvitec.cpt.entity.SignalWinLossStatsBean;
import com.obvitec.cpt.http.cptapi.SignalWinLossStatsApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.copytrade.SignalFormat;

import okhttp3.Call;

/**
 * @desc: 数据统计：请求信号胜负统计（总数、胜/负次数、平均盈利/亏损）并展示。
 */
public class SignalStatsFragment extends SignalDetailTabFragment{

    /**
     * Null until bindStats receives data; bindDetail uses it to tell whether the fallback total
     * may still be written.
     */
    private SignalWinLossStatsBean mStats;

    public static SignalStatsFragment newInstance(long signalId) {
        SignalStatsFragment fragment = new SignalStatsFragment();
        fragment.setArguments(argsOf(signalId));
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_signal_stats;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // 先用详情里的累计交易数兜底，随后被统计接口真实数据覆盖
        bindDetail(getHostDetail());

        // 胜负统计
        EasyHttp.post(this)
                .api(new SignalWinLossStatsApi().setSignalId(getSignalId()))
                .request(new HttpCallback<HttpData<SignalWinLossStatsBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<SignalWinLossStatsBean> data) {
                        // A null response or payload reaches bindStats as null, which ignores it
                        // and leaves the fallback shown.
                        bindStats(data == null ? null : data.getData());
                    }

                    @Override
                    public void onEnd(Call call) {
                    }

                    @Override
                    public void onFail(Exception e) {
                    }

                    @Override
                    public void onStart(Call call) {
                    }
                });
    }

    @Override
    public void onDetailReady(SignalDetailBean detail) {
        // A detail arriving after the stats only changes nothing, because bindDetail checks mStats
        // first.
        bindDetail(detail);
    }

    private void bindDetail(SignalDetailBean detail) {
        if (detail == null || getView() == null) {
            return;
        }
        // 仅在尚未拉到统计接口数据时用兜底字段填补
        if (mStats == null) {
            // Only the total has a fallback; the detail supplies no win or loss figures.
            setText(R.id.tv_stats_total, SignalFormat.count(detail.getTotalTrades()));
        }
    }

    private void bindStats(SignalWinLossStatsBean data) {
        if (data == null || getView() == null) {
            return;
        }
        // Stored before the views are written, so any later bindDetail call sees the stats and
        // leaves the total alone.
        mStats = data;
        // 显示统计接口返回的数据
        setText(R.id.tv_stats_total, SignalFormat.count(data.getTotal()));
        setText(R.id.tv_stats_win, SignalFormat.count(data.getWinCnt()));
        setText(R.id.tv_stats_loss, SignalFormat.count(data.getLossCnt()));
        // Average win and average loss are formatted as money, while the counts above are
        // formatted as plain numbers.
        setText(R.id.tv_stats_avg_profit, SignalFormat.money(data.getAvgWin()));
        setText(R.id.tv_stats_avg_loss, SignalFormat.money(data.getAvgLoss()));
    }

}
