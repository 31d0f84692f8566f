/*
 * Returns a callback that writes each new string into the activity's profileFacebookUrl.
 */
package com.taldavio.companion

internal fun MainActivity.FacebookUrlChange(): (String) -> Unit = { profileFacebookUrl = it }
