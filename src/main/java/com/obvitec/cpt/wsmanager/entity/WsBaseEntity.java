package com.obvitec.cpt.wsmanager.entity;

/**
 * Envelope of a market socket reply or push: {channel, data}. data is left untyped (a map or a
 * list) and bound to its entity type once the channel is known.
 */
public class WsBaseEntity {

    private String channel;
    private Object data;

    public String getChannel() {
        return channel;
    }

    public Object getData() {
        return data;
    }
}
