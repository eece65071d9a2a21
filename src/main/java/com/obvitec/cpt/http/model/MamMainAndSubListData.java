/*
 * A paged list of sub-account records plus a separate list of main-account beans under the JSON
 * key mainList, which stays null when the key is missing.
 */
package com.obvitec.cpt.http.model;

import com.google.gson.annotations.SerializedName;
import com.obvitec.cpt.entity.MamMainAccountBean;
import com.obvitec.cpt.entity.MamSubAccountBean;

import java.util.List;

/**
 * 主PAMM账户和它的跟单账户返回的数据bean
 */
public class MamMainAndSubListData extends HttpListData.ListBean<MamSubAccountBean> {

    @SerializedName("mainList")
    private List<MamMainAccountBean> mainList;

    public List<MamMainAccountBean> getMainList() {
        return mainList;
    }
}
