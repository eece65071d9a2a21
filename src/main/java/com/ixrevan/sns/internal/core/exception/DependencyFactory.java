package com.ixrevan.sns.internal.core.exception;

import com.ixrevan.sns.internal.core.common.SNSSession;
import com.ixrevan.sns.internal.core.common.SdkState;
import com.ixrevan.sns.internal.core.domain.ServiceLocator;

/**
 * Gives the exception reporters the context of the running SDK: which session the crash belongs
 * to.
 */
public final class DependencyFactory {

    public final ServiceLocator serviceLocator;

    public DependencyFactory(ServiceLocator serviceLocator, Object unused) {
        this.serviceLocator = serviceLocator;
    }

    /** A short description of the session, passed to the reporters. */
    public String describeSession() {
        SNSSession session = SdkState.session;
        return session != null ? "url=" + session.getUrl() + ", locale=" + session.getLocale() : "no session";
    }
}
