package com.github.jalvitra.klinechart.entity;

/**
 * k线实体接口
 */
public interface IKLine extends ICandle,IMACD,IKDJ,IRSI,IVolume,IWR,IATR,ICCI,IDMA,IMI{

}
