/*
 * Parameterless request whose path asks for the current user's routers.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

/**
 * 菜单权限接口
 */
public final class MenuPermissionApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/current/routers";
    }

}
