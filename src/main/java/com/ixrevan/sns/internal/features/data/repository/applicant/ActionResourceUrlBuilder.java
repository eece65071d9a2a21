/*
 * Builds the relative preview URL for an action resource. It can be called directly or used as a
 * Kotlin one-argument function.
 */
package com.ixrevan.sns.internal.features.data.repository.applicant;

import kotlin.jvm.functions.Function1;

public final class ActionResourceUrlBuilder implements Function1 {

    public static String buildUrl(String resourceId) {
        // For example, "42" gives resources/sdk/applicantAction/resources/42?preview=true.
        return "resources/sdk/applicantAction/resources/" + resourceId + "?preview=true";
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-String argument fails the cast with a ClassCastException.
        return buildUrl((String) obj);
    }
}
