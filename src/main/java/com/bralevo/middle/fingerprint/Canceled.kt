/*
 * Stateless singleton DecryptResult, matched by identity, with no payload of its own.
 */
package com.bralevo.middle.fingerprint

object Canceled : DecryptResult()
