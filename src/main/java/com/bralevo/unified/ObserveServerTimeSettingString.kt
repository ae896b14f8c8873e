package com.bralevo.unified

/**
 * Callback on string value change to check for server time setting.
 *
 * Class that checks the server time setting when the observed string value changes.
 */
class ObserveServerTimeSettingString(private val activity: BaseActivity) {
    /**
     * Checks the server time setting when the observed value changes.
     *
     * @param string The new value; not used.
     */
    suspend operator fun invoke(string: String) {
        // The value itself is ignored; any emitted change just re-runs the activity's server time
        // check.
        activity.checkServerTimeSetting()
    }
}
