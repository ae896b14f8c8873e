/*
 * Sent when no decrypt cipher exists or decryption returns null.
 */
package com.bralevo.middle.fingerprint

object UnexpectedResult : DecryptResult()
