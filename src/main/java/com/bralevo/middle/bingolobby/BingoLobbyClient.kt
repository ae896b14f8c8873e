/*
 * Talks to a bingo lobby server over HTTP and keeps a session that follows the user's login state
 * from UserService. Each lobby request first runs validateLoginState, which may log in with a
 * token. It then runs setPlatformIfNeeded, which re-sends SetPlatform whenever the session
 * timestamp is more than five minutes old. Successful replies refresh that timestamp. The cookie,
 * logged-on flag and timestamp are mutable state shared by every call; lobby calls go through an
 * XML-converting API instance and login through a JSON one.
 */
package com.bralevo.middle.bingolobby

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.bralevo.middle.userservice.UserService
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

class BingoLobbyClient(
  okHttpClient: OkHttpClient,
  baseUrl: String,
  private val userService: UserService
) {

  /**
   * Whether the server accepted a login; it selects the sec or unsec security state and decides
   * whether SetPlatform replies may replace the cookie.
   */
  private var loggedOn = false
  private var cookie: String? = null
  /**
   * Time in ms of the last successful exchange; NO_TIME (0) makes isSessionStateValid false,
   * because the elapsed time then far exceeds EXPIRE_TIME.
   */
  private var sessionSynchronizedTime: Long = NO_TIME
  private val retrofit = createRetrofitInstance(SimpleXmlConverterFactory.create(), baseUrl, okHttpClient)
  private val retrofitToLogin = createRetrofitInstance(GsonConverterFactory.create(), baseUrl, okHttpClient)

  // Polls the lobby every 30 seconds, re-validating the session before each request
  fun getBingoGamesInfo(): Flow<BingoLobbyGamesResponse> = flow {
    validateLoginState()
    setPlatformIfNeeded()
    // The loop only stops when the collector cancels or a call throws, such as a failed
    // SetPlatform.
    while (true) {
      val rs = retrofit.getBingoGamesInfo(
        cookie = cookie,
        secState = getSecurityState(),
        body = RequestBody.create(MediaType.parse(XML_FORMAT), GET_INFO_BODY)
      )
      // Refreshing here keeps the session valid across 30-second polls, so SetPlatform is re-sent
      // only after a login change or a five-minute gap.
      setSessionSynchronizedTime()
      emit(rs)
      delay(30_000)
      validateLoginState()
      setPlatformIfNeeded()
    }
  }

  /**
   * Makes a single request; gameId fills the %s in GET_DETAIL_INFO_BODY.
   */
  fun getBingoGameDetailInfo(gameId: String): Flow<BingoDetailsResponse> = flow {
    validateLoginState()
    setPlatformIfNeeded()
    val rs = retrofit.getBingoGameDetailInfo(
      cookie = cookie,
      secState = getSecurityState(),
      body = RequestBody.create(MediaType.parse(XML_FORMAT), String.format(GET_DETAIL_INFO_BODY, gameId))
    )
    setSessionSynchronizedTime()
    emit(rs)
  }

  /**
   * Receives userName:token from onLoginState. A reply without a body counts as not logged on, and
   * a changed state clears the timestamp so the next request re-sends SetPlatform.
   */
  suspend fun login(token: String) {
    val rs = retrofitToLogin.login(
      cookie = cookie,
      body = RequestBody.create(MediaType.parse(JSON_FORMAT), String.format(LOGIN_BODY, token))
    )
    val isLoggedOn = rs.body()?.loggedOn ?: false
    if (isLoggedOn) setCookie(rs.headers())
    changeLoginState(isLoggedOn)
  }

  private suspend fun setPlatformIfNeeded() {
    if (isSessionStateValid()) return
    val rs = retrofit.setPlatform(
      cookie = cookie,
      body = RequestBody.create(MediaType.parse(XML_FORMAT), SET_PLATFORM_BODY),
      secState = getSecurityState()
    )
    // While anonymous, the SetPlatform reply supplies the session cookie; once logged on, the
    // login cookie is kept.
    if (loggedOn.not()) setCookie(rs.headers())
    val isSuccessful = rs.isSuccessful && (rs.body()?.setPlatform?.success ?: false)
    // Needs both HTTP success and the body's success flag; otherwise the exception ends the
    // calling flow.
    if (isSuccessful) setSessionSynchronizedTime() else throw Exception()
  }

  private suspend fun validateLoginState() {
    // Treats an expired session as logged out, so a logged-in user gets a fresh login below.
    if (isSessionStateValid().not()) loggedOn = false
    if (userService.userState.isLoggedIn == loggedOn) return
    if (userService.userState.isLoggedIn) onLoginState() else changeLoginState(false)
  }

  private fun changeLoginState(newState: Boolean) {
    // Only a real change clears the timestamp; repeating the same state leaves the session
    // untouched.
    if (newState != loggedOn) resetSessionSynchronizedTime()
    loggedOn = newState
  }

  /**
   * Example: synced at 1_000_000 ms, it stays valid through 1_299_999 and expires at 1_300_000.
   */
  private fun isSessionStateValid() = (System.currentTimeMillis() - sessionSynchronizedTime) < EXPIRE_TIME

  private fun getSecurityState() = if (loggedOn) SEC else UNSEC

  private suspend fun onLoginState() {
    val token = userService.getToken()
    // Without a token the client drops to the anonymous state instead of calling login.
    if (token.isNullOrEmpty()) {
      changeLoginState(false)
      return
    }
    val byToken = "${userService.userState.userName}:$token"
    login(byToken)
  }

  private fun setCookie(headers: Headers) {
    val setCookies = headers.values(COOKIE_HEADER)
    // The name=value part of each Set-Cookie value is joined with "; "; a reply without any leaves
    // the previous cookie in place.
    if (setCookies.isNotEmpty()) {
      cookie = ""
      setCookies.forEach {
        if (cookie.isNullOrEmpty().not()) cookie += "; "
        // Example: the values "a=1; Path=/" and "b=2; HttpOnly" give "a=1; b=2".
        cookie += it.substringBefore(';').trim()
      }
    }
  }

  private fun resetSessionSynchronizedTime() {
    sessionSynchronizedTime = NO_TIME
  }

  private fun setSessionSynchronizedTime() {
    sessionSynchronizedTime = System.currentTimeMillis()
  }

  /**
   * Each instance gets its own copy of the given client with a logging interceptor set to NONE,
   * plus an RxJava2 call adapter and the supplied converter.
   */
  private fun createRetrofitInstance(converterFactory: Converter.Factory, baseUrl: String, okHttpClient: OkHttpClient) =
    Retrofit.Builder()
      .baseUrl(baseUrl)
      .client(okHttpClient.newBuilder().addInterceptor(
        HttpLoggingInterceptor().apply {
          level = HttpLoggingInterceptor.Level.NONE
        }).build())
      .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
      .addConverterFactory(converterFactory)
      .build()
      .create(BingoLobbyApi::class.java)

  companion object {
    private const val LOG = "BINGO_API"
    private const val COOKIE_HEADER = "Set-Cookie"

    private const val NO_TIME = 0L
    private const val EXPIRE_TIME = 300_000L

    private const val JSON_FORMAT = "application/json; charset=utf-8"
    private const val XML_FORMAT = "text/xml"

    private const val SEC = "sec"
    private const val UNSEC = "unsec"

    private const val LOGIN_BODY = "{\"token\":\"%s\"}"
    private const val SET_PLATFORM_BODY = "<Request><SetPlatform type=\"MOBILE\"/></Request>"
    private const val GET_INFO_BODY = "<Request><UpdateLobby lobbyName=\"MobileBingoHTML5\"/></Request>"
    private const val GET_DETAIL_INFO_BODY =
      "<Request><LobbyRoomInformation lobbyName=\"DesktopBingo\" gameName=\"%s\"/></Request>"
  }
}
