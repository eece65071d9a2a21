/*
 * A page of bonus records that also carries the bonus sum for this page and for the whole query;
 * both getters return zero when the field is absent.
 */
package com.obvitec.cpt.http.model;

import com.google.gson.annotations.SerializedName;
import com.obvitec.cpt.entity.MamBonusRecordBean;

import java.math.BigDecimal;

/**
 * 给账户奖励的返回数据多一个当前页总量和全部查询页面总量
 */
public class MamBonusListData extends HttpListData.ListBean<MamBonusRecordBean> {

    @SerializedName("pageBonus")
    private BigDecimal pageBonus;
    @SerializedName("totalBonus")
    private BigDecimal totalBonus;

    public BigDecimal getPageBonus() {
        if (pageBonus == null) return BigDecimal.ZERO;
        return pageBonus;
    }

    public BigDecimal getTotalBonus() {
        if(totalBonus == null) return  BigDecimal.ZERO;
        return totalBonus;
    }
}
