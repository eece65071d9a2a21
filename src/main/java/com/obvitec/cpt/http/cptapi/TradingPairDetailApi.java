package com.obvitec.cpt.http.cptapi;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 交易对详情REST API请求类
 * <p>
 * 功能说明：
 * - 构造交易对详情查询的API请求
 * - 支持根据交易平台、环境、交易组、交易对符号查询详细信息
 * - 对环境、交易组、交易对符号进行URL编码处理
 * <p>
 * API端点：trade/marketing/public/{platform}/{env}/{group}/{symbol}/details/V2
 */
public class TradingPairDetailApi implements IRequestApi {

    /** 交易平台类型 */
    @HttpIgnore
    private String platform = "";
    
    /** 交易环境 */
    @HttpIgnore
    private String env = "";
    
    /** 交易组名称 */
    @HttpIgnore
    private String group = "";
    
    /** 交易对符号 */
    @HttpIgnore
    private String symbol = "";

    /**
     * 账户ID
     */
    private String accountId = "";

    /**
     * 将null字符串转换为空字符串
     * 
     * @param value 输入字符串
     * @return 处理后的字符串，null将转换为空字符串
     */
    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * URL编码处理
     * <p>
     * 对字符串进行URL编码，null值将转换为空字符串
     * 
     * @param value 需要编码的字符串
     * @return 编码后的字符串
     */
    public static String urlEncode(String value) {
        // Null is replaced first, so the encoder always receives a string.
        value = value == null ? "" : value;
        try {
            // This is form encoding with "+" then turned into "%20": a space becomes "%20" and "/"
            // becomes "%2F". A value like "a/b" therefore stays one path segment.
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            // Every JVM supports UTF-8, and this branch returns the unencoded text.
            return value != null ? value : "";
        }
    }

    /**
     * 设置账户ID
     *
     * @param accountId 账户ID
     * @return 当前API实例，支持链式调用
     */
    public TradingPairDetailApi setAccountId(String accountId) {
        this.accountId = accountId == null ? "" : accountId;
        return this;
    }

    /**
     * 设置交易环境
     * 
     * @param env 交易环境
     * @return 当前API实例，支持链式调用
     */
    public TradingPairDetailApi setEnv(String env) {
        this.env = env == null ? "" : env;
        return this;
    }

    /**
     * 设置交易组
     * 
     * @param group 交易组名称
     * @return 当前API实例，支持链式调用
     */
    public TradingPairDetailApi setGroup(String group) {
        this.group = group == null ? "" : group;
        return this;
    }

    /**
     * 设置交易平台
     * 
     * @param platform 交易平台类型
     * @return 当前API实例，支持链式调用
     */
    public TradingPairDetailApi setPlatform(String platform) {
        this.platform = platform == null ? "" : platform;
        return this;
    }

    /**
     * 设置交易对符号
     * 
     * @param symbol 交易对符号
     * @return 当前API实例，支持链式调用
     */
    public TradingPairDetailApi setSymbol(String symbol) {
        this.symbol = symbol == null ? "" : symbol;
        return this;
    }

    /**
     * 获取API路径
     * <p>
     * 构造完整的API路径，包含平台、环境、组和符号信息
     * 路径格式：trade/marketing/public/{platform}/{env}/{group}/{symbol}/details/V2
     * 
     * @return API路径字符串
     */
    @Override
    public String getApi() {
        // Only platform is left unencoded. For example, platform "1", env "live", group "g 1" and
        // symbol "BTC/USD" give "trade/marketing/public/1/live/g%201/BTC%2FUSD/details/V2". Empty
        // fields leave empty segments, as in "//". accountId is not ignored, so it is sent as a
        // request parameter.
        return "trade/marketing/public/"
                + platform + "/"
                + urlEncode(env) + "/"
                + urlEncode(group) + "/"
                + urlEncode(symbol) + "/" + "details/V2";
    }
}
