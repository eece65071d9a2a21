package com.zalmeza.android.fpjs_pro_internal

/*
 * Reflective member lookups. Each lookup names its class and member through offsets into the
 * encoded character table, which is not part of this source, so resolving fails and nothing is
 * ever cached: the cache reads give null.
 */

private const val ENCODED_NAMES = "Member names come from the encoded character table, which is not part of this source"

internal object MethodCache {
    @JvmStatic
    fun getCached(id: Int): Any? = null

    @JvmStatic
    fun cached(id: Int): Any? = null

    @JvmStatic
    fun lookup(id: Int): Any? = null

    @JvmStatic
    fun resolve(offset: Int, length: Int, key: Char, id: Int, isStatic: Boolean, name: String?, parameterTypes: Array<out Class<*>?>): Any =
        throw IllegalStateException(ENCODED_NAMES)

    @JvmStatic
    fun resolveMethod(offset: Int, length: Int, key: Char, id: Int, isStatic: Boolean, name: String?, parameterTypes: Array<out Class<*>?>): Any =
        throw IllegalStateException(ENCODED_NAMES)
}

internal object MemberCache {
    @JvmStatic
    fun cached(id: Int): Any? = null

    @JvmStatic
    fun resolve(offset: Int, length: Int, key: Char, id: Int, isStatic: Boolean, name: String?, parameterTypes: Array<out Class<*>?>): Any =
        throw IllegalStateException(ENCODED_NAMES)

    @JvmStatic
    fun resolveClass(offset: Int, length: Int, key: Char): Any = throw IllegalStateException(ENCODED_NAMES)
}

internal object MethodRegistry {
    @JvmStatic
    fun cached(id: Int): Any? = null

    @JvmStatic
    fun resolve(offset: Int, length: Int, key: Char, id: Int, isStatic: Boolean, name: String?, parameterTypes: Array<out Class<*>?>): Any =
        throw IllegalStateException(ENCODED_NAMES)
}

internal object ReflectionCache {
    @JvmStatic
    fun cachedMethod(id: Int): Any? = null

    @JvmStatic
    fun findMethod(offset: Int, length: Int, key: Char, id: Int, isStatic: Boolean, name: String?, parameterTypes: Array<out Class<*>?>): Any =
        throw IllegalStateException(ENCODED_NAMES)
}

object ReflectionHelper {
    @JvmStatic
    fun getCachedMethod(id: Int): Any? = null

    @JvmStatic
    fun findCached(id: Int): Any? = null

    @JvmStatic
    fun resolveMethod(offset: Int, length: Int, key: Char, id: Int, isStatic: Boolean, name: String?, parameterTypes: Array<out Class<*>?>): Any =
        throw IllegalStateException(ENCODED_NAMES)

    @JvmStatic
    fun lookupOrCreate(offset: Int, length: Int, key: Char, id: Int, isStatic: Boolean, name: String?, parameterTypes: Array<out Class<*>?>): Any =
        throw IllegalStateException(ENCODED_NAMES)
}

/** Decryption state of the char-table reader; its key schedule is not part of this source. */
class DecoderState {
    @JvmField
    var position = 0

    @JvmField
    var index = 0

    companion object {
        @JvmStatic
        fun decryptIntArray(seed: Long, chars: CharArray?, keyIndex: Int): CharArray =
            throw IllegalStateException(ENCODED_NAMES)
    }
}

/** Holders the registration step looks up reflectively by encoded names. */
class Registry

class Bootstrap

/** Loop index shared with the reflective step that advances it. */
class IndexHolder {
    @JvmField
    var index = 0

    @JvmField
    var position = 0
}
