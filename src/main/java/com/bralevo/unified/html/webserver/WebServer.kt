/*
 * Runs one embedded AndServer web server on port 8080 that serves a game group's private
 * directory, and publishes its lifecycle through stateFlow. start maps the game technology to a
 * directory group and shuts down any running server. It then waits on stateFlow for STOPPED before
 * building a new HTTP or HTTPS server and starting it. Listener callbacks on each built server
 * move stateFlow to STARTED or STOPPED, and stop shuts the server down and clears the reference.
 */
package com.bralevo.unified.html.webserver

import android.content.Context
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.commons.utils.corouatines.cancelSafely
import com.bralevo.unified.commons.utils.corouatines.ioScopeNonCancelable
import com.bralevo.unified.commons.utils.corouatines.onNext
import com.bralevo.unified.utils.Logger
import com.yanzhenjie.andserver.AndServer
import com.yanzhenjie.andserver.Server
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import java.util.concurrent.TimeUnit

object WebServer {

    /**
     * Group names passed to AndServer.webServer and used as the private directory name under the
     * app's data.
     */
    const val BINGO = "modulesdir_bingo"
    const val NGM = "modulesdir_html"
    const val GPAS = "modulesdir_gpas"

    /**
     * Replaced on every start and set to null by stop, so a later start has nothing old to shut
     * down.
     */
    var server: Server? = null

    sealed class ServerState
    object STARTING : ServerState()
    object STARTED : ServerState()
    object STOPPING : ServerState()
    object STOPPED : ServerState()

    /**
     * Starts at STOPPED, so the first start finds STOPPED at once and builds without waiting.
     */
    val stateFlow = MutableStateFlow<ServerState>(STOPPED)

    private fun startHttpServer(context: Context, gameGroup: String) {
        /**
         * Plain HTTP builder; an exception is reported as STOPPED, so waiters see the server as
         * down.
         */
        server = AndServer.webServer(context, gameGroup)
            .port(8080)
            .listener(object : Server.ServerListener {
                override fun onStarted() {
                    Logger.d("Webserver started")
                    stateFlow.onNext(STARTED)
                }

                override fun onStopped() {
                    stateFlow.onNext(STOPPED)
                    Logger.d("Webserver stopped")
                }

                override fun onException(e: Exception?) {
                    Logger.e(e?.message)
                    stateFlow.onNext(STOPPED)
                }
            })
            .timeout(10, TimeUnit.SECONDS)
            .build()
    }

    private fun startHttpsServer(context: Context, gameGroup: String) {
        // Same listener and timeout as the HTTP variant, with TLS from the app's SSL context.
        server = AndServer.webServer(context, gameGroup)
            .port(8080)
            .sslSocketInitializer {
                // No extra socket configuration needed
            }
            .sslContext(ServerSSLContextUtils.obtainSSLContext(context))
            .listener(object : Server.ServerListener {
                override fun onStarted() {
                    Logger.d("Webserver started")
                    stateFlow.onNext(STARTED)
                }

                override fun onStopped() {
                    stateFlow.onNext(STOPPED)
                    Logger.d("Webserver stopped")
                }

                override fun onException(e: Exception?) {
                    Logger.e(e?.message)
                    stateFlow.onNext(STOPPED)
                }
            })
            .timeout(10, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Any running server is shut down first (STOPPING until it has stopped, so a game waiting for
     * STARTED waits for the new server); the new one is only built once stateFlow is STOPPED, so
     * start waits for the old shutdown callback.
     */
    fun start(context: Context, gameTechnology: GameInfo.GameTechnology) {
        if (server?.isRunning == true) stateFlow.onNext(STOPPING)
        server?.shutdown()

        // BINGO and BINGO_SLOTS share one directory; any other technology throws here, after the
        // old server was already shut down.
        val gameGroup = when (gameTechnology) {
            GameInfo.GameTechnology.NGM -> NGM
            GameInfo.GameTechnology.BINGO, GameInfo.GameTechnology.BINGO_SLOTS -> BINGO
            GameInfo.GameTechnology.GPAS -> GPAS
            else -> throw IllegalArgumentException("$gameTechnology")
        }

        Logger.e(context.getDir(gameGroup, Context.MODE_PRIVATE).absolutePath)

        var job: Job? = null
        // job is held so the first handled STOPPED can cancel its own collection; otherwise the
        // STOPPED from this server's later shutdown would start it again.
        job = stateFlow.filter {
            it == STOPPED
        }.flowOn(Dispatchers.IO).onEach {
            job.cancelSafely()
            // Moving off STOPPED before building keeps the filter from matching again while this
            // server comes up.
            stateFlow.onNext(STARTING)

            // NGM and GPAS are served over HTTP; BINGO and BINGO_SLOTS fall to HTTPS.
            when (gameTechnology) {
                GameInfo.GameTechnology.NGM, GameInfo.GameTechnology.GPAS -> startHttpServer(
                    context, gameGroup
                )
                else -> startHttpsServer(context, gameGroup)
            }

            // STARTED is published by the listener's onStarted, not by this call.
            server?.startup()

            Logger.d("Server start")
        }.onCompletion {

        }.catch {
            // Failures while building or starting, such as obtaining the SSL context, are only
            // logged; no state is published here.
            Logger.e(it)
        }.launchIn(ioScopeNonCancelable)
    }

    fun stop() {
        Logger.d("Server stop")
        // STOPPING is only published when a server is running; otherwise stateFlow keeps its
        // value.
        if (server?.isRunning == true) stateFlow.onNext(STOPPING)
        server?.shutdown()
        server = null
    }
}
