/*
 * Response payload for an email change that stores a message and a template id as plain strings on
 * top of AbstractCorrelationIdInfo. Its toString appends the parent's rendering in brackets.
 */
package com.bralevo.ums.common.types.registration.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

/**
 * Additional information returned for the change email request.
 */
public class ChangeEmailInfo extends AbstractCorrelationIdInfo implements IInfo {
    private static final long serialVersionUID = 1L;

    private String            message;
    private String            templateId;

    public String getMessage() {
        return message;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    @Override
    public String toString() {
        // Both values print as null when unset, because string concatenation turns a null
        // reference into that text.
        return "ChangeEmailInfo [message=" + message + ", templateId=" + templateId + ", [" + super.toString() + "]]";
    }
}
