/*
 * Covers the notification inbox and the access-and-law screens. In the inbox it tests selection,
 * read state, links, deletion and category preferences; it also tests state search and detection,
 * the ADA card's copy, share and dial, and the FAQ-style pages. Inbox checks read the server's
 * view through serverInbox, a separate TaldaVioApi client on the local server that uses the
 * activity's token, so they confirm each UI action reached the server. The FAQ tests take their
 * questions and answers from the app's own lists, so they follow whatever those lists hold.
 * StateGeocoder replaces Geocoder only in the detection test, through a method-level @Config, and
 * returns whatever address the test last stored.
 */
package com.taldavio.companion

import android.Manifest
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class InformationTest : ServerTestBase() {
    /**
     * Builds a fresh client on each call against the local server port, so the result reflects
     * stored state rather than what the screen holds; it needs a signed-in token.
     */
    private fun serverInbox() = TaldaVioApi("http://127.0.0.1:${server.port()}").getNotifications(rule.activity.currentToken!!)

    private fun openInbox() {
        signInAndWait()
        openFromMenu("Account", "Notifications")
        // Waiting for this title confirms the inbox has loaded before any count is checked.
        waitFor("Know your access rights")
    }

    @Test
    fun inboxSelectsMarksReadOpensCopiesAndDeletes() {
        openInbox()
        rule.onNodeWithText("Unread: 5  ·  Visible unread: 5").assertExists()
        // Dismiss is disabled while nothing is selected; All and None select all five cards or
        // clear the selection.
        rule.onNodeWithText("Dismiss").assertIsNotEnabled()
        click("All")
        rule.onNodeWithText("5 selected").assertExists()
        click("None")
        rule.onNodeWithText("0 selected").assertExists()

        // Cards run newest first: transfer, invite, admin, care, general.
        rule.onAllNodes(isToggleable())[2].performScrollTo().performClick()
        // Index 2 in that order is the admin card; dismissing it removes "Demo account" and clears
        // the selection.
        rule.onNodeWithText("1 selected").assertExists()
        click("Dismiss")
        waitGone("Demo account")
        rule.onNodeWithText("0 selected").assertExists()

        // With four cards left, index 3 is the last one; unread falls from 5 to 3 across the
        // dismissal and this mark, and the server records that card as read.
        click("Mark read", 3)
        waitFor("Unread: 3  ·  Visible unread: 3")
        assertTrue(serverInbox().notifications.first { it.title == "Know your access rights" }.isRead)

        val url = "https://www.ada.gov/resources/service-animals-2010-requirements/"
        click("Open link")
        // Open link starts a view intent for the notification's URL, and Copy link puts the same
        // URL in the clipboard's first item.
        nextStarted().let { assertEquals(Intent.ACTION_VIEW, it.action); assertEquals(url, it.dataString) }
        click("Copy link")
        val clip = rule.activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals(url, clip.getItemAt(0).text.toString())

        // Deleting that card leaves three notifications on the server: the five shown at first,
        // minus the dismissed one and the deleted one.
        click("Delete", 3)
        waitGone("Know your access rights")
        assertEquals(3, serverInbox().notifications.size)
    }

    @Test
    fun hiddenCategoriesLeaveTheInboxAndMarkAllReadAndRefreshFollowTheServer() {
        openInbox()
        // Unticking Access and saving hides two notifications: visible unread drops to 3 while the
        // total stays at 5, and the server stores prefAccess as false.
        click("Access")
        click("Save")
        waitFor("Notification preferences saved.")
        waitFor(" · 2 hidden", substring = true)
        rule.onNodeWithText("Dog transfer request").assertDoesNotExist()
        rule.onNodeWithText("Unread: 5  ·  Visible unread: 3").assertExists()
        assertFalse(serverInbox().prefAccess)

        click("Mark all read")
        // Mark all read brings both counts to zero, hidden notifications included.
        waitFor("Unread: 0  ·  Visible unread: 0")

        val api = TaldaVioApi("http://127.0.0.1:${server.port()}")
        val token = rule.activity.currentToken!!
        // The notification is deleted through the api without the UI knowing; only Refresh makes
        // the screen drop it.
        api.deleteNotifications(token, listOf(serverInbox().notifications.first { it.title == "Demo account" }.id))
        click("Refresh")
        waitGone("Demo account")
    }

    @Test
    fun acceptingAnInviteAddsTheDog() {
        openInbox()
        waitFor("Juniper · co_handler · view", substring = true)
        rule.onNodeWithText("Sam Rivera · sam_trainer").assertExists()
        click("Accept")
        // Accepting removes the invite and, once the dog list reloads, adds Juniper to
        // currentDogs.
        waitFor("No pending dog access invites.")
        rule.waitUntil(10_000) { rule.activity.currentDogs.any { it.name == "Juniper" } }
    }

    @Test
    fun searchingAndPickingAStateShowsItsLaw() {
        signInAndWait()
        openFromMenu("Access & Law", "State Access")
        rule.onNodeWithText("Select a state to see its law.").assertExists()
        // The search box is the only node with a set-text action; "zzz" matches nothing, and
        // replacing it with the partial "Califor" offers California.
        rule.onNode(hasSetTextAction()).performTextInput("zzz")
        waitFor("No matches")
        rule.onNode(hasSetTextAction()).performTextReplacement("Califor")
        click("CA — California")
        waitFor("California (CA)")
        rule.onNodeWithText("Yes. Misdemeanor", substring = true).assertExists()
        rule.onNodeWithText("Requirements").assertExists()
    }

    @Test
    @Config(shadows = [StateGeocoder::class])
    @Suppress("DEPRECATION")
    fun detectingTheStateHandlesDenialNoFixUnmatchedAndMatchedPlaces() {
        signInAndWait()
        openFromMenu("Access & Law", "State Access")
        click("Detect my state")
        // The denial goes straight to the deprecated onRequestPermissionsResult with every
        // permission denied, which is why the method suppresses deprecation.
        val request = shadowOf(rule.activity).lastRequestedPermission
        rule.runOnIdle {
            rule.activity.onRequestPermissionsResult(
                request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
            )
        }
        waitFor("Location permission denied — select state manually")

        shadowOf(rule.activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = shadowOf(rule.activity.getSystemService(LocationManager::class.java))
        // With permission granted and GPS enabled but no last known location, detection reports
        // that it could not get a location.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        click("Detect my state")
        waitFor("Could not get location — select manually")

        // StateGeocoder ignores coordinates and returns only the stored address, so the outcome
        // depends on the place() call and not on this fix.
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 43.65; longitude = -79.38; time = 1
        })
        fun place(city: String, area: String) {
            StateGeocoder.address = Address(Locale.US).apply { locality = city; adminArea = area }
        }
        // An admin area that is not a US state gives the unmatched message.
        place("Toronto", "Ontario")
        click("Detect my state")
        waitFor("📍 Location found but state not matched — select manually")

        // Granted already: opening the screen detects at once.
        place("Austin", "Texas")
        // The Texas address is stored before leaving and reopening the screen, because detection
        // on opening reads it; a match shows both the banner and the Texas law.
        rule.onNodeWithText("Home").performClick()
        openFromMenu("Access & Law", "State Access")
        waitFor("📍 Auto-detected: Texas")
        waitFor("Texas (TX)")
    }

    @Test
    fun adaCardCopiesSharesAndDials() {
        signInAndWait()
        openFromMenu("Access & Law", "ADA Access Card")
        rule.onNodeWithText("Handler: Demo Handler  ·  Dog: Rex").assertExists()
        click("Copy")
        waitFor("Copied!")
        val script = rule.activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
        // The copied script opens with the dog's name and ends with the handler's, and the screen
        // shows the same script in quotes.
        assertTrue(script.startsWith("This is my service dog, Rex.") && script.endsWith("- Demo Handler"))
        rule.onNodeWithText("\"$script\"").assertExists()

        click("Share")
        val share = nextStarted()
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // Share opens a chooser whose wrapped intent carries the script as EXTRA_TEXT.
        assertEquals(script, share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT))

        click("800-514-0301")
        // The number is shown with dashes but dialled as a tel: URI without them.
        nextStarted().let { assertEquals(Intent.ACTION_DIAL, it.action); assertEquals("tel:8005140301", it.dataString) }
    }

    @Test
    fun esaAnswersOpenAndCloseAndLeadToStateLaw() {
        signInAndWait()
        openFromMenu("Access & Law", "ESA Legal")
        val faq = esaFaqs[0]
        // Answers start collapsed; tapping the question opens the answer and tapping again closes
        // it.
        rule.onNodeWithText(faq.a).assertDoesNotExist()
        click(faq.q)
        waitFor(faq.a)
        click(faq.q)
        waitGone(faq.a)
        click("Check your state's law")
        // The state-law link switches the section to STATE_ACCESS.
        assertEquals(NavSection.STATE_ACCESS, rule.activity.currentSection)
    }

    @Test
    fun housingFaqOpensOfficialPagesTheAdaCardAndAirTravel() {
        signInAndWait()
        openFromMenu("Access & Law", "Housing FAQ")
        // This answer is already on screen without a tap.
        rule.onNodeWithText(housingFaqs[1].a).assertExists()
        click(housingLinks[0].first)
        // Each housingLinks entry pairs a label with the URL that its view intent opens.
        nextStarted().let { assertEquals(Intent.ACTION_VIEW, it.action); assertEquals(housingLinks[0].second, it.dataString) }
        click("ADA Access Card")
        assertEquals(NavSection.ADA_ACCESS_CARD, rule.activity.currentSection)
        openFromMenu("Access & Law", "Housing FAQ")
        click("Air Travel")
        // The page also links to the Air Travel section.
        assertEquals(NavSection.AIR_TRAVEL, rule.activity.currentSection)
    }

    @Test
    fun airTravelShowsTheRulesAndLeadsToTheAdaCard() {
        signInAndWait()
        openFromMenu("Access & Law", "Air Travel")
        // Tips are rendered as lines prefixed with a bullet.
        rule.onNodeWithText("• ${airTravelTips[0]}").assertExists()
        click("Open ADA Access Card")
        assertEquals(NavSection.ADA_ACCESS_CARD, rule.activity.currentSection)
    }

    @Test
    fun faqAnswersOpenAndCloseAndLeadToStateLaw() {
        signInAndWait()
        openFromMenu("Access & Law", "FAQ")
        val faq = generalFaqs[0]
        rule.onNodeWithText(faq.a).assertDoesNotExist()
        click(faq.q)
        waitFor(faq.a)
        click(faq.q)
        waitGone(faq.a)
        click("See your state's law")
        assertEquals(NavSection.STATE_ACCESS, rule.activity.currentSection)
    }
}

/** The device's geocoder answering with one set address. */
@Implements(Geocoder::class)
class StateGeocoder {
    /**
     * Returns the stored address for any coordinates and any maxResults.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = listOf(address)

    companion object {
        // Held in the companion object, so it persists across tests; the detection test overwrites
        // it before each lookup it checks.
        var address = Address(Locale.US)
    }
}
