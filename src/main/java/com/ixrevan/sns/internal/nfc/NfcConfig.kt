package com.ixrevan.sns.internal.nfc

/** One way to read chips: its name and its settings. */
data class NfcReaderEntry(val name: String, val settings: Map<String, String>)

/**
 * How chips are read: the readers to try in order, or none (use the default) with a reason
 * code: 1 configured, 3 default.
 */
data class NfcReadingConfig(val readers: List<NfcReaderEntry>?, val source: Int)

/** The chip readers this SDK has. */
object NfcRegistry {
    @JvmField
    val entries: Map<String, String> = mapOf("kinegram" to "Kinegram reader", "jmrtd" to "Built-in reader")
}

/** Parses the server's reader setting: "name:key=value,key=value;name2" (unknown readers dropped). */
object NfcConfigParser {
    @JvmStatic
    fun parse(value: String): List<NfcReaderEntry> = value.split(';').mapNotNull { part ->
        val name = part.substringBefore(':').trim()
        if (name !in NfcRegistry.entries) return@mapNotNull null
        val settings = part.substringAfter(':', "").split(',').filter { '=' in it }
            .associate { it.substringBefore('=').trim() to it.substringAfter('=').trim() }
        NfcReaderEntry(name, settings)
    }
}
