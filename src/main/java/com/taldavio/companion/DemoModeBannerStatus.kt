package com.taldavio.companion

/**
 * Loads the demo status for the banner.
 */
internal suspend fun MainActivity.demoModeBannerStatus(token: String): Int =
    api.demoStatus(token)
