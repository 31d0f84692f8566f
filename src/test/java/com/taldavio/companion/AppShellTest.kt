/*
 * Robolectric UI tests of the app shell against the test server from ServerTestBase. They cover
 * sign-in and sign-out, login messages, friendlyMessage, and whether the menu reaches every
 * section. Each test drives the screen by node text, waits with waitFor, and checks
 * rule.activity's state directly.
 */
package com.taldavio.companion

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppShellTest : ServerTestBase() {
    @Test
    fun signsInOpensASectionAndSignsOut() {
        signIn("handler", "handler-pass")
        waitFor("Welcome, Demo Handler")
        waitFor("Active dog: Rex")
        waitFor("Demo account", substring = true)

        openFromMenu("Dogs", "Breed Quiz")
        // The section is checked on the activity itself, not just on the screen.
        assertEquals(NavSection.BREED_QUIZ, rule.activity.currentSection)
        rule.onNodeWithText("Menu").performClick()
        waitFor("Signed in as handler")
        rule.onNodeWithText("Home").performClick()

        openFromMenu("Account", "Sign Out")
        waitFor("Signed out.")
        rule.onNodeWithText("Sign In").assertExists()
        // Signing out must also clear the stored token.
        assertEquals(null, rule.activity.currentToken)
    }

    @Test
    fun emptyFieldsAndAWrongPasswordShowTheirMessages() {
        rule.onNodeWithText("Sign In").performClick()
        rule.onNodeWithText("Enter your username and password.").assertExists()
        signIn("handler", "wrong-pass")
        waitFor("Invalid username or password.")
        assertEquals(null, rule.activity.currentToken)
    }

    @Test
    fun friendlyMessageKeepsServerTextAndHidesTechnicalText() {
        val activity = rule.activity
        assertEquals("Dog name is required.", activity.friendlyMessage("Dog name is required.", "Could not add dog."))
        assertEquals("Could not add dog.", activity.friendlyMessage(null, "Could not add dog."))
        // Connection details are replaced with the fallback text, while a plain server message is
        // kept as it is.
        assertEquals("Could not add dog.", activity.friendlyMessage("Failed to connect to /127.0.0.1:1", "Could not add dog."))
    }

    @Test
    fun theMenuReachesEverySectionAndTheDemoBannerResets() {
        val reached = mutableSetOf<NavSection>()
        rule.runOnIdle {
            // Every menu action is invoked directly, not tapped, and the section each one sets is
            // recorded.
            rule.activity.menuGroups {}.flatMap { it.second }.forEach { (_, action) ->
                action()
                reached += rule.activity.currentSection
            }
        }
        // Every section except OVERVIEW and PUBLIC_DOG_PROFILE must be reachable. OVERVIEW is also
        // removed from the reached set, so a menu item that leads there does not break the
        // comparison.
        assertEquals(NavSection.values().toSet() - NavSection.OVERVIEW - NavSection.PUBLIC_DOG_PROFILE, reached - NavSection.OVERVIEW)

        signInAndWait()
        waitFor("Reset Now")
        rule.onNodeWithText("Reset Now").performClick()
        waitFor("Demo data reset.")
    }
}
