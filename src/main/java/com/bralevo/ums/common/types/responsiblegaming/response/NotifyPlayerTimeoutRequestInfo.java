/*
 * Notification that tells a receiver about one player timeout and its type strings. It implements
 * IInfo and INotification directly, with no correlation-id base class. Besides the payload it
 * holds a raw reply-to address and a message id, both marked @UserExclude. All fields are plain
 * references that start null and are set one by one.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.gateway.protocols.json.UserExclude;
import com.bralevo.system.common.types.galaxy.INotification;
import com.bralevo.ums.common.types.responsiblegaming.response.pojo.Timeout;

import java.util.Arrays;
import java.util.List;

public class NotifyPlayerTimeoutRequestInfo implements IInfo, INotification {

    private static final long serialVersionUID = 1L;
    private Timeout timeout;
    private List<String> types;
    @UserExclude
    private byte[] replyToAddress;
    @UserExclude
    private Long galaxyMessageId;

    public Long getGalaxyMessageId() {
        return galaxyMessageId;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller that writes into it changes this
     * object.
     */
    public byte[] getReplyToAddress() {
        return replyToAddress;
    }

    public Timeout getTimeout() {
        return timeout;
    }

    public List<String> getTypes() {
        return types;
    }

    public void setGalaxyMessageId(Long galaxyMessageId) {
        this.galaxyMessageId = galaxyMessageId;
    }

    /**
     * Keeps the caller's array as is; later changes to that array show through here.
     */
    public void setReplyToAddress(byte[] replyToAddress) {
        this.replyToAddress = replyToAddress;
    }

    public void setTimeout(Timeout timeout) {
        this.timeout = timeout;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("NotifyPlayerTimeoutRequestInfo [timeout=");
        builder.append(timeout);
        builder.append(", types=");
        builder.append(types);
        builder.append(", replyToAddress=");
        // Arrays.toString prints the byte values, for example [1, 2], and prints null for a null
        // array rather than an array identity string.
        builder.append(Arrays.toString(replyToAddress));
        builder.append(", galaxyMessageId=");
        builder.append(galaxyMessageId);
        builder.append("]");
        return builder.toString();
    }

}
