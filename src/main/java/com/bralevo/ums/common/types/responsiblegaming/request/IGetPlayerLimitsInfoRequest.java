/*
 * Unlike most requests here, it does not extend IGalaxyRequest; exposes one type string.
 */
package com.bralevo.ums.common.types.responsiblegaming.request;

/**
 * Fields of the get player limits info request.
 */
public interface IGetPlayerLimitsInfoRequest {

    String getType();
}
