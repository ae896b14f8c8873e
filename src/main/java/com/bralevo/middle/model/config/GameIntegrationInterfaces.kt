/*
 * String-keyed map of GameIntegrationInterface values, given its own named type.
 */
package com.bralevo.middle.model.config

import com.bralevo.unified.commons.model.GameIntegrationInterface

class GameIntegrationInterfaces : HashMap<String, GameIntegrationInterface>()
