/*
 * Extracts three timestamps from text and turns each into a Long count of nanoseconds.
 * getFileTimestamps runs parseWithRegex once for each timestamp pattern. parseWithRegex finds the
 * date text, a numeric part and an optional signed offset, and parseDateTime combines them. The
 * parsing steps report errors as a Failure Outcome instead of throwing.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro.raw_signal_providers.file_timestamps.FileTimestamps
import com.zalmeza.android.fpjs_pro_internal.SignalSource.*
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

internal class TimestampParser {

    fun getFileTimestamps(fileContent: String): Outcome<FileTimestamps, Throwable> {
        // The three execute calls share this unwrapper. When any of them throws UnwrapException,
        // the catch returns its failure, so no partial FileTimestamps is built.
        val unwrapper = ResultUnwrapper<Throwable>()

        return try {
            Success(
                FileTimestamps(
                    unwrapper.execute(
                        parseWithRegex(
                            fileContent,
                            Timestamp1.value()
                        )
                    ),
                    unwrapper.execute(
                        parseWithRegex(
                            fileContent,
                            Timestamp2.value()
                        )
                    ),
                    unwrapper.execute(
                        parseWithRegex(
                            fileContent,
                            Timestamp3.value()
                        )
                    )
                )
            )
        } catch (e: UnwrapException) {
            unwrapper.failure
        }
    }

    fun parseTimeOffset(dateFormat: String): Outcome<Long, Throwable> {
        return try {
            // Accepts only a sign followed by four digits, HHMM, with hours 0 to 23 and minutes 0
            // to 59. Any failed require becomes a Failure through the catch.
            require(dateFormat.length == 5)
            val sign = listOf('-', '+')
            require(sign.contains(dateFormat[0]))
            val numberPart = dateFormat.substring(1, 5)
            require(numberPart.all { it.isDigit() })
            val hours = dateFormat.substring(1, 3).toLong()
            require(hours in 0 until 24)
            val minutes = dateFormat.substring(3, 5).toLong()
            require(minutes in 0 until 60)
            // For "+0130": (30 + 1 * 60) * 60 * 1_000_000_000 = 5_400_000_000_000, which is
            // returned negated. A '-' sign keeps the value positive.
            val nanoSeconds: Long = (minutes + hours * 60) * 60 * 1_000_000_000L
            Success(
                when (dateFormat[0]) {
                    '-' -> nanoSeconds
                    '+' -> -nanoSeconds
                    else -> throw Exception()
                }
            )
        } catch (e: Throwable) {
            Failure(e)
        }
    }

    fun parseWithRegex(
        fileContent: String,
        outputRegexPattern: String,
    ): Outcome<Long, Throwable> {
        return (try {
            val innerRegexPattern: String = TrailingRegex.value()
            val fullRegexPattern: String =
                "$outputRegexPattern(.*?)($innerRegexPattern)"
            val matchResult: MatchResult? = fullRegexPattern.toRegex().find(fileContent)
            // Groups 3 and 5 must be present. A missing match or group makes !! throw, and the
            // catch turns that into a Failure. Group 7 may be absent.
            val offsetTimeText: String = matchResult?.groups?.get(3)?.value!!
            val atTimeText: String = matchResult?.groups?.get(5)?.value!!
            val nanoSeconds: String? = matchResult?.groups?.get(7)?.value
            Success(parseDateTime(offsetTimeText, atTimeText, nanoSeconds))
        } catch (e: Throwable) {
            // flatten merges a Failure from this catch with the Outcome that parseDateTime already
            // returns.
            Failure(e)
        }).flatten()
    }

    fun parseDateTime(
        offsetLongText: String,
        atText: String,
        nanoSecondsText: String?
    ): Outcome<Long, Throwable> {
        return try {
            val dateFormat = SimpleDateFormat(DatePattern.value(), Locale.US)
            // The zone named by StateHolder67 is wrapped as an Outcome, and the MarlinHolder zone
            // is passed as the default.
            val timeZone =  EnvironmentProbe.getOrDefault(
                try {
                    Success(TimeZone.getTimeZone(StateHolder67.value()))
                } catch (e: Throwable) {
                    Failure(e)
                },
                TimeZone.getTimeZone(MarlinHolder.value())
            )

            dateFormat.calendar.timeZone = timeZone
            // Date.time is milliseconds since the epoch, so multiplying by 1_000_000 below turns
            // it into nanoseconds.
            val timestampSeconds = dateFormat.parse(offsetLongText)!!.time
            val timestampPart = atText.toLong()
            val nanoSecondsPart = nanoSecondsText?.let {
                // An offset that cannot be parsed counts as zero instead of failing the whole
                // timestamp.
                EnvironmentProbe.valueOrNull(parseTimeOffset(it)) ?: 0L
            } ?: 0L

            // Example: a time of 1_000 ms, atText "250" and no offset give 1_000_000_250.
            Success(timestampSeconds * 1_000_000L + timestampPart + nanoSecondsPart)
        } catch (e: Throwable) {
            Failure(e)
        }
    }
}
