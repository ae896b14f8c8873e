/*
 * Singleton AfterLoginAction that asks for the account screen after login.
 */
package com.bralevo.middle.userservice

object OpenAccount : AfterLoginAction()
