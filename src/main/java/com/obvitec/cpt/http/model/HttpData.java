/*
 * Generic response envelope that Gson fills from server JSON; the helper methods classify the
 * numeric code, apart from the success flag.
 */
package com.obvitec.cpt.http.model;

/**
 *    desc   : 网络请求数据响应类
 */
public class HttpData<T> {

    /** 返回码 */
    private int code;
    /** 提示用语 */
    private String message;

    /** 请求是否成功 */
    private boolean success;
    /** 返回数据 */
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isCodeOk() {
        return code == 0;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isTokenInvalid() {
        // Either of these two codes counts as an invalid token; code 0 does not.
        return code == 10002 || code == 50;
    }
}
