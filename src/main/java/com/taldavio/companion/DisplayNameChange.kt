package com.taldavio.companion

/**
 * Passes every edit unchanged to setProfileDisplayName, with no trimming here.
 */
private fun MainActivity.DisplayNameChange(): (String) -> Unit = { setProfileDisplayName(it) }
