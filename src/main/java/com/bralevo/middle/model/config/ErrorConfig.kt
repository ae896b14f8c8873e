package com.bralevo.middle.model.config

/**
 * The "Error" object the adapter script returns with the external config, parsed as [E].
 */
typealias ErrorConfig = E
