/*
 * URL lookup request: casino, client platform, skin and type, creferer, language, and a list of
 * URL types to return.
 */
package com.bralevo.ums.common.types.clientconfig;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;
import java.util.List;

/**
 * Fields of the get urls request.
 *
 * @see IGalaxyRequest
 */
public interface IGetUrlsRequest extends IGalaxyRequest {

    String getCasinoName();

    String getClientPlatform();

    String getClientSkin();

    String getClientType();

    String getCreferer();

    String getLanguage();

    List<String> getUrlTypeList();
}
