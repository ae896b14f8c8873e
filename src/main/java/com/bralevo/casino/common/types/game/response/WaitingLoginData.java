/*
 * Mutable holder for one pending login notice: a type, a lifetime, a message and a template id.
 * The fields are filled through setters and gathered in WaitingMessagesInfo's waitingLogins list.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

public class WaitingLoginData implements IData {
    private static final long serialVersionUID = -8847458544596362499L;

    /**
     * This is a boxed Integer, so it can be null when unset, unlike a primitive int. No unit or
     * range is enforced here.
     */
    private Integer lifeTime;
    private String message;
    private String templateId;
    private String type;

    public Integer getLifeTime() {
        return lifeTime;
    }

    public String getMessage() {
        return message;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getType() {
        return type;
    }

    public void setLifeTime(Integer lifeTime) {
        this.lifeTime = lifeTime;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        // Type prints first. lifeTime is left unquoted because it is numeric, and it prints null
        // when unset.
        return "WaitingLoginData[" +
                "type='" + type + '\'' +
                ", lifeTime=" + lifeTime +
                ", message='" + message + '\'' +
                ", templateId='" + templateId + '\'' +
                ']';
    }
}
