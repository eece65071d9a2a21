/*
 * Request with no parameters that fetches the card list from a fixed path.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

/**
 * 虚拟卡的列表
 */
public final class UCardListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/my/card/list";
    }
}
