/*
 * Builds the player's virtual card: it reads player info, fills the configured QR service URL
 * template with the access token and names, downloads the QR image bytes, and packages them with
 * the name and sex.
 */
package com.bralevo.unified.dialogs.virtualcard

import android.text.TextUtils
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.downloadmanager.DownloadBytesItem

class VirtualCard {
    suspend fun getVirtualCardData(middleLayer: MiddleLayer): VirtualCardData {
        val playerInfo = middleLayer.umsService.getPlayerInfo()
        val accessID = playerInfo.activeIdToken

        // A null or empty token aborts with EmptyAccessIdToken before any network call.
        if(TextUtils.isEmpty(accessID)){
            throw EmptyAccessIdToken()
        }
        val qrUrlFormat = middleLayer.repository.urlsConfig[KEY_QR_CODE_SERVICE_URL]!!

        val url = String.format(qrUrlFormat, accessID, playerInfo.firstName, playerInfo.lastName)

        val qrCodeBytes = DownloadBytesItem(url, middleLayer.okHttpClient).download()

        return VirtualCardData(playerInfo.firstName, playerInfo.lastName, playerInfo.sex, qrCodeBytes)
    }

    companion object {
        private const val KEY_QR_CODE_SERVICE_URL = "qr_code_service"
    }
}
