/*
 * Read-only view of six string fields plus a list of URL types, each with a getter and no setter.
 */
package com.bralevo.casino.common.types.game.requests;

import java.util.List;

/**
 * Accessors of the GetURLsRequest message.
 */
public interface IGetUrlsRequest {

	String getCasinoName();

	String getClientPlatform();

	String getClientSkin();

	String getClientType();

	String getCreferer();

	String getLanguage();

	List<String> getUrlTypeList();
}
