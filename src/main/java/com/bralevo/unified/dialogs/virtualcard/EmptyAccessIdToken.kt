package com.bralevo.unified.dialogs.virtualcard

/**
 * The player has no active id token, so no virtual card can be made for them.
 */
class EmptyAccessIdToken : Exception("The player has no active id token")
