package com.bralevo.ums.common.types.clientconfig;

import com.bralevo.ums.common.types.authentication.response.OGPBaseUmsgwError;

/**
 * This class represents GetURLs request response error object.
 */
public class GetURLsNewError extends OGPBaseUmsgwError {

}
