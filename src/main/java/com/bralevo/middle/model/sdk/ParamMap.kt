/*
 * Event parameter holding named nested parameters, printed as its map.
 */
package com.bralevo.middle.model.sdk

data class ParamMap(val params: Map<String, EventParam> = HashMap()) : EventParam() {

    override fun toString(): String {
        return params.toString()
    }
}
