/*
 * Maps each player attribute to a numeric code and a placeholder key, and knows how to read that
 * attribute's text from a GetPlayerInfoData. The companion uses these constants in two ways. It
 * lists every code, and it fills a template by swapping each "{infoName}" token for the value the
 * matching constant reads from the data. Filling walks the constants in declaration order and
 * rebuilds the string once per constant. No mutable state is shared between calls.
 */
package com.bralevo.middle.ums.message.data

import com.bralevo.unified.utils.Logger

/**
 * Each constant supplies its own code, key and reader by overriding the three abstract members
 * below. Codes are neither sequential nor in declaration order, and in this list no two constants
 * share a code.
 */
enum class PlayerInfo {

    USER_NAME {
        override val code: Int = 2
        override val infoName: String = "username"

        override fun getValue(data: GetPlayerInfoData): String = data.username
    },

    FIRST_NAME {
        override val code: Int = 21
        override val infoName: String = "firstName"

        override fun getValue(data: GetPlayerInfoData): String = data.firstName
    },
    LAST_NAME {
        override val code: Int = 24
        override val infoName: String = "lastName"

        override fun getValue(data: GetPlayerInfoData): String = data.lastName
    },
    TITLE {
        override val code: Int = 30
        override val infoName: String = "title"
        override fun getValue(data: GetPlayerInfoData): String = data.title
    },
    SEX {
        override val code: Int = 28
        override val infoName: String = "sex"

        override fun getValue(data: GetPlayerInfoData): String = data.sex
    },
    ACTIVE_ID_TOKEN {
        override val code: Int = 164
        override val infoName: String = "activeIdToken"

        override fun getValue(data: GetPlayerInfoData): String = data.activeIdToken
    },
    COUNTRY_CODE {
        override val code: Int = 8
        override val infoName: String = "countryCode"

        override fun getValue(data: GetPlayerInfoData): String = data.countryCode
    },
    CITY {
        override val code: Int = 7
        override val infoName: String = "city"

        override fun getValue(data: GetPlayerInfoData): String = data.city
    },
    BIRTH_DATE {
        override val code: Int = 4
        override val infoName: String = "birthDate"

        override fun getValue(data: GetPlayerInfoData): String = data.birthDate
    },
    CASINO_NAME {
        override val code: Int = 1
        override val infoName: String = "casinoName"

        override fun getValue(data: GetPlayerInfoData): String = data.casinoName
    },
    VIP_LEVEL {
        override val code: Int = 31
        override val infoName: String = "vipLevel"

        override fun getValue(data: GetPlayerInfoData): String = data.vipLevel
    },
    CURRENCY {
        override val code: Int = 10
        override val infoName: String = "currency"

        override fun getValue(data: GetPlayerInfoData): String = data.currency
    },
    ADVERTISER {
        override val code: Int = 35
        override val infoName: String = "advertiser"

        override fun getValue(data: GetPlayerInfoData): String = data.advertiser
    },
    CLIENT_TYPE {
        override val code: Int = 37
        override val infoName: String = "clientType"

        override fun getValue(data: GetPlayerInfoData): String = data.clientType
    },
    FROZEN {
        override val code: Int = 89
        override val infoName: String = "frozen"

        override fun getValue(data: GetPlayerInfoData): String = data.frozen
    },
    NO_BONUS {
        override val code: Int = 25
        override val infoName: String = "noBonus"

        override fun getValue(data: GetPlayerInfoData): String = data.noBonus
    },
    SIGNUP_DATE {
        override val code: Int = 46
        override val infoName: String = "signupDate"

        override fun getValue(data: GetPlayerInfoData): String = data.signupDate
    },
    SUSPENDED {
        override val code: Int = 104
        override val infoName: String = "suspended"

        override fun getValue(data: GetPlayerInfoData): String = data.suspended
    },
    WANT_MAIL {
        override val code: Int = 32
        override val infoName: String = "wantMail"

        override fun getValue(data: GetPlayerInfoData): String = data.wantMail
    },
    BANNER_ID {
        override val code: Int = 36
        // The key is all lower case here, unlike the bannerId field, so templates must write
        // "{bannerid}".
        override val infoName: String = "bannerid"

        override fun getValue(data: GetPlayerInfoData): String = data.bannerId
    },
    IS_INTERNAL_PLAYER {
        override val code: Int = 103
        override val infoName: String = "isInternalPlayer"
        // This is the only reader that can return null. It turns the flag into text with toString,
        // and any exception thrown on the way is logged and turned into null. A null makes
        // getFormattedString leave "{isInternalPlayer}" in the text as it was.
        override fun getValue(data: GetPlayerInfoData): String? = try {
            data.isInternalPlayer.toString()
        } catch (e: Exception) {
            Logger.e(e)
            null
        }
    },
    LANGUAGE {
        override val code: Int = 39
        override val infoName: String = "language"

        override fun getValue(data: GetPlayerInfoData): String = data.language
    },
    MARK_EMAIL_VERIFIED {
        override val code: Int = 115
        override val infoName: String = "markEmailVerified"

        override fun getValue(data: GetPlayerInfoData): String = data.markEmailVerified
    },
    TC_VERSION {
        override val code: Int = 86
        override val infoName: String = "tcVersion"

        override fun getValue(data: GetPlayerInfoData): String = data.tcVersion
    },
    CUSTOM01 {
        override val code: Int = 11
        override val infoName: String = "custom01"

        override fun getValue(data: GetPlayerInfoData): String = data.custom01
    },
    CUSTOM02 {
        override val code: Int = 12
        override val infoName: String = "custom02"

        override fun getValue(data: GetPlayerInfoData): String = data.custom02
    },
    CUSTOM03 {
        override val code: Int = 13
        override val infoName: String = "custom03"

        override fun getValue(data: GetPlayerInfoData): String = data.custom03
    },
    CUSTOM04 {
        override val code: Int = 14
        override val infoName: String = "custom04"

        override fun getValue(data: GetPlayerInfoData): String = data.custom04
    },
    CUSTOM05 {
        override val code: Int = 15
        override val infoName: String = "custom05"

        override fun getValue(data: GetPlayerInfoData): String = data.custom05
    },
    CUSTOM06 {
        override val code: Int = 16
        override val infoName: String = "custom06"

        override fun getValue(data: GetPlayerInfoData): String = data.custom06
    },
    CUSTOM07 {
        override val code: Int = 17
        override val infoName: String = "custom07"

        override fun getValue(data: GetPlayerInfoData): String = data.custom07
    },
    CUSTOM08 {
        override val code: Int = 18
        override val infoName: String = "custom08"

        override fun getValue(data: GetPlayerInfoData): String = data.custom08
    },
    USER_ID {
        override val code: Int = 182
        override val infoName: String = "userId"
        override fun getValue(data: GetPlayerInfoData): String = data.userId
    },
    EMAIL {
        override val code: Int = 19
        override val infoName: String = "email"

        override fun getValue(data: GetPlayerInfoData): String = data.email
    },
    ACCOUNT_BUSINESS_PHASE {
        override val code: Int = 106
        override val infoName: String = "accountBusinessPhase"

        override fun getValue(data: GetPlayerInfoData): String = data.accountBusinessPhase
    },
    PHONE_VERIFICATION {
        override val code: Int = 160
        // The key follows the data field rather than the constant name, so templates write
        // "{mobilePhoneVerified}" and not a name taken from PHONE_VERIFICATION.
        override val infoName: String = "mobilePhoneVerified"
        override fun getValue(data: GetPlayerInfoData): String = data.mobilePhoneVerified
    },
    PHONE_NUMBER {
        override val code: Int = 6
        // Templates use "{cellphone}" for this value, even though it is read from phone_number.
        override val infoName: String = "cellphone"
        override fun getValue(data: GetPlayerInfoData): String = data.phone_number
    },
    FULL_FIRST_NAME {
        override val code: Int = 99
        // The key keeps a lower-case "n" ("fullFirstname"), and placeholder matching is
        // case-sensitive, so "{fullFirstName}" would not be replaced.
        override val infoName: String = "fullFirstname"
        override fun getValue(data: GetPlayerInfoData): String = data.fullFirstname

    },
    FULL_FIRST_SURNAME {
        override val code: Int = 100
        override val infoName: String = "fullFirstSurname"
        override fun getValue(data: GetPlayerInfoData): String = data.fullFirstSurname
    },
    FULL_SECOND_SURNAME {
        override val code: Int = 101
        override val infoName: String = "fullSecondSurname"
        override fun getValue(data: GetPlayerInfoData): String = data.fullSecondSurname
    },
    SECOND_FIRST_NAME {
        override val code: Int = 109
        override val infoName: String = "secondFirstName"
        override fun getValue(data: GetPlayerInfoData): String = data.secondFirstName
    },
    CASINO_NICKNAME {
        override val code: Int = 172
        override val infoName: String = "casinoNickname"
        override fun getValue(data: GetPlayerInfoData): String = data.casinoNickname
    },
    LOGIN_NAME {
        override val code: Int = 184
        override val infoName: String = "loginName"
        override fun getValue(data: GetPlayerInfoData): String = data.loginName
    };

    /**
     * The numeric identifier of the attribute; allCodes exposes these values.
     */
    abstract val code: Int

    /**
     * The placeholder key. getFormattedString wraps it in braces, so "city" matches the token
     * "{city}" exactly, with the same case.
     */
    abstract val infoName: String

    /**
     * Returns the attribute's text for the given data. A null result means "no value", and the
     * placeholder is left as it stands.
     */
    abstract fun getValue(data: GetPlayerInfoData): String?

    companion object {
        // Builds a new list on each call, in declaration order, so it starts [2, 21, 24, 30, 28,
        // ...].
        fun allCodes() = values().map { it.code }

        // A null data object returns the template unchanged, with every placeholder still in
        // place. Text in braces that matches no key is never touched.
        fun getFormattedString(placeholderString: String, data: GetPlayerInfoData?): String {
            if (data == null) {
                return placeholderString
            }
            var str: String = placeholderString
            // Runs one pass per constant in declaration order, so the result of each pass is the
            // input to the next. A value inserted early that itself contains a later key gets
            // replaced again. For example, if the username were "{city}", the USER_NAME pass would
            // insert "{city}", and the CITY pass would then swap in the city.
            values().forEach {
                val placeholder = "{${it.infoName}}"
                // When the value is null, the placeholder stands in as its own replacement, so the
                // replace below changes nothing.
                val formattedString = it.getValue(data) ?: placeholder
                // String.replace matches the literal text rather than a regex and replaces every
                // occurrence. For example, "Hi {firstName} from {city}" with firstName "Jo" and
                // city "Lima" becomes "Hi Jo from Lima", and a second "{firstName}" would also
                // become "Jo".
                str = str.replace(placeholder, formattedString)
            }
            return str
        }
    }

}
