/*
 * Bundles every kind of notification and action payload into one serializable object, with one
 * nullable slot per kind. Callers fill slots through setters and read them back through the
 * matching getters. A slot nobody set stays null. No code here links the slots, so any number of
 * them, including none, may be set at once. Setting a slot again replaces its earlier value.
 * toString lists every slot in field declaration order.
 */
package com.bralevo.ums.common.types.authentication.notification.pojo;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.ums.common.types.authentication.response.BonusNoConfirmationNotificationInfo;
import com.bralevo.ums.common.types.authentication.response.BonusNotificationInfo;
import com.bralevo.ums.common.types.authentication.response.ShowLoginMessageNotificationInfo;
import com.bralevo.ums.common.types.authentication.response.ShowMessageNotificationInfo;

import java.io.Serializable;

/**
 * Implementing IInfo lets a wrapper be passed wherever that interface is expected. Java
 * serialization of a wrapper succeeds only when every non-null slot also holds a serializable
 * object; otherwise writing throws NotSerializableException.
 */
public class ActionDataWrapper implements IInfo, Serializable {
	/**
	 * Fixed so serialized wrappers stay readable across compatible changes. Changing it makes
	 * earlier serialized forms fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -6928395656150114875L;
	
	/**
	 * Getters return the stored reference itself, so a caller that modifies a returned payload
	 * modifies what this wrapper holds.
	 */
	private ShowLoginMessageNotificationInfo showLoginMessageNotificationInfo;
	private ShowMessageNotificationInfo showMessageNotificationInfo;
	private BonusNotificationInfo bonusNotificationInfo;
	private ActionCloseSessionInfo actionCloseSessionInfo;
	
	/**
	 * toString prints the slots in this declaration order, while getters and setters are arranged
	 * alphabetically. A new slot therefore needs a field, a getter, a setter and its own entry in
	 * toString, or it will silently be left out of log output.
	 */
	private ActionDisableGamingInfo actionDisableGamingInfo;
	private ActionHtCommandMessageInfo actionHtCommandMessageInfo;
	private ActionNotifySessionValidationRequiredMessageInfo actionNotifySessionValidationRequiredMessageInfo;
	private ActionOpenHiddenURLInfo actionOpenHiddenURLInfo;
	private ActionOpenUrlInfo actionOpenUrlInfo;
	private ActionPlayerInfoChangeInfo actionPlayerInfoChangeInfo;
	private ActionShowPanicButtonInfo actionShowPanicButtonInfo;
	private ActionShowQuickDepositInfo actionShowQuickDepositInfo;
	private ActionShowSessionTimerInfo actionShowSessionTimerInfo;
	private ActionShowTemplateInfo actionShowTemplateInfo;
	private ActionShowTopBarInfo actionShowTopBarInfo;
	private ActionWithdrawableAmountInfo actionWithdrawableAmountInfo;
	/**
	 * Its type comes from the response package like the first slots, yet it is declared here among
	 * the action slots and printed in this position.
	 */
	private BonusNoConfirmationNotificationInfo bonusNoConfirmationNotificationInfo;
	private ActionShowDialogInfo actionShowDialogInfo;
	private ActionShowAdvancedDialogInfo actionShowAdvancedDialogInfo;
	private ActionIpChangedInfo actionIpChangedInfo;
    /**
     * Last slot declared and last entry printed by toString. A slot added after it should be
     * appended after this entry to keep the printed order matching the declarations.
     */
    private ActionAclRulesFailedInfo actionAclRulesFailedInfo;
    
	/**
	 * Each getter returns null for a slot never set, so a reader must null-check every slot it
	 * inspects.
	 */
	public ActionAclRulesFailedInfo getActionAclRulesFailedInfo() {
		return actionAclRulesFailedInfo;
	}

	public ActionCloseSessionInfo getActionCloseSessionInfo() {
		return actionCloseSessionInfo;
	}
	
	public ActionDisableGamingInfo getActionDisableGamingInfo() {
		return actionDisableGamingInfo;
	}
	
	public ActionHtCommandMessageInfo getActionHtCommandMessageInfo() {
		return actionHtCommandMessageInfo;
	}
	
	public ActionIpChangedInfo getActionIpChangedInfo() {
		return actionIpChangedInfo;
	}
	
	public ActionNotifySessionValidationRequiredMessageInfo getActionNotifySessionValidationRequiredMessageInfo() {
		return actionNotifySessionValidationRequiredMessageInfo;
	}
	
	public ActionOpenHiddenURLInfo getActionOpenHiddenURLInfo() {
		return actionOpenHiddenURLInfo;
	}
	
	public ActionOpenUrlInfo getActionOpenUrlInfo() {
		return actionOpenUrlInfo;
	}
	
	public ActionPlayerInfoChangeInfo getActionPlayerInfoChangeInfo() {
		return actionPlayerInfoChangeInfo;
	}

	public ActionShowAdvancedDialogInfo getActionShowAdvancedDialogInfo() {
		return actionShowAdvancedDialogInfo;
	}

	public ActionShowDialogInfo getActionShowDialogInfo() {
		return actionShowDialogInfo;
	}

	public ActionShowPanicButtonInfo getActionShowPanicButtonInfo() {
		return actionShowPanicButtonInfo;
	}
	
	public ActionShowQuickDepositInfo getActionShowQuickDepositInfo() {
		return actionShowQuickDepositInfo;
	}

	public ActionShowSessionTimerInfo getActionShowSessionTimerInfo() {
		return actionShowSessionTimerInfo;
	}
	
	public ActionShowTemplateInfo getActionShowTemplateInfo() {
		return actionShowTemplateInfo;
	}
	
	public ActionShowTopBarInfo getActionShowTopBarInfo() {
		return actionShowTopBarInfo;
	}
	
	public ActionWithdrawableAmountInfo getActionWithdrawableAmountInfo() {
		return actionWithdrawableAmountInfo;
	}
	
	public BonusNoConfirmationNotificationInfo getBonusNoConfirmationNotificationInfo() {
		return bonusNoConfirmationNotificationInfo;
	}

	public BonusNotificationInfo getBonusNotificationInfo() {
		return bonusNotificationInfo;
	}
	
	public ShowLoginMessageNotificationInfo getShowLoginMessageNotificationInfo() {
		return showLoginMessageNotificationInfo;
	}
	
	public ShowMessageNotificationInfo getShowMessageNotificationInfo() {
		return showMessageNotificationInfo;
	}

	/**
	 * Setters accept null, which clears a slot. No setter checks or touches any other slot, so
	 * several kinds can be present together.
	 */
	public void setActionAclRulesFailedInfo(
			ActionAclRulesFailedInfo actionAclRulesFailedInfo) {
		this.actionAclRulesFailedInfo = actionAclRulesFailedInfo;
	}

	public void setActionCloseSessionInfo(ActionCloseSessionInfo actionCloseSessionInfo) {
		this.actionCloseSessionInfo = actionCloseSessionInfo;
	}
	
	public void setActionDisableGamingInfo(ActionDisableGamingInfo actionDisableGamingInfo) {
		this.actionDisableGamingInfo = actionDisableGamingInfo;
	}
	
	public void setActionHtCommandMessageInfo(
			ActionHtCommandMessageInfo actionHtCommandMessageInfo) {
		this.actionHtCommandMessageInfo = actionHtCommandMessageInfo;
	}
	
	public void setActionIpChangedInfo(ActionIpChangedInfo actionIpChangedInfo) {
		this.actionIpChangedInfo = actionIpChangedInfo;
	}
	
	/**
	 * The parameter name differs from the field name, but the value lands in the same single slot
	 * that getActionNotifySessionValidationRequiredMessageInfo reads.
	 */
	public void setActionNotifySessionValidationRequiredMessageInfo(
			ActionNotifySessionValidationRequiredMessageInfo validatingInfo) {
		this.actionNotifySessionValidationRequiredMessageInfo = validatingInfo;
	}
	
	public void setActionOpenHiddenURLInfo(ActionOpenHiddenURLInfo actionOpenHiddenURLInfo) {
		this.actionOpenHiddenURLInfo = actionOpenHiddenURLInfo;
	}
	
	public void setActionOpenUrlInfo(ActionOpenUrlInfo actionOpenUrlInfo) {
		this.actionOpenUrlInfo = actionOpenUrlInfo;
	}
	
	public void setActionPlayerInfoChangeInfo(
			ActionPlayerInfoChangeInfo actionPlayerInfoChangeInfo) {
		this.actionPlayerInfoChangeInfo = actionPlayerInfoChangeInfo;
	}
	
	public void setActionShowAdvancedDialogInfo(ActionShowAdvancedDialogInfo actionShowAdvancedDialogInfo) {
		this.actionShowAdvancedDialogInfo = actionShowAdvancedDialogInfo;
	}

	public void setActionShowDialogInfo(ActionShowDialogInfo actionShowDialogInfo) {
		this.actionShowDialogInfo = actionShowDialogInfo;
	}

	public void setActionShowPanicButtonInfo(
			ActionShowPanicButtonInfo actionShowPanicButtonInfo) {
		this.actionShowPanicButtonInfo = actionShowPanicButtonInfo;
	}
	
	public void setActionShowQuickDepositInfo(
			ActionShowQuickDepositInfo actionShowQuickDepositInfo) {
		this.actionShowQuickDepositInfo = actionShowQuickDepositInfo;
	}

	public void setActionShowSessionTimerInfo(
			ActionShowSessionTimerInfo actionShowSessionTimerInfo) {
		this.actionShowSessionTimerInfo = actionShowSessionTimerInfo;
	}
	
	public void setActionShowTemplateInfo(
			ActionShowTemplateInfo actionShowTemplateInfo) {
		this.actionShowTemplateInfo = actionShowTemplateInfo;
	}
	
	public void setActionShowTopBarInfo(ActionShowTopBarInfo actionShowTopBarInfo) {
		this.actionShowTopBarInfo = actionShowTopBarInfo;
	}
	
	public void setActionWithdrawableAmountInfo(
			ActionWithdrawableAmountInfo actionWithdrawableAmountInfo) {
		this.actionWithdrawableAmountInfo = actionWithdrawableAmountInfo;
	}
	
	public void setBonusNoConfirmationNotificationInfo(
			BonusNoConfirmationNotificationInfo bonusNoConfirmationNotificationInfo) {
		this.bonusNoConfirmationNotificationInfo = bonusNoConfirmationNotificationInfo;
	}
	
	public void setBonusNotificationInfo(
			BonusNotificationInfo bonusNotificationInfo) {
		this.bonusNotificationInfo = bonusNotificationInfo;
	}
	
	public void setShowLoginMessageNotificationInfo(
			ShowLoginMessageNotificationInfo showLoginMessageNotificationInfo) {
		this.showLoginMessageNotificationInfo = showLoginMessageNotificationInfo;
	}
	
	public void setShowMessageNotificationInfo(
			ShowMessageNotificationInfo showMessageNotificationInfo) {
		this.showMessageNotificationInfo = showMessageNotificationInfo;
	}
	
	/**
	 * Concatenates all 21 slots in field declaration order, not the alphabetical order of the
	 * accessors. A null slot prints as "null". A set slot prints through its own toString, so
	 * nested payloads such as ActionAclRulesFailedInfo expand inline.
	 */
	@Override
	public String toString() {
		return "ActionDataWrapper [showLoginMessageNotificationInfo="
				+ showLoginMessageNotificationInfo
				+ ", showMessageNotificationInfo="
				+ showMessageNotificationInfo + ", bonusNotificationInfo="
				+ bonusNotificationInfo + ", actionCloseSessionInfo="
				+ actionCloseSessionInfo + ", actionDisableGamingInfo="
				+ actionDisableGamingInfo + ", actionHtCommandMessageInfo="
				+ actionHtCommandMessageInfo
				+ ", actionNotifySessionValidationRequiredMessageInfo="
				+ actionNotifySessionValidationRequiredMessageInfo
				+ ", actionOpenHiddenURLInfo=" + actionOpenHiddenURLInfo
				+ ", actionOpenUrlInfo=" + actionOpenUrlInfo
				+ ", actionPlayerInfoChangeInfo="
				+ actionPlayerInfoChangeInfo + ", actionShowPanicButtonInfo="
				+ actionShowPanicButtonInfo + ", actionShowQuickDepositInfo="
				+ actionShowQuickDepositInfo + ", actionShowSessionTimerInfo="
				+ actionShowSessionTimerInfo + ", actionShowTemplateInfo="
				+ actionShowTemplateInfo + ", actionShowTopBarInfo="
				+ actionShowTopBarInfo + ", actionWithdrawableAmountInfo="
				+ actionWithdrawableAmountInfo
				+ ", bonusNoConfirmationNotificationInfo="
				+ bonusNoConfirmationNotificationInfo
				+ ", actionShowDialogInfo=" + actionShowDialogInfo
				+ ", actionShowAdvancedDialogInfo="
				+ actionShowAdvancedDialogInfo + ", actionIpChangedInfo="
				+ actionIpChangedInfo + ", actionAclRulesFailedInfo="
				+ actionAclRulesFailedInfo + "]";
	}
}
