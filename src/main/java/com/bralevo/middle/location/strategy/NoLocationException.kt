package com.bralevo.middle.location.strategy

/**
 * The location provider answered without a location.
 */
class NoLocationException : Exception()
