/*
 * Carries the result of a failed access-control check as a list of failed rule parameters and a
 * user error object. Both are set through setters and read back through getters.
 */
package com.bralevo.ums.common.types.authentication.notification.pojo;

import com.bralevo.system.common.types.galaxy.UserErrorData;
import com.bralevo.ums.common.types.authentication.ActionDataInfo;

import java.util.List;

public class ActionAclRulesFailedInfo extends ActionDataInfo {
    private static final long serialVersionUID = 1L;
	/**
	 * Kept by reference as passed in, so later changes to the caller's list show here. It stays
	 * null until set, and toString prints "null" then.
	 */
	private List<String> failedAclRuleParameters;
    private UserErrorData userError;

	public List<String> getFailedAclRuleParameters() {
		return failedAclRuleParameters;
	}
	
	public UserErrorData getUserError() {
		return userError;
	}
	
	public void setFailedAclRuleParameters(List<String> failedAclRuleParameters) {
		this.failedAclRuleParameters = failedAclRuleParameters;
	}
	
	public void setUserError(UserErrorData userError) {
		this.userError = userError;
	}

	@Override
	public String toString() {
		return "ActionAclRulesFailedInfo [failedAclRuleParameters="
				+ failedAclRuleParameters + ", userError=" + userError + "]";
	}	
}
