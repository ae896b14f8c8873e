/*
 * Declares no constructors, so unlike the sibling error types only the implicit no-argument
 * constructor exists.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.ums.common.types.authentication.response.OGPBaseUmsgwError;

public class GetPlayerAutomaticWithdrawLimitsError extends OGPBaseUmsgwError {
    private static final long serialVersionUID = 7345066198577133646L;

}
