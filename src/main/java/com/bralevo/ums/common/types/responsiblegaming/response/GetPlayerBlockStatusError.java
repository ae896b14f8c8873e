/*
 * Error response for block status requests; it adds only a serialization id and no constructors.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.ums.common.types.authentication.response.OGPBaseUmsgwError;

public class GetPlayerBlockStatusError extends OGPBaseUmsgwError {

    private static final long serialVersionUID = 1L;

}
