/*
 * Push application registration: application, device id and type, push id, plus a nullable Integer
 * time zone offset.
 */
package com.bralevo.ums.common.types.authentication.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the register push application request.
 *
 * @see IGalaxyRequest
 */
public interface IRegisterPushApplicationRequest extends IGalaxyRequest {

    String getApplication();

    String getDeviceId();

    String getDeviceType();

    String getPushId();

    Integer getTimeZoneOffset();
}
