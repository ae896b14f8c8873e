/*
 * Routes Htcmd commands to the handlers registered under the command's action and runs them on a
 * UI coroutine scope. While the app is flagged as in background, commands are queued instead.
 * Clearing the flag does not flush the queue, so processPendingCommands must also be called.
 */
package com.bralevo.unified.commons.webkit

import com.bralevo.unified.commons.utils.corouatines.newUiScope
import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.launch
import java.util.LinkedList

class HtcmdCommandManager {
    
    private val commandHandlers: MutableMap<String, MutableList<HtcmdCommandHandler>> = HashMap()

    private var appInBackground: Boolean = false

    private val pendingCommands = LinkedList<Htcmd>()

    private val uiScope = newUiScope

    @Synchronized
    fun handleCommand(command: Htcmd) {
        Logger.d(TAG, "handleCommand $command")
        // A queued command is stored even when no handler exists for its action. Handlers are
        // looked up only when it is replayed.
        if (appInBackground) {
            pendingCommands.add(command)
        } else {
            // When no list exists for the action, the command is dropped without notice.
            commandHandlers[command.action]?.let { handlers ->
                uiScope.launch {
                    handlers.forEach { handler ->
                        handler.onCommand(command)
                    }
                }
            }
        }
    }

    @Synchronized
    fun processPendingCommands() {
        // Each polled command goes back through handleCommand, so if the app is in background
        // again it is queued again; only the commands queued before this call are polled.
        repeat(pendingCommands.size) {
            handleCommand(pendingCommands.poll())
        }
    }

    /**
     * Adding the same handler twice makes it run twice per command.
     */
    fun registerCommandHandler(commandName: String, callback: HtcmdCommandHandler) {
        Logger.d(TAG, "registerCommandHandler $commandName")
        (commandHandlers[commandName]
        ?: mutableListOf<HtcmdCommandHandler>().also {
            commandHandlers[commandName] = it
        }).apply {
            add(callback)
        }
    }

    fun setAppInBackground(inBackground: Boolean) {
        appInBackground = inBackground
    }

    /**
     * Removes the handler from every action's list, and a null handler removes nothing.
     */
    fun unregisterCommandHandler(commandHandler: HtcmdCommandHandler?) {
        commandHandlers.keys.forEach { command ->
            val handlers = commandHandlers[command]
            if (handlers!!.contains(commandHandler)) {
                commandHandler?.let { handlers.remove(it) }
            }
        }
    }

    companion object {
        private const val TAG = "HtcmdCommandManager"
    }
}
