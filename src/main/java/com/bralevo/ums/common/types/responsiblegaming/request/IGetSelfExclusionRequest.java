package com.bralevo.ums.common.types.responsiblegaming.request;

/**
 * Marks the get self exclusion request.
 */
public interface IGetSelfExclusionRequest {
}
