/*
 * Successful decrypt result carrying the recovered plaintext in text.
 */
package com.bralevo.middle.fingerprint

class Success(val text: String) : DecryptResult()
