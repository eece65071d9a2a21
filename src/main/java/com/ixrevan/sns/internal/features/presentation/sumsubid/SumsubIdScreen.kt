package com.ixrevan.sns.internal.features.presentation.sumsubid

import com.ixrevan.sns.core.presentation.base.FragmentResultHelper

/** The Sumsub ID (reusable identity) part of a step, shown inside its host fragment. */
internal class SumsubIdScreen(val host: FragmentResultHelper)
