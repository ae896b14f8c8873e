/*
 * Stateless singleton result named Accepted, passed to onOfferFingerprintResult.
 */
package com.bralevo.unified.login.fingerprint

object Accepted : OfferFingerprintResult()
