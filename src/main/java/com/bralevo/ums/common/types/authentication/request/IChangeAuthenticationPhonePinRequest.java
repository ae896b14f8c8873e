/*
 * Request to change the authentication phone PIN: the current PIN, the new PIN and a list of
 * channels to notify.
 */
package com.bralevo.ums.common.types.authentication.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;
import java.util.List;

/**
 * Fields of the change authentication phone pin request.
 *
 * @see IGalaxyRequest
 */
public interface IChangeAuthenticationPhonePinRequest extends IGalaxyRequest {

    String getCurrentPin();

    String getNewAuthenticationPhonePin();

    List<String> getNotifyChannels();
}
