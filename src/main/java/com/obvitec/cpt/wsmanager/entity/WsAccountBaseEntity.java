/*
 * A generic envelope that pairs a payload of type T with a String key, an int messageType and a
 * long ts timestamp. Because T is erased at runtime, the instance itself records nothing about
 * which payload class data holds.
 */
package com.obvitec.cpt.wsmanager.entity;

public class WsAccountBaseEntity<T> {

    private T data;
    private String key;
    private int messageType;
    private long ts;

    public T getData() {
        return data;
    }

    public String getKey() {
        return key;
    }

    public int getMessageType() {
        return messageType;
    }

    public long getTs() {
        return ts;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }
}
