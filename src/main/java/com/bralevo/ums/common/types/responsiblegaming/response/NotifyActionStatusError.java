/*
 * Error type for action-status notifications, adding only a serial version id to
 * OGPBaseUmsgwError.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.ums.common.types.authentication.response.OGPBaseUmsgwError;

public class NotifyActionStatusError extends OGPBaseUmsgwError {

    private static final long serialVersionUID = 1L;

}
