package com.bralevo.unified.main.moreapps

import com.bralevo.middle.model.AppInfo

/**
 * Represents page in MoreApps view
 */
class AppsPage(val apps: List<AppInfo>)
