/*
 * Drives MainActivity's training screens end to end against StubServer, signed in as the seed
 * account whose active dog is Rex. Each test signs in and then opens a screen through the Training
 * menu. It acts through visible text, and where the screen alone can't show a result it reads
 * activity fields such as currentSection, selectedLogDetail and trainingProgramResult. One test
 * checks values stored on the server by clearing the local copy and reloading it, or by fetching a
 * URL the app opened. Another checks SharedPreferences after the activity is recreated.
 */
package com.taldavio.companion

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTouchInput
import java.io.ByteArrayInputStream
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TrainingTest : ServerTestBase() {
    /**
     * Needs exactly one node with this text, because onNodeWithText fails when several match; the
     * base class's click takes an index instead.
     */
    private fun tap(text: String) = rule.onNodeWithText(text).performScrollTo().performClick()

    /**
     * Saves a minimal log for Rex with focus rating 5 and the date as the form fills it, then
     * waits for the confirmation.
     */
    private fun logSession(place: String, skills: String) {
        openFromMenu("Training", "Log Training")
        waitFor("Logging for Rex")
        type("Location name", place)
        type("Skills practiced", skills)
        tap("5")
        tap("Save Log")
        waitFor("Training log saved.")
    }

    @Test
    fun logsASessionWithAPhotoFromTheGallery() {
        signInAndWait()
        openFromMenu("Training", "Log Training")
        waitFor("Logging for Rex")
        rule.onNodeWithText("Date (YYYY-MM-DD)").performTextClearance()
        // The text fits the YYYY-MM-DD pattern, but month 13 and day 40 don't exist, so the date
        // check must reject it.
        type("Date (YYYY-MM-DD)", "2025-13-40")
        tap("Save Log")
        waitFor("Date must be YYYY-MM-DD.")

        rule.onNodeWithText("Date (YYYY-MM-DD)").performTextClearance()
        type("Date (YYYY-MM-DD)", "2026-03-21")
        type("Location name", "Dog Park")
        type("City, State", "Springfield, IL")
        type("Skills practiced", "heel, touch")
        type("Handler notes", "Calm near the gate.")
        tap("4")
        // The shadow content resolver serves these four bytes for the URI, so the upload can read
        // a picked image without a real file.
        val photo = Uri.parse("content://photos/dog.jpg")
        val bytes = byteArrayOf(1, 2, 3, 4)
        shadowOf(rule.activity.contentResolver).registerInputStream(photo, ByteArrayInputStream(bytes))
        tap("Choose Photo")
        // receiveResult has to run on the UI thread. It completes the GET_CONTENT request that the
        // Choose Photo tap started, as if the user had picked the image.
        rule.runOnUiThread {
            val request = shadowOf(rule.activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
            assertEquals("image/*", request.intent.type)
            shadowOf(rule.activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(photo))
        }
        // The label shows the last path segment of the picked URI.
        waitFor("Photo: dog.jpg")
        tap("Save Log")
        waitFor("Training log saved.")
        // After a save the form resets, so the photo choice is cleared.
        rule.onNodeWithText("No photo").assertExists()

        openFromMenu("Training", "Training History")
        waitFor("Dog Park")
        // A history row reads date • city • Focus N, where N is the rating tapped above.
        rule.onNodeWithText("2026-03-21 • Springfield, IL • Focus 4").assertExists()
        tap("Dog Park")
        rule.onNode(hasText("Skills: heel, touch") and hasAnyAncestor(isDialog())).assertExists()
        rule.onNodeWithText("View Photo").performClick()
        // generateSequence stops at the first null, so this skips any earlier intents until the
        // first ACTION_VIEW and throws if none was started.
        val url = generateSequence { shadowOf(rule.activity).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }.data.toString()
        assertTrue(url, url.contains("/photos/"))
        // Fetches the URL from the running server. The page must contain the uploaded bytes as
        // unwrapped Base64, which shows the bytes were stored unchanged.
        assertTrue(URL(url).readText().contains(Base64.encodeToString(bytes, Base64.NO_WRAP)))
    }

    @Test
    fun historyOpensALogAndAnEditIsSavedBack() {
        signInAndWait()
        openFromMenu("Training", "Training History")
        waitFor("Riverside Park")
        rule.onNodeWithText("Training history for Rex").assertExists()
        tap("Riverside Park")
        rule.onNode(hasText("Skills: heel, sit") and hasAnyAncestor(isDialog())).assertExists()
        rule.onNodeWithText("Close").performClick()
        // Closing the dialog clears the activity's selected log.
        assertEquals(null, rule.activity.selectedLogDetail)

        // A long press on a history row opens that log directly in the training form and switches
        // the section to TRAINING.
        rule.onNodeWithText("Hardware store").performScrollTo().performTouchInput { longClick() }
        waitFor("Editing a saved log: Save Log updates it.")
        assertEquals(NavSection.TRAINING, rule.activity.currentSection)
        tap("Cancel Edit")
        rule.onNodeWithText("Editing a saved log: Save Log updates it.").assertDoesNotExist()

        openFromMenu("Training", "Training History")
        waitFor("Riverside Park")
        rule.onAllNodesWithText("View details")[0].performScrollTo().performClick()
        // Matching only inside the dialog keeps the lookup to a single node.
        rule.onNode(hasText("Edit") and hasAnyAncestor(isDialog())).performClick()
        waitFor("Editing a saved log: Save Log updates it.")
        rule.onNodeWithText("Riverside Park").performTextClearance()
        type("Location name", "Lakeside Park")
        tap("Save Log")
        waitFor("Training log updated.")
        waitFor("Lakeside Park")
        // Saving an edit goes back to the history screen. The old location must be gone, which
        // shows the log was replaced rather than added as a new one.
        assertEquals(NavSection.TRAINING_HISTORY, rule.activity.currentSection)
        rule.onNodeWithText("Riverside Park").assertDoesNotExist()
        rule.onNodeWithText("Good focus around joggers.").assertExists()
    }

    @Test
    fun programLadderSavesAStatusAndCountsMastered() {
        signInAndWait()
        openFromMenu("Training", "Training Program")
        // Counts mastered items out of the eight in the seed ladder.
        waitFor("Mastered 0/8")
        tap("Foundation")
        waitFor("LEASH WALK")
        // Marks the first item of the expanded Foundation group. "1/3  ▲" is that group's own
        // mastered count while it is open.
        rule.onAllNodesWithText("Mastered")[0].performClick()
        waitFor("Mastered 1/8")
        rule.onNodeWithText("1/3  ▲").assertExists()
        rule.onAllNodesWithText("Practicing")[0].performClick()
        waitFor("Mastered 0/8")

        // Clearing the cached result on the UI thread brings up the empty state. The reload must
        // bring back "practicing", which proves the status change was saved on the server and not
        // only shown.
        rule.runOnUiThread { rule.activity.trainingProgramResult = null }
        waitFor("No training ladder loaded yet.")
        tap("Load from server")
        waitFor("Mastered 0/8")
        assertEquals("practicing", rule.activity.trainingProgramResult!!.items.first().status)
    }

    @Test
    fun statsAreComputedFromTheLogs() {
        signInAndWait()
        openFromMenu("Training", "Stats")
        // The seed logs give 2 sessions with an average focus of 3.5.
        waitFor("3.5")
        rule.onNodeWithText("Sessions").assertExists()
        rule.onNodeWithText("2").assertExists()
        rule.onNodeWithText("down_stay").assertExists()

        logSession("Mall", "heel")
        openFromMenu("Training", "Stats")
        waitFor("3")
        // One more session with focus 5 gives 3 sessions and (3.5 × 2 + 5) / 3 = 12 / 3 = 4.0.
        rule.onNodeWithText("4.0").assertExists()
        // heel 2 of the top 2, sit and down_stay 1 of 2
        rule.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo(1f, 0f..1f))).assertCountEquals(1)
        rule.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo(0.5f, 0f..1f))).assertCountEquals(2)
        // Refresh reloads the stats, and the test waits for the skills heading to come back.
        tap("Refresh Stats")
        waitFor("Skills practiced")
    }

    @Test
    fun assistantBuildsAPlanFromTheTopicAndText() {
        signInAndWait()
        openFromMenu("Training", "AI Assistant")
        waitFor("🐕 Reactivity")
        tap("Get Guidance")
        // Asking with the issue field empty gives this message.
        waitFor("Describe the issue first.")

        tap("🐕 Reactivity")
        // Choosing a topic shows its description.
        rule.onNodeWithText("Barking, lunging or fixating on dogs, people or traffic.").assertExists()
        type("What's the issue?", "lunges at bikes")
        type("Context", "park path")
        type("Safety flags", "growling")
        tap("Get Guidance")
        waitFor("Reactivity plan for Rex")
        // The plan quotes the issue and the context, opens its steps from the context, echoes each
        // safety flag and names a veterinary behaviorist.
        rule.onNodeWithText("lunges at bikes\" in park path", substring = true).assertExists()
        rule.onNodeWithText("1. Start somewhere easier than park path", substring = true).assertExists()
        rule.onNodeWithText("• You flagged growling", substring = true).assertExists()
        rule.onNodeWithText("veterinary behaviorist", substring = true).assertExists()
        rule.onNodeWithText("Describe the issue first.").assertDoesNotExist()

        // With the server stopped the request fails. Either the app's own message or the
        // connection error is accepted, and the plan from before stays on screen.
        server.stop()
        tap("Get Guidance")
        rule.waitUntil(10_000) {
            rule.onAllNodes(hasText("Could not get guidance.") or hasText("Connection refused", substring = true)).fetchSemanticsNodes().isNotEmpty()
        }
        rule.onNodeWithText("Reactivity plan for Rex").assertExists()
    }

    @Test
    fun communityChallengeIsKeptOnTheDeviceAcrossARestart() {
        signInAndWait()
        openFromMenu("Training", "Community Challenges")
        tap("🛏 Settle Streak")
        waitFor("Check-ins: 0")
        tap("Check In")
        tap("Check In")
        waitFor("Check-ins: 2")
        type("Notes", "Mat by the door")

        // Recreating the activity drops in-memory Compose state, so the check-ins and notes seen
        // afterwards must come from the community_challenges preferences checked below.
        rule.activityRule.scenario.recreate()
        signInAndWait()
        openFromMenu("Training", "Community Challenges")
        waitFor("Check-ins: 2")
        rule.onNodeWithText("Mat by the door").assertExists()
        rule.onNodeWithText("Daily target: Two settles, adding 30 seconds each day").assertExists()

        tap("👀 Focus Week")
        // Switching challenges resets check-ins to 0 but keeps the notes.
        waitFor("Check-ins: 0")
        val prefs = rule.activity.getSharedPreferences("community_challenges", Context.MODE_PRIVATE)
        assertEquals("focus", prefs.getString("selected", ""))
        // The defaults -1 and "" make a missing key fail these checks instead of passing by
        // chance.
        assertEquals(0, prefs.getInt("check_ins", -1))
        assertEquals("Mat by the door", prefs.getString("notes", ""))
    }

    @Test
    fun tacticalTruckingAndMarketplaceOpenTheirScreens() {
        signInAndWait()
        // Each Training entry must switch the activity to its own section and show the entry's
        // name on the screen that opens.
        for ((entry, section) in listOf(
            "Tactical Training" to NavSection.TACTICAL_TRAINING, "Trucking Mode" to NavSection.TRUCKING_MODE,
            "Trainer Marketplace" to NavSection.TRAINER_MARKETPLACE
        )) {
            openFromMenu("Training", entry)
            assertEquals(section, rule.activity.currentSection)
            waitFor(entry)
        }
    }
}
