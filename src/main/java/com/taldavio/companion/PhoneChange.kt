/*
 * Returns a callback that stores each edited string into the activity's profilePhone.
 */
package com.taldavio.companion

internal fun MainActivity.PhoneChange(): (String) -> Unit = { profilePhone = it }
