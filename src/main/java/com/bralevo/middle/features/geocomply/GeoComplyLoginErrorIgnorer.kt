package com.bralevo.middle.features.geocomply

import kotlinx.coroutines.flow.FlowCollector

class GeoComplyLoginErrorIgnorer {

    /**
     * Same shape as the logger so either can be passed as the error handler.
     */
    suspend operator fun invoke(collector: FlowCollector<Boolean>, error: Throwable?) {
        // errors of the login flow are ignored
    }

}
