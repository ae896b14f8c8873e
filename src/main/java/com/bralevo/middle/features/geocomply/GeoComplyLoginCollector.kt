/*
 * Applies each login-state value to the shared GeoComply helper: the config is reloaded first,
 * then login enables checks from config and restores the retry count, while logout stops the
 * dialog, disables checks and clears scheduled work.
 */
package com.bralevo.middle.features.geocomply

import com.bralevo.unified.utils.Logger
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.FlowCollector

class GeoComplyLoginCollector(private val helper: GeoComplyHelper) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        helper.geoComplyConfig = helper.repository.regulationConfig.geoComplyConfig
        if (value) {
            Logger.d("Login")
            helper.isEnabled = helper.isGeoComplyEnabledInConfigs
            helper.retryCount = helper.geoComplyConfig.recheckAttempts
        } else {
            Logger.d("Logout")
            helper.interruptProgressDialog()
            helper.isEnabled = false
            helper.nextGeolocationCheckTime = 0
            if (!helper.compositeDisposable.isDisposed) {
                // A disposed container disposes anything added to it later, so a new one replaces
                // it.
                helper.compositeDisposable.dispose()
                helper.compositeDisposable = CompositeDisposable()
            }
        }
    }

}
