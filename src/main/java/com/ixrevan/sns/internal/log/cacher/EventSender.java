package com.ixrevan.sns.internal.log.cacher;

import com.ixrevan.sns.internal.core.exception.Kind;

/**
 * Delivers a log or crash event; the result is Unit once the event is stored for delivery.
 */
public interface EventSender {

    Object send(Object event, Kind kind);
}
