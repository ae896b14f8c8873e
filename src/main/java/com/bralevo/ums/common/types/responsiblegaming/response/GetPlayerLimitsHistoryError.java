/*
 * An empty OGPBaseUmsgwError subclass; its only content is an explicit serial version for Java
 * serialization.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.ums.common.types.authentication.response.OGPBaseUmsgwError;

public class GetPlayerLimitsHistoryError extends
        OGPBaseUmsgwError {

    /**
     * Changing this value stops previously serialized instances from deserializing into this
     * class.
     */
    private static final long serialVersionUID = 8456177309688244757L;

}
