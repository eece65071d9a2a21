/* Stand-in for AndroidAOP (served only at 1.3.1, which lacks it): see AndroidAopJoinPoint. */
package com.flyjingfish.android_aop_annotation.utils;

/**
 * Calls a woven method's body on its target; written for each woven method.
 */
public interface InvokeMethod {
    Object invoke(Object target, Object[] args);
}
