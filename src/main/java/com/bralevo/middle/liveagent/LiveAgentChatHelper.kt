/*
 * Builds the address of a chat page from the licensee chat config and the signed-in user. It fills
 * the config's endpoint template, asks that endpoint whether the department is online, and picks
 * the online or offline chat URL. GetUrls then resolves that URL, and the user's name and email
 * are appended. The Rx chain is awaited so callers use it from a coroutine.
 */
package com.bralevo.middle.liveagent

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.bralevo.middle.data.Repository
import com.bralevo.middle.geturls.GetUrls
import kotlinx.coroutines.rx2.await
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class LiveAgentChatHelper(
        private val repository: Repository,
        okHttpClient: OkHttpClient,
        private val getUrls: GetUrls) {

    private val retrofit: LiveAgentApi = Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(okHttpClient.newBuilder().addInterceptor(HttpLoggingInterceptor().also { it.level = HttpLoggingInterceptor.Level.NONE }).build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(LiveAgentApi::class.java)

    /**
     * Throws NullPointerException if no chat config is set, and rethrows any request or resolution
     * error once awaited.
     */
    suspend fun getChatUrl(): String {
        val liveagent_chat_feature_config = repository.licenseeSettings.chat.liveAgentChatConfig
            ?: throw NullPointerException("liveagent_chat_feature_config == null")
        var url = liveagent_chat_feature_config.endpointUrl
        // Plain text replacement without encoding, so a template ".../{DEPARTMENT_ID}" with id 7
        // becomes ".../7".
        url = url.replace("{DEPARTMENT_ID}", liveagent_chat_feature_config.departmentId)
        url = url.replace("{API_KEY}", liveagent_chat_feature_config.apiKey)

        return retrofit.getDepartmentStatus(url)
                .map {
                    // a status containing "T" (any case) counts as online
                    if (it.response.onlineStatus.contains("T", true)) {
                        liveagent_chat_feature_config.onlineChatUrl
                    } else {
                        liveagent_chat_feature_config.offlineChatUrl
                    }
                }
                .flatMap { getUrls.getUrlRx(it) }
                .map {
                    StringBuilder(it)
                            .apply {
                                // Each parameter starts with "&", so it extends a query already in
                                // the resolved URL; null fields are skipped, and values go in
                                // unencoded.
                                repository.userInfo.playerInfoData?.firstName?.let { append("&firstName=$it") }
                                repository.userInfo.playerInfoData?.lastName?.let { append("&lastName=$it") }
                                repository.userInfo.playerInfoData?.email?.let { append("&email=$it") }
                            }
                            .toString()
                }
                .await()
    }
}
