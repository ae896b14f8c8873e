/*
 * String-keyed map of GameTechnologySettingWrapper values, given its own named type.
 */
package com.bralevo.middle.model.config

import com.bralevo.unified.commons.model.GameTechnologySettingWrapper

class GameTechnologySettings : HashMap<String, GameTechnologySettingWrapper>()
