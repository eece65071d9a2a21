/*
 * Gathers CPU facts: the processor count from the runtime, the first supported ABI, and a parsed
 * view of /proc/cpuinfo. Each public getter runs its work through runSafely and takes 0, "" or
 * CpuInfo.empty() through getOrDefault. Parsing splits the file into blank-line-separated sections
 * of key/value pairs. Pairs before a "processor" line become shared info, and pairs from that line
 * on form one list per processor.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Build
import java.io.File

internal class CpuMetricInfo :
    MetricInfo {
    override fun coresCount(): Int {
        return runSafely { Runtime.getRuntime().availableProcessors() }.getOrDefault(0)
    }

    override fun abiType(): String {
        return runSafely { Build.SUPPORTED_ABIS[0]!! }.getOrDefault("")
    }

    override fun cpuInfo(): CpuInfo {
        return runSafely { readCpuInfo() }.getOrDefault(CpuInfo.empty())
    }

    private fun readCpuInfo(): CpuInfo {
        val cpuInfoString = File("/proc/cpuinfo").readText(Charsets.UTF_8)
        return parseCpuInfo(cpuInfoString)
    }

    private fun parseCpuInfo(cpuInfoString: String): CpuInfo {
        // Adding a blank line at each end means the first and last sections are also enclosed by
        // blank lines, so the windowed slicing below finds them.
        val lines = listOf("") + cpuInfoString.lines() + listOf("")
        val indexedLines = lines.mapIndexed { index, value -> value to index }
        // Indices of blank lines that directly follow another blank line
        val repeatedBlankIndices = indexedLines.windowed(2, 1, false) { window ->
            val previousLine = window[0].first
            val (currentLine, currentIndex) = window[1]
            if (previousLine.isBlank() && currentLine.isBlank()) currentIndex else null
        }.filterNotNull()
        // Each run of blank lines is cut down to its first line, so every pair of neighbouring
        // blank indices marks exactly one section.
        val filteredLines = lines.filterIndexed { index, _ -> index !in repeatedBlankIndices }
        val blankLineIndices = filteredLines
            .mapIndexed { index, value -> if (value.isBlank()) index else null }
            .filterNotNull()
        // Every block of lines between two blank lines is one section
        val sections = blankLineIndices.windowed(2, 1, false) { (start, end) ->
            filteredLines.slice(IntRange(start + 1, end - 1))
        }
        val parsedSections = sections
            .map { section -> section.mapNotNull { parsePair(it) } }
            .filter { it.isNotEmpty() }
        // The "processor" line itself is removed, leaving only that processor's own attributes.
        val perProcessorInfo = parsedSections
            .map { dropBeforeProcessor(it) }
            .filter { it.isNotEmpty() }
            .map { pairs -> pairs.filter { !isProcessorLine(it) } }
        // Leading non-processor pairs from every section are merged into one flat list.
        val commonInfo = parsedSections
            .map { takeBeforeProcessor(it) }
            .filter { it.isNotEmpty() }
            .flatten()
        return CpuInfo(commonInfo, perProcessorInfo)
    }

    private fun dropBeforeProcessor(pairs: List<Pair<String, String>>) =
        pairs.dropWhile { !isProcessorLine(it) }

    private fun takeBeforeProcessor(pairs: List<Pair<String, String>>) =
        pairs.takeWhile { !isProcessorLine(it) }

    // A "processor : <number>" line starts the block of one processor
    private fun isProcessorLine(pair: Pair<String, String>) =
        pair.first == "processor" && pair.second.all { it.isDigit() }

    private fun parsePair(line: String): Pair<String, String>? {
        // With limit 2, a value that contains colons stays whole: "a: b:c" gives ("a", "b:c"). A
        // line with no colon gives null and is dropped.
        val parts = line.split(":", limit = 2)
        if (parts.size != 2) {
            return null
        }
        val trimmed = parts.map { it.trim() }
        return trimmed[0] to trimmed[1]
    }
}
