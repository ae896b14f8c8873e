package com.bralevo.unified.login.fingerprint

/**
 * The user's answer to the offer to log in with a fingerprint: Accepted, Denied or NotNow.
 */
sealed class OfferFingerprintResult
