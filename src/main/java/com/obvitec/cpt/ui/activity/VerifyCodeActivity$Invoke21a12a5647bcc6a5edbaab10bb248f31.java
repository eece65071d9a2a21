/*
 * Lets the AOP join point run VerifyCodeActivity's real click body: it casts the target and the
 * first argument to View, and returns null for the void method.
 */
package com.obvitec.cpt.ui.activity;

import android.view.View;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class VerifyCodeActivity$Invoke21a12a5647bcc6a5edbaab10bb248f31 implements InvokeMethod {
    @Override
    public Object invoke(Object target, Object[] args) {
        ((VerifyCodeActivity) target).onClick$$c0df41809e2c7edd6315eb7a51726431$$AndroidAOP((View) args[0]);
        return null;
    }
}
