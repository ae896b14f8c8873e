package com.bralevo.middle.fingerprint

/**
 * The outcome of decrypting the saved login secret behind a fingerprint check: [Success],
 * [Failed], [Canceled], [Blocked] or [UnexpectedResult].
 */
sealed class DecryptResult
