/*
 * Gson-mapped settings whose JSON keys come from SerializedName and mix camelCase with snake_case.
 */
package com.bralevo.unified.commons.model

import com.google.gson.annotations.SerializedName

class BrokenGameConfig(

    @SerializedName("brokenGameVersion")

    val brokenGameVersion: Int = 0,

    @SerializedName("force_restore_enabled")

    val forceRestoreEnabled: Boolean?,

    @SerializedName("threshold")

    val threshold: Int?,

    @SerializedName("replacement_codes_for_restore")

    val replacementCodesForRestore: Map<String, String>?

)
