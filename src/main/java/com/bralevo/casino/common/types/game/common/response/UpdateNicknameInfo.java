package com.bralevo.casino.common.types.game.common.response;

import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;

/**
 * Payload of UpdateNicknameResponse.
 */
public class UpdateNicknameInfo extends AbstractCasinoGameInfo {
}
