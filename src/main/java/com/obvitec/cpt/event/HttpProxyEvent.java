package com.obvitec.cpt.event;

/**
 * The HTTP proxy state has changed.
 */
public class HttpProxyEvent {
}
