/*
 * Terms and conditions file request selected by language, client type, platform, skin, version,
 * type, content type and casino, plus a nullable string-format flag.
 */
package com.bralevo.ums.common.types.authentication.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the get terms and conditions file request.
 *
 * @see IGalaxyRequest
 */
public interface IGetTermsAndConditionsFileRequest extends IGalaxyRequest {

    String getLanguage();

    String getClientType();

    String getClientPlatform();

    String getSkin();

    String getTcVersion();

    String getType();

    String getContentType();

    String getCasinoName();

    Boolean getStringFormat();
}
