/*
 * Stand-in for AndroidAOP's join point (io.github.FlyJingFish.AndroidAop: Maven Central serves only
 * 1.3.1, which has neither this constructor nor InvokeMethod): the point through which a woven
 * method reaches its body.
 */
package com.flyjingfish.android_aop_annotation;

import android.os.SystemClock;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;
import com.flyjingfish.android_aop_core.annotations.SingleClick;

import java.lang.reflect.Method;

/**
 * The weaving step moved each annotated method's body to a method ending in "$$AndroidAOP" and
 * left a call to joinPointExecute in its place. joinPointExecute applies the aspect of the
 * original method's annotations and then runs the body through the InvokeMethod. The only aspect
 * the app uses is @SingleClick: a call within its interval of the last one that ran is dropped.
 */
public final class AndroidAopJoinPoint {
    private final Class<?> targetClass;
    private final String originalMethodName;
    private final Object target;
    private Class<?>[] argClasses = new Class<?>[0];
    private InvokeMethod invokeMethod;
    private SingleClick singleClick;
    private boolean annotationsRead;
    private long lastRunTime = Long.MIN_VALUE;

    public AndroidAopJoinPoint(String invokeClassName, Class<?> targetClass, String originalMethodName,
            String targetMethodName, boolean isStatic, Object target) {
        this.targetClass = targetClass;
        this.originalMethodName = originalMethodName;
        this.target = target;
    }

    /** Match aspects named by class; the app declares none. */
    public void setCutMatchClassNames(String[] cutMatchClassNames) {
    }

    public void setArgClasses(Class<?>[] argClasses) {
        this.argClasses = argClasses;
    }

    /** Parameter names, only read by aspects the app does not have. */
    public void setParamNames(String[] paramNames) {
    }

    /** The return type, only read by aspects the app does not have. */
    public void setReturnClass(Class<?> returnClass) {
    }

    public void setInvokeMethod(InvokeMethod invokeMethod, boolean isSuspend) {
        this.invokeMethod = invokeMethod;
    }

    /**
     * Runs the body with args unless @SingleClick drops the call; returns the body's result, or
     * null when dropped. continuation is for suspend functions, which the app does not weave.
     */
    public Object joinPointExecute(Object[] args, Object continuation) throws Throwable {
        SingleClick click = singleClick();
        if (click != null) {
            long now = SystemClock.elapsedRealtime();
            if (lastRunTime != Long.MIN_VALUE && now - lastRunTime < click.value()) return null;
            lastRunTime = now;
        }
        return invokeMethod.invoke(target, args);
    }

    private SingleClick singleClick() throws NoSuchMethodException {
        if (!annotationsRead) {
            Method original = targetClass.getDeclaredMethod(originalMethodName, argClasses);
            singleClick = original.getAnnotation(SingleClick.class);
            annotationsRead = true;
        }
        return singleClick;
    }
}
