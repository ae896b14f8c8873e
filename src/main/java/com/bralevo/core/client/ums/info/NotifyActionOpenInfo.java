/*
 * Describes an opened action: the wrapped action data, its action id and window session id, which
 * the three-argument constructor sets together, plus a galaxy message id and reply-to address
 * bytes that only setters fill. The no-argument constructor leaves every field null.
 */
package com.bralevo.core.client.ums.info;

import com.bralevo.core.common.types.api.IInfo;

public class NotifyActionOpenInfo implements IInfo {
    private ActionDataWrapper action;
    private String actionId;
    private String windowSessionId;
    private Long galaxyMessageId;
    /**
     * Stored and returned as the same array reference with no copy, so changing the array after
     * setReplyToAddress also changes the value held here.
     */
    private byte[] replyToAddress;

    public NotifyActionOpenInfo() {}

    /**
     * Arguments are not checked; nulls are stored as given, and galaxyMessageId and replyToAddress
     * stay null.
     */
    public NotifyActionOpenInfo(ActionDataWrapper action, String actionId, String windowSessionId) {
        this.action = action;
        this.actionId = actionId;
        this.windowSessionId = windowSessionId;
    }

    public ActionDataWrapper getAction() {
        return this.action;
    }

    public void setAction(ActionDataWrapper action) {
        this.action = action;
    }

    public String getActionId() {
        return this.actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public Long getGalaxyMessageId() {
        return this.galaxyMessageId;
    }

    public void setGalaxyMessageId(Long galaxyMessageId) {
        this.galaxyMessageId = galaxyMessageId;
    }

    public byte[] getReplyToAddress() {
        return this.replyToAddress;
    }

    public void setReplyToAddress(byte[] replyToAddress) {
        this.replyToAddress = replyToAddress;
    }

    public String getWindowSessionId() {
        return this.windowSessionId;
    }

    public void setWindowSessionId(String windowSessionId) {
        this.windowSessionId = windowSessionId;
    }

    @Override
    public String toString() {
        return "NotifyActionOpenInfo [action=" + this.action + ", actionId=" + this.actionId + ", windowSessionId=" + this.windowSessionId + ", galaxyMessageId=" + this.galaxyMessageId + ", replyToAddress=" + this.replyToAddress + "]";
    }
}
