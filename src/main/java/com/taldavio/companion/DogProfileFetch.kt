/*
 * Suspends while the activity's API loads the dog profile for this token.
 */
package com.taldavio.companion

internal suspend fun fetchDogProfile(activity: MainActivity, token: String): GpDogProfile = activity.api.getDogProfile(token)
