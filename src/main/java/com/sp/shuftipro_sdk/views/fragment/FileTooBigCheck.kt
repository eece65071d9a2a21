/*
 * Flags a file as too big when its size in whole kilobytes (bytes divided by 1024, rounded down)
 * reaches 20000. For example, 20,480,000 bytes gives 20000 and is too big, while 20,479,999 bytes
 * gives 19999 and passes.
 */
package com.sp.shuftipro_sdk.views.fragment

import java.io.File

class FileTooBigCheck(private val file: File) {
    fun isTooBig(): Boolean = file.length() / 1024 >= 20000L
}
