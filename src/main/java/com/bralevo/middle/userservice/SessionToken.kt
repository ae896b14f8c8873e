/*
 * Holds a session token with the user name and currency id it belongs to.
 */
package com.bralevo.middle.userservice

class SessionToken(val token: String, val userName: String, val currencyId: String)
