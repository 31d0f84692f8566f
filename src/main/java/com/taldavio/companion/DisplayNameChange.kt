/*
 * Returns a callback that stores each edited string into the activity's profileDisplayName.
 */
package com.taldavio.companion

internal fun MainActivity.DisplayNameChange(): (String) -> Unit = { profileDisplayName = it }
