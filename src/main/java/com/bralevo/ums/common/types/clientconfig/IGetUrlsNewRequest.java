/*
 * Read-only view of a URL lookup request that extends IGalaxyRequest with casino, client, language
 * and referer strings, plus lists of custom key-value parameters and requested URL types. It
 * declares getters only, so implementations decide how the values are filled.
 */
package com.bralevo.ums.common.types.clientconfig;

import com.bralevo.system.common.types.api.security.authentication.requests.StringKeyValuePair;
import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

import java.util.List;

public interface IGetUrlsNewRequest extends	IGalaxyRequest {
	
	public String getCasinoName();

	public String getClientPlatform();

	public String getClientSkinName();

	public String getClientType();

	public String getCreferer();

	public List<StringKeyValuePair> getCustomParameters();

	public String getLanguageCode();

	public List<String> getUrlTypeList();
	
	
}
