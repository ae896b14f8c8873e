package com.bralevo.casino.common.types.gts.requests;

/**
 * Accessors of the CustomerFunBalanceRequest message.
 */
public interface IGtsCustomerFunBalanceRequest {
}
