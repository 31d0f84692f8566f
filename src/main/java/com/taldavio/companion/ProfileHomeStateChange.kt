package com.taldavio.companion

import java.util.Locale

/**
 * Typing "ca" or "cal" both store "CA", and empty input stays empty.
 */
internal class ProfileHomeStateChange(
    private val activity: MainActivity,
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        // Keep at most a two-letter, upper-case state code
        activity.profileHomeState = value.uppercase(Locale.ROOT).take(2)
    }
}
