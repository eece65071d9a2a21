package com.github.jalvitra.klinechart;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

import com.github.jalvitra.klinechart.base.IAdapter;
import com.github.jalvitra.klinechart.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the chart's bars, oldest first, and keeps their indicator values computed with
 * DataHelper. Every change builds a new list, so the view can read while a socket thread writes;
 * call notifyDataSetChanged afterwards to redraw.
 */
public class KLineChartAdapter implements IAdapter {

    private final DataSetObservable mDataSetObservable = new DataSetObservable();
    private volatile List<KLineEntity> mDatas = new ArrayList<>();

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public String getDate(int position) {
        return mDatas.get(position).getDate();
    }

    @Override
    public String getTimeStamp(int position) {
        return mDatas.get(position).getTimestamp();
    }

    @Override
    public void notifyDataSetChanged() {
        mDataSetObservable.notifyChanged();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.unregisterObserver(observer);
    }

    /**
     * Puts the first page in place. Callers hand over every bar they hold, so the list replaces
     * the adapter's bars (a copy is kept).
     */
    public synchronized void addFooterData(List<KLineEntity> data) {
        publish(new ArrayList<>(data));
    }

    /**
     * Prepends an older page loaded at the left edge.
     */
    public synchronized void addHeaderData(List<KLineEntity> data) {
        List<KLineEntity> list = new ArrayList<>(data);
        list.addAll(mDatas);
        publish(list);
    }

    /**
     * Appends a new bar. periodIndex and periodSet pick the label pattern (see
     * DataHelper.getPeriods) used when the bar carries a timestamp but no date text.
     */
    public synchronized void addData(KLineEntity entity, int periodIndex, String periodSet) {
        fillDate(entity, periodIndex, periodSet);
        List<KLineEntity> list = new ArrayList<>(mDatas);
        list.add(entity);
        publish(list);
    }

    /**
     * Replaces the last bar, the one still forming; with no bars it is appended.
     */
    public synchronized void replaceData(KLineEntity entity, int periodIndex, String periodSet) {
        fillDate(entity, periodIndex, periodSet);
        List<KLineEntity> list = new ArrayList<>(mDatas);
        if (list.isEmpty()) {
            list.add(entity);
        } else {
            list.set(list.size() - 1, entity);
        }
        publish(list);
    }

    public void setMAParams(List<DataHelper.MAConfig> configs) {
        DataHelper.setMAParams(configs);
        recalculate();
    }

    public void setEMAParams(List<DataHelper.EMAConfig> configs) {
        DataHelper.setEMAParams(configs);
        recalculate();
    }

    public void setBOLLParams(int n, int m, float p) {
        DataHelper.setBOLLParams(n, m, p);
        recalculate();
    }

    public void setBBIParams(int n1, int n2, int n3, int n4) {
        DataHelper.setBBIParams(n1, n2, n3, n4);
        recalculate();
    }

    public void setKDJParams(int n, int m1, int m2) {
        DataHelper.setKDJParams(n, m1, m2);
        recalculate();
    }

    public void setRSIParams(int p1, int p2, int p3) {
        DataHelper.setRSIParams(p1, p2, p3);
        recalculate();
    }

    public void setWRParams(int period) {
        DataHelper.setWRParams(period);
        recalculate();
    }

    public void setMACDParams(int shortPeriod, int longPeriod, int signalPeriod) {
        DataHelper.setMACDParams(shortPeriod, longPeriod, signalPeriod);
        recalculate();
    }

    public void setCCIParams(int period) {
        DataHelper.setCCIParams(period);
        recalculate();
    }

    public void setATRParams(int period) {
        DataHelper.setATRParams(period);
        recalculate();
    }

    public void setMIParams(int period) {
        DataHelper.setMIParams(period);
        recalculate();
    }

    public void setDMAParams(int n1, int n2, int n3) {
        DataHelper.setDMAParams(n1, n2, n3);
        recalculate();
    }

    private synchronized void recalculate() {
        publish(new ArrayList<>(mDatas));
    }

    private void publish(List<KLineEntity> list) {
        DataHelper.calculate(list);
        mDatas = list;
    }

    private static void fillDate(KLineEntity entity, int periodIndex, String periodSet) {
        if (entity.getDate() != null || entity.getTimestamp() == null || periodSet == null) {
            return;
        }
        String[] periods = DataHelper.getPeriods(periodSet);
        if (periodIndex >= 0 && periodIndex < periods.length) {
            entity.setDate(DateUtil.getStrTime(entity.getTimestamp(), DataHelper.getDatePattern(periods[periodIndex])));
        }
    }
}
