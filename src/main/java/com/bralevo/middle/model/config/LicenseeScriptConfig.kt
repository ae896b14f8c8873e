/*
 * Looks up licensee script text by name, using the first entry that matches.
 */
package com.bralevo.middle.model.config

import java.util.ArrayList

class LicenseeScriptConfig {

    class Entry {
        var name: String? = null
        var script: String? = null
    }

    var scripts: ArrayList<Entry>? = null

    /**
     * A null name returns null; any other name throws if scripts was never set.
     */
    fun getScript(name: String?): String? {
        if (name != null) {
            scripts!!.find { it.name == name }?.let {return@getScript it.script}
        }
        return null
    }
}
