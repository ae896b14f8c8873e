/*
 * Not an IGalaxyRequest; exposes action, end date, period, product and timezone strings and an
 * Integer period type.
 */
package com.bralevo.ums.common.types.responsiblegaming.request;

/**
 * Fields of the self exclusion request.
 */
public interface ISelfExclusionRequest {

    String getAction();

    String getEnddate();

    String getPeriod();

    Integer getPeriodtype();

    String getProduct();

    String getTimezone();
}
