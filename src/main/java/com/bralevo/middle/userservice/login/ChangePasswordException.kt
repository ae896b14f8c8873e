/*
 * Thrown to signal that the user must reset their password; its message is fixed.
 */
package com.bralevo.middle.userservice.login

class ChangePasswordException : Throwable() {
    override val message: String
        get() = "User need to reset password"
}
