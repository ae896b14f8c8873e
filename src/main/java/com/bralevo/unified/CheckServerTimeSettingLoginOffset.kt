package com.bralevo.unified

/**
 * Function class that gets the server time login offset
 */
class CheckServerTimeSettingLoginOffset(private val activity: BaseActivity) {
    /**
     * Gets the server time login offset from the UmsService
     * @return the server time login offset as a Long
     */
    suspend operator fun invoke() = activity.umsService.getServerTimeLoginOffset()
}
