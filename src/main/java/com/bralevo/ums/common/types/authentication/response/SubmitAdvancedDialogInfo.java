/*
 * Response with no fields of its own for submitting an advanced dialog; it carries only what
 * AbstractCorrelationIdInfo holds, and toString puts the parent's output after the class name.
 */
package com.bralevo.ums.common.types.authentication.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

public class SubmitAdvancedDialogInfo extends AbstractCorrelationIdInfo implements IInfo {

    private static final long serialVersionUID = 1L;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("SubmitAdvancedDialogInfo [");
        builder.append(super.toString()).append("]");
        builder.append("]");
        return builder.toString();
    }
}
