/*
 * Same three string fields as the comp points information request.
 */
package com.bralevo.ums.common.types.comppoints.request;

/**
 * Fields of the comppoints into currency request.
 */
public interface IComppointsIntoCurrencyRequest {

    String getLocaltime();

    String getRemoteIp();

    String getSecretKey();
}
