/*
 * Stateless singleton DecryptResult, matched by identity, carrying no other data.
 */
package com.bralevo.middle.fingerprint

object Failed : DecryptResult()
