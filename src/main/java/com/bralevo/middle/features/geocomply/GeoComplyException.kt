/*
 * Wraps GeoComply user errors so callers can catch and inspect them.
 */
package com.bralevo.middle.features.geocomply

import com.bralevo.middle.userservice.pas.messages.GeocomplyResponseMessage

class GeoComplyException(
    val errors: List<GeocomplyResponseMessage.UserError>
) : Exception()
