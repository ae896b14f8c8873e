/*
 * Response payload holding a code, an error code and a message, each mapped by Gson.
 */
package com.bralevo.middle.frontend.entity

import com.google.gson.annotations.SerializedName

open class FEResponseData(@SerializedName("code") val code : Int, @SerializedName("errorCode") val errorCode : Int, @SerializedName("message") val message : String)
