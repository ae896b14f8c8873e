/*
 * Exception carrying errorCode, default -1; @JvmOverloads gives Java a no-argument constructor.
 */
package com.bralevo.middle.ums

class WaitingMessagesException @JvmOverloads constructor(var errorCode: Int = -1) : Exception()
