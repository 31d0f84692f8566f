/*
 * Returns a callback that stores each incoming string into the activity's profilePublicEmail.
 */
package com.taldavio.companion

internal fun MainActivity.PublicEmailChange(): (String) -> Unit = { profilePublicEmail = it }
