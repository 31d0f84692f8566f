/*
 * Composes the body of several navigation sections inside MainActivity, chosen by the section
 * argument; any other section draws nothing here. Form sections keep their field text, error text,
 * saving flag and coroutine scope in remembered local state. They hand those state objects to
 * click handlers, which read and update them after composition. Sections that show server data
 * take one of two routes. Some read results held on the activity, such as qrResult,
 * dogAccessResult, profileResult and billingServices. Others load into local state from a
 * LaunchedEffect keyed on the active dog id, so switching dogs reloads them. isLoading on the
 * activity drives the loading texts and disables several buttons.
 */
package com.taldavio.companion

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The dogs and account screens. */
@Composable
internal fun MainActivity.DogsAndAccountSections(section: NavSection, activeDog: TaldaVioDogItem?) {
    // This name lets the nested lambdas, whose receiver is a ColumnScope or RowScope, still pass
    // the activity to handler constructors.
    val activity = this
    // Each branch's remember calls belong to that branch. Leaving a section and returning to it
    // therefore starts its local form state blank.
    when (section) {
        NavSection.DOGS -> {
            // The picker starts hidden each time the dogs section enters composition.
            val showDogPicker = remember { mutableStateOf(false) }
            SummaryCard { DogsSectionActiveDogContent(activeDog, activity, showDogPicker) }
            // Dog cards are listed when no dog is active or when the picker has been opened. The
            // active card is the one whose id equals currentActiveDogId. Each card also receives
            // the picker flag through DogPickerDismissAction.
            if (activeDog == null || showDogPicker.value) currentDogs.forEach { dog ->
                Card(Modifier.fillMaxWidth()) { DogCardContent(dog, dog.id == currentActiveDogId, activity, DogPickerDismissAction(showDogPicker)) }
            }
            // The add-dog button shows in every case, below either the list or the active-dog
            // summary.
            OutlinedButton(onClick = MenuBottomSheetAddDog(activity), modifier = Modifier.fillMaxWidth(), content = asContent(ComposableSingletonsMainActivityKt.lambda_311))
        }

        NavSection.ADD_DOG -> {
            // The add-dog fields start empty and exist only while this section is composed.
            // AddDogSaveClick receives every one of them.
            val name = remember { mutableStateOf("") }
            val breed = remember { mutableStateOf("") }
            val dob = remember { mutableStateOf("") }
            val notes = remember { mutableStateOf("") }
            val errorMsg = remember { mutableStateOf("") }
            // While saving is true the save button is disabled. AddDogSaveClick receives the same
            // state so it can set and clear it.
            val saving = remember { mutableStateOf(false) }
            // This scope is tied to the section's composition, so work launched in it is cancelled
            // when the section leaves.
            val scope = rememberCoroutineScope()
            SummaryCard {
                // Name uses the shared TextStateSetter, while breed, date of birth and notes each
                // use their own change handler.
                OutlinedTextField(name.value, TextStateSetter(name), Modifier.fillMaxWidth(), label = asContent(ComposableSingletonsMainActivityKt.lambda_315), singleLine = true)
                OutlinedTextField(breed.value, BreedChangeHandler(breed), Modifier.fillMaxWidth(), label = asContent(ComposableSingletonsMainActivityKt.lambda_316), singleLine = true)
                // Date of birth stays a plain string; nothing in this function parses it.
                OutlinedTextField(
                    dob.value, AddDogDobChanged(dob), Modifier.fillMaxWidth(), label = asContent(ComposableSingletonsMainActivityKt.lambda_317),
                    placeholder = asContent(ComposableSingletonsMainActivityKt.lambda_47), singleLine = true
                )
                OutlinedTextField(notes.value, AddDogNotesChanged(notes), Modifier.fillMaxWidth(), label = asContent(ComposableSingletonsMainActivityKt.lambda_48), minLines = 3)
                // SectionMessage receives the error text on every composition, including when it
                // is blank.
                SectionMessage(errorMsg.value)
                Button(onClick = AddDogSaveClick(activity, scope, name, errorMsg, saving, breed, dob, notes), enabled = !saving.value, modifier = Modifier.fillMaxWidth()) {
                    AddDogSubmitContent(saving)
                }
            }
        }

        NavSection.DOG_PROFILE -> {
            // These fields start blank and are filled once the fetch below returns.
            val name = remember { mutableStateOf("") }
            val breed = remember { mutableStateOf("") }
            val chipNum = remember { mutableStateOf("") }
            val weightStr = remember { mutableStateOf("") }
            val dob = remember { mutableStateOf("") }
            val notes = remember { mutableStateOf("") }
            val errorMsg = remember { mutableStateOf("") }
            val saving = remember { mutableStateOf(false) }
            val successMsg = remember { mutableStateOf("") }
            // Holds the fetched profile itself. It is passed to the form content together with the
            // editable copies of its fields.
            val profile = remember { mutableStateOf<GpDogProfile?>(null) }
            val scope = rememberCoroutineScope()
            // Keyed on the active dog id. A change cancels any fetch still running and starts a
            // new one, which refills the fields for the new dog.
            LaunchedEffect(currentActiveDogId) {
                // withToken receives the load-failure message and a block that takes the token t.
                withToken("Could not load the dog profile.") { t ->
                    val p = io { fetchDogProfile(activity, t) }
                    // The fields are overwritten only after the fetch returns, so anything typed
                    // before then is replaced.
                    profile.value = p
                    name.value = p.name; breed.value = p.breed; chipNum.value = p.chipNumber
                    // A null weight becomes an empty string rather than the text null.
                    weightStr.value = p.weight?.toString().orEmpty(); dob.value = p.dateOfBirth; notes.value = p.notes
                }
            }
            Card(Modifier.fillMaxWidth()) {
                // The form content receives every field state, the saving and message states and
                // the fetched profile. Its save handler therefore works on the same values the
                // fields show.
                with(DogProfileFormContent(name, breed, chipNum, weightStr, dob, notes, activity, scope, errorMsg, saving, successMsg, profile)) { invoke() }
            }
            // Both messages sit below the card, and the success text appears only when it is not
            // blank.
            SectionMessage(errorMsg.value)
            if (successMsg.value.isNotBlank()) Text(successMsg.value, color = MaterialTheme.colorScheme.primary)
        }

        NavSection.PUBLIC_DOG_PROFILE -> {
            // Starts as null, so nothing renders until the fetch below fills it.
            val profile = remember { mutableStateOf<GpPublicDogProfile?>(null) }
            // Uses the same key as the dog profile, so a change of active dog reloads the public
            // profile too.
            LaunchedEffect(currentActiveDogId) {
                withToken("Could not load the public profile.") { t -> profile.value = io { fetchPublicDogProfile(activity, t) } }
            }
            val p = profile.value
            if (p != null) {
                SummaryCard {
                    Text(p.name, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                    // Badge and breed are joined with a bullet after blanks are dropped. With only
                    // a breed present, no separator shows.
                    Text(listOf(p.supportBadge, p.breed).filter { it.isNotBlank() }.joinToString(" • "), color = GpOnSurfaceVariant)
                    // Each pair prints as "label: value", and pairs with blank values are dropped.
                    // For example, an empty handlerEmail prints no Email line.
                    listOf(
                        "Service tasks" to p.serviceTasks, "Critical allergies" to p.criticalAllergies, "If found" to p.foundDogInstructions,
                        "Handler" to p.handlerName, "Phone" to p.handlerPhone, "Email" to p.handlerEmail,
                        "Backup contact" to p.backupContactName, "Backup phone" to p.backupContactPhone, "Notes" to p.publicNotes
                    ).filter { it.second.isNotBlank() }.forEach { (label, value) -> Text("$label: $value", style = MaterialTheme.typography.bodySmall) }
                }
                SummaryCard {
                    // Every button here passes a URL from the profile to openWebPage. The photo
                    // button appears only when a photo URL is set.
                    Text(p.publicUrl, color = GpOnSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                    Button(onClick = { openWebPage(p.publicUrl) }, modifier = Modifier.fillMaxWidth(), content = asContent(ComposableSingletonsMainActivityKt.lambda_312))
                    OutlinedButton(onClick = { openWebPage(p.qrUrl) }, modifier = Modifier.fillMaxWidth(), content = asContent(ComposableSingletonsMainActivityKt.lambda_313))
                    if (p.profilePhotoUrl.isNotBlank()) TextButton(onClick = { openWebPage(p.profilePhotoUrl) }) { Text("Profile photo") }
                }
            }
        }

        NavSection.QR_TRACKING -> {
            // Copied into a local so the null check and every later read use one value within this
            // composition.
            val qr = qrResult
            SummaryCard {
                // With no result, the text depends on isLoading, and the reload button below still
                // shows.
                if (qr == null) Text(if (isLoading) "Loading QR tracking..." else "No QR tracking loaded.", color = GpOnSurfaceVariant)
                else {
                    Text(qr.dogName, fontWeight = FontWeight.Bold)
                    Text(qr.publicUrl, color = GpOnSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                    // Last viewed is appended only when it is not blank. For example, 42 views
                    // with a lastViewed of "today" gives "Total views: 42 · last today".
                    Text("Total views: ${qr.totalViews}" + qr.lastViewed.takeIf { it.isNotBlank() }?.let { " · last $it" }.orEmpty())
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // loadQrTracking is called directly, and its result is read back through
                    // qrResult on a later composition.
                    OutlinedButton(onClick = { loadQrTracking() }, content = asContent(ComposableSingletonsMainActivityKt.lambda_314))
                    if (qr != null) OutlinedButton(onClick = { openWebPage(qr.publicUrl) }, content = asContent(ComposableSingletonsMainActivityKt.lambda_318))
                }
            }
            // The views and reports cards show only once a result exists.
            if (qr != null) {
                SummaryCard {
                    asContent(ComposableSingletonsMainActivityKt.lambda_31)(this)
                    if (qr.recentViews.isEmpty()) Text("No views yet.", color = GpOnSurfaceVariant)
                    // Underscores in the referrer become spaces, so "qr_scan" shows as "qr scan".
                    qr.recentViews.forEach { v ->
                        Text("${v.viewedAt} · ${v.referrer.replace('_', ' ')}", style = MaterialTheme.typography.bodySmall)
                        Text(v.device, color = GpOnSurfaceVariant, style = MaterialTheme.typography.labelSmall)
                    }
                }
                SummaryCard {
                    asContent(ComposableSingletonsMainActivityKt.lambda_53)(this)
                    if (qr.foundDogReports.isEmpty()) Text("No reports.", color = GpOnSurfaceVariant)
                    // Report details skip blank parts, so a report with only a time shows just
                    // that time under the message.
                    qr.foundDogReports.forEach { r ->
                        Text(r.message, fontWeight = FontWeight.SemiBold)
                        Text(
                            listOf(r.finderName, r.finderPhone, r.locationText, r.reportedAt).filter { it.isNotBlank() }.joinToString(" · "),
                            color = GpOnSurfaceVariant, style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }
        }

        NavSection.DOG_ACCESS -> {
            // Read once per composition. A null result still draws the summary with a null dog,
            // along with the no-transfers text.
            val access = dogAccessResult
            SummaryCard {
                DogAccessSummary(access?.dog)
                OutlinedButton(onClick = DogAccessReload(activity), content = asContent(ComposableSingletonsMainActivityKt.lambda_319))
            }
            SummaryCard {
                asContent(ComposableSingletonsMainActivityKt.lambda_65)(this)
                // The same text covers both a missing result and an empty transfer list.
                if (access == null || access.transfers.isEmpty()) Text("No ownership transfers.", color = GpOnSurfaceVariant)
                access?.transfers?.forEach { tr ->
                    Text("${tr.dogName}: @${tr.fromUsername} → @${tr.toUsername}", fontWeight = FontWeight.SemiBold)
                    // take(10) keeps at most the first ten characters of createdAt; a shorter
                    // string is shown whole.
                    Text("Status: ${tr.status} · ${tr.createdAt.take(10)}", color = GpOnSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                    // Accept and decline appear only for a pending transfer addressed to the
                    // signed-in user. When currentMe is null the comparison is false and no
                    // buttons show.
                    if (tr.status == "pending" && tr.toUsername == currentMe?.username) Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        Button(onClick = DogAccessAcceptTransfer(activity, tr), content = asContent(ComposableSingletonsMainActivityKt.lambda_32))
                        OutlinedButton(onClick = DogAccessDeclineTransfer(activity, tr), content = asContent(ComposableSingletonsMainActivityKt.lambda_320))
                    }
                }
            }
        }

        NavSection.PROFILE -> {
            val profile = profileResult
            // Without a loaded profile, only the status text and a load button are shown.
            if (profile == null) SummaryCard {
                Text(if (isLoading) "Loading your profile..." else "Profile not loaded.", color = GpOnSurfaceVariant)
                OutlinedButton(onClick = LoadProfileAction(), content = asContent(ComposableSingletonsMainActivityKt.lambda_52))
            } else {
                Card(Modifier.fillMaxWidth()) { ProfileSectionColumnContent(profile, activity) }
                SummaryCard {
                    asContent(ComposableSingletonsMainActivityKt.lambda_72)(this)
                    // These fields read values held on the activity and write back through
                    // per-field change handlers. Unlike the local forms above, their edits live on
                    // the activity rather than in remembered state.
                    OutlinedTextField(profileBackupName, ProfileBackupNameChange(activity), Modifier.fillMaxWidth(), label = asContent(ComposableSingletonsMainActivityKt.lambda_49), singleLine = true)
                    OutlinedTextField(profileBackupPhone, ProfileBackupPhoneChange(activity), Modifier.fillMaxWidth(), label = asContent(ComposableSingletonsMainActivityKt.lambda_5), singleLine = true)
                    OutlinedTextField(profileHomeStreet, ProfileHomeStreetChange(activity), Modifier.fillMaxWidth(), label = asContent(ComposableSingletonsMainActivityKt.lambda_50), singleLine = true)
                    OutlinedTextField(profileHomeApt, ProfileHomeAptChange(activity), Modifier.fillMaxWidth(), label = asContent(ComposableSingletonsMainActivityKt.lambda_55), singleLine = true)
                    OutlinedTextField(profileHomeCity, ProfileHomeCityChange(activity), Modifier.fillMaxWidth(), label = asContent(ComposableSingletonsMainActivityKt.lambda_56), singleLine = true)
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        OutlinedTextField(profileHomeState, ProfileHomeStateChange(activity), Modifier.weight(1f), label = asContent(ComposableSingletonsMainActivityKt.lambda_6), singleLine = true)
                        OutlinedTextField(profileHomeZip, ProfileHomeZipChange(activity), Modifier.weight(1f), label = asContent(ComposableSingletonsMainActivityKt.lambda_66), singleLine = true)
                    }
                    OutlinedTextField(profilePublicNotes, ProfilePublicNotesChange(activity), Modifier.fillMaxWidth(), label = asContent(ComposableSingletonsMainActivityKt.lambda_67), minLines = 3)
                    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        Switch(checked = profileSmsEnabled, onCheckedChange = ProfileSmsEnabledChange(activity))
                        asContent(ComposableSingletonsMainActivityKt.lambda_68)()
                    }
                    // The SMS phone field is composed only while the switch reads true.
                    if (profileSmsEnabled) {
                        OutlinedTextField(profileSmsPhone, ProfileSmsPhoneChange(activity), Modifier.fillMaxWidth(), label = asContent(ComposableSingletonsMainActivityKt.lambda_7), singleLine = true)
                    }
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Save is disabled while isLoading and calls saveProfile with no arguments.
                    // Reload uses LoadProfileAction, the same action as the button shown when no
                    // profile is loaded.
                    Button(onClick = { saveProfile() }, enabled = !isLoading, content = asContent(ComposableSingletonsMainActivityKt.lambda_51))
                    OutlinedButton(onClick = LoadProfileAction(), content = asContent(ComposableSingletonsMainActivityKt.lambda_52))
                }
            }
        }

        NavSection.SETTINGS -> {
            // Password fields and status exist only in this section. PasswordSectionContent
            // receives them together with a section-scoped coroutine scope.
            val pwdCurrent = remember { mutableStateOf("") }
            val pwdNew = remember { mutableStateOf("") }
            val pwdConfirm = remember { mutableStateOf("") }
            val pwdError = remember { mutableStateOf("") }
            val pwdMsg = remember { mutableStateOf("") }
            val pwdSaving = remember { mutableStateOf(false) }
            val scope = rememberCoroutineScope()
            SummaryCard {
                // The version name and build code come from CompanionAppVersion.
                Text("TaldaVio Companion ${CompanionAppVersion.VERSION_NAME} (build ${CompanionAppVersion.VERSION_CODE})")
                // Disabled while updateChecking is true, so no new check can be started from here
                // until that flag clears.
                Button(onClick = { CheckUpdateClick(activity).invoke() }, enabled = !updateChecking, modifier = Modifier.fillMaxWidth()) {
                    CheckUpdateButtonContent(activity).invoke(this)
                }
            }
            Card(Modifier.fillMaxWidth()) {
                PasswordSectionContent(pwdCurrent, pwdNew, pwdConfirm, pwdError, pwdMsg, activity, scope, pwdSaving).invoke(this)
            }
            SummaryCard {
                // This line appears only when currentMe is set.
                currentMe?.let { Text("Signed in as @${it.username}", color = GpOnSurfaceVariant) }
                OutlinedButton(onClick = { SignOutClick(activity).invoke() }, modifier = Modifier.fillMaxWidth(), content = asContent(ComposableSingletonsMainActivityKt.lambda_54))
            }
        }

        NavSection.PLANS -> {
            // Keyed on Unit, so plans load once each time this section enters composition, not on
            // every recomposition.
            LaunchedEffect(Unit) { loadPlans() }
            val services = billingServices
            // A null or empty service list shows the status text; otherwise one card is drawn per
            // service.
            if (services.isNullOrEmpty()) SummaryCard {
                Text(if (isLoading) "Loading plans..." else "No plans available.", color = GpOnSurfaceVariant)
            } else services.forEach { service ->
                Card(Modifier.fillMaxWidth(), content = PlanCardContent(service, service.priceLabel, activity))
            }
        }

        NavSection.FEEDBACK -> {
            val message = remember { mutableStateOf("") }
            // A snapshot state list, so adding or removing an attachment recomposes the rows
            // below.
            val attachments = remember { mutableStateListOf<FeedbackAttachment>() }
            // GetContent gives null when the user backs out without picking, and then nothing is
            // added.
            val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
                if (uri != null) attachments += pickedFile(uri)
            }
            SummaryCard {
                OutlinedTextField(
                    message.value, { message.value = it }, Modifier.fillMaxWidth(), label = asContent(ComposableSingletonsMainActivityKt.lambda_79),
                    placeholder = asContent(ComposableSingletonsMainActivityKt.lambda_8), minLines = 4
                )
                attachments.forEach { a ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Size is appended only when known. For example, 2048 adds " · 2048
                        // bytes".
                        Text(
                            "${a.displayName} · ${a.mimeType}" + a.sizeBytes?.let { " · $it bytes" }.orEmpty(),
                            style = MaterialTheme.typography.bodySmall, modifier = Modifier.weight(1f)
                        )
                        TextButton(onClick = { attachments.remove(a) }, content = asContent(ComposableSingletonsMainActivityKt.lambda_58))
                    }
                }
                OutlinedButton(onClick = { picker.launch("*/*") }, modifier = Modifier.fillMaxWidth(), content = asContent(ComposableSingletonsMainActivityKt.lambda_57))
                // sendFeedback receives the message and a copy of the attachment list. The
                // trailing lambda clears both, but only when sendFeedback calls it.
                Button(
                    onClick = { sendFeedback(message.value, attachments.toList()) { message.value = ""; attachments.clear() } },
                    enabled = !isLoading, modifier = Modifier.fillMaxWidth(), content = asContent(ComposableSingletonsMainActivityKt.lambda_59)
                )
            }
        }

        else -> {}
    }
}
