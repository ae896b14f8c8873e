/*
 * Comp points information request: local time, remote IP and key strings.
 */
package com.bralevo.ums.common.types.comppoints.request;

/**
 * Fields of the comppoints information request.
 */
public interface IComppointsInformationRequest {

    String getLocaltime();

    String getRemoteIp();

    String getSecretKey();
}
