/*
 * Stateless singleton result named NotNow, passed to onOfferFingerprintResult.
 */
package com.bralevo.unified.login.fingerprint

object NotNow : OfferFingerprintResult()
