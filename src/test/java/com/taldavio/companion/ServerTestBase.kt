/*
 * Runs MainActivity under a Compose test rule and points it at a StubServer started before each
 * test and stopped after it. Tests drive the app through the helpers here, which find nodes by
 * their visible text. The helpers type, tap and pick from popups. They wait up to 10 seconds for
 * text to appear or vanish, and they read the intents the activity started through Robolectric's
 * shadow. The server URL is written into the app's "settings" preferences under api_base_url, so
 * every request the app makes during the test goes to that server.
 */
package com.taldavio.companion

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
import stub.StubServer

/** Starts MainActivity against the stand-in server (started here on a free port) and drives it as a user would. */
abstract class ServerTestBase {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()
    lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
        // JUnit rules wrap @Before methods, so the activity already exists when this runs.
        // commit() writes synchronously, so the URL is stored before the test's first step, such
        // as signing in.
        rule.activity.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
            .putString("api_base_url", "http://127.0.0.1:${server.port()}").commit()
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Polls the semantics tree until at least one node matches and fails with a timeout after 10
     * seconds. With substring set to true, "Active dog: " matches any text that contains it.
     */
    fun waitFor(text: String, substring: Boolean = false) =
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * The defaults are the seed account's credentials. Nothing here waits for the result, so
     * callers wait for the next screen themselves.
     */
    fun signIn(username: String = "handler", password: String = "handler-pass") {
        rule.onNodeWithText("Username").performTextInput(username)
        rule.onNodeWithText("Password").performTextInput(password)
        rule.onNodeWithText("Sign In").performClick()
    }

    /** Signs in as the seed account and waits for the overview with its dashboard loaded. */
    fun signInAndWait() {
        signIn()
        waitFor("Welcome, Demo Handler")
        waitFor("Active dog: ", substring = true)
    }

    /** Taps the index-th node showing the text, scrolled into view first. */
    fun click(text: String, index: Int = 0) = rule.onAllNodesWithText(text)[index].performScrollTo().performClick()

    /**
     * The field is found by its label text. performTextInput adds to what the field already holds,
     * so tests clear a prefilled field with performTextClearance first.
     */
    fun type(label: String, value: String) = rule.onNodeWithText(label).performScrollTo().performTextInput(value)

    /** Taps an item of an open dropdown menu. */
    fun pickFromPopup(text: String) = rule.onNode(hasText(text) and hasAnyAncestor(isPopup())).performClick()

    /**
     * The counterpart of waitFor. It matches only the exact text and succeeds once no node shows
     * it.
     */
    fun waitGone(text: String) = rule.waitUntil(10_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty() }

    /** The next intent the activity started. */
    fun nextStarted(): Intent = shadowOf(rule.activity).nextStartedActivity

    /** Opens a menu group and taps one of its entries. */
    fun openFromMenu(group: String, entry: String) {
        // Menu groups are labelled with a trailing " ▼". The group appears only after the Menu
        // tap, hence the wait. waitForIdle lets the chosen screen compose before the caller
        // queries it.
        rule.onNodeWithText("Menu").performClick()
        waitFor("$group ▼")
        rule.onNodeWithText("$group ▼").performScrollTo().performClick()
        rule.onNodeWithText(entry).performScrollTo().performClick()
        rule.waitForIdle()
    }
}
