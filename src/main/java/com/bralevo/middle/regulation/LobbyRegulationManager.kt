/*
 * Declares the lobby's country-validation contract: an observable check that emits Success, logout
 * and network subscription hooks, and nested exceptions for blocked and unknown countries.
 */
package com.bralevo.middle.regulation

import com.bralevo.unified.commons.IRegulationManager
import com.bralevo.unified.network.NCNetworkManager
import io.reactivex.Observable

interface LobbyRegulationManager : IRegulationManager {
    fun validateCounty(): Observable<Success>

    fun onLogout()
    fun subscribe(networkManager: NCNetworkManager)

    class Success

    class BlockedCountryException : Exception()
    class UnknownCountryException : Exception()
}
