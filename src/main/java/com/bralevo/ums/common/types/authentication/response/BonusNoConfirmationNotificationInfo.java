/*
 * Marks a bonus notification that needs no confirmation; it only renames the output of the
 * inherited toString.
 */
package com.bralevo.ums.common.types.authentication.response;

public class BonusNoConfirmationNotificationInfo extends BonusNotificationInfo {
    @Override
    public String toString() {
        return "BonusNoConfirmationNotificationInfo [" + super.toString() + "]" + "]";
    }
}
