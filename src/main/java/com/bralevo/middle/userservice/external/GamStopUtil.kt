/*
 * Turns a self-exclusion error response into a GamStopSelfExcludedException that carries a
 * user-facing message. The check runs only when gamstop templates are configured.
 */
package com.bralevo.middle.userservice.external

import com.bralevo.middle.userservice.pas.messages.Actions
import com.bralevo.middle.userservice.pas.messages.PassResponseMessage

object GamStopUtil {

    private const val RESPONSE_CODE_GAMSTOP_SELF_EXCLUDED = 48

    @Throws(GamStopSelfExcludedException::class)
    @JvmStatic
    fun ensureNotSelfExcluded(
        responseMessage: PassResponseMessage,
        gamstopTemplates: List<String>?
    ) {

        // With no templates configured the check is switched off, even for error code 48.
        if (gamstopTemplates.isNullOrEmpty()) {
            return
        }

        if (responseMessage.errorCode == RESPONSE_CODE_GAMSTOP_SELF_EXCLUDED) {

            // Throws only when actions and their messages are present; a null at any step returns
            // normally.
            responseMessage.actions
                ?.messages
                ?.let { messages -> findGamStopMessage(messages, gamstopTemplates) }
                ?.let { message -> throw GamStopSelfExcludedException(message) }
        }
    }

    private fun findGamStopMessage(
        messages: Array<Actions.PlayerActionShowMessage>?,
        gamstopTemplates: List<String>?
    ): String? {
        if (messages.isNullOrEmpty() || gamstopTemplates == null) {
            return null
        }

        // Prefers a message whose templateId is in the list, else falls back to the first one. For
        // example, templates ["a"] with messages whose ids are "b" and "a" yield the second
        // message's text.
        val match = messages
            .find { it.templateId != null && gamstopTemplates.contains(it.templateId) }
        return if (match != null) match.message else messages[0].message
    }

}
