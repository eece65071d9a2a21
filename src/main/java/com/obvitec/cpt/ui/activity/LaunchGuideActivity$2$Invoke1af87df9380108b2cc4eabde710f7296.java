/*
 * Calls onClick$$cc324487587264d4724d3f391594f27d$$AndroidAOP on the given object through
 * reflection, passing args[0] as a View, and returns null. Unchecked exceptions thrown inside that
 * method are rethrown unchanged, and checked ones are wrapped. A failed lookup or access is
 * wrapped in a RuntimeException.
 */
package com.obvitec.cpt.ui.activity;

import android.view.View;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class LaunchGuideActivity$2$Invoke1af87df9380108b2cc4eabde710f7296 implements InvokeMethod {

  @Override
  public Object invoke(Object mInvokeObject, Object[] args) {
    try {
      Method method=mInvokeObject.getClass().getDeclaredMethod("onClick$$cc324487587264d4724d3f391594f27d$$AndroidAOP",View.class);
      method.setAccessible(true);
      method.invoke(mInvokeObject,(View)args[0]);
      return null;
    } catch (InvocationTargetException e) {
      Throwable cause = e.getCause();
      if (cause instanceof RuntimeException) {
        throw (RuntimeException) cause;
      }
      if (cause instanceof Error) {
        throw (Error) cause;
      }
      throw new RuntimeException(cause);
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException(e);
    }
   }
}
