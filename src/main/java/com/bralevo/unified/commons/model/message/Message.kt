package com.bralevo.unified.commons.model.message

/**
 * A message waiting for the player on the server, queued until it can be shown.
 */
interface Message
