/*
 * Returns a no-argument callback that calls the activity's loadProfile each time it is invoked.
 */
package com.taldavio.companion

internal fun MainActivity.LoadProfileAction(): () -> Unit = { loadProfile() }
