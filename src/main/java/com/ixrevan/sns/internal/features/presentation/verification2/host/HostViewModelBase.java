/*
 * Declares an abstract class with no members that implements BaseEvent, so its subclasses are
 * BaseEvent values.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.host;

import com.ixrevan.sns.core.presentation.base.BaseEvent;

public abstract class HostViewModelBase implements BaseEvent {
}
