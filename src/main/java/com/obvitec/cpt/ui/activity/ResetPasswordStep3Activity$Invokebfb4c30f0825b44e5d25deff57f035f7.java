/*
 * Invoker used by the click join point: it casts the target to the activity, passes the first
 * argument as a View to the activity's AOP body method, and returns null.
 */
package com.obvitec.cpt.ui.activity;

import android.view.View;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ResetPasswordStep3Activity$Invokebfb4c30f0825b44e5d25deff57f035f7 implements InvokeMethod {
  @Override
  public Object invoke(Object target, Object[] methodParams) {
    ((ResetPasswordStep3Activity)target).onClick$$b419f1be3151d6855e7914c4ee730196$$AndroidAOP((View)methodParams[0]);
    return null;
  }
}
