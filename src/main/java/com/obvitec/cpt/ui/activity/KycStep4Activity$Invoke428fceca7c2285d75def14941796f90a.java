/*
 * Adapter that the AOP join point calls to run the step-4 activity's click body, casting the
 * target and its single View argument.
 */
package com.obvitec.cpt.ui.activity;

import android.view.View;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class KycStep4Activity$Invoke428fceca7c2285d75def14941796f90a implements InvokeMethod {
    @Override
    public Object invoke(Object obj, Object[] objArr) {
        ((KycStep4Activity) obj).onClick$$558925948d665e35921d7c8164891c36$$AndroidAOP((View) objArr[0]);
        return null;
    }
}
