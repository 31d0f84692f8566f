package com.taldavio.companion

/**
 * Passes every edit unchanged to setProfilePhone, with no trimming here.
 */
private fun MainActivity.PhoneChange(): (String) -> Unit = { setProfilePhone(it) }
