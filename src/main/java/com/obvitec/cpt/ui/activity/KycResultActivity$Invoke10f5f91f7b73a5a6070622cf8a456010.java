/*
 * Lets the click join point call the activity's renamed click handler, casting the target and the
 * single View argument, and returns null because that handler is void.
 */
package com.obvitec.cpt.ui.activity;

import android.view.View;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class KycResultActivity$Invoke10f5f91f7b73a5a6070622cf8a456010 implements InvokeMethod {
    @Override
    public Object invoke(Object obj, Object[] args) {
         ((KycResultActivity) obj).onClick$$83d09817d9649220a2651151ef8228d8$$AndroidAOP((android.view.View)args[0]);
         return null;
    }
}
