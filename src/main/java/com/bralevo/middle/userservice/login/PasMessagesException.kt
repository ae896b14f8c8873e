/*
 * Carries a list of PAS player-action messages to show, wrapped as a Throwable.
 */
package com.bralevo.middle.userservice.login

import com.bralevo.middle.userservice.pas.messages.Actions

class PasMessagesException(val messages: List<Actions.PlayerActionShowMessage>) : Throwable()
