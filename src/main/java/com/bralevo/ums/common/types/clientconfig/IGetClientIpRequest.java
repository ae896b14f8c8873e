/*
 * Client IP request whose only field is a correlation id.
 */
package com.bralevo.ums.common.types.clientconfig;

/**
 * Fields of the get client ip request.
 */
public interface IGetClientIpRequest {

    String getCorrelationId();
}
