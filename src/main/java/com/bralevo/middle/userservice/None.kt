/*
 * Singleton AfterLoginAction meaning nothing is to run after login.
 */
package com.bralevo.middle.userservice

object None : AfterLoginAction()
