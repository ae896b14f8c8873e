/*
 * Single-method callback that receives each dispatched Htcmd command.
 */
package com.bralevo.unified.commons.webkit

fun interface HtcmdCommandHandler {
    fun onCommand(command: Htcmd)
}
