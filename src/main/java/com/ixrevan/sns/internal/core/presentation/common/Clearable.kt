package com.ixrevan.sns.internal.core.presentation.common

/** Something holding view references that must be dropped when the view goes. */
interface Clearable {
    fun clear()
}

/** What a component's state collector receives. */
typealias Kind = Any
