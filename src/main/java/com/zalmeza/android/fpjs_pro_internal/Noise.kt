package com.zalmeza.android.fpjs_pro_internal

/*
 * Noise arguments of the dispatchers. The dispatchers fold them into a branch hash whose
 * polynomial gates cancel them again; those gates are not part of this source (t0.b_2 and the
 * mixing helpers read the hash directly), so the noise is fixed at 0 and the hash is exactly the
 * sum of the dispatcher's key pair, which picks its branch.
 */

internal object DispatchSeed {
    @JvmStatic
    fun current(): Int = 0
}

internal object DispatchSalt {
    @JvmStatic
    fun next(): Int = 0
}

internal object DispatchCounter {
    @JvmStatic
    fun next(): Int = 0
}

internal object SeedSource {
    @JvmStatic
    fun next(): Int = 0
}

internal object PredicateSeed {
    @JvmStatic
    fun current(): Int = 0
}

internal object RuntimeProbe {
    @JvmStatic
    fun tick(): Int = 0

    @JvmStatic
    fun probe(): Int = tick()
}

internal object `ec$3` {
    @JvmStatic
    fun component5(): Int = 0
}

internal object cf {
    object vD14832N6715 {
        @JvmStatic
        fun component9(): Int = 0
    }
}

internal object aa {
    object vD14832N6715 {
        @JvmStatic
        fun setPivotYN16904(): Int = 0
    }
}

internal object getAutofillType {
    object D8871 {
        @JvmStatic
        fun D8871(): Int = 0
    }
}

internal object fQ24217 {
    object setBottomR12227 {
        @JvmStatic
        fun D8871(): Int = 0
    }

    // Keys of the result mappers; like cy.g they live in the encoded key table.
    object A27299Q27368 {
        object g {
            @JvmStatic
            fun vD14832N6715(): String = KeyTable.text(this)
        }
    }

    object A29214 {
        object g {
            @JvmStatic
            fun vD14832N6715(): String = KeyTable.text(this)
        }
    }

    object P30596 {
        object g {
            @JvmStatic
            fun vD14832N6715(): String = KeyTable.text(this)
        }
    }

    object W15084 {
        object g {
            @JvmStatic
            fun vD14832N6715(): String = KeyTable.text(this)
        }
    }

    object W6392 {
        object g {
            @JvmStatic
            fun vD14832N6715(): String = KeyTable.text(this)
        }
    }

    object Y16199 {
        object g {
            @JvmStatic
            fun vD14832N6715(): String = KeyTable.text(this)
        }
    }

    object component13G7994 {
        object g {
            @JvmStatic
            fun vD14832N6715(): String = KeyTable.text(this)
        }
    }

    object et {
        object g {
            @JvmStatic
            fun vD14832N6715(): String = KeyTable.text(this)
        }
    }

    object getContentSensitivity {
        object g {
            @JvmStatic
            fun vD14832N6715(): String = KeyTable.text(this)
        }
    }

    object getYJ21310 {
        object g {
            @JvmStatic
            fun vD14832N6715(): String = KeyTable.text(this)
        }
    }

    object la {
        object g {
            @JvmStatic
            fun vD14832N6715(): String = KeyTable.text(this)
        }
    }

    object oD4563 {
        object g {
            @JvmStatic
            fun vD14832N6715(): String = KeyTable.text(this)
        }
    }

    object setContentSensitivity {
        object g {
            @JvmStatic
            fun vD14832N6715(): String = KeyTable.text(this)
        }
    }

    object setScrollYX30569 {
        object g {
            @JvmStatic
            fun vD14832N6715(): String = KeyTable.text(this)
        }
    }

    object yY18494 {
        object g {
            @JvmStatic
            fun vD14832N6715(): String = KeyTable.text(this)
        }
    }

    object cy {
        /** The pattern of the key/value lines; it lives in the encoded key table. */
        object g {
            @JvmStatic
            fun vD14832N6715(): String = KeyTable.text(this)
        }
    }
}

internal object MemoryProbe {
    @JvmStatic
    fun getTotalMemory(): Int = 0
}
