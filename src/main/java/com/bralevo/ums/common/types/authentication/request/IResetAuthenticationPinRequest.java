/*
 * Authentication PIN reset request; its only field is the list of channels to notify.
 */
package com.bralevo.ums.common.types.authentication.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;
import java.util.List;

/**
 * Fields of the reset authentication pin request.
 *
 * @see IGalaxyRequest
 */
public interface IResetAuthenticationPinRequest extends IGalaxyRequest {

    List<String> getNotifyChannels();
}
