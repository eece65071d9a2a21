package com.obvitec.cpt.event;

/**
 * The cached menu permissions have changed.
 */
public class MenuPermissionUpdatedEvent {
}
