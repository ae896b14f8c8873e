/*
 * Reads an entire stream into a string using the platform default charset, putting a "\n" after
 * every line.
 */
package com.bralevo.utils

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import kotlin.jvm.JvmStatic

object IoUtils {
    private const val READER_DELIMITER = "\n"
    
    @JvmStatic
    @Throws(Exception::class)
    fun readStream(inputStream: InputStream?): String {
        val streamReader = InputStreamReader(inputStream)
        val reader = BufferedReader(streamReader)
        val textBuilder = StringBuilder()
        var line: String?
        while (reader.readLine().also {
                line = it
            } != null) {
            // readLine strips line terminators, so "\r\n" becomes "\n". Non-empty input always
            // ends with "\n", even if the source had no final newline.
            textBuilder.append(line).append(READER_DELIMITER)
        }
        reader.close()
        return textBuilder.toString()
    }
}
