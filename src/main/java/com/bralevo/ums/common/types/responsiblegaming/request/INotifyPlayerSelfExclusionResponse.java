/*
 * Extends IGalaxyRequest with a Long galaxy message id and a byte-array reply-to address, each
 * with a getter and a setter.
 */
package com.bralevo.ums.common.types.responsiblegaming.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the notify player self exclusion response.
 *
 * @see IGalaxyRequest
 */
public interface INotifyPlayerSelfExclusionResponse extends IGalaxyRequest {

    Long getGalaxyMessageId();

    byte[] getReplyToAddress();

    void setGalaxyMessageId(Long galaxyMessageId);

    void setReplyToAddress(byte[] replyToAddress);
}
