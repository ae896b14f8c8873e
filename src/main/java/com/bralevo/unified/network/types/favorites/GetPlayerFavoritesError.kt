/*
 * Only gives the base error its own type; its two constructors forward unchanged to
 * OGPBaseUmsgwError, with a nullable description.
 */
package com.bralevo.unified.network.types.favorites

import com.bralevo.ums.common.types.authentication.response.OGPBaseUmsgwError

/**
 * The error code and description the server sends when the favourites request fails.
 */
class GetPlayerFavoritesError : OGPBaseUmsgwError {
    constructor() : super()
    constructor(errorCode: Int, errorDescription: String?) : super(errorCode, errorDescription)
}
