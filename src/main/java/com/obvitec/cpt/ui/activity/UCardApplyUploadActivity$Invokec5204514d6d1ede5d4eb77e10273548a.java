/*
 * Lets the AOP join point run the activity's click body by casting the target, passing the first
 * argument as a View, and returning null.
 */
package com.obvitec.cpt.ui.activity;

import android.view.View;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class UCardApplyUploadActivity$Invokec5204514d6d1ede5d4eb77e10273548a implements InvokeMethod {
    @Override
    public Object invoke(Object methodTarget, Object... invokeParams) {
        ((UCardApplyUploadActivity)methodTarget).onClick$$ef12c8e3bb5a6352ce2aef12f587e4cb$$AndroidAOP(((View)invokeParams[0]));
        return null;
    }
}
