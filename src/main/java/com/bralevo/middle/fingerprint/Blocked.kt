/*
 * Stateless singleton DecryptResult, compared by identity, with no extra data.
 */
package com.bralevo.middle.fingerprint

object Blocked : DecryptResult()
