/*
 * Exercises the health screens (summary, vet contacts, appointments, documents, medications,
 * wearables and vet finder) against the local server, with the platform's location services faked.
 * PlaceGeocoder replaces Geocoder's lookups through @Config, answering names by prefix and
 * coordinates by closeness from a two-place table. The private helpers grant location permissions,
 * plant a GPS fix and answer a pending permission request. Device state must be set before the
 * step that reads it: the appointment test grants permission and places the device before signing
 * in, while the other location tests answer each request right after the click that raised it.
 * Started intents are read back to check dial, view and maps links.
 */
package com.taldavio.companion

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.core.content.FileProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

/**
 * The device's geocoder for these tests: a few known places. Robolectric's ShadowGeocoder keeps its answers per
 * Geocoder instance (the app makes a new one per lookup) and does not answer the list form of getFromLocationName.
 */
@Implements(Geocoder::class)
class PlaceGeocoder {
    /**
     * Matches by a case-insensitive prefix of the first address line, so "Springfield" finds
     * "Springfield, IL, USA" and "Atlantis" finds nothing; the four trailing doubles are ignored,
     * and at most max places come back.
     */
    @Implementation
    fun getFromLocationName(name: String, max: Int, a: Double, b: Double, c: Double, d: Double): List<Address> =
        PLACES.filter { it.getAddressLine(0).startsWith(name, ignoreCase = true) }.take(max)

    /**
     * Reverse lookup keeps places within 0.2 degrees in both latitude and longitude; the fix from
     * deviceInSpringfield sits exactly on the Springfield entry, so that entry is returned.
     */
    @Implementation
    fun getFromLocation(lat: Double, lng: Double, max: Int): List<Address> =
        PLACES.filter { Math.abs(it.latitude - lat) < 0.2 && Math.abs(it.longitude - lng) < 0.2 }.take(max)

    companion object {
        // Name searches match the address line, while locality and admin area are also set;
        // screens show "Springfield, IL" after a reverse lookup but the full line after a name
        // search.
        val PLACES = listOf(place("Springfield, IL, USA", "Springfield", "IL", 39.7817, -89.6501), place("Portland, OR, USA", "Portland", "OR", 45.5152, -122.6784))

        private fun place(line: String, city: String, state: String, lat: Double, lng: Double) = Address(Locale.US).apply {
            setAddressLine(0, line); locality = city; adminArea = state; latitude = lat; longitude = lng
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlaceGeocoder::class])
class HealthTest : ServerTestBase() {

    /**
     * Grants fine and coarse location to the application through its shadow, so later permission
     * checks pass without a request.
     */
    private fun grantLocation() = shadowOf(rule.activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /** The device's last fix: in Springfield, IL. */
    private fun deviceInSpringfield() {
        // The GPS provider must be enabled as well as hold a last known location; the fix is
        // stamped with the current time.
        val lm = shadowOf(rule.activity.getSystemService(LocationManager::class.java))
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        lm.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 39.7817; longitude = -89.6501; time = System.currentTimeMillis()
        })
    }

    /** Answers the pending permission request. */
    private fun answerPermissions(grant: Boolean) {
        // Uses the most recent request the shadow recorded, so this must run after the click that
        // asked for permission.
        val req = shadowOf(rule.activity).lastRequestedPermission
        // Granting in the shadow first means any check the app makes when the result arrives
        // already sees the permission.
        if (grant) grantLocation()
        // The result repeats the requested names with one code per name: 0
        // (PackageManager.PERMISSION_GRANTED) or -1 (PERMISSION_DENIED).
        val answer = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", req.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(req.requestedPermissions.size) { if (grant) 0 else -1 })
        // Delivered on the UI thread as an activity result under the requestPermissions key and
        // the original request code, which is the path by which Activity hands back permission
        // results.
        rule.runOnUiThread { shadowOf(rule.activity).internalCallDispatchActivityResult("@android:requestPermissions:", req.requestCode, Activity.RESULT_OK, answer) }
    }

    @Test
    fun healthSummaryShowsUpcomingCareAndLeadsToItsScreens() {
        signInAndWait()
        openFromMenu("Health", "Health Summary")
        waitFor("Health: Rex")
        waitFor("Annual wellness exam")
        rule.onNodeWithText("📍 Springfield Animal Hospital").assertExists()
        rule.onNodeWithText("Heartworm preventive").assertExists()
        // The upcoming list is selective: the rabies booster must not appear in it.
        rule.onAllNodesWithText("Rabies booster").assertCountEquals(0)
        // Tapping an upcoming care item opens the appointment form.
        click("Annual wellness exam")
        waitFor("New appointment")
        assertEquals(NavSection.APPOINTMENTS, rule.activity.currentSection)

        // The summary is reopened before each shortcut, because each shortcut navigates away from
        // it.
        openFromMenu("Health", "Health Summary")
        click("Medications")
        waitFor("Amoxicillin")
        openFromMenu("Health", "Health Summary")
        click("Documents")
        waitFor("Upload Document")
        assertEquals(NavSection.HEALTH_DOCS, rule.activity.currentSection)
    }

    @Test
    fun vetContactIsSavedAndDialled() {
        signInAndWait()
        openFromMenu("Health", "Health Docs")
        waitFor("Dr. Ana Patel")
        click("+ Add Vet Contact")
        click("Save Vet Contact")
        // An empty form is refused until a clinic or vet name is given.
        waitFor("Clinic or vet name is required.")

        type("Clinic name", "Lakeside Vet")
        type("Phone", "217-555-0100")
        type("Address", "5 Lake Dr, Springfield, IL")
        // onNode requires exactly one toggleable node, so the form has a single toggle; after
        // saving, exactly one "Primary" label shows and the add button is back.
        rule.onNode(isToggleable()).performScrollTo().performClick()
        click("Save Vet Contact")
        waitFor("Vet contact saved.")
        waitFor("Lakeside Vet")
        rule.onAllNodesWithText("Primary").assertCountEquals(1)
        rule.onAllNodesWithText("+ Add Vet Contact").assertCountEquals(1)
        click("Call: 217-555-0100")
        // The call button opens the dialer with a tel: URI of the number as typed, dashes kept.
        nextStarted().let { assertEquals(Intent.ACTION_DIAL, it.action); assertEquals("tel:217-555-0100", it.dataString) }
    }

    @Test
    fun appointmentIsBookedWithTheDeviceLocationThenCompletedAndCancelled() {
        // Permission and a fix are in place before sign-in, so Use my location answers without any
        // request.
        grantLocation()
        deviceInSpringfield()
        signInAndWait()
        openFromMenu("Health", "Appointments")
        waitFor("Your vets")
        click("Call")
        // The Call button on the vet list dials the first vet's number.
        assertEquals("tel:217-555-0142", nextStarted().dataString)

        type("Title", "Dental cleaning")
        // The time field accepts only unix seconds, so "tomorrow" is refused.
        type("When (unix timestamp)", "tomorrow")
        click("Save appointment")
        waitFor("When must be a unix timestamp in seconds.")

        rule.onNodeWithText("When (unix timestamp)").performTextClearance()
        // 1900000000 seconds after the epoch is 2030-03-17T17:46:40Z, and the list must show it as
        // fmtDateTime formats that instant.
        type("When (unix timestamp)", "1900000000")
        click("Select vet")
        pickFromPopup("Springfield Animal Hospital")
        click("Use my location")
        // The location button reverse-geocodes the planted fix through PlaceGeocoder into
        // "Springfield, IL".
        waitFor("Springfield, IL")
        click("Save appointment")
        waitFor("Appointment saved.")
        waitFor("Dental cleaning")
        rule.onNodeWithText("📍 Springfield, IL").assertExists()
        rule.onNodeWithText(fmtDateTime("2030-03-17T17:46:40Z")).assertExists()

        // Index 1 marks the second appointment complete; waiting until one "Mark complete" is left
        // shows that the list has refreshed.
        click("Mark complete", 1)
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Mark complete").fetchSemanticsNodes().size == 1 }
        // Cancelling the remaining appointment leaves no "Mark complete" buttons and two
        // "Completed" labels.
        click("Cancel")
        waitFor("Cancelled")
        rule.onAllNodesWithText("Completed").assertCountEquals(2)
        rule.onAllNodesWithText("Mark complete").assertCountEquals(0)
    }

    @Test
    fun locationButtonReportsADeniedPermissionAndAMissingFix() {
        signInAndWait()
        openFromMenu("Health", "Appointments")
        waitFor("Use my location")
        click("Use my location")
        // A denial produces the denied message; the second attempt is granted, but no fix was
        // planted, so the lookup fails with the retry message.
        answerPermissions(false)
        waitFor("Location permission denied")
        click("Use my location")
        answerPermissions(true)
        waitFor("Could not determine location. Try again.")
    }

    @Test
    fun healthDocumentIsUploadedAndOpensFromItsLink() {
        // The bytes are a PDF header followed by every byte value from 0 to 255, so the download
        // is compared against data that any text conversion would alter.
        val bytes = "%PDF-1.4 rabies certificate ".toByteArray() + ByteArray(256) { it.toByte() }
        val file = File(rule.activity.cacheDir, "rabies.pdf").apply { writeBytes(bytes) }
        val authority = "com.taldavio.companion.fileprovider"
        // Builds the FileProvider from the manifest entry resolved for this authority;
        // getUriForFile needs it to map the cache file to a content URI.
        Robolectric.buildContentProvider(FileProvider::class.java).create(rule.activity.packageManager.resolveContentProvider(authority, 0))
        val uri = FileProvider.getUriForFile(rule.activity, authority, file)
        signInAndWait()
        openFromMenu("Health", "Health Docs")
        waitFor("No documents uploaded yet.")
        // Upload stays disabled until a file is chosen.
        rule.onNodeWithText("Upload to Claw").assertIsNotEnabled()

        click("Choose file")
        val request = shadowOf(rule.activity).nextStartedActivityForResult
        // Choose file asks for any MIME type, and the shadow then feeds back the content URI as
        // the picked file.
        assertEquals("*/*", request.intent.type)
        rule.runOnUiThread { shadowOf(rule.activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri)) }
        // The screen shows the file's name and defaults the type to "Vaccination record", which
        // the test changes to "Lab results".
        waitFor("rabies.pdf")
        waitFor("Vaccination record")
        click("Vaccination record")
        pickFromPopup("Lab results")
        type("Custom title (optional)", "Rabies titer")
        type("Clinic or hospital name (optional)", "Springfield Animal Hospital")
        rule.onNodeWithText("Upload to Claw").assertIsEnabled()
        click("Upload to Claw")
        waitFor("Document uploaded.")
        waitFor("Rabies titer")
        // The custom title replaces the file name in the list, and the type label leads the detail
        // line.
        rule.onNodeWithText("Lab results · ", substring = true).assertExists()

        click("Open")
        val link = nextStarted().dataString!!
        // The Open link is fetched from the server, which must serve the file as application/pdf
        // with exactly the uploaded bytes.
        val c = URL(link).openConnection() as HttpURLConnection
        assertEquals("application/pdf", c.contentType)
        assertArrayEquals(bytes, c.inputStream.use { it.readBytes() })
    }

    @Test
    fun medicationsAndWearablesShowTheActiveDogsRecords() {
        signInAndWait()
        openFromMenu("Health", "Medications")
        waitFor("Heartworm preventive")
        // The active dog's list shows both a course with a next due time and a finished course.
        rule.onNodeWithText("Next due:", substring = true).assertExists()
        rule.onNodeWithText("Course finished.").assertExists()
        openFromMenu("Health", "Wearables")
        waitFor("Activity collar")
        rule.onNodeWithText("8421").assertExists()
        rule.onNodeWithText("72 bpm").assertExists()

        val activity = rule.activity
        // The active dog is changed on the server through the api, not through the UI; reopening
        // Medications picks up Maple, who has none.
        activity.api.setActiveDog(activity.currentToken!!, activity.currentDogs.first { it.name == "Maple" }.id)
        openFromMenu("Health", "Medications")
        waitFor("No medications on record.")
    }

    @Test
    fun vetFinderSearchesATypedPlaceWithFiltersAndARoute() {
        signInAndWait()
        openFromMenu("Health", "Vet Finder")
        type("City or ZIP code", "Atlantis")
        click("Search nearby")
        // "Atlantis" matches no PlaceGeocoder entry, so the search stops at the location error.
        waitFor("Could not find that location. Try a city name or zip code.")

        rule.onNodeWithText("Atlantis").performTextClearance()
        type("City or ZIP code", "Portland")
        click("Search nearby")
        // "Portland" geocodes, but the server returns no vets near it.
        waitFor("No vets found. Try increasing your search area or adjusting filters.")

        rule.onNodeWithText("Portland").performTextClearance()
        type("City or ZIP code", "Springfield")
        click("Search nearby")
        waitFor("Decatur Veterinary Center")
        // The header repeats the full address line of the match, and a vet farther away is left
        // out.
        rule.onNodeWithText("Near Springfield, IL, USA").assertExists()
        rule.onAllNodesWithText("Lakeshore Animal Hospital").assertCountEquals(0)

        // The screen's only toggle narrows the results: Decatur drops out while Capital City Pet
        // Emergency stays.
        rule.onNode(isToggleable()).performClick()
        click("Search nearby")
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Decatur Veterinary Center").fetchSemanticsNodes().isEmpty() }
        waitFor("Capital City Pet Emergency")
        click("Call")
        assertEquals("tel:217-555-0199", nextStarted().dataString)
        click("Directions")
        // The first Directions button opens a maps URL with that vet's latitude and longitude as
        // the destination.
        assertEquals("https://www.google.com/maps/dir/?api=1&destination=39.7709,-89.6866", nextStarted().dataString)

        // Entering a destination switches to a route search, which adds a vet along the way and
        // still leaves Lakeshore out.
        type("Destination (optional)", "Chicago, IL")
        click("Search along route")
        waitFor("Bloomington Pet ER")
        rule.onAllNodesWithText("Lakeshore Animal Hospital").assertCountEquals(0)
    }

    @Test
    fun vetFinderNearMeAsksForThePermissionThenListsTheVetsNearestTheDevice() {
        signInAndWait()
        openFromMenu("Health", "Vet Finder")
        click("Search near me")
        // Search near me asks for permission, and a denial explains that no search can run without
        // a location.
        answerPermissions(false)
        waitFor("Location permission denied — cannot search without a location.")
        // Search nearby with no place typed is answered with a grant here; with no fix yet, it
        // reports that it cannot determine a location.
        click("Search nearby")
        answerPermissions(true)
        waitFor("Could not determine location.")

        // Permission is already granted, so once the fix is planted the search goes straight to
        // the reverse lookup and reports "Springfield, IL".
        deviceInSpringfield()
        click("Search near me")
        waitFor("Near Springfield, IL")
        waitFor("Springfield Animal Hospital")
        val names = listOf("Springfield Animal Hospital", "Capital City Pet Emergency", "Lincoln Land Veterinary Clinic", "Decatur Veterinary Center")
        // Results must run nearest first: the names are listed in the expected order, and their
        // top edges on screen must already be ascending.
        val tops = names.map { rule.onNodeWithText(it).fetchSemanticsNode().boundsInRoot.top }
        assertEquals(tops.sorted(), tops)
        rule.onAllNodesWithText("Lakeshore Animal Hospital").assertCountEquals(0)
        click("Directions")
        // The first Directions button belongs to the nearest vet, at 39.7752,-89.6487.
        assertEquals("https://www.google.com/maps/dir/?api=1&destination=39.7752,-89.6487", nextStarted().dataString)
    }
}
