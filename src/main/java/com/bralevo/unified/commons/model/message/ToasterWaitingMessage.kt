/*
 * Wraps a list of toaster waiting-message strings as a Message.
 */
package com.bralevo.unified.commons.model.message

import java.util.ArrayList

class ToasterWaitingMessage(
    val toasterWaitingMessages: ArrayList<String>) : Message
