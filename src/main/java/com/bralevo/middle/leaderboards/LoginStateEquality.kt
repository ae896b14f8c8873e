/*
 * Treats two login events as equivalent when their loginState matches, ignoring every other field.
 */
package com.bralevo.middle.leaderboards

import com.bralevo.middle.userservice.LoginEvent

internal object LoginStateEquality : (LoginEvent, LoginEvent) -> Boolean {
    override fun invoke(one: LoginEvent, two: LoginEvent): Boolean {
        return one.loginState == two.loginState
    }
}
