/*
 * Hands back the one VerificationResultFragment it was built with, as a plain Fragment.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.status

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: VerificationResultFragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
