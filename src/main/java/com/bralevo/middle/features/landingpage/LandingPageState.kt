/*
 * Landing page choices, with SETUP meaning a lookup is still pending.
 */
package com.bralevo.middle.features.landingpage

enum class LandingPageState {
    NONE,
    SETUP,
    CASINO,
    SPORTS
}
