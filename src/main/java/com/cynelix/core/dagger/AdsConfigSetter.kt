/*
 * Write-side contract through which a parsed AdsConfiguration is applied to the ad settings.
 */
package com.cynelix.core.dagger

import com.cynelix.core.loaders.communication.AdsConfiguration

interface AdsConfigSetter {
    fun setAdsConfig(response:AdsConfiguration)
}
