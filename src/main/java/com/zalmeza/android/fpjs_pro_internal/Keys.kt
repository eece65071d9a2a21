/*
 * Declares holder singletons that other code names when it wants an encoded entry. StringTable
 * holds the text-collector entries. SignalKey holds the signal keys, first as Kotlin objects and
 * then as classes whose only instance sits in a companion field. Every holder is an empty subclass
 * of SignalSource, so it adds no state or behaviour of its own. Whatever it yields comes from
 * SignalSource's code. Callers reach a holder only by its nested path, so moving or renaming one
 * changes the path every caller uses.
 */
package com.zalmeza.android.fpjs_pro_internal

/*
 * Further holders of encoded entries, grouped as the callers name them. Like the entries in
 * SignalSource they decode through the encoded key table.
 */

/** Patterns and labels of the text collectors. */
internal object StringTable {
    /**
     * The numbered names stand as they are. Each object declaration is its own SignalSource
     * subclass with one instance, so two holders are never the same object even though their
     * bodies match.
     */
    object SingletonHolder27 : SignalSource()
    object SingletonHolder34 : SignalSource()
    object SingletonHolder5 : SignalSource()
    object LinePattern : SignalSource()
    object LineReplacement : SignalSource()
    object LineSeparator : SignalSource()
}

/** Keys of the signals in the request. */
internal object SignalKey {
    /**
     * These are Kotlin objects, so Java code reaches them through the static INSTANCE field, as in
     * SignalKey.LOW_MEMORY.INSTANCE. LongResultHolderMapper reads
     * SignalSource.SingletonHolder20.INSTANCE the same way.
     */
    object AVAILABLE_MEMORY : SignalSource()
    object LOW_MEMORY : SignalSource()
    object MEMORY_THRESHOLD : SignalSource()
    object ROOT_AVAILABLE_BYTES : SignalSource()
    object EXTERNAL_AVAILABLE_BYTES : SignalSource()
    object SingletonHolder61 : SignalSource()
    object SingletonHolder62 : SignalSource()
    object SingletonHolder63 : SignalSource()

    /**
     * From here to the end, each key is a class with a private constructor, so the companion's
     * instance is the only object of that class. No equals is overridden, so comparing two
     * references to one key compares that single instance.
     */
    class AdaptedBoolean private constructor() : SignalSource() {
        companion object {
            @JvmField
            val instance = AdaptedBoolean()
        }
    }

    class Category private constructor() : SignalSource() {
        companion object {
            @JvmField
            val instance = Category()
        }
    }

    class CellList private constructor() : SignalSource() {
        companion object {
            @JvmField
            val instance = CellList()
        }
    }

    class CheckedInteger private constructor() : SignalSource() {
        companion object {
            @JvmField
            val instance = CheckedInteger()
        }
    }

    class Descriptor private constructor() : SignalSource() {
        companion object {
            @JvmField
            val instance = Descriptor()
        }
    }

    class Details private constructor() : SignalSource() {
        companion object {
            @JvmField
            val instance = Details()
        }
    }

    class ExtraIntMetric private constructor() : SignalSource() {
        companion object {
            @JvmField
            val instance = ExtraIntMetric()
        }
    }

    class ExtraLongMetric private constructor() : SignalSource() {
        companion object {
            @JvmField
            val instance = ExtraLongMetric()
        }
    }

    class ExtraText private constructor() : SignalSource() {
        companion object {
            @JvmField
            val instance = ExtraText()
        }
    }

    class FloatMatrix private constructor() : SignalSource() {
        companion object {
            @JvmField
            val instance = FloatMatrix()
        }
    }

    class Grade private constructor() : SignalSource() {
        companion object {
            @JvmField
            val instance = Grade()
        }
    }

    class IdentitySummary private constructor() : SignalSource() {
        companion object {
            @JvmField
            val instance = IdentitySummary()
        }
    }

    class Index private constructor() : SignalSource() {
        companion object {
            @JvmField
            val instance = Index()
        }
    }

    class IntMetric private constructor() : SignalSource() {
        companion object {
            @JvmField
            val instance = IntMetric()
        }
    }

    class IntegerValue private constructor() : SignalSource() {
        companion object {
            @JvmField
            val instance = IntegerValue()
        }
    }

    class Level private constructor() : SignalSource() {
        companion object {
            @JvmField
            val instance = Level()
        }
    }

    class LongAsString private constructor() : SignalSource() {
        companion object {
            @JvmField
            val instance = LongAsString()
        }
    }

    class LongMetric private constructor() : SignalSource() {
        companion object {
            @JvmField
            val instance = LongMetric()
        }
    }

    class NonEmptyString private constructor() : SignalSource() {
        companion object {
            @JvmField
            val instance = NonEmptyString()
        }
    }

    class Rank private constructor() : SignalSource() {
        companion object {
            @JvmField
            val instance = Rank()
        }
    }

    class Score private constructor() : SignalSource() {
        companion object {
            @JvmField
            val instance = Score()
        }
    }

    class Text private constructor() : SignalSource() {
        companion object {
            @JvmField
            val instance = Text()
        }
    }

    class WrappedBoolean private constructor() : SignalSource() {
        companion object {
            @JvmField
            val instance = WrappedBoolean()
        }
    }
}
