/*
 * Connects the app's push abstraction to the EzPush SDK and sends it the player's identity, tags
 * and location. activate() reads the build-type-specific key, sender id and base url and starts
 * the SDK; only after that succeeds do onNewIntent and updateUserIdentity pass anything to the
 * SDK. updateUserIdentity registers the device, uploads the tags built by getTags, then uploads
 * the current location, all on the io scheduler. getTags uses the keys configured under the sdk
 * params' "player_info" entry as a whitelist for which player values are sent.
 */
package com.bralevo.middle.push.ezpush

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.bralevo.middle.R
import com.bralevo.middle.language.LanguageManager
import com.bralevo.middle.location.LocationService
import com.bralevo.middle.model.sdk.SdkInfo
import com.bralevo.middle.network.NetworkConfiguration
import com.bralevo.middle.push.PushService
import com.bralevo.middle.push.ezpush.sdk.EzPushSDK
import com.bralevo.middle.push.ezpush.sdk.gson.messages.UpdateUserTags
import com.bralevo.middle.ums.message.data.GetPlayerInfoData
import com.bralevo.middle.ums.message.data.PlayerInfo
import com.bralevo.unified.commons.model.UserInfo
import com.bralevo.unified.utils.Logger
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class EzPushService(
        context: Context?,
        sdkInfo: SdkInfo,
        private val networkConfiguration: NetworkConfiguration,
        private val languageManager: LanguageManager,
        private val locationService: LocationService,
        private val userInfo: UserInfo) : PushService(context, sdkInfo) {

    /**
     * Set only after EzPushSDK.init has run in activate; while it is false, calls that need the
     * SDK return early.
     */
    private var isInited: Boolean = false

    /**
     * Builds the player info, casino and optimove id tags for EzPush
     */
    private fun getTags(playerInfoData: GetPlayerInfoData?, identity: String): List<UpdateUserTags.Tag> {
        val tags = ArrayList<UpdateUserTags.Tag>()
        // Null when params or the "player_info" entry is missing, and then neither player info nor
        // casino tags are added.
        val playerInfoParams = sdkInfo.params
                ?.get(PLAYER_INFO_PARAMS)
                ?.keys
                ?.toList()

        if (playerInfoData != null && playerInfoParams != null) {
            PlayerInfo.values().forEach {
                val value = it.getValue(playerInfoData)
                // A PlayerInfo value is sent only when it is non-blank and its infoName is one of
                // the configured keys.
                if (!value.isNullOrBlank() && playerInfoParams.contains(it.infoName)) {
                    tags.add(UpdateUserTags.Tag(it.infoName, value))
                }
            }
            // The casino tag does not depend on player data fields, but it still needs
            // playerInfoData to be non-null.
            if (playerInfoParams.contains(CASINO_TAG)) {
                val casino = networkConfiguration.casinoName
                tags.add(UpdateUserTags.Tag(CASINO_TAG, casino))
            }
        }

        // The tag holds the last 8 characters of the identity, e.g. "123456789012" gives
        // "56789012"; identities shorter than 8 characters send no tag.
        if (context!!.resources.getBoolean(R.bool.sendoptimoveid) && !TextUtils.isEmpty(identity) && identity.length >= 8)
            tags.add(UpdateUserTags.Tag("optimoveid", identity.substring(identity.length - 8)))

        return tags
    }

    override fun activate() {
        // Shadows the field with the build-type-specific SdkInfo, so key, id and baseUrl come from
        // that variant.
        val sdkInfo = sdkInfo.getSdkInfoForBuildType(context!!)
        val applicationId = sdkInfo.key
        val senderId = sdkInfo.id
        val baseUrl = sdkInfo.baseUrl

        // If any value is missing, the method logs and returns, isInited stays false, and later
        // push calls do nothing.
        if (applicationId.isNullOrBlank() || senderId.isNullOrBlank() || baseUrl.isNullOrBlank()) {
            Logger.e(EZ_PUSH_TAG, "Some of EzPush necessary params are absent: applicationId - $applicationId, senderId - $senderId baseUrl - $baseUrl")
            return
        }

        EzPushSDK.init(context, applicationId, senderId, baseUrl)
        isInited = true
        Logger.d(EZ_PUSH_TAG, "EzPush initialized: applicationId - $applicationId, senderId - $senderId baseUrl - $baseUrl")
    }

    override fun destroy() {}


    override fun onNewIntent(intent: Intent, context: Context) {
        if (!isInited) return
        EzPushSDK.onNewIntent(intent, context)
    }

    override fun updateUserIdentity(identity: String) {
        Logger.d(EZ_PUSH_TAG, "updateUserIdentity")
        if (!isInited) return
        // The steps run in order: register, tags, location. Deferring blockingGet moves the
        // location wait onto the io thread at subscription. onErrorComplete turns any failure into
        // completion, so the steps after a failed one are skipped.
        EzPushSDK.registerDevice(context!!, identity, languageManager.getLanguageForEzPush(context))
                .andThen(EzPushSDK.updateUserTags(getTags(userInfo.playerInfoData, identity)))
                .andThen(Single.defer { Single.just(locationService.getLocation().blockingGet()) }
                        .subscribeOn(Schedulers.io()))
                .flatMapCompletable { location ->
                    EzPushSDK.updateLocation(location.longitude, location.latitude)
                }
                .subscribeOn(Schedulers.io())
                .onErrorComplete()
                .subscribe({ /*Do nothing*/ }) { throwable -> Logger.e(throwable) }
    }

    override fun onLogOut() {}

    companion object {
        private const val CASINO_TAG = "casino"

        private const val PLAYER_INFO_PARAMS = "player_info"
        /**
         * Shared as the log tag with EzPushGcmListenerService.
         */
        var EZ_PUSH_TAG = "EzPush"
    }
}
