/*
 * Exposes the list of URL types a request asks for.
 */
package com.bralevo.system.common.types.api.security.authentication.requests;

import java.util.List;

/**
 * Asks for the URLs of the given types.
 */
public interface IGetUrlsRequest {

	List<String> getUrlTypes();
}
