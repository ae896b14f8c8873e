/*
 * Turns lobby and lifecycle events into messages for an HTML game page. Each integration type gets
 * its own transmitter object that builds a payload, either with Gson or with a model's toString,
 * and hands it to send. send wraps the payload in a window.nw.sendToCP call and runs it through
 * jsExecutor. getTransmitter picks the transmitter from a map keyed by integration type. All
 * transmitters share the lobby's sound flag, the Gson instance, and messageManager's integration
 * type and handlers. gson is only assigned in the init block at the end, after the transmitter
 * objects exist, so their methods must not be called during construction.
 */
package com.bralevo.unified.html.protocols

import android.os.Handler
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.bralevo.unified.commons.GamesLobbyInterface
import com.bralevo.unified.commons.game.GameWrapper
import com.bralevo.unified.commons.model.GameInfo.IntegrationType
import com.bralevo.unified.html.protocols.evolution.EvolutionProtocol
import com.bralevo.unified.html.protocols.evolution.models.transmit.EvoStopAutoplay
import com.bralevo.unified.html.protocols.evolution.models.transmit.EvoSubscribe
import com.bralevo.unified.html.protocols.igt.IGTProtocol
import com.bralevo.unified.html.protocols.igt.model.transmit.IGTAutoSpinPause
import com.bralevo.unified.html.protocols.igt.model.transmit.IGTAutoSpinResume
import com.bralevo.unified.html.protocols.igt.model.transmit.IGTBalanceUpdated
import com.bralevo.unified.html.protocols.igt.model.transmit.IGTToggleSound
import com.bralevo.unified.html.protocols.netent.NetEntProtocol
import com.bralevo.unified.html.protocols.netent.models.transmit.NEPauseAutoPlay
import com.bralevo.unified.html.protocols.netent.models.transmit.NEResumeAutoPlay
import com.bralevo.unified.html.protocols.netent.models.transmit.NEStopAutoPlay
import com.bralevo.unified.html.protocols.netent.models.transmit.NEToggleAudio
import com.bralevo.unified.html.protocols.scientificgames.ScientificGamesProtocol
import com.bralevo.unified.html.protocols.scientificgames.model.transmit.StopAutoPlay
import com.bralevo.unified.html.protocols.ucip.UniversalClientIntegrationProtocol
import com.bralevo.unified.html.protocols.ucip.model.transmit.CloseGameRequest
import com.bralevo.unified.html.protocols.ucip.model.transmit.InitializationResponse
import com.bralevo.unified.html.protocols.ucip.model.transmit.InterruptedGamePlayCommand
import com.bralevo.unified.html.protocols.ucip.model.transmit.RefreshBalanceCommand
import com.bralevo.unified.html.protocols.ucip.model.transmit.SoundUpdateNotificationSend
import com.bralevo.unified.html.protocols.ucip.model.transmit.VisibilityChangeNotification
import com.bralevo.unified.utils.Logger

/**
 * jsExecutor receives a complete JavaScript statement and runs it in the game's page, and every
 * outgoing message goes through it.
 */
class MessageSender(
    private val jsExecutor: (String) -> Unit,
    private val wrapper: GameWrapper,
    private val messageManager: MessageManager
) {
    /**
     * Read once at construction, so later lookups of the sound flag and preferences use this lobby
     * instance.
     */
    private val lobby: GamesLobbyInterface = wrapper.lobby
    /**
     * Left unassigned here and set in init so the InitializationResponse type adapter is
     * registered before the Gson instance is built.
     */
    private val gson: Gson
    /**
     * Overrides that only call super keep the interface's default behaviour for that event.
     */
    val ucipTransmitter = object : UniversalClientIntegrationProtocol.Transmitter {
        override fun balanceUpdated(value: Long) {
            super.balanceUpdated(value)
        }

        override fun stopAutoPlay() {
            super.stopAutoPlay()
        }

        override fun soundUpdateNotification(volume: Int, isMute: Boolean) {
            // The model takes the mute flag first and the volume second, the reverse of this
            // method's parameter order.
            val s = gson.toJson(SoundUpdateNotificationSend(isMute, volume))
            send(s)
        }

        override fun initializationResponse(version: String, features: List<String>) {
            // The third argument is a mute flag, so it is the negation of isSoundEnabled: sound on
            // sends false.
            val s = gson.toJson(InitializationResponse(version, features, !lobby.isSoundEnabled))
            send(s)
        }

        override fun refreshBalanceCommand() {
            val s = gson.toJson(RefreshBalanceCommand())
            send(s)
        }

        // Both close entry points produce the same CloseGameRequest message.
        override fun closeRequest() {
            closeGameRequest()
        }

        override fun closeGameRequest() {
            val s = gson.toJson(CloseGameRequest())
            send(s)
        }

        override fun interruptGamePlayCommand() {
            val s = gson.toJson(InterruptedGamePlayCommand())
            send(s)
        }

        override fun onResumeGame() {
            super.onResumeGame()
        }

        override fun onPauseGame() {
            super.onPauseGame()
        }

        override fun visibilityChangeNotification(isVisible: Boolean) {
            // While the UCIP handler is not running its messages, the notification is dropped
            // rather than queued.
            if (messageManager.handler.ucipHandler.isMessagesRunning()) {
                val s = gson.toJson(VisibilityChangeNotification(isVisible))
                send(s)
            }
        }

        override fun onRealityCheckShown(isShown: Boolean) {
            super.onRealityCheckShown(isShown)
        }

        override fun onGameReady() {
            super.onGameReady()
        }
    }

    val igtTransmitter = object : IGTProtocol.Transmitter {
        override fun toggleSound() {
            // Handler() binds to the calling thread's Looper, so this must run on a thread that
            // has one. isSoundEnabled is read when the block fires 100 ms later, not at call time.
            val handler = Handler()
            handler.postDelayed({
                // The flag is sent as the text "true" or "false", not as a JSON boolean.
                val s = gson.toJson(IGTToggleSound(lobby.isSoundEnabled.toString()))
                send(s)
            }, 100)
        }

        override fun stopAutoPlay() {
            super.stopAutoPlay()
        }

        override fun balanceUpdated(value: Long) {
            val s = gson.toJson(IGTBalanceUpdated(value))
            send(s)
        }

        override fun onRealityCheckShown(isShown: Boolean) {
            // Showing the reality check pauses auto spin, and hiding it resumes auto spin.
            if (isShown) {
                val s = gson.toJson(IGTAutoSpinPause())
                send(s)
            } else {
                val s = gson.toJson(IGTAutoSpinResume())
                send(s)
            }
        }

        override fun closeRequest() {
            super.closeRequest()
        }

        override fun onResumeGame() {
            super.onResumeGame()
        }

        override fun onPauseGame() {
            super.onPauseGame()
        }

        override fun onGameReady() {
            super.onGameReady()
        }
    }

    val sgTransmitter = object : ScientificGamesProtocol.Transmitter {
        override fun onPauseGame() {
            // A pause stops autoplay outright, and onResumeGame sends nothing to restart it.
            stopAutoPlay()
        }

        override fun onRealityCheckShown(isShown: Boolean) {
            super.onRealityCheckShown(isShown)
        }

        override fun balanceUpdated(value: Long) {
            super.balanceUpdated(value)
        }

        override fun closeRequest() {
            super.closeRequest()
        }

        override fun onResumeGame() {
            super.onResumeGame()
        }

        override fun stopAutoPlay() {
            val s = gson.toJson(StopAutoPlay())
            send(s)
        }


        override fun onGameReady() {
            super.onGameReady()
        }
    }

    val netEntTransmitter = object : NetEntProtocol.Transmitter {
        // Records whether onPauseGame muted the game, so onResumeGame unmutes only audio it muted
        // itself. If sound was already off at pause, resume leaves audio alone.
        private var isSoundPaused = false
        override fun balanceUpdated(value: Long) {
            super.balanceUpdated(value)
        }

        override fun stopAutoPlay() {
            // NetEnt payloads come from the models' toString rather than Gson. The handler is also
            // told that autoplay stopped.
            send(NEStopAutoPlay().toString())
            messageManager.handler.netEntHandler.autoplayStopped()
        }

        override fun onPauseGame() {
            send(NEPauseAutoPlay().toString())
            if (lobby.isSoundEnabled) {
                send(NEToggleAudio(false).toString())
                isSoundPaused = true
            }
        }

        override fun onResumeGame() {
            send(NEResumeAutoPlay().toString())
            if (isSoundPaused) {
                send(NEToggleAudio(true).toString())
                isSoundPaused = false
            }
        }

        override fun onRealityCheckShown(isShown: Boolean) {
            super.onRealityCheckShown(isShown)
        }

        override fun closeRequest() {
            super.closeRequest()
        }

        override fun onGameReady() {
            // Syncs the game's audio with the lobby's current setting once the game reports it is
            // ready.
            send(NEToggleAudio(lobby.isSoundEnabled).toString())
        }
    }

    val evolutionTransmitter = object : EvolutionProtocol.Transmitter {
        override fun stopAutoPlay() {
            val s = gson.toJson(EvoStopAutoplay())
            send(s)
        }

        override fun onPauseGame() {
            super.onPauseGame()
        }

        override fun onResumeGame() {
            super.onResumeGame()
        }

        override fun onRealityCheckShown(isShown: Boolean) {
            super.onRealityCheckShown(isShown)
        }

        override fun closeRequest() {
            super.closeRequest()
        }

        override fun onGameReady() {
            super.onGameReady()
        }

        // Sends a subscription request to the Evolution game.
        override fun subscribe() {
            val s = gson.toJson(EvoSubscribe())
            send(s)
        }

        override fun balanceUpdated(value: Long) {
            super.balanceUpdated(value)
        }

    }

    /**
     * Keyed by a nullable IntegrationType, so a null or unmapped type makes getTransmitter return
     * null.
     */
    private val transmitters =
        hashMapOf<IntegrationType?, BaseTransmitter>(
            IntegrationType.UCIP to ucipTransmitter,
            IntegrationType.IGT to igtTransmitter,
            IntegrationType.SG to sgTransmitter,
            IntegrationType.NET_ENT to netEntTransmitter,
            IntegrationType.EVOLUTION to evolutionTransmitter)

    // Some integrations expect the message as a quoted string instead of a JS object literal
    private fun send(msg: String) {
        Logger.d("JsPostMessage", msg)
        // With isSendStringCommands, Gson re-encodes the payload as a JSON string. For example,
        // {"a":1} becomes "{\"a\":1}". A null integrationType falls through to the raw
        // object-literal form.
        if (messageManager.integrationType?.isSendStringCommands == true)
            jsExecutor("window.nw.sendToCP(${gson.toJson(msg)});")
        else jsExecutor("window.nw.sendToCP($msg);")
    }

    fun getTransmitter(integrationType: IntegrationType?): BaseTransmitter? {
        return transmitters[integrationType]
    }

    fun onGameReady() {
        Logger.d("onGameReadyTakeMessage")
        val soundEnabledValue = lobby.isSoundEnabled
        // soundEnabled is interpolated as a bare true/false literal, so the payload stays valid
        // JSON.
        send("{\"ID\":\"0401\", \"soundEnabled\":$soundEnabledValue, \"messageType\":\"launchSettingsNotification\"}")
    }

    fun onGetAllLocalStorageValuesRequest(frameName: String?) {
        // A null frameName becomes the text "null" before Gson quotes it, and that text is used as
        // a key mapped to "platform". The data value is inserted unquoted, so
        // getLocalStorageValues must return valid JSON.
        val msg = "{\"ID\": \"0202\", \"messageType\":\"-\", " +
                "${gson.toJson(frameName.toString())}:\"platform\", " +
                "\"data\":" + lobby.gamePreferences.getLocalStorageValues() + " }"
        Logger.d("onGetAllLocalStorageValuesRequest - $msg")
        send(msg)
    }


    fun onResize(isFullScreen: Boolean) {
        // isFullScreen is written into the enabled field of message 0402.
        send("{\"ID\":\"0402\", \"enabled\":$isFullScreen, \"messageType\":\"soundChangeNotification\"}")
    }

    init {
        // Adapters must be registered on the builder before create(), because the Gson it returns
        // cannot take new adapters.
        val builder = GsonBuilder()
        InitializationResponse.registerTypeAdapter(builder)
        gson = builder.create()
    }
}
