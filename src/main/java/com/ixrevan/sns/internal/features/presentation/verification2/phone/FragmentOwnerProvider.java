package com.ixrevan.sns.internal.features.presentation.verification2.phone;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the fragment itself as the owner of its view model.
 */
public final class FragmentOwnerProvider implements Function0<Fragment> {

    public final Fragment fragment;

    public FragmentOwnerProvider(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Fragment invoke() {
        return fragment;
    }
}
