/*
 * Wraps the single DepartmentStatus found under the JSON key "response".
 */
package com.bralevo.middle.liveagent

import com.google.gson.annotations.SerializedName

data class DepartmentStatusResponse(@SerializedName("response")
                                    val response: DepartmentStatus)
