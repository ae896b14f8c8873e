package com.bralevo.middle.model.config.lobby

/**
 * The lobby section listing the licensee's other apps.
 */
class MoreAppsSection : Section()
