/*
 * Response to a forgot-username request, carrying the list of follow-up actions alongside the
 * inherited correlation data.
 */
package com.bralevo.ums.common.types.authentication.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;
import com.bralevo.ums.common.types.authentication.notification.pojo.ActionDataWrapper;

import java.util.List;

public class ForgotUsernameInfo extends AbstractCorrelationIdInfo implements IInfo {
            /**
             * Null until set; toString then prints actions=null rather than failing.
             */
            private List<ActionDataWrapper> actions;

    public List<ActionDataWrapper> getActions() {
        return actions;
    }

    public void setActions(List<ActionDataWrapper> actions) {
        this.actions = actions;
    }

    @Override
    public String toString() {
        return "ForgotUsernameInfo [actions=" + this.actions + ", [" + super.toString() + "]" + "]";
    }
}
