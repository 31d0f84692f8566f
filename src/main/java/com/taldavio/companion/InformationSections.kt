/*
 * Draws the notifications screen and the legal information screens as extensions on MainActivity,
 * so they can read activity state such as notifResult and currentMe and call its navigation
 * helpers. InformationSections maps one NavSection to one screen, and any other section gets no
 * content from it. Most screens read the fixed lists from InformationData. The state access screen
 * keeps its query, selection, dropdown and location-detection flags in remembered state objects.
 * It passes those same objects to the permission callback, the launch-time check and the button
 * handler, so a write from any of them recomposes the screen. The FAQ screens keep one open flag
 * per entry.
 */
package com.taldavio.companion

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The notifications and information screens. */
@Composable
internal fun MainActivity.InformationSections(section: NavSection, activeDog: TaldaVioDogItem?) {
    // Only these seven sections draw anything here. Every other NavSection falls to the empty
    // branch.
    when (section) {
        NavSection.NOTIFICATIONS -> NotificationsSection()
        NavSection.STATE_ACCESS -> StateAccessSection()
        NavSection.ADA_ACCESS_CARD -> AdaAccessCardSection(activeDog)
        NavSection.ESA_LEGAL -> EsaLegalSection()
        NavSection.HOUSING_FAQ -> HousingFaqSection()
        NavSection.AIR_TRAVEL -> AirTravelSection()
        NavSection.FAQ -> FaqSection()
        else -> Unit
    }
}

/** Inbox header, preferences, pending invites and the notifications list. */
@Composable
private fun MainActivity.NotificationsSection() {
    // Read once, so all four cards draw from the same notifResult value in this pass.
    val result = notifResult
    // Each content helper returns a block that is then called with the card's own scope.
    SummaryCard { NotificationsInboxSection(result)(this) }
    SummaryCard { NotificationPreferencesSection(result, this@NotificationsSection)(this) }
    SummaryCard { PendingInvitesContent(result, this@NotificationsSection)(this) }
    SummaryCard { NotificationsSummaryContent(result, this@NotificationsSection)(this) }
}

/** Search or detect a state, then its service-dog law. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun MainActivity.StateAccessSection() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // While true, the detect button is disabled and the progress content is shown. The location
    // callbacks set and clear it.
    val detecting = remember { mutableStateOf(false) }
    val gpsStatus = remember { mutableStateOf("") }
    // Null until the user picks a state from the menu or detection finds one. The law card below
    // switches on it.
    val selectedState = remember { mutableStateOf<StateSDLaw?>(null) }
    val query = remember { mutableStateOf("") }
    val expanded = remember { mutableStateOf(false) }
    val permLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        PermLauncherCallback(scope, detecting, gpsStatus, this, context, stateLaws, selectedState)
    )
    // Keyed on Unit, so it runs once each time this section enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit, block = LocationPermissionCheck(context, scope, detecting, gpsStatus, this, stateLaws, selectedState))
    // Compares the trimmed query in any case: a name matches if it contains the query, and an
    // abbreviation matches only if it is equal. "tx" matches only Texas, "ne" matches Nebraska by
    // both rules and every other name containing "ne", and an empty query keeps all entries.
    val filtered = stateLaws.filter { it.name.contains(query.value.trim(), true) || it.abbr.equals(query.value.trim(), true) }
    SummaryCard {
        asContent(ComposableSingletonsMainActivityKt.lambda_103)()
        ExposedDropdownMenuBox(expanded = expanded.value, onExpandedChange = ExpandedToggle(expanded)) {
            StateAccessSectionMenu(expanded, query, selectedState, filtered)
        }
        // Disabled while detecting, so a second permission request or fetch cannot start over a
        // running one.
        OutlinedButton(
            onClick = LocationPermissionRequest(context, permLauncher, scope, detecting, gpsStatus, this@StateAccessSection, stateLaws, selectedState),
            enabled = !detecting.value,
            content = asContent(ComposableSingletonsMainActivityKt.lambda_106)
        )
        if (detecting.value) asContent(ComposableSingletonsMainActivityKt.lambda_104)()
        // A blank status hides the line, so the callbacks clear it by writing "".
        if (gpsStatus.value.isNotBlank()) Text(gpsStatus.value, color = GpOnSurfaceVariant, style = MaterialTheme.typography.bodySmall)
    }
    // Copied into a local so that the null check below narrows it for the else branch.
    val law = selectedState.value
    SummaryCard {
        if (law == null) {
            asContent(ComposableSingletonsMainActivityKt.lambda_120)()
        } else {
            Text("${law.name} (${law.abbr})", style = MaterialTheme.typography.titleMedium)
            asContent(ComposableSingletonsMainActivityKt.lambda_117)()
            Text(law.sditAccess, color = GpOnSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            asContent(ComposableSingletonsMainActivityKt.lambda_118)()
            // Turns the three-way Boolean into a prefix. Alaska (false) shows "No. No specific
            // statute as of 2021.", and a null entry shows only its note.
            Text(
                when (law.misrepLaw) { true -> "Yes. "; false -> "No. "; null -> "" } + law.misrepNote,
                color = GpOnSurfaceVariant, style = MaterialTheme.typography.bodySmall
            )
            // A blank key note is skipped, and the requirements heading appears only with at least
            // one item. California gets the heading and one bullet.
            if (law.keyNote.isNotBlank()) Text(law.keyNote, style = MaterialTheme.typography.bodySmall)
            if (law.requirements.isNotEmpty()) {
                asContent(ComposableSingletonsMainActivityKt.lambda_119)()
                law.requirements.forEach { Text("• $it", style = MaterialTheme.typography.bodySmall) }
            }
        }
    }
}

/** Handler and dog, the calm script to copy or share, and the DOJ ADA line. */
@Composable
private fun MainActivity.AdaAccessCardSection(activeDog: TaldaVioDogItem?) {
    val context = LocalContext.current
    val copied = remember { mutableStateOf(false) }
    // Uses the display name unless it is blank, then the username. With no current user it is
    // empty, and the script drops its sign-off.
    val handlerName = currentMe?.let { it.displayName.ifBlank { it.username } }.orEmpty()
    val dogName = activeDog?.name.orEmpty()
    // For a dog named Bo and no handler, the script begins "This is my service dog, Bo." and ends
    // after "trained to perform." with no thanks line.
    val calmScript = "This is my service dog" + (if (dogName.isBlank()) "" else ", $dogName") +
        ". Under the ADA a service dog may go wherever the public may go. You may ask whether the dog is required " +
        "because of a disability and what task it is trained to perform." + (if (handlerName.isBlank()) "" else " Thank you. - $handlerName")
    SummaryCard {
        asContent(ComposableSingletonsMainActivityKt.lambda_121)()
        // The dash and "No active dog" are only for display. The script checks the raw blank
        // values.
        AdaAccessCardHandlerDogLine(handlerName.ifBlank { "-" }, dogName.ifBlank { "No active dog" })(this)
    }
    // Drawn as a plain Card in the primary container colour instead of SummaryCard, so the script
    // stands apart from the other cards.
    Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)) {
        // The copied flag is remembered above, so it survives recomposition for as long as this
        // section stays on screen.
        CalmScriptCardContent(calmScript, context, copied)(this)
    }
    SummaryCard {
        asContent(ComposableSingletonsMainActivityKt.lambda_126)()
        asContent(ComposableSingletonsMainActivityKt.lambda_127)()
        asContent(ComposableSingletonsMainActivityKt.lambda_128)()
        asContent(ComposableSingletonsMainActivityKt.lambda_129)()
    }
    SummaryCard { DojAdaInfoContent(context)(this) }
}

/** ESA questions, each opening its answer, and the way to the state law. */
@Composable
private fun MainActivity.EsaLegalSection() {
    SummaryCard {
        asContent(ComposableSingletonsMainActivityKt.lambda_130)()
        TextButton(onClick = EsaLegalAccessAction(this@EsaLegalSection), content = asContent(ComposableSingletonsMainActivityKt.lambda_107))
    }
    esaFaqs.forEach { faq ->
        val expanded = remember(faq) { mutableStateOf(false) }
        // The whole card is the tap target, and each tap toggles only this entry's flag.
        Card(Modifier.fillMaxWidth().clickable(onClick = EsaLegalToggleAction(expanded))) { EsaFaqCardContent(faq, expanded) }
    }
}

/** Housing questions, official links, and the ways to the ADA card and air travel. */
@Composable
private fun MainActivity.HousingFaqSection() {
    SummaryCard {
        asContent(ComposableSingletonsMainActivityKt.lambda_131)()
        // Unlike the ESA and general screens, housing answers are always visible.
        housingFaqs.forEach { faq ->
            Text(faq.q, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyMedium)
            Text(faq.a, color = GpOnSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
    }
    SummaryCard {
        asContent(ComposableSingletonsMainActivityKt.lambda_132)()
        // Each pair is split into the button text and the address passed to the click handler.
        housingLinks.forEach { (label, url) ->
            TextButton(onClick = HousingFaqLinkClick(this@HousingFaqSection, url)) { HousingFaqLabel(label)(this) }
        }
        // The two navigation buttons sit side by side, 8 dp apart.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onClick = HousingFaqAdaCardClick(this@HousingFaqSection), content = asContent(ComposableSingletonsMainActivityKt.lambda_108))
            OutlinedButton(onClick = HousingFaqAirTravelClick(this@HousingFaqSection), content = asContent(ComposableSingletonsMainActivityKt.lambda_109))
        }
    }
}

/** Air travel guidance and the way to the ADA card. */
@Composable
private fun MainActivity.AirTravelSection() {
    SummaryCard {
        asContent(ComposableSingletonsMainActivityKt.lambda_133)()
        // Every tip gets the same "• " prefix as the state requirements list.
        airTravelTips.forEach { Text("• $it", style = MaterialTheme.typography.bodySmall) }
        OutlinedButton(onClick = AirTravelAdaCardClick(this@AirTravelSection), content = asContent(ComposableSingletonsMainActivityKt.lambda_11))
    }
}

/** General questions, each opening its answer, and the way to the state law. */
@Composable
private fun MainActivity.FaqSection() {
    SummaryCard {
        asContent(ComposableSingletonsMainActivityKt.lambda_134)()
        // Takes the user from the FAQ to the state law screen.
        TextButton(onClick = SetStateAccessSection(this@FaqSection), content = asContent(ComposableSingletonsMainActivityKt.lambda_110))
    }
    generalFaqs.forEach { faq ->
        val expanded = remember(faq) { mutableStateOf(false) }
        Card(Modifier.fillMaxWidth().clickable(onClick = FaqToggleAction(expanded))) {
            Column(Modifier.padding(12.dp)) {
                Text(faq.q, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyMedium)
                // The answer animates in and out as the flag changes. The question stays visible.
                AnimatedVisibility(visible = expanded.value) { FaqItemAnswer(faq) }
            }
        }
    }
}
