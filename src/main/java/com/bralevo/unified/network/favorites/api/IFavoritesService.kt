/*
 * Declares the favorites requests as interface methods: each method names its request class
 * through RequestPOJO, and each parameter names the setter on that class that receives its value.
 * The ResolverTypes list registers the request, response and error response classes for both
 * operations together, so all six message types are declared in one place.
 */
package com.bralevo.unified.network.favorites.api

import com.bralevo.core.client.api.IService
import com.bralevo.core.client.api.annotations.BindToMethod
import com.bralevo.core.client.api.annotations.RequestPOJO
import com.bralevo.core.client.api.annotations.ResolverTypes
import com.bralevo.unified.network.types.favorites.ChangePlayerFavoritesErrorResponse
import com.bralevo.unified.network.types.favorites.ChangePlayerFavoritesRequest
import com.bralevo.unified.network.types.favorites.ChangePlayerFavoritesResponse
import com.bralevo.unified.network.types.favorites.GetPlayerFavoritesErrorResponse
import com.bralevo.unified.network.types.favorites.GetPlayerFavoritesRequest
import com.bralevo.unified.network.types.favorites.GetPlayerFavoritesResponse

/**
 * IFavoritesService
 * Requests:
 *  - ChangePlayerFavorites
 *  - GetPlayerFavorites
 */

@ResolverTypes(
    messages = [
        GetPlayerFavoritesRequest::class,
        GetPlayerFavoritesResponse::class,
        GetPlayerFavoritesErrorResponse::class,
        ChangePlayerFavoritesRequest::class,
        ChangePlayerFavoritesResponse::class,
        ChangePlayerFavoritesErrorResponse::class
    ]
)
interface IFavoritesService : IService {

    /**
     * Builds a ChangePlayerFavoritesRequest and passes requestType and gameTypes to its setters;
     * the method returns Unit, so no reply comes back to the caller from this call.
     */
    @RequestPOJO(value = ChangePlayerFavoritesRequest::class)
    fun changePlayerFavorites(
        @BindToMethod(value = "setRequestType") requestType: String?,
        @BindToMethod(
            value = "setGameTypes"
        ) gameTypes: List<String>?
    )

    /**
     * Builds a GetPlayerFavoritesRequest with requestedFavorites bound to setRequestedFavorites.
     */
    @RequestPOJO(value = GetPlayerFavoritesRequest::class)
    fun getPlayerFavorites(@BindToMethod(value = "setRequestedFavorites") requestedFavorites: List<String>?)
}
