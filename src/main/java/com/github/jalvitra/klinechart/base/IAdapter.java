/*
 * Declares a positional data source for the chart: item count, items, date and timestamp strings,
 * and observers told of data changes.
 */
package com.github.jalvitra.klinechart.base;

import android.database.DataSetObserver;

public interface IAdapter
{

    void notifyDataSetChanged();

    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);

    //显示日期数据
    String getDate(int position);

    String getTimeStamp(int position);
    int getCount();

    Object getItem(int position);
}
