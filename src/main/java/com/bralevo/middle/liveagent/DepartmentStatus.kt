/*
 * Holds one department's status as Gson reads it from the status JSON, with each field mapped from
 * a lowercase key.
 */
package com.bralevo.middle.liveagent

import com.google.gson.annotations.SerializedName

/**
 * Every field stays a raw string, and the online check is done later by a text test.
 */
data class DepartmentStatus(@SerializedName("departmentid")
                            val departmentId: String,
                            @SerializedName("name")
                            val name: String,
                            @SerializedName("onlinestatus")
                            val onlineStatus: String,
                            @SerializedName("deleted")
                            val deleted: String)
