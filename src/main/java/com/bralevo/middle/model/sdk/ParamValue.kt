/*
 * Leaf event parameter holding one string, printed as that string.
 */
package com.bralevo.middle.model.sdk

data class ParamValue(val value: String = "") : EventParam() {

    override fun toString(): String {
        return value
    }
}
