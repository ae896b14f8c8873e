/*
 * Holds the display data for a bonus notification dialog: message, dialog and template ids, bonus
 * instance code, whether it may be non-modal, and a games-list setting. Subclasses reuse it and
 * wrap its toString output.
 */
package com.bralevo.ums.common.types.authentication.response;

import com.bralevo.ums.common.types.authentication.ActionDataInfo;

public class BonusNotificationInfo extends ActionDataInfo {

    /**
     * Fixes the serialized form's version, so changing the fields without updating it can break
     * reading older serialized objects.
     */
    private static final long serialVersionUID = 1L;

    private Boolean canBeNonModal;
    private String message;
    private String dialogId;
    /**
     * An Integer rather than a flag, and it may be null when unset.
     */
    private Integer showGamesList;
    private String templateId;
    private String bonusInstanceCode;

    public String getBonusInstanceCode() {
        return bonusInstanceCode;
    }

    public Boolean getCanBeNonModal() {
        return canBeNonModal;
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

    public void setCanBeNonModal(Boolean canBeNonModal) {
        this.canBeNonModal = canBeNonModal;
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
        // Unlike the sibling response types, this omits super.toString, so ActionDataInfo fields
        // do not appear. Subclasses such as BonusNoConfirmationNotificationInfo print it inside
        // their own brackets.
        return "BonusNotificationInfo [canBeNonModal=" + this.canBeNonModal + ", message=" + this.message + ", dialogId=" + this.dialogId +
                        ", showGamesList=" + this.showGamesList + ", templateId=" + this.templateId + ", bonusInstanceCode=" + this.bonusInstanceCode + "]";
    }
}
