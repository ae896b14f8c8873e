/*
 * Adapts user credentials to the licensee environment config and builds a per-day hash identifier.
 * convertUsername and convertPassword each read one policy string from LicenseeEnvironmentConfig
 * and change the input only when that policy matches, ignoring case. generateUserHashId needs no
 * config; it XOR-masks the user, password and today's date into hex text. None of the methods
 * keeps state, so a single instance can be reused for any number of calls.
 */
package com.bralevo.middle.userservice

import android.text.TextUtils
import com.bralevo.middle.model.config.LicenseeEnvironmentConfig
import com.bralevo.utils.Utils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random
import java.util.Locale

class CredentialPolicy {

    /**
     * Null or empty passwords come back unchanged. Under the MD5 policy, username "bob" and
     * password "pw" pass "BOBpw" to Utils.convertStringToMD5.
     */
    fun convertPassword(username: String, password: String?, config: LicenseeEnvironmentConfig): String? {
        val passwordEncryptionPolicy = config.passwordEncryptionPolicy
        var newPassword: String? = password
        if (!TextUtils.isEmpty(password)) {
            if (ENCRYPTION_MD5_POLICY.equals(passwordEncryptionPolicy, ignoreCase = true)) {
                newPassword = Utils.convertStringToMD5(username.uppercase(Locale.getDefault()) + password)
            }
        }
        return newPassword
    }

    /**
     * Only the "upper" policy changes the name; any other value returns it as is.
     */
    fun convertUsername(username: String, config: LicenseeEnvironmentConfig): String {
        var returnedUsername = username
        if (UPPER_CASE_POLICY.equals(config.usernameCaseSensitivityPolicy, ignoreCase = true)) {
            returnedUsername = returnedUsername.uppercase(Locale.getDefault())
        }
        return returnedUsername
    }



    /**
     * Output starts with the random byte in hex, then two or more hex digits per source character.
     */
    fun generateUserHashId(username: String?, password: String?): String {
        val formatter = SimpleDateFormat("yyyy-MM-dd")
        val hashSource = String.format("%s&%s&%s",
            username,
            password,
            formatter.format(Date()))
        val random = Random()
        // Keeps the mask in 0..255; the same mask is XORed into every character.
        val randByte = Math.abs(random.nextInt()) % 256
        var result = Integer.toHexString(randByte)
        val length = hashSource.length
        if (length > 0) {
            for (j in 0 until length) {
                val passVals = "Acmesoft".toCharArray()
                // Each character is XORed with the mask and with the key character at j modulo key
                // length, so the key repeats.
                val nVal = hashSource[j].toInt() xor randByte xor
                        passVals[j % passVals.size].toInt()
                val afterHexed = StringBuilder(Integer.toHexString(nVal))
                // Pads single digits so each byte stays two wide, e.g. 10 gives "0a".
                if (afterHexed.length == 1) {
                    afterHexed.insert(0, 0)
                }
                result += afterHexed.toString()
            }
        }
        return result
    }

    companion object {
        private const val UPPER_CASE_POLICY = "upper"
        private const val ENCRYPTION_MD5_POLICY = "MD5UsernameAndPassword"
    }
}
