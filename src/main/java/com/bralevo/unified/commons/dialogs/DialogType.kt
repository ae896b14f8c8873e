/*
 * Three dialog severities, each carrying a brace-wrapped marker returned by toString and a plain
 * style name.
 */
package com.bralevo.unified.commons.dialogs

enum class DialogType(private val displayType: String, val style: String) {
    INFO("{info}", "info"),
    ERROR("{err}", "error"),
    WARNING("{warn}", "warning");

    override fun toString(): String {
        return displayType
    }

    companion object {
        /**
         * Matches on the marker, not the style: "{warn}" gives WARNING, "{err}" gives ERROR, and
         * anything else, "error" included, gives INFO.
         */
        fun getType(str: String): DialogType {
            if (str != WARNING.toString()) {
                return if (str != ERROR.toString()) {
                    INFO
                } else {
                    ERROR
                }
            }
            return WARNING
        }
    }
}
