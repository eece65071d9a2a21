/*
 * Bridges the click join point to the activity by casting the target and the first argument,
 * calling the $$AndroidAOP click body, and returning null because that method is void.
 */
package com.obvitec.cpt.ui.activity;

import android.view.View;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ResetPasswordStep1Activity$Invoke1e7b16f92e85ffbae126c1a50c0bae25 implements InvokeMethod {
    @Override
    public Object invoke(Object target, Object[] args){
        ((ResetPasswordStep1Activity)target).onClick$$f6148d44a6a9370b680aab3cc7f4a07a$$AndroidAOP((View)args[0]);

        return null;
    }
}
