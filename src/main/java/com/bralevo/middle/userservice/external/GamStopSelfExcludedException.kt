/*
 * Thrown when a server response marks the user as Gamstop self-excluded.
 */
package com.bralevo.middle.userservice.external

class GamStopSelfExcludedException : Exception {
    constructor() : super("You've been self-excluded by external service Gamstop. Bye!")
    constructor(message: String?) : super(message)
}
