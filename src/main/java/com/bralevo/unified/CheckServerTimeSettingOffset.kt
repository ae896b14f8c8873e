package com.bralevo.unified

/**
 * Function class that gets the server time offset
 */
class CheckServerTimeSettingOffset(private val activity: BaseActivity) {
    /**
     * Gets the server time offset from the UmsService
     * @return the server time offset as a ServerTimeOffsetInfo object
     */
    suspend operator fun invoke() = activity.umsService.getServerTimeOffset()
}
