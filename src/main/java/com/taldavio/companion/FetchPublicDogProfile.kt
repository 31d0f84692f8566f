/*
 * Loads the public dog profile for a token through the activity's api.
 */
package com.taldavio.companion

internal suspend fun fetchPublicDogProfile(activity: MainActivity, token: String): GpPublicDogProfile =
    activity.api.getPublicProfile(token)
