/*
 * Holds one ScreenModeConfig for each device class (phone, 10-inch and 7-inch tablet) and
 * orientation. There are also no-title and grid variants. Any entry may stay null when it is not
 * populated.
 */
package com.bralevo.unified.category.model

import kotlin.jvm.JvmField

class TilesJsonConfig {

    @JvmField
    var phonePort: ScreenModeConfig? = null

    @JvmField
    var phonePortNoTitle: ScreenModeConfig? = null

    @JvmField
    var phoneLand: ScreenModeConfig? = null

    @JvmField
    var phoneLandNoTitle: ScreenModeConfig? = null

    @JvmField
    var tab10Port: ScreenModeConfig? = null

    @JvmField
    var tab10PortNoTitle: ScreenModeConfig? = null

    @JvmField
    var tab10Land: ScreenModeConfig? = null

    @JvmField
    var tab10LandNoTitle: ScreenModeConfig? = null

    @JvmField
    var tab7Port: ScreenModeConfig? = null

    @JvmField
    var tab7PortNoTitle: ScreenModeConfig? = null

    @JvmField
    var tab7Land: ScreenModeConfig? = null

    @JvmField
    var tab7LandNoTitle: ScreenModeConfig? = null

    @JvmField
    var phonePortGrid: ScreenModeConfig? = null

    @JvmField
    var phoneLandGrid: ScreenModeConfig? = null

    var tab10PortGrid: ScreenModeConfig? = null

    var tab10LandGrid: ScreenModeConfig? = null

    var tab7PortGrid: ScreenModeConfig? = null

    var tab7LandGrid: ScreenModeConfig? = null

}
