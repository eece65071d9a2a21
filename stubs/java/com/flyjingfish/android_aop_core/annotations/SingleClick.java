/* Stand-in for AndroidAOP's core (served only at 1.3.1, with other weaving): see AndroidAopJoinPoint. */
package com.flyjingfish.android_aop_core.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A woven method with this annotation ignores calls within value milliseconds of the last one
 * that ran.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SingleClick {
    long value() default 1000;
}
