/*
 * Delegates logout to the middle layer's user service, suspending until it returns.
 */
package com.bralevo.unified

suspend fun MainActivity.logoutFromAlert() {
    middleLayer.userService.logout()
}
