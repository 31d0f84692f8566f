/*
 * Composes the goal-builder form for one category inside a card that the caller provides. Almost
 * every field value lives on the activity as a goalBuilder property, written by its own setter
 * handler. Values therefore persist across recompositions, and the Build Draft handler reads the
 * same properties it fills. Both dropdown boxes keep their open flags in MutableState owned by the
 * caller. The category menu receives the current cat and the full cats map. When the account has
 * no dogs, the notice replaces the whole form, so no setter or draft handler is attached.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * Column content for the goal builder card of one category. It shows the header and hint text,
 * then either a no-dogs notice or the full form with its Build Draft button.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class GoalBuilderCatContent(
    private val cat: GbCat,
    private val activity: MainActivity,
    private val dogExpanded: MutableState<Boolean>,
    private val activeDog: TaldaVioDogItem?,
    private val catExpanded: MutableState<Boolean>,
    private val cats: Map<String, GbCat>,
) {
    /**
     * Emits its children directly into the caller's column with no wrapper. Source order is screen
     * order, and spacing comes only from the Spacers.
     */
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // The receiver is the ColumnScope of SummaryCard, which this body is passed to.
        Text("${cat.icon} ${cat.label}", fontWeight = FontWeight.SemiBold)
        Spacer(Modifier.height(2.dp))
        Text(
            "Fill in what you know — blanks will be filled with category hints when you tap Build Draft.",
            color = GpOnSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
        // An 8dp gap separates the intro text from whichever comes next, the notice or the form.
        Spacer(Modifier.height(8.dp))
        // With no dogs, only this notice is shown, so no field or Build Draft button exists to act
        // on.
        if (activity.currentDogs.isEmpty()) {
            Text(
                "No dogs on this account. Add a dog profile first.",
                color = GpOnSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        } else {
            // The setter is built only on first composition and then reused, so it keeps the
            // state captured at that time.
            val dogSetter = remember { GoalIntakeDogExpandedSetter(dogExpanded) }
            // The menu box reads the expanded flag and writes it back through the remembered
            // setter; the menu content receives the same state to close it.
            ExposedDropdownMenuBox(
                expanded = dogExpanded.value,
                onExpandedChange = dogSetter,
                content = { GoalBuilderDogBox(activeDog, dogExpanded, activity)(this) },
            )
            // Same remember pattern as the dog menu, with its own setter for the category menu.
            val catSetter = remember { CatExpandedSetter(catExpanded) }
            // The category box gets the current cat, its own open flag and the map of all
            // categories.
            ExposedDropdownMenuBox(
                expanded = catExpanded.value,
                onExpandedChange = catSetter,
                content = { CatDropdownBox(cat, catExpanded, cats, activity)(this) },
            )
            // The problem, desired, context, reinforcer, criteria and maintenance fields each take
            // their placeholder from a hint composable built with the current cat. Those
            // placeholders change whenever the category does.
            OutlinedTextField(
                value = activity.goalBuilderProblem,
                onValueChange = SetProblem(activity),
                modifier = Modifier.fillMaxWidth(),
                label = ComposableSingletonsMainActivityKt.lambda_143,
                placeholder = { ProblemHintText(cat)() },
                minLines = 2,
            )
            // The desired-outcome field grows to at least two lines, like the problem field above
            // it.
            OutlinedTextField(
                value = activity.goalBuilderDesired,
                onValueChange = SetDesired(activity),
                modifier = Modifier.fillMaxWidth(),
                label = ComposableSingletonsMainActivityKt.lambda_144,
                placeholder = { DesiredHintText(cat)() },
                minLines = 2,
            )
            // Context is single-line, so long text scrolls within that one line.
            OutlinedTextField(
                value = activity.goalBuilderContext,
                onValueChange = SetContext(activity),
                modifier = Modifier.fillMaxWidth(),
                label = ComposableSingletonsMainActivityKt.lambda_145,
                placeholder = { ContextHintText(cat)() },
                singleLine = true,
            )
            // Unlike the fields around it, the trigger field uses a fixed label that does not
            // depend on the category.
            OutlinedTextField(
                value = activity.goalBuilderTrigger,
                onValueChange = SetTrigger(activity),
                modifier = Modifier.fillMaxWidth(),
                label = ComposableSingletonsMainActivityKt.lambda_146,
                placeholder = ComposableSingletonsMainActivityKt.lambda_147,
                singleLine = true,
            )
            // Only the keyboard shown is numeric; the field does not filter input, so the budget
            // can still hold any text.
            OutlinedTextField(
                value = activity.goalBuilderBudget,
                onValueChange = SetBudget(activity),
                modifier = Modifier.fillMaxWidth(),
                label = ComposableSingletonsMainActivityKt.lambda_148,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
            )
            // The reinforcer field is single-line and takes its placeholder from the category.
            OutlinedTextField(
                value = activity.goalBuilderReinforcer,
                onValueChange = SetReinforcer(activity),
                modifier = Modifier.fillMaxWidth(),
                label = ComposableSingletonsMainActivityKt.lambda_149,
                placeholder = { ReinforcerHintText(cat)() },
                singleLine = true,
            )
            // Row holding the safety-risk filter chip
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The chip shows the current safety-risk flag and flips it through the toggle on
                // each tap.
                FilterChip(
                    selected = activity.goalBuilderSafetyRisk,
                    onClick = SafetyRiskToggle(activity),
                    label = ComposableSingletonsMainActivityKt.lambda_150,
                )
            }
            // The criteria and maintenance fields each grow to at least two lines, for longer
            // descriptions.
            OutlinedTextField(
                value = activity.goalBuilderCriteria,
                onValueChange = SetCriteria(activity),
                modifier = Modifier.fillMaxWidth(),
                label = ComposableSingletonsMainActivityKt.lambda_151,
                placeholder = { CriteriaHintText(cat)() },
                minLines = 2,
            )
            OutlinedTextField(
                value = activity.goalBuilderMaintenance,
                onValueChange = SetMaintenance(activity),
                modifier = Modifier.fillMaxWidth(),
                label = ComposableSingletonsMainActivityKt.lambda_152,
                placeholder = { MaintenanceHintText(cat)() },
                minLines = 2,
            )
            // The click handler receives the category shown in this card, so a draft is built for
            // that category.
            Button(
                onClick = FillGoalBuilderHints(activity, cat),
                modifier = Modifier.fillMaxWidth(),
                content = ComposableSingletonsMainActivityKt.lambda_153,
            )
        }
    }
}
