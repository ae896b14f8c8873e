/*
 * Carries the fields of a push-application registration (application, device id, push id, device
 * type and time-zone offset) and exposes them through the IRegisterPushApplicationRequest getters.
 * The no-arg constructor passes this class's message id to AbstractCorrelationIdGalaxyRequest, so
 * every instance is tagged with that id. The fields start null and are filled either by the
 * setters or by direct assignment, because they are public. toString renders each field in
 * declaration order and then nests the superclass's own text.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.authentication.request.IRegisterPushApplicationRequest;

public class UMSGW_RegisterPushApplicationRequest extends AbstractCorrelationIdGalaxyRequest implements IRegisterPushApplicationRequest {

    private static final long serialVersionUID = 1L;

    /**
     * ID is a static field, so it is already initialized when this constructor runs, even though
     * it is declared further down.
     */
    public UMSGW_RegisterPushApplicationRequest() {
        super(ID);
    }

    public static final Integer ID = MessagesEnum.UMSGW_RegisterPushApplicationRequest.getId();

    /**
     * These fields are public, so callers can bypass the setters; the getters return whatever is
     * stored, null included.
     */
    public String application;
    public String deviceId;
    public String pushId;
    public String deviceType;
    /**
     * Boxed Integer, so an offset that was never sent stays null instead of defaulting to 0.
     */
    public Integer timeZoneOffset;

    @Override
    public String getApplication() {
        return application;
    }

    @Override
    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public String getDeviceType() {
        return deviceType;
    }

    @Override
    public String getPushId() {
        return pushId;
    }

    @Override
    public Integer getTimeZoneOffset() {
        return timeZoneOffset;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public void setTimeZoneOffset(Integer timeZoneOffset) {
        this.timeZoneOffset = timeZoneOffset;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("UMSGW_RegisterPushApplicationRequest [application=");
        builder.append(application);
        builder.append(", deviceId=");
        builder.append(deviceId);
        builder.append(", pushId=");
        builder.append(pushId);
        builder.append(", deviceType=");
        builder.append(deviceType);
        builder.append(", timeZoneOffset=");
        builder.append(timeZoneOffset);
        // With only application set to app, the result is UMSGW_RegisterPushApplicationRequest
        // [application=app, deviceId=null, pushId=null, deviceType=null, timeZoneOffset=null,
        // [superclass text]]; the first closing bracket ends the nested part and the second ends
        // the whole.
        builder.append(", [");
        builder.append(super.toString());
        builder.append("]");
        builder.append("]");
        return builder.toString();
    }
}
