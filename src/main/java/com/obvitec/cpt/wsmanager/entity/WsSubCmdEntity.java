/*
 * Records one subscribe or unsubscribe request: a channel, a params payload of type T, an event
 * string and a send-success flag. The constructor turns its boolean into the event string "sub" or
 * "unsub" from the CMD names. isSub reads that string back. setEvent can replace it with any
 * string.
 */
package com.obvitec.cpt.wsmanager.entity;

import java.util.Random;

/**
 * 纪录每次订阅的时候的参数
 */
public class WsSubCmdEntity<T> {

    /**
     * The constant names are the event strings themselves: name() yields "sub" and "unsub".
     */
    public enum CMD {
        sub,
        unsub;
    }

    /**
     * 订阅的频道
     */
    private String channel;

    /**
     * 订阅的参数
     */
    private T params;

    /**
     * 订阅动作（sub / unsub）
     */
    private String event;

    /**
     * 该条订阅信息发送到服务端的时候是否成功
     */
    private Boolean sendMsgSuccess = false;


    private WsSubCmdEntity() {
    }

    public WsSubCmdEntity(String channel, T params, boolean sub) {
        this.channel = channel;
        this.params = params;
        // true gives event "sub" and false gives "unsub".
        event = sub?CMD.sub.name():CMD.unsub.name();
    }

    ///随机产生字符串
    public static String getRandomString(int length) {
        //定义一个字符串（A-Z，a-z，0-9）即62位；
        String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        //由Random生成随机数
        Random random = new Random();
        // Same as WsOtherCmdEntity.getRandomString: length characters drawn uniformly from 62
        // alphanumerics, with "" for length 0 or less.
        StringBuffer sb = new StringBuffer();
        //长度为几就循环几次
        for (int i = 0; i < length; ++i) {
            //产生0-61的数字
            int number = random.nextInt(62);
            //将产生的数字通过length次承载到sb中
            sb.append(str.charAt(number));
        }
        //将承载的字符转换成字符串
        return sb.toString();
    }


    public String getChannel() {
        return channel;
    }

    public String getEvent() {
        return event;
    }

    public T getParams() {
        return params;
    }

    public Boolean getSendMsgSuccess() {
        return sendMsgSuccess;
    }

    /**
     * Calling equals on the constant makes a null event return false rather than throw. Any string
     * but exactly "sub", such as "SUB", also counts as not a subscription.
     */
    public boolean isSub(){
        return CMD.sub.name().equals(event);
    }

    public WsSubCmdEntity refreshId() {
        return this;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * No check against CMD, so isSub is true afterwards only if the new value is exactly "sub".
     */
    public void setEvent(String event) {
        this.event = event;
    }

    public void setParams(T params) {
        this.params = params;
    }

    /**
     * Returns this so the flag can be set inside a chain.
     */
    public WsSubCmdEntity setSendMsgSuccess(Boolean sendMsgSuccess) {
        this.sendMsgSuccess = sendMsgSuccess;
        return this;
    }
}
