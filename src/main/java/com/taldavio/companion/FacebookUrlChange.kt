package com.taldavio.companion

/**
 * Passes every edit unchanged to setProfileFacebookUrl, with no trimming here.
 */
private fun MainActivity.FacebookUrlChange(): (String) -> Unit = { setProfileFacebookUrl(it) }
