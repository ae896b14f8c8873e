package com.bralevo.unified.commons.model.windowsession

/**
 * Keys and values of player tags; the tag keys are paired with the value or type constants they
 * use.
 */
object PlayerTags {

    /**
     * @see PlayerTags.VALUE_CONFIRMED
     */
    const val DEPOSIT_THRESHOLD_CONFIRMATION = "depositThresholdConfirmation"

    /**
     * @see PlayerTags.TYPE_DATE
     */
    const val ANNUAL_CONFIRMATION_DATE = "annualConfirmationDate"


    /**
     * Tag type for date values such as ANNUAL_CONFIRMATION_DATE.
     */
    const val TYPE_DATE = "date"

    const val TYPE_TEXT = "text"

    /**
     * Possible value for [PlayerTags.DEPOSIT_THRESHOLD_CONFIRMATION]
     */
    const val VALUE_CONFIRMED = "confirmed"

    /**
     * Possible value for [PlayerTags.DEPOSIT_THRESHOLD_CONFIRMATION]
     */
    const val VALUE_REQUIRED = "required"

}
