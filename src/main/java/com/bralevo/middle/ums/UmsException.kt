package com.bralevo.middle.ums

/**
 * A request to the account service (UMS) could not be made.
 */
abstract class UmsException : Exception()
