package com.bralevo.ums.common.types.responsiblegaming.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 *
 * @see IGalaxyRequest
 */
public interface IGetPlayerGameTypeSelfExclusionRequest extends IGalaxyRequest { }
