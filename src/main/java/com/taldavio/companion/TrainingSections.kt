/*
 * Renders the training sections as MainActivity extensions that read and write the activity's
 * state, such as editingLog, trainingLogs, selectedLogDetail, trainingProgramResult and
 * statsResult, and call its loaders and savers. The log form keeps one state per field, keyed to
 * the log being edited. Opening or cancelling an edit therefore reloads every field, and saving
 * builds a TaldaVioLogItem that goes, with any newly picked photo, to saveTrainingLog. History and
 * stats come from server calls the activity makes, while the assistant fetches its topics once and
 * keeps its form state locally. The challenge picker stores its choice, check-ins and notes in
 * SharedPreferences, so they outlive the screen.
 */
package com.taldavio.companion

import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import java.util.Locale

/** The training screens. */
@Composable
internal fun MainActivity.TrainingSections(section: NavSection, activeDog: TaldaVioDogItem?) {
    // Sections not matched below render nothing, so the caller can pass any section.
    when (section) {
        NavSection.TRAINING -> TrainingLogForm(activeDog)
        NavSection.TRAINING_HISTORY -> TrainingHistory(activeDog)
        NavSection.TRAINING_PROGRAM -> TrainingProgram()
        NavSection.STATS -> TrainingStats()
        NavSection.AI_ASSISTANT -> AiAssistant()
        NavSection.COMMUNITY_CHALLENGES -> CommunityChallenges()
        // These three sections show only their title in a card.
        NavSection.TACTICAL_TRAINING, NavSection.TRUCKING_MODE, NavSection.TRAINER_MARKETPLACE ->
            SummaryCard { Text(MainActivity.sectionTitle(section), style = MaterialTheme.typography.titleMedium) }
        else -> {}
    }
}

/** The log form: a new log for the active dog, or the log that beginEditLog opened. */
@Composable
private fun MainActivity.TrainingLogForm(activeDog: TaldaVioDogItem?) {
    // Read once, so the null checks and the remember keys below all use the same log during this
    // composition.
    val editing = editingLog
    // Every field uses editing as its remember key. When a different log is opened, or editing
    // goes back to null, all fields start again from that log or from new-log defaults, and no
    // text from the previous log is kept. The date defaults to today's ISO yyyy-MM-dd text.
    val date = remember(editing) { mutableStateOf(editing?.logDate ?: LocalDate.now().toString()) }
    val locationName = remember(editing) { mutableStateOf(editing?.locationName.orEmpty()) }
    val cityState = remember(editing) { mutableStateOf(editing?.locationCityState.orEmpty()) }
    val locationType = remember(editing) { mutableStateOf(editing?.locationType.orEmpty()) }
    // 3 is the middle of the 1..5 focus levels.
    val focus = remember(editing) { mutableStateOf(editing?.focusLevel ?: 3) }
    // The skills list is edited as one comma-separated string, so ["sit", "down"] shows as "sit,
    // down".
    val skills = remember(editing) { mutableStateOf(editing?.skillsPracticed.orEmpty().joinToString(", ")) }
    val notes = remember(editing) { mutableStateOf(editing?.handlerNotes.orEmpty()) }
    // Holds only a newly picked image. An edited log's existing photo stays in editing.photoUrl.
    val photo = remember(editing) { mutableStateOf<Uri?>(null) }
    // A cancelled pick returns null and leaves the current choice as it was.
    val gallery = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri -> if (uri != null) photo.value = uri }
    // Resets the fields to the same defaults a new log starts with. It is handed to
    // saveTrainingLog, which decides when to run it.
    val clear = {
        date.value = LocalDate.now().toString(); locationName.value = ""; cityState.value = ""; locationType.value = ""
        focus.value = 3; skills.value = ""; notes.value = ""; photo.value = null
    }

    SummaryCard(trainingSectionLogStatus(activeDog))
    if (editing != null) SummaryCard(asContent(ComposableSingletonsMainActivityKt.lambda_329))
    SummaryCard {
        // Each keystroke goes through TextStateSetter into that field's state.
        OutlinedTextField(date.value, TextStateSetter(date), Modifier.fillMaxWidth(), label = asContent(ComposableSingletonsMainActivityKt.lambda_338), singleLine = true)
        OutlinedTextField(
            locationName.value, TextStateSetter(locationName), Modifier.fillMaxWidth(), singleLine = true,
            label = asContent(ComposableSingletonsMainActivityKt.lambda_341), placeholder = asContent(ComposableSingletonsMainActivityKt.lambda_342)
        )
        OutlinedTextField(cityState.value, TextStateSetter(cityState), Modifier.fillMaxWidth(), label = asContent(ComposableSingletonsMainActivityKt.lambda_343), singleLine = true)
        OutlinedTextField(
            locationType.value, TextStateSetter(locationType), Modifier.fillMaxWidth(), singleLine = true,
            label = asContent(ComposableSingletonsMainActivityKt.lambda_344), placeholder = asContent(ComposableSingletonsMainActivityKt.lambda_345)
        )
        // OptionRow works with string values, so focus is turned into text and back. The values
        // are only "1" to "5", so toInt gets a number.
        MainActivity.OptionRow("Focus level", trainingFocusLevels, focus.value.toString()) { focus.value = it.toInt() }
        OutlinedTextField(
            skills.value, TextStateSetter(skills), Modifier.fillMaxWidth(), singleLine = true,
            label = asContent(ComposableSingletonsMainActivityKt.lambda_348), placeholder = asContent(ComposableSingletonsMainActivityKt.lambda_349)
        )
        OutlinedTextField(notes.value, TextStateSetter(notes), Modifier.fillMaxWidth(), label = asContent(ComposableSingletonsMainActivityKt.lambda_350), minLines = 3)
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onClick = trainingSectionGalleryClick(gallery), content = asContent(ComposableSingletonsMainActivityKt.lambda_328))
            // The label first names a newly picked photo, then falls back to an existing photo URL
            // on the edited log, and otherwise reports no photo.
            Text(
                photo.value?.let { "Photo: ${it.lastPathSegment}" } ?: if (editing?.photoUrl != null) "Has a photo" else "No photo",
                color = GpOnSurfaceVariant, style = MaterialTheme.typography.bodySmall
            )
        }
        // An edited log keeps its id and dogId. A new log uses id 0 and the active dog's id. Text
        // is trimmed, and a blank city or type becomes null. Skills are split on commas with
        // empties dropped, so "sit, , down," becomes ["sit", "down"]. The button is disabled while
        // loading, and also when there is neither a log to edit nor an active dog.
        Button(
            onClick = {
                val log = TaldaVioLogItem(
                    editing?.id ?: 0, editing?.dogId ?: activeDog?.id ?: 0, date.value.trim(), locationName.value.trim(),
                    cityState.value.trim().ifBlank { null }, locationType.value.trim().ifBlank { null }, focus.value,
                    skills.value.split(',').map { it.trim() }.filter { it.isNotEmpty() }, notes.value.trim(), editing?.photoUrl
                )
                saveTrainingLog(log, photo.value, clear)
            },
            enabled = !isLoading && (editing != null || activeDog != null),
            modifier = Modifier.fillMaxWidth(),
            content = asContent(ComposableSingletonsMainActivityKt.lambda_33)
        )
        // Setting editingLog to null changes the remember keys above, so the form goes back to
        // new-log defaults.
        if (editing != null) OutlinedButton(onClick = { editingLog = null }, modifier = Modifier.fillMaxWidth(), content = asContent(ComposableSingletonsMainActivityKt.lambda_330))
    }
}

/** The active dog's logs, newest first; a tap shows a log, a long press edits it. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun MainActivity.TrainingHistory(activeDog: TaldaVioDogItem?) {
    // Loads on first show and again whenever the active dog id changes.
    LaunchedEffect(currentActiveDogId) { loadTrainingLogs() }
    SummaryCard {
        Text(activeDog?.let { "Training history for ${it.name}" } ?: "No active dog", fontWeight = FontWeight.SemiBold)
        OutlinedButton(onClick = { loadTrainingLogs() }, content = asContent(ComposableSingletonsMainActivityKt.lambda_331))
    }
    // null means nothing has loaded yet, so the empty message appears only after a load returns no
    // logs.
    val logs = trainingLogs
    if (logs != null && logs.isEmpty()) SummaryCard { Text("No training logs yet.", color = GpOnSurfaceVariant) }
    // A tap opens the log's detail and a long press starts editing it, through the two click
    // objects.
    logs?.forEach { log ->
        Card(Modifier.fillMaxWidth().combinedClickable(onClick = LogItemDetailClick(this, log), onLongClick = LogItemEditClick(this, log))) {
            LogCardBody(log, this@TrainingHistory)
        }
    }
    // The dialog stays up while selectedLogDetail is set. LogDetailCloseAction serves for both
    // outside dismissal and the close button.
    selectedLogDetail?.let { log ->
        AlertDialog(
            onDismissRequest = LogDetailCloseAction(this),
            title = { LogDetailTitle(log) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    // Only the parts that are present are joined, and a blank date counts as
                    // absent. For example, an empty date, city "A" and type "B" give "A • B".
                    Text(listOfNotNull(log.logDate.ifBlank { null }, log.locationCityState, log.locationType).joinToString(" • "))
                    Text("Focus ${log.focusLevel}")
                    if (log.skillsPracticed.isNotEmpty()) Text("Skills: ${log.skillsPracticed.joinToString(", ")}")
                    if (log.handlerNotes.isNotBlank()) Text(log.handlerNotes, color = GpOnSurfaceVariant)
                    // The link shows only when the log has a photo URL, which openWebPage opens.
                    log.photoUrl?.let { url -> TextButton(onClick = { openWebPage(url) }, content = asContent(ComposableSingletonsMainActivityKt.lambda_332)) }
                }
            },
            confirmButton = { TextButton(onClick = LogDetailEditAction(this, log), content = asContent(ComposableSingletonsMainActivityKt.lambda_333)) },
            dismissButton = { TextButton(onClick = LogDetailCloseAction(this), content = asContent(ComposableSingletonsMainActivityKt.lambda_334)) },
        )
    }
}

/** The training ladder of the active dog by category, with each item's status buttons. */
@Composable
private fun MainActivity.TrainingProgram() {
    val program = trainingProgramResult
    // With no result yet, only the empty body with its load action is shown.
    if (program == null) {
        SummaryCard(trainingProgramSummaryBody(this))
        return
    }
    // Statuses are compared as the same strings that trainingProgramStatuses uses.
    val mastered = program.items.count { it.status == "mastered" }
    SummaryCard {
        Text("Mastered $mastered/${program.items.size}", fontWeight = FontWeight.SemiBold)
        // An empty program shows 0 rather than dividing by zero. For example, 3 mastered of 12
        // items fills a quarter of the bar.
        LinearProgressIndicator(progress = { if (program.items.isEmpty()) 0f else mastered.toFloat() / program.items.size }, modifier = Modifier.fillMaxWidth())
    }
    // groupBy keeps categories in the order they first appear, and items in their original order.
    program.items.groupBy { it.category }.forEach { (category, items) ->
        val expanded = category in trainProgExpandedCategories
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(8.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                // The header toggles the category's entry in trainProgExpandedCategories and shows
                // that category's mastered count out of its items.
                TextButton(
                    onClick = trainingProgramCategoryToggle(expanded, category), modifier = Modifier.fillMaxWidth(),
                    content = trainingProgramCategoryHeader(category, items.count { it.status == "mastered" }, items, expanded)
                )
                // Item rows render only for expanded categories.
                if (expanded) items.forEach { item ->
                    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text(item.label, Modifier.weight(1f))
                        Surface(color = MaterialTheme.colorScheme.secondaryContainer, shape = RoundedCornerShape(4.dp), content = trainingProgramItemTrackLabel(item))
                    }
                    if (item.notes.isNotBlank()) Text(item.notes, color = GpOnSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        // The current status shows as a filled button that does nothing. The other
                        // statuses are outlined buttons that send an update to that value. A
                        // status outside the three leaves every button outlined.
                        trainingProgramStatuses.forEach { (value, label) ->
                            if (item.status == value) Button(onClick = trainingProgramNoOp(), modifier = Modifier.weight(1f), content = trainingProgramButtonLabel(label))
                            else OutlinedButton(onClick = trainingProgramItemUpdate(item, value), modifier = Modifier.weight(1f), content = trainingProgramOutlinedLabel(label))
                        }
                    }
                }
            }
        }
    }
}

/** Sessions, average focus and the skills practiced, each bar relative to the most practiced skill. */
@Composable
private fun MainActivity.TrainingStats() {
    // null until stats have been loaded.
    val stats = statsResult
    SummaryCard {
        if (stats == null) Text("No stats loaded yet.", color = GpOnSurfaceVariant)
        else Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            StatChip("Sessions", "${stats.totalSessions}", Modifier.weight(1f))
            // Locale.US always gives a dot as the decimal separator. For example, 3.456 shows as
            // "3.5".
            StatChip("Average focus", String.format(Locale.US, "%.1f", stats.avgFocus), Modifier.weight(1f))
        }
        // The load button shows whether or not stats exist, so it serves for both the first load
        // and reloads.
        OutlinedButton(onClick = LoadStatsAction(this@TrainingStats), content = asContent(ComposableSingletonsMainActivityKt.lambda_335))
    }
    if (stats != null) SummaryCard {
        Text("Skills practiced", fontWeight = FontWeight.SemiBold)
        if (stats.skills.isEmpty()) Text("No skills logged yet.", color = GpOnSurfaceVariant)
        // Each bar is scaled by SkillFraction against the largest count, which is 0 when no skills
        // are logged.
        val maxCount = stats.skills.maxOfOrNull { it.count } ?: 0
        stats.skills.forEach { stat ->
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(stat.skill)
                Text("${stat.count}", color = GpOnSurfaceVariant)
            }
            LinearProgressIndicator(progress = SkillFraction(stat, maxCount), modifier = Modifier.fillMaxWidth())
        }
    }
}

/** The assistant: a topic from the server, the issue form, and the plan the server builds. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun MainActivity.AiAssistant() {
    // All assistant state is kept by remember, so it lasts only while this section stays in
    // composition.
    val issue = remember { mutableStateOf("") }
    val context = remember { mutableStateOf("") }
    val whatTried = remember { mutableStateOf("") }
    val safetyFlags = remember { mutableStateOf("") }
    val errorMsg = remember { mutableStateOf("") }
    val running = remember { mutableStateOf(false) }
    val selectedTopic = remember { mutableStateOf("") }
    val plan = remember { mutableStateOf<GpTrainingPlan?>(null) }
    val topics = remember { mutableStateOf<List<GpAssistantTopic>>(emptyList()) }
    val scope = rememberCoroutineScope()
    // The Unit key runs the fetch once per entry into composition. The first topic is selected
    // only when nothing is chosen yet, so an existing choice survives a reload.
    LaunchedEffect(Unit) {
        withToken("Could not load the assistant's topics.") { t ->
            topics.value = io { api.listAssistantTopics(t) }
            if (selectedTopic.value.isBlank()) selectedTopic.value = topics.value.firstOrNull()?.key.orEmpty()
        }
    }
    SummaryCard {
        FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            topics.value.forEach { topic ->
                FilterChip(selected = topic.key == selectedTopic.value, onClick = { selectedTopic.value = topic.key }, label = { Text("${topic.icon} ${topic.label}") })
            }
        }
        // Nothing shows when the selected key matches no loaded topic, for example before the
        // topics arrive.
        topics.value.firstOrNull { it.key == selectedTopic.value }?.let { Text(it.summary, color = GpOnSurfaceVariant, style = MaterialTheme.typography.bodySmall) }
    }
    Card(Modifier.fillMaxWidth()) {
        // The form gets the same states that are read below, so the error text and plan shown here
        // are whatever the form writes. It is applied to this card's column scope.
        AiAssistantFormContent(issue, context, whatTried, safetyFlags, this@AiAssistant, scope, errorMsg, running, selectedTopic, plan)(this)
    }
    SectionMessage(errorMsg.value)
    plan.value?.let { p ->
        SummaryCard {
            Text(p.title, style = MaterialTheme.typography.titleMedium)
            Text(p.summary, color = GpOnSurfaceVariant)
            Text("Steps", fontWeight = FontWeight.SemiBold)
            // Steps are numbered from 1.
            p.steps.forEachIndexed { i, step -> Text("${i + 1}. $step") }
            // The Safety heading appears only when there are notes to list under it.
            if (p.safetyNotes.isNotEmpty()) Text("Safety", fontWeight = FontWeight.SemiBold)
            p.safetyNotes.forEach { Text("• $it", color = GpOnSurfaceVariant) }
        }
    }
}

/** The challenge picker; the choice, check-ins and notes are read from and saved to the device. */
@Composable
private fun MainActivity.CommunityChallenges() {
    // A private preferences file holding the keys "selected", "check_ins" and "notes".
    val prefs = remember { getSharedPreferences("community_challenges", Context.MODE_PRIVATE) }
    // Stored values are read once into state, and later writes go through the save helpers that
    // receive these states.
    val selectedKey = remember { mutableStateOf(prefs.getString("selected", "").orEmpty()) }
    val checkIns = remember { mutableIntStateOf(prefs.getInt("check_ins", 0)) }
    val notes = remember { mutableStateOf(prefs.getString("notes", "").orEmpty()) }
    SummaryCard(asContent(ComposableSingletonsMainActivityKt.lambda_38))
    // Challenges are placed two per row, so four challenges make two rows. With an odd count, the
    // last row's single button takes the whole width through its weight.
    communityChallenges.chunked(2).forEach { row ->
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            row.forEach { challenge ->
                val click = CommunityChallengeSelectClick(challenge, selectedKey, checkIns, this@CommunityChallenges, notes)
                // The selected challenge is a filled button with no action. The others get the
                // select click, which also receives the check-in and notes states.
                if (challenge.key == selectedKey.value) Button(onClick = {}, modifier = Modifier.weight(1f)) { CommunityChallengeLabel(challenge)(this) }
                else OutlinedButton(onClick = click, modifier = Modifier.weight(1f)) { CommunityChallengeLabel(challenge)(this) }
            }
        }
    }
    // The detail card shows only when the stored key matches a challenge, so an empty or unknown
    // key shows none.
    communityChallenges.firstOrNull { it.key == selectedKey.value }?.let { challenge ->
        SummaryCard {
            Text("${challenge.icon} ${challenge.label}", style = MaterialTheme.typography.titleMedium)
            Text(challenge.summary, color = GpOnSurfaceVariant)
            Text("Daily target: ${challenge.dailyTarget}", style = MaterialTheme.typography.bodySmall)
            Text("Best for: ${challenge.bestFor}", style = MaterialTheme.typography.bodySmall)
            Text("Avoid: ${challenge.avoid}", style = MaterialTheme.typography.bodySmall)
            Text("Finish line: ${challenge.finishLine}", style = MaterialTheme.typography.bodySmall)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Check-ins: ${checkIns.intValue}", fontWeight = FontWeight.SemiBold, modifier = Modifier.weight(1f))
                // The count is raised before saving, so the stored value includes this tap.
                Button(
                    onClick = { checkIns.intValue += 1; saveCommunityChallenges(selectedKey, checkIns, notes) },
                    content = asContent(ComposableSingletonsMainActivityKt.lambda_336)
                )
            }
            // The change handler is remembered so the same object, holding the same states, is
            // reused across recompositions.
            OutlinedTextField(
                notes.value, remember { CommunityNotesChanged(notes, this@CommunityChallenges, selectedKey, checkIns) }, Modifier.fillMaxWidth(),
                label = asContent(ComposableSingletonsMainActivityKt.lambda_351), placeholder = asContent(ComposableSingletonsMainActivityKt.lambda_352), minLines = 3
            )
        }
    }
}
