/*
 * UmsException subtype with a fixed not-authorized message.
 */
package com.bralevo.middle.ums

class UmsNotAuthorizedException : UmsException() {
    override val message = "User isn't authorized in UMS"
}
