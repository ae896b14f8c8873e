/*
 * Plain mutable record of a bonus notification. Its five fields all start as null and each has its
 * own getter and setter. No field is checked or defaulted, so callers must handle null for any of
 * them, including showGamesList, which throws NullPointerException if unboxed to int while unset.
 */
package com.bralevo.core.client.ums.info;

public class BonusNotificationInfo {
    private String bonusInstanceCode;
    private String dialogId;
    private String message;
    /**
     * Boxed Integer rather than int, so an absent value stays null instead of becoming 0.
     */
    private Integer showGamesList;
    private String templateId;

    public BonusNotificationInfo() {
    }

    public String getBonusInstanceCode() {
        return bonusInstanceCode;
    }

    public String getDialogId() {
        return dialogId;
    }

    public String getMessage() {
        return message;
    }

    public Integer getShowGamesList() {
        return showGamesList;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setBonusInstanceCode(String bonusInstanceCode) {
        this.bonusInstanceCode = bonusInstanceCode;
    }

    public void setDialogId(String dialogId) {
        this.dialogId = dialogId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setShowGamesList(Integer showGamesList) {
        this.showGamesList = showGamesList;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    @Override
    public String toString() {
        // Fields print in a different order from their declarations, with bonusInstanceCode last.
        return "BonusNotificationInfo [" +
                "message=" + message +
                ", dialogId=" + dialogId +
                ", showGamesList=" + showGamesList +
                ", templateId=" + templateId +
                ", bonusInstanceCode="+ bonusInstanceCode + "]";
    }
}
