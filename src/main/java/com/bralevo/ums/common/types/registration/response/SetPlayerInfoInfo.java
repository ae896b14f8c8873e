/*
 * Holds a player code, a user id and a list of action wrappers on top of the inherited
 * correlation-id info, with plain getters and setters that check nothing on set.
 */
package com.bralevo.ums.common.types.registration.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;
import com.bralevo.ums.common.types.authentication.notification.pojo.ActionDataWrapper;

import java.util.List;

public class SetPlayerInfoInfo extends AbstractCorrelationIdInfo implements IInfo {

    private static final long serialVersionUID = 7221561418153188254L;

    private List<ActionDataWrapper> actions;
    private Long playerCode;
    private String userId;

    /**
     * Hands back the stored list itself, not a copy, so a caller's edits change this object.
     */
    public List<ActionDataWrapper> getActions() {
        return actions;
    }

    public Long getPlayerCode() {
        return playerCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setActions(List<ActionDataWrapper> actions) {
        this.actions = actions;
    }

    public void setPlayerCode(Long playerCode) {
        this.playerCode = playerCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Nests the inherited string in its own brackets; for example playerCode 7, no actions and
        // userId u1 give SetPlayerInfoInfo [playerCode=7, actions=null, userId=u1, [...]].
        return "SetPlayerInfoInfo [playerCode=" + playerCode + ", actions=" + actions + ", userId=" + userId
                + ", [" + super.toString() + "]" + "]";
    }

}
