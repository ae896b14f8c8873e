/*
 * Singleton AfterLoginAction that asks for the deposit screen after login.
 */
package com.bralevo.middle.userservice

object OpenDeposit : AfterLoginAction()
