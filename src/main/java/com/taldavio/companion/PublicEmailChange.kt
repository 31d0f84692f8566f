package com.taldavio.companion

/**
 * Passes every edit unchanged to setProfilePublicEmail, with no trimming here.
 */
private fun MainActivity.PublicEmailChange(): (String) -> Unit = { setProfilePublicEmail(it) }
