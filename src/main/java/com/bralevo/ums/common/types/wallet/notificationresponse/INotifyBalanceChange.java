/*
 * Extends IGalaxyRequest with a Long galaxy message id and a byte-array reply-to address, matching
 * the notify types in the responsible gaming package.
 */
package com.bralevo.ums.common.types.wallet.notificationresponse;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the notify balance change notification response.
 *
 * @see IGalaxyRequest
 */
public interface INotifyBalanceChange extends IGalaxyRequest {

    Long getGalaxyMessageId();

    byte[] getReplyToAddress();

    void setGalaxyMessageId(Long galaxyMessageId);

    void setReplyToAddress(byte[] replyToAddress);
}
