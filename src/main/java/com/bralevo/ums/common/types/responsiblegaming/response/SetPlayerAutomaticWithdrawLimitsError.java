package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.ums.common.types.authentication.response.OGPBaseUmsgwError;

/**
 *
 * <pre>
 * Error class used in automatic withdraw limits requests.
 * </pre>
 */
public class SetPlayerAutomaticWithdrawLimitsError extends OGPBaseUmsgwError {

    /**
     * Adds no fields; the fixed serial id keeps the serialized form of this error stable.
     */
    private static final long serialVersionUID = -3699886107430966476L;
}
