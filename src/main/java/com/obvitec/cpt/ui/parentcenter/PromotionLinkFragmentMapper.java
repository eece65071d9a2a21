/*
 * Maps a Fragment to its promotion link root through findPromotionLinkRoot. Any other argument
 * makes the cast throw.
 */
package com.obvitec.cpt.ui.parentcenter;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

public final class PromotionLinkFragmentMapper implements Function1 {

    public PromotionLinkFragmentMapper() {
    }

    public PromotionLinkFragmentMapper(int i) {
    }

    @Override
    public Object invoke(Object fragment) {
        return PromotionLinkFragmentExtKt.findPromotionLinkRoot((Fragment) fragment);
    }
}
