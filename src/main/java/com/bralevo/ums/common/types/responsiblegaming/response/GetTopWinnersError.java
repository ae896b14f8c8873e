/*
 * Error type for top-winner queries that inherits all its state from OGPBaseUmsgwError.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.ums.common.types.authentication.response.OGPBaseUmsgwError;

public class GetTopWinnersError extends OGPBaseUmsgwError {

    private static final long serialVersionUID = 1L;
}
