/*
 * Builds a subscribe or unsubscribe request: the public constructor turns the isSub flag into the
 * cmd text "SUB" or "UNSUB", and isSub() compares that text back. sendMsgSuccess starts false, and
 * its setter returns the instance so it can be chained. getRandomString makes alphanumeric strings
 * of a given length.
 */
package com.obvitec.cpt.wsmanager.entity;

import java.util.Random;

public class WsAccountSubCmdEntity<T> {

    private String cmd;
    private String requestId;
    private T data;
    private String topic;
    private Boolean sendMsgSuccess = false;

    /**
     * A no-arg constructor kept private, so outside code must use the four-argument one while
     * reflection can still instantiate the class.
     */
    private WsAccountSubCmdEntity() {
    }

    public WsAccountSubCmdEntity(String requestId, String topic, T data, boolean isSub) {
        this.requestId = requestId;
        this.topic = topic;
        this.data = data;
        this.cmd = isSub ? CMD.SUB.name() : CMD.UNSUB.name();
    }

    /**
     * Returns "" for a length of 0 or any negative length because the loop never runs. Each call
     * creates its own java.util.Random.
     */
    public static String getRandomString(int length) {
        Random random = new Random();
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < length; i++) {
            // nextInt(62) gives indexes 0 to 61, covering exactly the 26 lower-case letters, 26
            // upper-case letters and 10 digits.
            buffer.append("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".charAt(random.nextInt(62)));
        }
        return buffer.toString();
    }

    public String getCmd() {
        return cmd;
    }

    public T getData() {
        return data;
    }

    public String getRequestId() {
        return requestId;
    }

    public Boolean getSendMsgSuccess() {
        return sendMsgSuccess;
    }

    public String getTopic() {
        return topic;
    }

    public boolean isSub() {
        // Any cmd other than "SUB" gives false, including null or text set through setCmd.
        return CMD.SUB.name().equals(cmd);
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * Returns the raw type, so chaining drops the type argument T. A boxed Boolean means null can
     * be stored and read back.
     */
    public WsAccountSubCmdEntity setSendMsgSuccess(Boolean sendMsgSuccess) {
        this.sendMsgSuccess = sendMsgSuccess;
        return this;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public enum CMD {
        SUB,
        UNSUB
    }
}
