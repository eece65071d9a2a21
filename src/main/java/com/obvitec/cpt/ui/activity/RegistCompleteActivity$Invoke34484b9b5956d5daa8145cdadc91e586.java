/*
 * Adapts the AndroidAOP InvokeMethod interface to RegistCompleteActivity by casting the target and
 * the first argument, calling the activity's click body and returning null.
 */
package com.obvitec.cpt.ui.activity;

import android.view.View;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class RegistCompleteActivity$Invoke34484b9b5956d5daa8145cdadc91e586 implements InvokeMethod {

    @Override
    public Object invoke(Object target, Object[] args) {
        ((RegistCompleteActivity)target).onClick$$f190b6f37be314b1d6551996fd8480ac$$AndroidAOP((View) args[0]);
        return null;
    }
}
