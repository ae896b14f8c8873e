package com.bralevo.middle.maintenance

import io.reactivex.Completable

/**
 * Contract for checking whether maintenance is in progress and finding the page to show for it.
 */
interface Maintenance {

    /**
     * Check if maintenance process is happening.
     * @return Completable that completes if there is no maintenance process,
     * else completes with onError() giving MaintenanceHappeningException notifying that maintenance process is happening.
     */
    fun checkIsMaintenanceHappening(): Completable

    /**
     * Returns URL for default maintenance page, or null if it is disabled or not configured.
     */
    fun getDefaultPageUrl(): String?

    /**
     * Exception indicating that maintenance process is happening.
     * @param pageUrl is URL for maintenance page, or null if the native maintenance page should be shown.
     */
    class MaintenanceHappeningException(
            val pageUrl: String? = null
    ) : Exception()
}
