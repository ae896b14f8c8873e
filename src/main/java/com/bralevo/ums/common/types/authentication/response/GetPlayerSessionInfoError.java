/*
 * Error type for a failed player session info lookup, with its own fixed serialization version.
 */
package com.bralevo.ums.common.types.authentication.response;

public class GetPlayerSessionInfoError extends OGPBaseUmsgwError {
    private static final long serialVersionUID = 8457941797734769300L;
}
