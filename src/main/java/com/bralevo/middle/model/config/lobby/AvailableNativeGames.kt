/*
 * Wraps one array of strings that can be reassigned after construction.
 */
package com.bralevo.middle.model.config.lobby

class AvailableNativeGames(var availableGames: Array<String>)
