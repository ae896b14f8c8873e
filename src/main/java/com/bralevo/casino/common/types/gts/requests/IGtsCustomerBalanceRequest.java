package com.bralevo.casino.common.types.gts.requests;

/**
 * Accessors of the CustomerBalanceRequest message.
 */
public interface IGtsCustomerBalanceRequest {
}
