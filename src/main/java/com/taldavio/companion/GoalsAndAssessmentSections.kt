/*
 * Routes a NavSection to one of ten goal, behaviour and assessment screens, each an extension on
 * MainActivity that reads the activity's state fields and draws SummaryCards. Most results start
 * as null, meaning not loaded; a screen then shows the Loading placeholder or returns early, and
 * an empty list gets a label block instead of items. Clicks go to small action objects built with
 * the activity, which change its state, and the screens recompose from those fields. Menu flags
 * and breed-quiz answers live in remember and reset when a screen leaves composition.
 */
package com.taldavio.companion

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.util.Locale

/** The goals, behaviour and assessments screens. */
@Composable
internal fun MainActivity.GoalsAndAssessmentSections(section: NavSection, activeDog: TaldaVioDogItem?) {
    // Sections outside this group hit else and draw nothing here.
    when (section) {
        NavSection.GOAL_BUILDER -> GoalBuilderSection(activeDog)
        NavSection.GOAL_INTAKE -> GoalIntakeSection(activeDog)
        NavSection.BEHAVIOR_RISK -> BehaviorRiskSection()
        NavSection.REGRESSION -> RegressionSection()
        NavSection.HABIT_REPAIR -> HabitRepairSection()
        NavSection.SMART_ALERTS -> SmartAlertsSection()
        NavSection.CANDIDATE_ASSESSMENT -> CandidateAssessmentSection()
        NavSection.CANDIDATE_COMPARISON -> CandidateComparisonSection()
        NavSection.BREED_QUIZ -> BreedQuizSection()
        NavSection.CERTIFICATION -> CertificationSection()
        else -> Unit
    }
}

/**
 * The placeholder drawn wherever a result is still null; it renders one of the shared label
 * blocks.
 */
@Composable
private fun Loading() = asContent(ComposableSingletonsMainActivityKt.lambda_203)()

/** A goal or goal intake, with its Archive button while it is not archived. */
@Composable
private fun MainActivity.GoalItem(goal: GpTrainingGoalItem, categoryLabel: String) {
    // The owner is found by id in currentDogs; a goal whose dogId matches no current dog shows
    // "Dog".
    val dog = currentDogs.firstOrNull { it.id == goal.dogId }?.name ?: "Dog"
    // The heading reads like "Leash manners · Bella · open": the caller's category label, the
    // dog's name and the raw status string.
    Text("$categoryLabel · $dog · ${goal.status}", fontWeight = FontWeight.SemiBold)
    Text(goal.problem, color = GpOnSurfaceVariant, style = MaterialTheme.typography.bodySmall)
    if (goal.desired.isNotBlank()) Text("→ ${goal.desired}", style = MaterialTheme.typography.bodySmall)
    // Only the exact status "archived" hides the button; any other status, blank included, keeps
    // it.
    if (goal.status != "archived") {
        TextButton(onClick = GoalArchiveAction(this, goal), content = asContent(ComposableSingletonsMainActivityKt.lambda_156))
    }
}

@Composable
private fun MainActivity.GoalBuilderSection(activeDog: TaldaVioDogItem?) {
    // goalBuilderCategory holds a map key; an unset or unknown key falls back to the map's first
    // value, so cat is never null.
    val cats = goalBuilderCategories
    val cat = cats[goalBuilderCategory] ?: cats.values.first()
    // Separate flags let the dog and category menus open independently; both reset to closed when
    // the screen is left.
    val dogExpanded = remember { mutableStateOf(false) }
    val catExpanded = remember { mutableStateOf(false) }
    SummaryCard(content = { GoalBuilderCatContent(cat, this@GoalBuilderSection, dogExpanded, activeDog, catExpanded, cats)(this) })
    // The draft card appears only while goalBuilderShowDraft is set, and its preview uses the same
    // resolved category as the form above.
    if (goalBuilderShowDraft) SummaryCard {
        with(GoalBuilderDraftPreview(cat, this@GoalBuilderSection)) { Content() }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Dismiss and Submit each take weight 1f, so they split the row into equal halves.
            OutlinedButton(
                onClick = { DraftDismiss(this@GoalBuilderSection).invoke() }, modifier = Modifier.weight(1f),
                content = asContent(ComposableSingletonsMainActivityKt.lambda_154)
            )
            Button(
                onClick = { DraftSubmit(this@GoalBuilderSection).invoke() }, modifier = Modifier.weight(1f),
                content = asContent(ComposableSingletonsMainActivityKt.lambda_155)
            )
        }
    }
    // The saved-goals card shows when goals exist, or with none when selectedFeature is
    // "validation"; in that case the label block below stands in for the empty list.
    if (goals.isNotEmpty() || selectedFeature == "validation") SummaryCard {
        asContent(ComposableSingletonsMainActivityKt.lambda_158)(this)
        if (goals.isEmpty()) asContent(ComposableSingletonsMainActivityKt.lambda_15)()
        // Each goal's category key becomes the builder's label, and a key not in the map is shown
        // raw.
        goals.forEach { GoalItem(it, cats[it.category]?.label ?: it.category) }
    }
}

@Composable
private fun MainActivity.GoalIntakeSection(activeDog: TaldaVioDogItem?) {
    val dogExpanded = remember { mutableStateOf(false) }
    val catExpanded = remember { mutableStateOf(false) }
    // The result is read once into a local so the null checks below can smart-cast and this pass
    // sees one result.
    val result = goalIntakeResult
    // Category labels come from the loaded result; until it loads, the form gets an empty map.
    val labels = result?.categoryLabels.orEmpty()
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        TextButton(onClick = GoalIntakeOverviewAction(this@GoalIntakeSection), content = asContent(ComposableSingletonsMainActivityKt.lambda_157))
        TextButton(onClick = GoalIntakeReload(this@GoalIntakeSection), content = asContent(ComposableSingletonsMainActivityKt.lambda_16))
    }
    SummaryCard { GoalIntakeFormContent(this@GoalIntakeSection, dogExpanded, activeDog, catExpanded, labels) }
    SummaryCard {
        asContent(ComposableSingletonsMainActivityKt.lambda_159)(this)
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // There is one chip per filter, in list order; a chip is selected when its value
            // equals goalIntakeFilter.
            goalIntakeFilters.forEach { filter ->
                FilterChip(
                    selected = goalIntakeFilter == filter, onClick = GoalIntakeFilterAction(this@GoalIntakeSection, filter),
                    label = { GoalIntakeFilterLabel(filter).Content() }
                )
            }
        }
        when {
            // Null shows Loading, and a loaded but empty list shows a label block. Otherwise each
            // intake is drawn with the result's label for its category, or the raw key when there
            // is none.
            result == null -> Loading()
            result.intakes.isEmpty() -> asContent(ComposableSingletonsMainActivityKt.lambda_168)()
            else -> result.intakes.forEach { GoalItem(it, labels[it.category] ?: it.category) }
        }
    }
}

@Composable
private fun MainActivity.BehaviorRiskSection() {
    val result = behaviorRiskResult
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        TextButton(
            onClick = BehaviorRiskOverviewAction(this@BehaviorRiskSection),
            content = asContent(ComposableSingletonsMainActivityKt.lambda_157)
        )
        TextButton(
            onClick = BehaviorRiskRefreshAction(this@BehaviorRiskSection),
            content = asContent(ComposableSingletonsMainActivityKt.lambda_163)
        )
    }
    // The dog buttons are drawn before any result arrives; they receive the nullable result.
    SummaryCard(content = { BehaviorRiskDogButtons(result, this@BehaviorRiskSection)(this) })
    // Without a result the screen stops after a loading card, so the summary and reasons below
    // only ever see a loaded result.
    if (result == null) {
        SummaryCard(content = { BehaviorRiskLoadingState(this@BehaviorRiskSection)(this) })
        return
    }
    // "low" and "moderate" get fixed colours, "high" the theme's error colour, and any other band
    // string the muted text colour.
    val bandColor = when (result.band) {
        "low" -> Color(0xFF2E7D32)
        "moderate" -> Color(0xFFB26A00)
        "high" -> MaterialTheme.colorScheme.error
        else -> GpOnSurfaceVariant
    }
    SummaryCard(content = { CurrentRiskSummary(result, bandColor)(this) })
    SummaryCard {
        RiskReasonsList(result)(this)
        asContent(ComposableSingletonsMainActivityKt.lambda_169)()
        OutlinedButton(
            onClick = BehaviorRiskRecalculateAction(this@BehaviorRiskSection, result),
            content = asContent(ComposableSingletonsMainActivityKt.lambda_164)
        )
    }
}

@Composable
private fun MainActivity.RegressionSection() {
    val events = regressionEvents
    SummaryCard {
        asContent(ComposableSingletonsMainActivityKt.lambda_160)(this)
        when {
            // Null shows Loading, and an empty list a label block; otherwise each event gets three
            // lines.
            events == null -> Loading()
            events.isEmpty() -> asContent(ComposableSingletonsMainActivityKt.lambda_2)()
            else -> events.forEach { e ->
                val dog = currentDogs.firstOrNull { it.id == e.dogId }?.name ?: "Dog"
                // Underscores in the skill key become spaces, so "loose_leash" shows as "loose
                // leash"; the status is shown raw.
                Text("$dog · ${e.skill.replace('_', ' ')} · ${e.status}", fontWeight = FontWeight.SemiBold)
                Text(e.detail, color = GpOnSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                Text(formatAssessmentDate(e.createdAt), color = GpOnSurfaceVariant, style = MaterialTheme.typography.labelSmall)
            }
        }
        // This link sits outside the when, so it shows whether or not events have loaded.
        TextButton(onClick = MenuHabitRepairAction(this@RegressionSection), content = asContent(ComposableSingletonsMainActivityKt.lambda_165))
    }
}

@Composable
private fun MainActivity.HabitRepairSection() {
    val items = habitRepairItems
    SummaryCard {
        asContent(ComposableSingletonsMainActivityKt.lambda_161)(this)
        // The header card carries the loading placeholder. Once loaded, items follow as their own
        // cards; an empty list adds no cards and no message.
        if (items == null) Loading()
    }
    items?.forEach { item ->
        SummaryCard {
            Text(item.label, fontWeight = FontWeight.SemiBold)
            Text(item.summary, color = GpOnSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            // Steps are numbered from 1, so index 0 shows as "1. ".
            item.steps.forEachIndexed { i, step -> Text("${i + 1}. $step", style = MaterialTheme.typography.bodySmall) }
        }
    }
}

@Composable
private fun MainActivity.SmartAlertsSection() {
    val list = alerts
    SummaryCard {
        asContent(ComposableSingletonsMainActivityKt.lambda_162)(this)
        // Null shows Loading and an empty list a label block; each alert then gets its own card
        // below.
        if (list == null) Loading() else if (list.isEmpty()) asContent(ComposableSingletonsMainActivityKt.lambda_204)()
    }
    list?.forEach { alert ->
        SummaryCard {
            // Locale.ROOT keeps upper-casing independent of the device language. Only level
            // "warning" uses the error colour; every other level uses primary.
            Text(
                alert.level.uppercase(Locale.ROOT), style = MaterialTheme.typography.labelSmall,
                color = if (alert.level == "warning") MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary
            )
            Text(alert.title, fontWeight = FontWeight.SemiBold)
            Text(alert.detail, color = GpOnSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            // The action button is drawn only when actionUrl has text.
            if (alert.actionUrl.isNotBlank()) {
                TextButton(onClick = { OpenAlertActionClick(this@SmartAlertsSection, alert).invoke() }) { AlertActionLabel(alert).invoke(this) }
            }
        }
    }
}

@Composable
private fun MainActivity.CandidateAssessmentSection() {
    val result = candidatesResult
    // With no result, only a loading card is drawn and the rest of the screen is skipped.
    if (result == null) {
        SummaryCard { Loading() }
        return
    }
    // chosen is null when candidateDogId is unset or names a dog not in this result.
    val chosen = result.dogs.firstOrNull { it.id == candidateDogId }
    SummaryCard { AssessmentSummaryContent(result.dogs, this@CandidateAssessmentSection, chosen, result.scoreLabels) }
    TextButton(onClick = MenuCandidateComparisonAction(this), content = asContent(ComposableSingletonsMainActivityKt.lambda_3))
    if (result.assessments.isNotEmpty()) SummaryCard {
        asContent(ComposableSingletonsMainActivityKt.lambda_166)(this)
        result.assessments.forEach { a ->
            Text("${a.dogName} · ${formatAssessmentDate(a.createdAt)}", fontWeight = FontWeight.SemiBold)
            // Scores join into one line, each key replaced by its label when scoreLabels has one.
            // Keys "a" and "b", with only "a" labelled "Focus", give "Focus 4 · b 3".
            Text(
                a.scores.entries.joinToString(" · ") { "${result.scoreLabels[it.key] ?: it.key} ${it.value}" },
                color = GpOnSurfaceVariant, style = MaterialTheme.typography.bodySmall
            )
            if (a.healthNotes.isNotBlank()) Text(a.healthNotes, style = MaterialTheme.typography.bodySmall)
            if (a.safetyFlags.isNotBlank()) {
                Text("⚠️ ${a.safetyFlags}", color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

@Composable
private fun MainActivity.CandidateComparisonSection() {
    val result = candidatesResult
    if (result == null) {
        SummaryCard { Loading() }
        return
    }
    // Assessments come newest first, so the first one of a dog is its latest.
    val ranked = result.dogs.map { dog -> dog to result.assessments.firstOrNull { it.dogId == dog.id } }
        .sortedByDescending { (_, latest) -> latest?.scores?.values?.average() ?: -1.0 }
    SummaryCard(asContent(ComposableSingletonsMainActivityKt.lambda_170))
    ranked.forEachIndexed { i, (dog, latest) ->
        SummaryCard {
            Text("${i + 1}. ${dog.name}", fontWeight = FontWeight.SemiBold)
            if (latest == null) {
                asContent(ComposableSingletonsMainActivityKt.lambda_205)()
            } else {
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // Locale.US keeps the decimal point a dot, so scores 4 and 5 show "4.5 / 5".
                    StatChip("Average", String.format(Locale.US, "%.1f / 5", latest.scores.values.average()), Modifier.weight(1f))
                    // This counts every assessment of the dog, not just the latest.
                    StatChip("Assessments", result.assessments.count { it.dogId == dog.id }.toString(), Modifier.weight(1f))
                }
                latest.scores.forEach { (key, value) ->
                    Text("${result.scoreLabels[key] ?: key}: $value", style = MaterialTheme.typography.bodySmall)
                }
                if (latest.safetyFlags.isNotBlank()) {
                    Text("⚠️ ${latest.safetyFlags}", color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        TextButton(onClick = MenuCandidateAssessmentAction(this@CandidateComparisonSection), content = asContent(ComposableSingletonsMainActivityKt.lambda_30))
        // Reload calls loadCandidateAssessments directly.
        TextButton(onClick = { loadCandidateAssessments() }, content = asContent(ComposableSingletonsMainActivityKt.lambda_16))
    }
}

@Composable
private fun MainActivity.BreedQuizSection() {
    // Answers, error text, searching flag, expanded breed and matches are remembered here. They
    // are handed to BreedQuizFormColumn together with the option lists and a coroutine scope. The
    // list below reads the same matches and expanded states.
    val scope = rememberCoroutineScope()
    val size = remember { mutableStateOf("") }
    val energy = remember { mutableStateOf("") }
    val purpose = remember { mutableStateOf("") }
    val experience = remember { mutableStateOf("") }
    val errorMsg = remember { mutableStateOf("") }
    val searching = remember { mutableStateOf(false) }
    val expanded = remember { mutableStateOf<String?>(null) }
    val matches = remember { mutableStateOf<List<GpBreedMatch>>(emptyList()) }
    Card(Modifier.fillMaxWidth()) {
        with(
            BreedQuizFormColumn(
                breedQuizSizes, breedQuizEnergies, breedQuizPurposes, breedQuizExperience, this@BreedQuizSection,
                size, energy, purpose, experience, errorMsg, scope, searching, expanded, matches
            )
        ) { invoke() }
    }
    // The match card appears only once matches holds at least one breed.
    if (matches.value.isNotEmpty()) SummaryCard {
        asContent(ComposableSingletonsMainActivityKt.lambda_171)(this)
        matches.value.forEach { match ->
            val isExpanded = expanded.value == match.breed
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(match.breed, Modifier.weight(1f), fontWeight = FontWeight.SemiBold)
                Text("${match.score}%", color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold)
            }
            // The toggle gets the match's current state, and the button's label block swaps with
            // it.
            TextButton(
                onClick = BreedQuizToggleExpanded(isExpanded, match, expanded),
                contentPadding = PaddingValues(0.dp),
                content = asContent(if (isExpanded) ComposableSingletonsMainActivityKt.lambda_17 else ComposableSingletonsMainActivityKt.lambda_167)
            )
            AnimatedVisibility(visible = isExpanded) { with(BreedQuizMatchDetails(match)) { invoke() } }
        }
    }
}

@Composable
private fun MainActivity.CertificationSection() {
    val result = certificationResult
    // A null result draws only a loading card, as on the candidate screens.
    if (result == null) {
        SummaryCard { Loading() }
        return
    }
    SummaryCard {
        asContent(ComposableSingletonsMainActivityKt.lambda_176)(this)
        // Counts items whose value is exactly "proficient" against all items, so 3 of 10 shows
        // "Proficient 3/10".
        Text(
            "Proficient ${result.items.count { it.value == "proficient" }}/${result.items.size}",
            color = GpOnSurfaceVariant, style = MaterialTheme.typography.bodySmall
        )
        // groupBy keeps categories in the order they first appear in result.items, and keeps each
        // category's items in their own order.
        result.items.groupBy { it.category }.forEach { (category, items) ->
            val expanded = category in certExpandedCategories
            TextButton(onClick = CertCategoryToggle(this@CertificationSection, expanded, category), modifier = Modifier.fillMaxWidth()) {
                with(CertCategoryRowContent(category, items.count { it.value == "proficient" }, items, expanded)) { invoke() }
            }
            if (expanded) items.forEach { item ->
                Text(item.label, style = MaterialTheme.typography.bodyMedium)
                Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    // Each value in certItemValues gets a button. The item's current value is a
                    // filled button whose click is CertNoOpAction; the others are outlined and set
                    // the item to that value.
                    certItemValues.forEach { (value, label) ->
                        if (item.value == value) {
                            Button(onClick = CertNoOpAction, modifier = Modifier.weight(1f), contentPadding = PaddingValues(horizontal = 4.dp)) {
                                with(CertLabelButtonContent(label)) { invoke() }
                            }
                        } else {
                            OutlinedButton(
                                onClick = CertUpdateItemAction(this@CertificationSection, item, value), modifier = Modifier.weight(1f),
                                contentPadding = PaddingValues(horizontal = 4.dp)
                            ) { with(CertOutlinedLabelContent(label)) { invoke() } }
                        }
                    }
                }
            }
        }
    }
    TextButton(onClick = ToggleAssessmentFormAction(this)) { with(AssessmentFormToggleLabel(this@CertificationSection)) { Content() } }
    // The assessment form card is drawn only while certShowAsmForm is set.
    if (certShowAsmForm) SummaryCard(content = { CertificationSectionContent(this@CertificationSection)(this) })
    // The snapshot card is skipped when the result has no latest assessment.
    result.latestAssessment?.let { latest -> SummaryCard { with(AssessmentSnapshotContent(this@CertificationSection, latest)) { Content() } } }
}
