/*
 * A generic, mutable holder for a websocket command: an event, a channel, a params payload of type
 * T, and a flag recording whether sending succeeded. The public constructor sets all three command
 * fields. The chaining setter and refreshId return the same instance, so calls can be strung
 * together.
 */
package com.obvitec.cpt.wsmanager.entity;

import java.util.Random;

public class WsOtherCmdEntity<T> {
    /**
     * Starts as false and changes only through setSendMsgSuccess.
     */
    private Boolean sendMsgSuccess = false;
    /**
     * 订阅的频道
     */
    private String channel;

    /**
     * 订阅的参数
     */
    private T params;

    /**
     * 订阅动作
     */
    private String event;

    /**
     * Private, so the only public way to create one is the three-argument constructor.
     */
    private WsOtherCmdEntity() {
    }

    public WsOtherCmdEntity(String event, String channel, T params) {
        this.channel = channel;
        this.params = params;
        this.event = event;
    }

    ///随机产生字符串
    public static String getRandomString(int length) {
        //定义一个字符串（A-Z，a-z，0-9）即62位；
        String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        //由Random生成随机数
        Random random = new Random();
        // The loop picks one of the 62 alphanumerics per position, so length 4 gives a
        // four-character string such as "a9Zq". A length of 0 or less gives "". A new Random is
        // made on each call.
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
     * Changes no state and returns this.
     */
    public WsOtherCmdEntity refreshId() {
        return this;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setParams(T params) {
        this.params = params;
    }

    /**
     * Returns this so the flag can be set inside a chain.
     */
    public WsOtherCmdEntity setSendMsgSuccess(Boolean sendMsgSuccess) {
        this.sendMsgSuccess = sendMsgSuccess;
        return this;
    }
}
