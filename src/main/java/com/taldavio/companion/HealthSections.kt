/*
 * Routes a NavSection to one of six health screens. Each screen reads a nullable activity field
 * (summary, appointments, documents, medications or wearables) and leaves out cards that need data
 * until it loads. Clicks go to action objects built with the activity, which update those fields.
 * fmtDateTime turns server timestamps into display text, and Heading and Note wrap label blocks in
 * text styles. The vet finder keeps its whole search form in remembered state and shares it with
 * its search and permission actions.
 */
package com.taldavio.companion

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The health screens. */
@Composable
internal fun MainActivity.HealthSections(section: NavSection, activeDog: TaldaVioDogItem?) {
    // Sections outside the health group hit else and draw nothing here.
    when (section) {
        NavSection.HEALTH_SUMMARY -> HealthSummarySection()
        NavSection.APPOINTMENTS -> AppointmentsSection()
        NavSection.HEALTH_DOCS -> HealthDocsSection()
        NavSection.MEDICATIONS -> MedicationsSection()
        NavSection.VET_FINDER -> VetFinderSection()
        NavSection.WEARABLES -> WearablesSection()
        else -> {}
    }
}

/** An ISO-8601 time from the server in the device's zone ("Mar 21, 2026 3:00 PM"); other text is shown as it is. */
internal fun fmtDateTime(raw: String): String = try {
    // Instant.parse accepts only an instant ending in Z or an offset. The time is shown in the
    // device's default zone, and Locale.US fixes English month names and AM/PM whatever the device
    // language.
    Instant.parse(raw).atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("MMM d, yyyy h:mm a", Locale.US))
} catch (e: Exception) {
    // Any parse failure returns the input unchanged, so a blank or date-only value is shown as
    // sent.
    raw
}

/** A card's heading from one of the label blocks. */
@Composable
private fun Heading(label: @Composable () -> Unit) = ProvideTextStyle(MaterialTheme.typography.titleSmall, label)

/** A muted line from one of the label blocks. */
@Composable
private fun Note(label: @Composable () -> Unit) =
    ProvideTextStyle(MaterialTheme.typography.bodySmall.copy(color = GpOnSurfaceVariant), label)

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun MainActivity.HealthSummarySection() {
    val activity = this
    val summary = healthSummary
    SummaryCard {
        // A blank or missing dog name leaves the plain title "Health".
        Text(summary?.dogName?.takeIf { it.isNotBlank() }?.let { "Health: $it" } ?: "Health", style = MaterialTheme.typography.titleMedium)
        Note { asContent(ComposableSingletonsMainActivityKt.lambda_234)(this) }
        // Counts appear only once the summary has loaded; the shortcut buttons below are drawn
        // either way.
        if (summary != null) Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            StatChip("Upcoming visits", summary.upcomingAppointments.size.toString(), Modifier.weight(1f))
            StatChip("Current meds", summary.activeMedications.size.toString(), Modifier.weight(1f))
            StatChip("Documents on file", summary.documentCount.toString(), Modifier.weight(1f))
        }
        // FlowRow moves shortcut buttons onto a new line when they do not fit.
        FlowRow(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            OutlinedButton(onClick = HealthSummaryAppointmentsClick(activity), content = asContent(ComposableSingletonsMainActivityKt.lambda_233))
            OutlinedButton(onClick = HealthSummaryHealthDocsClick(activity), content = asContent(ComposableSingletonsMainActivityKt.lambda_239))
            OutlinedButton(onClick = OpenMedicationsAction(activity), content = asContent(ComposableSingletonsMainActivityKt.lambda_240))
        }
    }
    // Before the summary loads, only the top card is shown.
    if (summary == null) return
    SummaryCard {
        Heading(asContent(ComposableSingletonsMainActivityKt.lambda_235))
        if (summary.upcomingAppointments.isEmpty()) Note(asContent(ComposableSingletonsMainActivityKt.lambda_236))
        // Each upcoming appointment is a clickable card built with OpenAppointmentsAction; its
        // time passes through fmtDateTime.
        summary.upcomingAppointments.forEach { appt ->
            Card(onClick = OpenAppointmentsAction(activity), modifier = Modifier.fillMaxWidth()) { AppointmentCardContent(appt, fmtDateTime(appt.appointmentAt)) }
        }
    }
    SummaryCard {
        Heading(asContent(ComposableSingletonsMainActivityKt.lambda_237))
        if (summary.activeMedications.isEmpty()) Note(asContent(ComposableSingletonsMainActivityKt.lambda_238))
        summary.activeMedications.forEach { med -> MedicationLines(med) }
    }
}

@Composable
private fun MedicationLines(med: GpMedication) {
    Text(med.name, fontWeight = FontWeight.SemiBold)
    // Dose and schedule join with " · " after blank parts are dropped. "5 mg" and "twice daily"
    // give "5 mg · twice daily", a schedule alone shows by itself, and with both blank the line is
    // skipped.
    listOf(med.dose, med.schedule).filter { it.isNotBlank() }.joinToString(" · ").takeIf { it.isNotEmpty() }?.let {
        Text(it, color = GpOnSurfaceVariant, style = MaterialTheme.typography.bodySmall)
    }
    // nextDueAt is shown as sent, without fmtDateTime.
    if (med.nextDueAt.isNotBlank()) Text("Next due: ${med.nextDueAt}", style = MaterialTheme.typography.bodySmall)
    if (med.notes.isNotBlank()) Text(med.notes, color = GpOnSurfaceVariant, style = MaterialTheme.typography.bodySmall)
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun MainActivity.AppointmentsSection() {
    val activity = this
    val context = LocalContext.current
    val result = appointmentsResult
    // The booking form comes before the null check, so it shows and receives the null result while
    // appointments load.
    SummaryCard { VetAppointmentFormContent(result, activity) }
    if (result == null) return
    SummaryCard {
        Heading(asContent(ComposableSingletonsMainActivityKt.lambda_247))
        if (result.appointments.isEmpty()) asContent(ComposableSingletonsMainActivityKt.lambda_241)(this)
        result.appointments.forEach { appt ->
            Card(Modifier.fillMaxWidth()) {
                AppointmentCardContent(appt, fmtDateTime(appt.appointmentAt))
                FlowRow(Modifier.padding(horizontal = 8.dp), horizontalArrangement = Arrangement.End) {
                    // The status gets its first letter upper-cased, so "scheduled" becomes
                    // "Scheduled"; weight 1f lets it fill the row and push the buttons to the end.
                    Text(
                        appt.status.replaceFirstChar { it.titlecase(Locale.ROOT) }, Modifier.padding(horizontal = 6.dp).weight(1f).align(Alignment.CenterVertically),
                        color = GpOnSurfaceVariant, style = MaterialTheme.typography.labelMedium
                    )
                    // Complete and Cancel are offered only for the exact status "scheduled".
                    if (appt.status == "scheduled") {
                        TextButton(onClick = CompleteAppointmentAction(activity, appt), content = asContent(ComposableSingletonsMainActivityKt.lambda_244))
                        TextButton(onClick = CancelAppointmentAction(activity, appt), content = asContent(ComposableSingletonsMainActivityKt.lambda_245))
                    }
                    // Call appears only when the appointment has a vet phone.
                    if (appt.vetPhone.isNotBlank()) {
                        TextButton(onClick = { callVet(context, appt.vetPhone) }, content = asContent(ComposableSingletonsMainActivityKt.lambda_246))
                    }
                }
            }
        }
    }
    SummaryCard {
        Heading(asContent(ComposableSingletonsMainActivityKt.lambda_24))
        if (result.vets.isEmpty()) asContent(ComposableSingletonsMainActivityKt.lambda_242)(this)
        result.vets.forEach { vet ->
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(vet.name, Modifier.weight(1f))
                VetPhoneText(vet)
                // A vet row offers a dial button only when the vet has a phone.
                if (vet.phone.isNotBlank()) TextButton(onClick = DialVetAction(context, vet), content = asContent(ComposableSingletonsMainActivityKt.lambda_259))
            }
        }
    }
}

@Composable
private fun MainActivity.HealthDocsSection() {
    val activity = this
    val docTypeExpanded = remember { mutableStateOf(false) }
    // GetContent returns null when the picker is cancelled. Only a picked uri updates docPickUri
    // and docPickName, so a cancel keeps the previous pick.
    val docGalleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            docPickUri = uri
            docPickName = pickedFile(uri).displayName
        }
    }
    // The vet contacts come with the appointments.
    LaunchedEffect(Unit) { if (appointmentsResult == null) loadAppointments() }
    // Document types are (key, label) pairs from the docs result, and the list is empty until it
    // loads.
    val docTypeOptions = healthDocsResult?.docTypes.orEmpty()
    SummaryCard {
        Heading(asContent(ComposableSingletonsMainActivityKt.lambda_248))
        val vets = appointmentsResult?.vets.orEmpty()
        if (vets.isEmpty()) Note(asContent(ComposableSingletonsMainActivityKt.lambda_23))
        vets.forEach { vet -> Card(Modifier.fillMaxWidth()) { VetItemCardContent(vet) } }
        TextButton(onClick = ToggleVetFormAction(activity)) { VetFormToggleLabel(activity) }
        if (vetShowForm) with(HealthDocsVetFormContent(activity)) { Content() }
    }
    SummaryCard {
        // The upload column gets the label of the selected docPickType, or an empty string when
        // nothing is picked or the types have not loaded.
        DocUploadColumn(
            activity, docGalleryLauncher, docTypeExpanded,
            docTypeOptions.firstOrNull { it.first == docPickType }?.second.orEmpty(), docTypeOptions
        )
    }
    SummaryCard {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) { Heading(asContent(ComposableSingletonsMainActivityKt.lambda_249)) }
            TextButton(onClick = LoadHealthDocsAction(activity), content = asContent(ComposableSingletonsMainActivityKt.lambda_261))
        }
        val docs = healthDocsResult?.docs.orEmpty()
        if (docs.isEmpty()) Note(asContent(ComposableSingletonsMainActivityKt.lambda_25))
        docs.forEach { doc ->
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                    // A blank title falls back to the file name.
                    Text(doc.title.ifBlank { doc.fileName }, fontWeight = FontWeight.SemiBold)
                    // A type key with no matching label is shown raw.
                    val type = docTypeOptions.firstOrNull { it.first == doc.docType }?.second ?: doc.docType
                    Text("$type · ${fmtDateTime(doc.uploadedAt)}", color = GpOnSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                    if (doc.provider.isNotBlank()) Text(doc.provider, style = MaterialTheme.typography.bodySmall)
                    if (doc.notes.isNotBlank()) Text(doc.notes, color = GpOnSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                    TextButton(onClick = HealthDocsOpenDocAction(activity, doc), content = asContent(ComposableSingletonsMainActivityKt.lambda_260))
                }
            }
        }
    }
}

@Composable
private fun MainActivity.MedicationsSection() {
    // While medications is null nothing is drawn at all; an empty list gets one card with a label
    // block.
    val meds = medications ?: return
    if (meds.isEmpty()) SummaryCard(asContent(ComposableSingletonsMainActivityKt.lambda_243))
    meds.forEach { med -> SummaryCard { MedicationLines(med) } }
}

@Composable
private fun MainActivity.WearablesSection() {
    // Without wearable data the screen draws nothing.
    val result = wearableResult ?: return
    SummaryCard {
        Heading(asContent(ComposableSingletonsMainActivityKt.lambda_258))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            StatChip("Steps", result.steps.toString(), Modifier.weight(1f))
            StatChip("Active minutes", result.activeMinutes.toString(), Modifier.weight(1f))
            // A missing resting heart rate shows a dash.
            StatChip("Resting heart rate", result.restingHr?.let { "$it bpm" } ?: "—", Modifier.weight(1f))
        }
    }
    SummaryCard {
        Heading(asContent(ComposableSingletonsMainActivityKt.lambda_26))
        if (result.devices.isEmpty()) Note(asContent(ComposableSingletonsMainActivityKt.lambda_263))
        result.devices.forEach { device ->
            Text(device.name, fontWeight = FontWeight.SemiBold)
            // listOfNotNull drops a blank kind and a missing battery, so kind "" with battery 80
            // gives "synced … · battery 80%"; the sync part is always present.
            Text(
                listOfNotNull(device.kind.ifBlank { null }, "synced ${fmtDateTime(device.lastSyncAt)}", device.batteryPct?.let { "battery $it%" })
                    .joinToString(" · "),
                color = GpOnSurfaceVariant, style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/** Finds vets near a typed place or the device's location, optionally along a route, and lets the user call or navigate. */
@Composable
private fun MainActivity.VetFinderSection() {
    val activity = this
    val context = LocalContext.current
    // These remembered states make up the search form: the typed fields, detecting and searching
    // flags, detected coordinates and label, error text and the last response. They reset when the
    // screen leaves composition.
    val scope = rememberCoroutineScope()
    val detecting = remember { mutableStateOf(false) }
    val locationLabel = remember { mutableStateOf("") }
    val currentLat = remember { mutableStateOf(0.0) }
    val currentLng = remember { mutableStateOf(0.0) }
    val searching = remember { mutableStateOf(false) }
    val errorMsg = remember { mutableStateOf("") }
    val destination = remember { mutableStateOf("") }
    val afterHours = remember { mutableStateOf(false) }
    val manualLocation = remember { mutableStateOf("") }
    val searchResult = remember { mutableStateOf<GpVetFinderResponse?>(null) }
    // The permission result handler is built from the same states as the buttons, so either path
    // writes into the one set of fields drawn below.
    val permLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        vetFinderPermissionHandler(scope, detecting, activity, context, locationLabel, errorMsg, currentLat, currentLng, searching, destination, afterHours, searchResult)
    )
    SummaryCard {
        asContent(ComposableSingletonsMainActivityKt.lambda_277)(this)
        OutlinedTextField(
            manualLocation.value, ManualLocationSetter(manualLocation), Modifier.fillMaxWidth(), singleLine = true,
            label = asContent(ComposableSingletonsMainActivityKt.lambda_250), placeholder = asContent(ComposableSingletonsMainActivityKt.lambda_251)
        )
        OutlinedTextField(
            destination.value, DestinationSetter(destination), Modifier.fillMaxWidth(), singleLine = true,
            label = asContent(ComposableSingletonsMainActivityKt.lambda_252), placeholder = asContent(ComposableSingletonsMainActivityKt.lambda_253)
        )
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Switch(checked = afterHours.value, onCheckedChange = AfterHoursSetter(afterHours))
            asContent(ComposableSingletonsMainActivityKt.lambda_254)()
        }
        // Both buttons are disabled while a search or a location lookup runs, so neither can start
        // a second request alongside it.
        Button(
            onClick = VetFinderSearchAction(
                scope, context, permLauncher, manualLocation, detecting, errorMsg, locationLabel, currentLat, currentLng, activity,
                searching, destination, afterHours, searchResult
            ),
            enabled = !searching.value && !detecting.value,
            modifier = Modifier.fillMaxWidth()
        ) { VetFinderSearchButtonContent(searching, destination)(this) }
        OutlinedButton(
            onClick = PermissionThenDetectAction(
                context, permLauncher, scope, detecting, activity, locationLabel, currentLat, currentLng, searching, errorMsg, destination,
                afterHours, searchResult
            ),
            enabled = !searching.value && !detecting.value,
            modifier = Modifier.fillMaxWidth(),
            content = asContent(ComposableSingletonsMainActivityKt.lambda_262)
        )
        if (detecting.value) Note(asContent(ComposableSingletonsMainActivityKt.lambda_255))
        // Once a location label is set it shows as "Near …"; SectionMessage gets the error text on
        // every pass.
        if (locationLabel.value.isNotBlank()) Text("Near ${locationLabel.value}", color = GpOnSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        SectionMessage(errorMsg.value)
    }
    // Result cards follow only while a response with vets is held.
    searchResult.value?.vets?.forEach { vet ->
        SummaryCard {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(vet.name, Modifier.weight(1f), fontWeight = FontWeight.SemiBold)
                // Distance keeps one decimal with a dot, so 2.34 shows "2.3 mi".
                Text(String.format(Locale.US, "%.1f mi", vet.distanceMiles), color = GpOnSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
            if (vet.address.isNotBlank()) Text(vet.address, color = GpOnSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            ProvideTextStyle(MaterialTheme.typography.labelMedium.copy(color = MaterialTheme.colorScheme.primary)) {
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // The open-now and after-hours tags show independently, so a vet can show
                    // both, either or neither.
                    if (vet.openNow) asContent(ComposableSingletonsMainActivityKt.lambda_256)()
                    if (vet.afterHours) asContent(ComposableSingletonsMainActivityKt.lambda_257)()
                }
            }
            Row {
                // Call needs a phone number; Navigate is always offered.
                if (vet.phone.isNotBlank()) TextButton(onClick = VetFinderCallAction(vet, context), content = asContent(ComposableSingletonsMainActivityKt.lambda_27))
                TextButton(onClick = VetFinderNavigateAction(vet, context), content = asContent(ComposableSingletonsMainActivityKt.lambda_274))
            }
        }
    }
    TextButton(onClick = SetOverviewSectionAction(activity), content = asContent(ComposableSingletonsMainActivityKt.lambda_278))
}
