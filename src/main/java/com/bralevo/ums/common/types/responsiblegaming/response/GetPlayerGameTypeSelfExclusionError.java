/*
 * An empty subclass of OGPBaseUmsgwError that gives this error its own type and a fixed serial
 * version.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.ums.common.types.authentication.response.OGPBaseUmsgwError;

public class GetPlayerGameTypeSelfExclusionError extends
        OGPBaseUmsgwError {

    private static final long serialVersionUID = 1L;

}
