/*
 * Map from RegulationType to RegulationResponse, and as a LinkedHashMap it keeps insertion order.
 */
package com.bralevo.middle.model.config

import com.bralevo.unified.commons.model.RegulationResponse
import com.bralevo.unified.commons.model.RegulationType

class GameRegulationResponses : LinkedHashMap<RegulationType, RegulationResponse>()
