package com.obvitec.cpt.event;

/**
 * The shared hot symbol list has been stored.
 */
public class HotListEvent {
}
