package com.zalmeza.android.fpjs_pro_internal

import android.location.Location

/*
 * Types the Java collectors and mappers name: tagged results, error codes, dispatch helpers and
 * small value holders.
 */

/** Tagged result of the obfuscated mappers: D8871 a value, vD14832N6715 a failure with a code. */
sealed class component2<out T>(@JvmField val tag: String) {
    class D8871<out T>(tag: String, @JvmField val value: T) : component2<T>(tag)
    class vD14832N6715<out T>(tag: String, @JvmField val details: Any?, @JvmField val error: Any) : component2<T>(tag)
}

/** Failure codes of those mappers. */
object component8T18414 {
    object component9 {
        object component5 {
            @JvmField
            val g = 1
        }

        object component9_2 {
            @JvmField
            val g = 2
        }
    }
}

/** A status read by the native library. */
class cc(@JvmField val code: Int)

/** Converts a status to its number. */
object setContentDescriptionR23122 {
    @JvmStatic
    fun vD14832N6715(status: cc): Int = status.code
}

/** Failures the mappers tell apart from others. */
class cd : Exception()

class cv : Exception()

/** One stored interval: start, end and a label. */
class pV7834(private val start: Number?, private val end: Number?, private val label: Any?) {
    fun i(): Number? = start

    fun o(): Number? = end

    fun l(): Any? = label
}

/** Reflective member lookups of the card reader; names come from the encoded table. */
object C10931 {
    @JvmStatic
    fun component9(id: Int): Any? = MethodCache.getCached(id)

    @JvmStatic
    fun setPivotYN16904(offset: Int, length: Int, key: Char, id: Int, isStatic: Boolean, name: String?, parameterTypes: Array<out Class<*>?>): Any =
        MethodCache.resolve(offset, length, key, id, isStatic, name, parameterTypes)
}

object ReflectiveInvoker {
    @JvmStatic
    fun lookup(id: Int): Any? = MethodCache.getCached(id)

    @JvmStatic
    fun resolve(offset: Int, length: Int, key: Char, id: Int, isStatic: Boolean, name: String?, parameterTypes: Array<out Class<*>?>): Any =
        MethodCache.resolve(offset, length, key, id, isStatic, name, parameterTypes)
}

/** Parameters of a native image check and its settings. */
class lI23295

class setOnContextClickListenerE32038

/** Dispatch noise, fixed at 0 (see Noise.kt). */
object IdSource {
    @JvmStatic
    fun next(): Int = 0
}

object ArgSource {
    @JvmStatic
    fun next(): Int = 0
}

object NoiseSource {
    @JvmStatic
    fun next(): Int = 0

    object Shared {
        @JvmStatic
        fun sample(): Int = 0
    }
}

object TokenSource {
    object Generator {
        @JvmStatic
        fun nextToken(): Int = 0
    }
}

/** Marker calls the mappers make on their failure paths; they do nothing else. */
object Probe {
    object Default {
        @JvmStatic
        fun touch() {}
    }
}

object Autofill {
    object StateSource {
        @JvmStatic
        fun touch() {}
    }
}

/** Hash folds of two dispatchers; like t0, the noise is 0 and the fold gives the key sum. */
object Flow {
    object Hash {
        @JvmStatic
        fun mix(value: Int, factor: Int, offset: Int): Int = value * factor + offset
    }

    object Select {
        @JvmStatic
        fun pick(hash: Int, factor: Int, offset: Int, factor2: Int, offset2: Int): Int = hash
    }
}

object KeyMix {
    object Inner {
        @JvmStatic
        fun combine(value: Int, factor: Int, offset: Int): Int = value * factor + offset
    }

    object Outer {
        @JvmStatic
        fun combine(hash: Int, factor: Int, offset: Int, factor2: Int, offset2: Int): Int = hash
    }
}

object OpaqueMath {
    object Blend {
        @JvmStatic
        fun apply(value: Int, factor: Int, offset: Int): Int = value * factor + offset
    }

    object Gate {
        @JvmStatic
        fun apply(hash: Int, factor: Int, offset: Int, factor2: Int, offset2: Int): Int = hash
    }
}

/** A location lookup's result: the location, granted permissions, start time and timing. */
class LocationSnapshot(
    private val location: Location?,
    private val kinds: List<Kind>,
    private val timestamp: Long,
    private val metadata: SensorMetadata,
    private val hasReadings: Boolean,
) {
    fun location(): Location? = location

    fun kinds(): List<Kind> = kinds

    fun timestamp(): Long = timestamp

    fun metadata(): SensorMetadata = metadata

    companion object {
        /** Key pairs summing to 0 ask whether readings arrived; others give the permission list. */
        @JvmStatic
        fun dispatch(key: Int, args: Array<Any?>, n1: Int, n2: Int, keyPartner: Int, n3: Int, n4: Int): Any {
            val snapshot = args[0] as LocationSnapshot
            return if (key + keyPartner == 0) snapshot.hasReadings else snapshot.kinds
        }
    }
}

/** Context of a location lookup that gave no location. */
object SCT {
    @JvmField
    val context = Context

    object Context {
        @JvmStatic
        fun build(items: List<Kind>, timestamp: Long, metadata: SensorMetadata): Map<String, Any?> =
            mapOf("permissions" to PermissionGate.encode(items), "start" to timestamp, "first" to metadata.first, "second" to metadata.second)
    }

    @JvmStatic
    fun toMap(n1: Int, args: Array<Any?>, n2: Int, n3: Int, key: Int, n4: Int, keyPartner: Int): Any? = args[0]
}

/** A cell's identity as text. */
class CellIdentity(private val text: String) {
    fun summary(): String = text
}

/** Names and a value of the device for the provider registry. */
interface NameSource {
    fun getList(): List<String>

    fun getValue(): String
}

/** Single-value bundles of the provider registry. */
internal class ItemListResult(@JvmField val value: List<InputDeviceData>)
class ListResult(@JvmField val value: List<String>)
class LongResult(@JvmField val value: Long)
class MemoryResult(@JvmField val value: Any?)
class NameResult(@JvmField val value: String)
class PairListResult(@JvmField val value: List<KeyValuePair>)
class StringResult(@JvmField val value: String)
class UriResult(@JvmField val value: String)
class ValueResult(@JvmField val value: String)

/** Turns a stored payload back into JSON bytes. */
interface PayloadTransform {
    fun transform(data: ByteArray): ByteArray
}

/** Kind of a stored configuration. */
enum class ErrorType {
    Default, Custom;

    companion object {
        @JvmStatic
        fun fromName(name: String?): ErrorType = values().firstOrNull { it.name.equals(name, ignoreCase = true) } ?: Default
    }
}

/** Reading the visit history. */
object VisitReader {
    sealed class ReadError {
        object Unavailable : ReadError()
    }
}

/** The visit history as text, and its size. */
object ListCodec {
    @JvmStatic
    fun encodeList(items: List<VisitItem>): String = items.joinToString(",") { it.label }

    /** Every key pair gives the number of items in args[0]. */
    @JvmStatic
    fun dispatch(n1: Int, n2: Int, key: Int, n3: Int, keyPartner: Int, n4: Int, args: Array<Any?>): Any =
        (args[0] as List<*>).size
}

/** The phone type as a number (see ModeResolver). */
object StateCodec {
    @JvmStatic
    fun encode(state: StateTagB): Int = ModeResolver.resolve(state)
}

/** Owners of process ids; Sentinel marks a missing one. */
sealed class ProcessIdHolder {
    object Sentinel : ProcessIdHolder()
}

/** Where a probe value comes from, and why reading it failed. */
abstract class ValueSource {
    abstract fun getValue(): String

    sealed class Failure {
        object FingerprintFailure : Failure()
        object Unavailable : Failure()
    }
}

interface ConfigSource {
    fun getConfig(): String
}

interface TextSource {
    fun getText(): String
}

/** Lock object of a blocking value. */
class DebugLog

/** Kind of a coded entry. */
enum class EntryKind { Plain, Coded }

/** An item of a component list. */
class v_2(@JvmField val value: Any?)

/** Two matrices of sensor readings. */
class FloatMatrixPair(private val firstMatrix: List<List<Float>>, private val secondMatrix: List<List<Float>>) {
    fun getFirstMatrix(): List<List<Float>> = firstMatrix

    fun getSecondMatrix(): List<List<Float>> = secondMatrix
}

/** State of the char-table readers; their key schedules are not part of this source. */
class StringChunkState {
    @JvmField var position = 0
    @JvmField var offset = 0
    @JvmField var pairIndex = 0
    @JvmField var rowA = 0
    @JvmField var rowB = 0
    @JvmField var colA = 0
    @JvmField var colB = 0
    @JvmField var charA = 0.toChar()
    @JvmField var charB = 0.toChar()

    companion object {
        @JvmStatic
        fun decodeChars(seed: Long, chars: CharArray?, size: Int): CharArray =
            throw IllegalStateException("The encoded character table is not part of this source")
    }
}

class ArrayState {
    @JvmField var index = 0
    @JvmField var position = 0
    @JvmField var pairIndex = 0
    @JvmField var rowA = 0
    @JvmField var rowB = 0
    @JvmField var colA = 0
    @JvmField var colB = 0
    @JvmField var charA = 0.toChar()
    @JvmField var charB = 0.toChar()
}

class DecodeState {
    @JvmField var index = 0
    @JvmField var value = 0.toChar()
}
