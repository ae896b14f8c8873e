/*
 * Adds no fields or methods to the UMS client-config wrapper; only its serialVersionUID is its
 * own.
 */
package com.bralevo.core.client.ums.info;

/**
 * One URL of the new get-URLs answer (UMSGetUrlsNewInfo): the same entry as the UMS client-config wrapper.
 */
public class GetUrlsResponseUrlNewWrapper extends com.bralevo.ums.common.types.clientconfig.GetUrlsResponseUrlNewWrapper {

	private static final long serialVersionUID = 1L;
}
