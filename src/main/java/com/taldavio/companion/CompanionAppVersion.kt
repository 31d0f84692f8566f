/*
 * Holds the app's version name and integer version code as compile-time constants.
 */
package com.taldavio.companion

object CompanionAppVersion {
    const val VERSION_NAME = "0.099"
    const val VERSION_CODE = 99
}
