/*
 * IData type declaring no fields besides its serialVersionUID constant.
 */
package com.bralevo.ums.common.types.authentication.response;

import com.bralevo.core.common.types.api.IData;

/**
 * One provider of a KYC identity verification service.
 */
public class KYCProviderData implements IData {

	private static final long serialVersionUID = 1L;
}
