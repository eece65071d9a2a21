package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

/**
 * 交易平台配置选项REST API请求类
 * <p>
 * 功能说明：
 * - 构造交易平台配置选项查询的API请求
 * <p>
 * API端点：trading/platform/config/options
 */
public class TradingPlatformConfigOptionsApi implements IRequestApi {

    /**
     * 获取API路径
     * <p>
     * 构造交易平台配置选项查询的API路径
     * 路径格式：trading/platform/config/options
     * 
     * @return API路径字符串
     */
    @Override
    public String getApi() {
        // This takes no parameters. The prefix is "trading/", unlike the "trade/" paths of the
        // other trade requests.
        return "trading/platform/config/options";
    }
}
