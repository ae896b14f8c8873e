package com.bralevo.middle.ums.message.data

import com.bralevo.core.common.types.api.SecurityUtils
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class UmsLoginByTokenData(
	@SerializedName("sessionToken") val sessionToken: String,
	@SerializedName("sessionTokenExpirationTime") val sessionTokenExpirationTime: String,
	@SerializedName("previousLoginTime") val previousLoginTime: String,
	@SerializedName("username") val username: String,
	@SerializedName("playerCode") val playerCode: Long,
	@SerializedName("currencyCode") val currencyCode: String,
	@SerializedName("realMode") val realMode: Boolean
) {

	/**
	 * Serializes every field through Gson, the session token masked as the other login responses
	 * mask it; a new Gson instance is built on each call.
	 */
	override fun toString(): String {
		return Gson().toJsonTree(this).asJsonObject.apply { addProperty("sessionToken", SecurityUtils.getMaskedPartiallyValue(sessionToken)) }.toString()
	}
}
