/*
 * Robolectric tests of the dog and account screens against the test server. Each test signs in,
 * opens a screen from the menu, drives it by its visible text, then checks both the screen and the
 * server's stored data through rule.activity.api. The helpers scroll to and tap clickable nodes,
 * clear and retype fields, and capture URLs the app opens in a VIEW intent.
 */
package com.taldavio.companion

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.core.content.FileProvider
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DogsAndAccountTest : ServerTestBase() {
    /**
     * Non-null only after sign-in, so tests read it only after signInAndWait.
     */
    private val token get() = rule.activity.currentToken!!

    /**
     * Requiring a click action picks the button when a heading or menu entry has the same text, as
     * with "Add Dog".
     */
    private fun tap(text: String) = rule.onNode(hasText(text) and hasClickAction()).performScrollTo().performClick()

    /**
     * Finds a field by its label or current text, then clears it before typing, so the new text
     * replaces the old one.
     */
    private fun retype(field: String, text: String) =
        rule.onNodeWithText(field).performScrollTo().apply { performTextClearance(); performTextInput(text) }

    private fun openedUrl(): String {
        // Waits up to 10 seconds, because links open after asynchronous work.
        rule.waitUntil(10_000) { shadowOf(rule.activity).peekNextStartedActivity() != null }
        // Taking the intent consumes it, so the next call sees the next link opened.
        val intent = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        return intent.dataString!!
    }

    @Test
    fun addDogChecksTheNameThenAddsTheDogAsActive() {
        signInAndWait()
        openFromMenu("Dogs", "Add Dog")
        // Submitting empty first checks the name rule before any other field.
        tap("Add Dog")
        waitFor("Dog name is required.")
        retype("Dog name", "Luna")
        retype("Breed", "Border Collie")
        // Month 13 and day 40 fail the date check even though the text looks like YYYY-MM-DD.
        retype("Date of birth", "2024-13-40")
        tap("Add Dog")
        waitFor("Date of birth must be YYYY-MM-DD.")
        retype("Date of birth", "2024-02-01")
        tap("Add Dog")
        waitFor("Border Collie • in training", substring = true)
        assertEquals(NavSection.DOGS, rule.activity.currentSection)
        val luna = rule.activity.currentDogs.single { it.name == "Luna" }
        assertEquals(luna.id, rule.activity.currentActiveDogId)
        // The new active dog must also be saved on the server, not just locally.
        assertEquals(luna.id, rule.activity.api.getDashboard(token, null).activeDogId)
    }

    @Test
    fun theDogPickerSwitchesTheActiveDog() {
        signInAndWait()
        openFromMenu("Dogs", "My Dogs")
        // The picker is opened and closed once before the real pick, so closing it must leave the
        // active dog unchanged.
        tap("Switch")
        tap("Done")
        tap("Switch")
        rule.onNodeWithText("Active dog").assertExists()
        tap("Use this dog")
        waitFor("Golden Retriever • prospect")
        waitFor("Switch")
        val maple = rule.activity.currentDogs.single { it.name == "Maple" }
        assertEquals(maple.id, rule.activity.currentActiveDogId)
        assertEquals(maple.id, rule.activity.api.getDashboard(token, null).activeDogId)
    }

    @Test
    fun dogProfileChecksTheNameAndSavesToTheServer() {
        signInAndWait()
        openFromMenu("Dogs", "Dog Profile")
        waitFor("Rex")
        // The name field is found by its current text, "Rex".
        rule.onNodeWithText("Rex").performTextClearance()
        tap("Save Changes")
        waitFor("Name is required.")
        retype("Name", "Rexy")
        // A slash-separated date is rejected.
        retype("Date of birth", "04/02/2023")
        tap("Save Changes")
        waitFor("Date of birth must be YYYY-MM-DD.")
        retype("Date of birth", "2023-04-03")
        retype("Weight", "64")
        tap("Save Changes")
        waitFor("Dog profile saved.")
        assertTrue(rule.activity.currentDogs.any { it.name == "Rexy" })
        val saved = rule.activity.api.getDogProfile(token)
        // Comparing a pair checks both saved values at once. The typed "64" comes back as 64f.
        assertEquals("2023-04-03" to 64f, saved.dateOfBirth to saved.weight)
    }

    @Test
    fun publicDogProfileShowsTheFoundDogPageAndOpensItsLinks() {
        signInAndWait()
        openFromMenu("Dogs", "Dog Profile")
        tap("View Public Profile")
        waitFor("Service Dog in Training • Labrador Retriever")
        rule.onNodeWithText("Critical allergies: Chicken").assertExists()
        tap("Open Public Page")
        // The QR link is the public page with ?src=qr added.
        assertTrue(openedUrl().contains("/public/dogs/"))
        tap("Open QR Link")
        assertTrue(openedUrl().endsWith("?src=qr"))
    }

    @Test
    fun qrTrackingShowsScansAndFoundDogReports() {
        signInAndWait()
        openFromMenu("Dogs", "QR Tracking")
        // A fresh dog starts with no views.
        waitFor("Total views: 0")
        rule.onNodeWithText("QR Tracking").assertExists()
        val url = rule.activity.qrResult!!.publicUrl
        (URL("$url?src=qr").openConnection() as HttpURLConnection).run {
            // Acts as a finder's phone scanning the QR link. The user agent must later appear in
            // the scan list.
            setRequestProperty("User-Agent", "Finder phone")
            assertEquals(200, responseCode)
            disconnect()
        }
        (URL("$url/found").openConnection() as HttpURLConnection).run {
            // A found-dog report is posted as JSON, and the server answers 201 Created.
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write("""{"message":"Found him at the park","finder_name":"Pat"}""".toByteArray()) }
            assertEquals(201, responseCode)
            disconnect()
        }
        // The screen shows the new view, scan and report only after a reload.
        tap("Reload")
        waitFor("Total views: 1", substring = true)
        rule.onNodeWithText("qr scan", substring = true).assertExists()
        rule.onNodeWithText("Finder phone").assertExists()
        rule.onNodeWithText("Found him at the park").assertExists()
        tap("Open Public Page")
        assertEquals(url, openedUrl())
    }

    @Test
    fun dogAccessAcceptsAPendingTransfer() {
        signInAndWait()
        openFromMenu("Dogs", "Dog Access")
        waitFor("Owner: @handler")
        // The test server starts with this pending transfer of Biscuit to the signed-in handler.
        waitFor("Biscuit: @alex_puppyraiser → @handler")
        tap("Accept")
        waitFor("Status: accepted", substring = true)
        // Once accepted, the transfer no longer offers Decline.
        rule.onNodeWithText("Decline").assertDoesNotExist()
        // The accepted dog reaches the local dog list after a refresh, so the test waits for it.
        rule.waitUntil(10_000) { rule.activity.currentDogs.any { it.name == "Biscuit" } }
    }

    @Test
    fun profileSavesToTheServerAndShowsItsErrors() {
        signInAndWait()
        openFromMenu("Account", "Profile")
        waitFor("@handler")
        retype("Display name", "Casey Handler")
        retype("State", "wis")
        // Typing "wis" must show the state as "WI".
        rule.onNodeWithText("WI").assertExists()
        retype("Public email (alternate contacts only)", "not-an-email")
        tap("Save Profile")
        waitFor("Enter a valid email address.")
        retype("Public email (alternate contacts only)", "casey@example.com")
        tap("Save Profile")
        waitFor("Profile saved.")
        val p = rule.activity.api.getProfile(token)
        // Name, email and state are compared together against what the server saved.
        assertEquals(listOf("Casey Handler", "casey@example.com", "WI"), listOf(p.displayName, p.publicEmail, p.homeState))
    }

    @Test
    fun checkForUpdateComparesWithTheServersVersion() {
        signInAndWait()
        openFromMenu("Account", "Settings")
        // The screen must show the version name and build number.
        rule.onNodeWithText("TaldaVio Companion 0.099 (build 99)").assertExists()
        tap("Check for Update")
        waitFor("You have the latest version (0.099).")
    }

    @Test
    fun changePasswordChecksTheFieldsThenUpdatesIt() {
        signInAndWait()
        openFromMenu("Account", "Settings")
        tap("Update Password")
        // Each failure gets its own message, in this order: empty fields, mismatched new
        // passwords, wrong current password.
        waitFor("Enter your current and new password.")
        retype("Current Password", "wrong-pass")
        retype("New Password", "new-pass-123")
        retype("Confirm New Password", "new-pass-124")
        tap("Update Password")
        waitFor("New passwords do not match.")
        retype("Confirm New Password", "new-pass-123")
        tap("Update Password")
        waitFor("Current password is incorrect.")
        retype("Current Password", "handler-pass")
        tap("Update Password")
        waitFor("Password updated.")
        // Signing in with the new password proves the server stored it.
        assertEquals("handler", rule.activity.api.login("handler", "new-pass-123").second.username)
    }

    @Test
    fun plansAreUnpaidUntilActivatedAndCheckoutOpensTheWebsite() {
        signInAndWait()
        openFromMenu("Account", "Plans")
        // On an unpaid account, no plan is marked Current and checkout opens the website with the
        // account name.
        waitFor("Continue to checkout · $4.99/mo")
        rule.onNodeWithText("Current").assertDoesNotExist()
        tap("Continue to checkout · $4.99/mo")
        assertEquals("https://taldavio.example/checkout?account=handler", openedUrl())

        // The plan is activated on the server. Going Home and back to Plans makes the screen load
        // the change.
        server.activatePlan("handler", "companion_plus")
        rule.onNodeWithText("Home").performClick()
        openFromMenu("Account", "Plans")
        waitFor("Current")
        rule.onNodeWithText("Continue to checkout · $4.99/mo").assertDoesNotExist()
        // The higher plan is still offered after activation.
        rule.onNodeWithText("Continue to checkout · $14.99/mo").assertExists()
    }

    @Test
    fun feedbackSendsTheMessageWithAPickedAttachment() {
        signInAndWait()
        openFromMenu("Account", "Feedback")
        // "hello stub" is 10 ASCII characters, which is the 10 bytes the attachment line must
        // report.
        val file = File(rule.activity.cacheDir, "notes.txt").apply { writeText("hello stub") }
        val uri = FileProvider.getUriForFile(rule.activity, "com.taldavio.companion.fileprovider", file)
        // Robolectric's ParcelFileDescriptor needs java.io opened to it; the bytes come from the file all the same.
        shadowOf(rule.activity.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        // The tap starts a GET_CONTENT picker, which is captured and answered with the file's URI
        // as if the user had picked it.
        tap("Add Attachment")
        val picker = shadowOf(rule.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(rule.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        waitFor("notes.txt · text/plain · 10 bytes")
        tap("Send Feedback")
        // An attachment without a message is still rejected.
        waitFor("Feedback message is required.")
        retype("Your feedback", "The dog list is great.")
        tap("Send Feedback")
        waitFor("Thanks for the feedback. Attachments received: 1.")
        // After sending, the attachment list is emptied.
        rule.onNodeWithText("notes.txt", substring = true).assertDoesNotExist()
    }
}
