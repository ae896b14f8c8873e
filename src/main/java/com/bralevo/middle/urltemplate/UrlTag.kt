/*
 * Holds one URL-template placeholder name plus async and path-variable flags, and tests candidate
 * strings against a regex built once from that name at construction.
 */
package com.bralevo.middle.urltemplate

import java.util.regex.Pattern

class UrlTag(private val placeholder: String, val isAsync: Boolean, val isPathVariable: Boolean) {
    /**
     * For placeholder "lang" this accepts "{lang}", "[LANG]" or "{lang}.json", ignoring case; the
     * placeholder is inserted without quoting, and the dot before json matches any character.
     */
    private val PATTERN: String? = "^(\\[(?i)%s\\](.json)?|\\{(?i)%s\\}(.json)?)$"

    private val pattern: Pattern
    init {
        pattern = Pattern.compile(String.format(PATTERN!!, placeholder, placeholder))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val urlTag = other as UrlTag?

        if (isPathVariable != urlTag!!.isPathVariable) return false
        if (isAsync != urlTag.isAsync) return false
        if (if (PATTERN != null) PATTERN != urlTag.PATTERN else urlTag.PATTERN != null) return false
        return placeholder == urlTag.placeholder

    }

    /**
     * PATTERN is left out here, but it always holds the same text, so tags that are equal still
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = placeholder.hashCode()
        result = 31 * result + if (isPathVariable) 1 else 0
        result = 31 * result + if (isAsync) 1 else 0
        return result
    }

    fun matches(paramPlaceholder: String?): Boolean {
        return if (paramPlaceholder == null) {
            false
        } else pattern.matcher(paramPlaceholder).matches()

    }
}
