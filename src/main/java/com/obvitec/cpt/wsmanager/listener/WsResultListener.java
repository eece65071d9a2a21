/*
 * A base callback class with empty method bodies, so subclasses override only the results they
 * care about. T is the payload type passed to onSuccess. Errors arrive either as a JSON string or
 * as a code-and-reason pair.
 */
package com.obvitec.cpt.wsmanager.listener;

import okhttp3.Response;

/**
 * 用来接收交易或查询返回的结果
 */
public class WsResultListener<T> {

    public void onClosed(int code, String reason) {
    }

    public void onClosing(int code, String reason) {
    }

    // 错误响应
    public void onFailure(String msgJson) {
    }

    // 失败响应
    public void onFailure(int code, String reason) {
    }

    /**
     * 连接失败
     */
    public void onConnectionFailure(String reason) {

    }

    /**
     * 打开响应
     */
    public void onOpen(Response response) {

    }

    /**
     * 指定操作后的响应
     */
    public void onSuccess(T msgJson) {
    }

    public void onReconnect() {
    }
}
