/*
 * Terms and conditions answer: a nullable Boolean accept flag and the reference of the term
 * version.
 */
package com.bralevo.ums.common.types.authentication.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the terms and conds request.
 *
 * @see IGalaxyRequest
 */
public interface ITermsAndCondsRequest extends IGalaxyRequest {

    java.lang.Boolean getAccept();

    java.lang.String getTermVersionReference();
}
