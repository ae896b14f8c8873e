package com.bralevo.ums.common.types.registration.response;

import com.bralevo.ums.common.types.authentication.response.OGPBaseUmsgwError;

/**
 * Error returned for the deposit token listener.
 */
public class DepositTokenListenerError extends OGPBaseUmsgwError {

}
