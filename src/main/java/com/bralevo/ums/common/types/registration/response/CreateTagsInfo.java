/*
 * Response payload for tag creation with no fields of its own; its toString only wraps the
 * parent's text in this class name.
 */
package com.bralevo.ums.common.types.registration.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

/**
 * Info returned for the create tags request.
 */
public class CreateTagsInfo extends AbstractCorrelationIdInfo implements IInfo {

    @Override
    public String toString() {
        return "CreateTagsInfo [" + super.toString() + "]]";
    }
}
