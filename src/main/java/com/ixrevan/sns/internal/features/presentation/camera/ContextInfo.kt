package com.ixrevan.sns.internal.features.presentation.camera

import com.ixrevan.sns.core.presentation.base.FragmentResultHelper
import com.ixrevan.sns.internal.core.presentation.common.LifecycleComponent

/** A part of a camera screen that other parts nest under. */
internal abstract class ContextInfo(fragment: FragmentResultHelper, parent: LifecycleComponent?) : LifecycleComponent(fragment, parent)
