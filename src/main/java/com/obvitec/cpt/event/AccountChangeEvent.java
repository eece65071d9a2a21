package com.obvitec.cpt.event;

/**
 * The trading account in use has changed.
 */
public class AccountChangeEvent {
}
