/*
 * Adapter that the AOP join point calls to run the confirmation screen's click body, casting the
 * target and its one View argument.
 */
package com.obvitec.cpt.ui.activity;

import android.view.View;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class KycSubmittedActivity$Invokecd21ac167a362802e3fe1212f07bb0d7 implements InvokeMethod {
    @Override
    public Object invoke(Object obj, Object[] objArr) {
        ((KycSubmittedActivity) obj).onClick$$03a21fd4ea9d59403cf39736ca1e0e67$$AndroidAOP((View) objArr[0]);
        return null;
    }
}
