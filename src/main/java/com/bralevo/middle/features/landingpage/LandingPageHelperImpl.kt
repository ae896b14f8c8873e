/*
 * Fetches the player's tags over the network and stores the landing page they name in state;
 * startLoginFromHome and resetLoginFromHome set SETUP or NONE, so callers can tell whether a
 * lookup is due.
 */
package com.bralevo.middle.features.landingpage

import com.bralevo.core.client.ums.messages.GetPlayerTagsErrorResponse
import com.bralevo.core.client.ums.messages.GetPlayerTagsRequest
import com.bralevo.core.client.ums.messages.GetPlayerTagsResponse
import com.bralevo.middle.network.Network

class LandingPageHelperImpl(
    private val network: Network
) : LandingPageHelper {
    companion object {
        private const val TAG = "portal/tracking/landing_page"
        private const val CASINO = "casino"
        private const val SPORTS = "sports"
    }

    override var state: LandingPageState = LandingPageState.NONE
    private val logTag = "LandingPageHelperImpl"

    /**
     * Returns the first casino or sports value found on a tag with the landing-page name, or NONE
     * if no tag matches; throws when the response has no data.
     */
    private fun getLandingPage(response: GetPlayerTagsResponse): LandingPageState {
        response.data!!.tags.forEach { tagDataItem ->
            if (tagDataItem.name == TAG) {
                val value = tagDataItem.value
                // unknown values keep looking at the remaining tags
                when (value) {
                    CASINO -> return LandingPageState.CASINO
                    SPORTS -> return LandingPageState.SPORTS
                }
            }
        }
        return LandingPageState.NONE
    }

    override suspend fun obtainLandingPage() {
        val response: GetPlayerTagsResponse = network.networkManager.apiCall(
            GetPlayerTagsResponse::class.java,
            GetPlayerTagsErrorResponse::class.java
        ) {
            it.connector.write(GetPlayerTagsRequest())
        }
        // The result overwrites SETUP, so shouldObtainLoadingPage turns false after a completed
        // call; if apiCall throws, state keeps its old value.
        state = getLandingPage(response = response)
    }

    override fun startLoginFromHome() {
        state = LandingPageState.SETUP
    }

    override fun resetLoginFromHome() {
        state = LandingPageState.NONE
    }
}
