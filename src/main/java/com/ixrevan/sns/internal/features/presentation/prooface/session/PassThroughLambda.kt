/*
 * Suspending identity function: invoking it returns the given value unchanged.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session

internal class PassThroughLambda<T> {
    suspend operator fun invoke(value: T): T = value
}
