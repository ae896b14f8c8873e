/*
 * Stateless singleton result named Denied, passed to onOfferFingerprintResult.
 */
package com.bralevo.unified.login.fingerprint

object Denied : OfferFingerprintResult()
