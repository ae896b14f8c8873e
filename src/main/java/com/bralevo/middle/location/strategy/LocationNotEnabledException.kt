package com.bralevo.middle.location.strategy

/**
 * Location services are switched off. When the settings check failed, [cause] is its
 * ApiException, which may offer a resolution dialog.
 */
class LocationNotEnabledException(cause: Throwable? = null) : Exception(cause)
