/*
 * Contract for tracking the landing page; a lookup is due only while state is SETUP.
 */
package com.bralevo.middle.features.landingpage

interface LandingPageHelper {
    suspend fun obtainLandingPage()
    val shouldObtainLoadingPage: Boolean get() = state == LandingPageState.SETUP
    var state: LandingPageState
    fun startLoginFromHome()
    fun resetLoginFromHome()
}
