/*
 * Wraps a two-dimensional array of strings, and the property can be reassigned.
 */
package com.bralevo.middle.model.config.lobby.style

class JackpotsMapping(var jackpotsMapping: Array<Array<String>>)
