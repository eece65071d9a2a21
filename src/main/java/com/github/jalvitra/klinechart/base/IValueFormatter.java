package com.github.jalvitra.klinechart.base;

/**
 * 数据格式化接口
 */
public interface IValueFormatter
{
    /**
     * 格式化当前值条目值
     *
     * @param value 原始数据值
     * @return 格式化后的显示数据值
     */
    String format(float value, int coord_type);

}
