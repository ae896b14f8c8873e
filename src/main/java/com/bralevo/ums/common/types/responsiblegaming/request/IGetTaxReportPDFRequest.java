/*
 * Request contract exposing a string date range, a report type, a transaction id and an identical
 * wager id.
 */
package com.bralevo.ums.common.types.responsiblegaming.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 *
 * @see IGalaxyRequest
 */
public interface IGetTaxReportPDFRequest extends IGalaxyRequest {

    public String getEndDate();

    public String getIdenticalWagerId();

    public String getReportType();

    public String getStartDate();

    public String getTransactionId();
}
