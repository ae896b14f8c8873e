package com.bralevo.middle.model.sdk

/**
 * One parameter of an analytics event: a plain [ParamValue] or a nested [ParamMap].
 */
sealed class EventParam
