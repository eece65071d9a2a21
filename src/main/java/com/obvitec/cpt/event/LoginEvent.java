package com.obvitec.cpt.event;

/**
 * The user has logged in, logged out or changed.
 */
public class LoginEvent {
}
