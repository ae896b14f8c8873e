/*
 * Contract for reading, writing and requiring the licensee SDK configuration.
 */
package com.bralevo.middle.data

import com.bralevo.middle.model.config.LicenseeSdkConfig

interface RepositoryDataSource {
    var sdkConfig: LicenseeSdkConfig?
    fun requireLicenseeSdkConfig(): LicenseeSdkConfig
}
