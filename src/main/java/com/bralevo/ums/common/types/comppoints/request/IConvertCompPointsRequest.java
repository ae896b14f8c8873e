/*
 * Comp point conversion request; amount, rate, rule id, type, transaction code and date all arrive
 * as strings, so any numeric or date use needs parsing first.
 */
package com.bralevo.ums.common.types.comppoints.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the convert comp points request.
 *
 * @see IGalaxyRequest
 */
public interface IConvertCompPointsRequest extends IGalaxyRequest {

    String getClientPlatform();

    String getClientType();

    String getCompsAmount();

    String getConversionRate();

    String getConversionRuleId();

    String getConvertType();

    String getDescription();

    String getRemoteIp();

    String getTransactionCode();

    String getTransactionDate();
}
