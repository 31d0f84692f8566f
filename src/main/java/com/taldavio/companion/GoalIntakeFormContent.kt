/*
 * Renders the new-training-goal intake form inside a caller's Column. It reads every field from
 * MainActivity and writes edits straight back to it. Two dropdown boxes pick a dog and a category,
 * and their open flags are MutableState values owned by the caller. The remaining text fields and
 * the safety chip each bind one activity property through a value/onValueChange pair. When the
 * account has no dogs, only a notice is shown. The Submit button calls submitGoalIntake() with no
 * arguments, so the form's values reach it only through the activity's properties.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * The opt-in is required because ExposedDropdownMenuBox and its helpers are experimental in
 * Material 3. dogExpanded and catExpanded come from the caller, so each menu's open flag lives
 * outside this function and outlasts its recompositions.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ColumnScope.GoalIntakeFormContent(
    activity: MainActivity,
    dogExpanded: MutableState<Boolean>,
    activeDog: TaldaVioDogItem?,
    catExpanded: MutableState<Boolean>,
    categoryLabels: Map<String, String>,
) {
    Text("New Training Goal", fontWeight = FontWeight.SemiBold)
    Spacer(Modifier.height(4.dp))
    // With an empty dog list the whole form is skipped, submit button included, and only this
    // notice appears.
    if (activity.currentDogs.isEmpty()) {
        Text(
            "No dogs on this account. Add a dog profile first.",
            style = MaterialTheme.typography.bodySmall,
            color = GpOnSurfaceVariant,
        )
    } else {
        // Dog picker
        ExposedDropdownMenuBox(
            expanded = dogExpanded.value,
            onExpandedChange = GoalIntakeDogExpandedSetter(dogExpanded),
        ) {
            // Shows the name of the dog picked by goalIntakeDogId. Until one is picked it shows
            // activeDog, then an empty field when there is none.
            OutlinedTextField(
                value = activity.currentDogs.firstOrNull { it.id == activity.goalIntakeDogId }?.name ?: activeDog?.name ?: "",
                onValueChange = {},
                modifier = Modifier.fillMaxWidth().menuAnchor(MenuAnchorType.PrimaryNotEditable, enabled = true),
                readOnly = true,
                singleLine = true,
                label = { Text("Dog") },
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = dogExpanded.value) },
            )
            // ExposedDropdownMenu is reached through the box's scope receiver. Dismissing the menu
            // by tapping outside or pressing back only closes it and leaves goalIntakeDogId as it
            // was.
            ExposedDropdownMenu(
                expanded = dogExpanded.value,
                onDismissRequest = { dogExpanded.value = false },
            ) {
                // Stores the dog's id, not its name. The name shown above is looked up from it.
                activity.currentDogs.forEach { dog ->
                    DropdownMenuItem(
                        text = { Text(dog.name) },
                        onClick = { activity.goalIntakeDogId = dog.id; dogExpanded.value = false },
                    )
                }
            }
        }

        // Category picker
        ExposedDropdownMenuBox(
            expanded = catExpanded.value,
            onExpandedChange = CatExpandedSetter(catExpanded),
            content = { GoalIntakeCategoryField(categoryLabels, activity, catExpanded)(this) },
        )

        // minLines = 2 sets a starting height, not a limit, so longer text still fits. Each edit
        // is handed to a helper object built around the activity.
        OutlinedTextField(
            value = activity.goalIntakeProblem,
            onValueChange = GoalIntakeProblemChanged(activity),
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Problem / context") },
            minLines = 2,
        )
        OutlinedTextField(
            value = activity.goalIntakeDesired,
            onValueChange = GoalIntakeDesiredChanged(activity),
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Desired behavior") },
            minLines = 2,
        )
        // Context and trigger stay on one line, unlike the multiline fields around them.
        OutlinedTextField(
            value = activity.goalIntakeContext,
            onValueChange = GoalIntakeContextChanged(activity),
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Context") },
            singleLine = true,
        )
        OutlinedTextField(
            value = activity.goalIntakeTrigger,
            onValueChange = GoalIntakeTriggerChanged(activity),
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Trigger / stimulus") },
            singleLine = true,
        )
        // KeyboardType.Number only selects a numeric soft keyboard. The field itself does not hold
        // the text to the 0-5 range shown in its label.
        OutlinedTextField(
            value = activity.goalIntakeBudget,
            onValueChange = GoalIntakeBudgetChanged(activity),
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Distraction budget (0-5)") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
        )
        OutlinedTextField(
            value = activity.goalIntakeReinforcer,
            onValueChange = GoalIntakeReinforcerSetter(activity),
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Reinforcer") },
            singleLine = true,
        )
        // The Row holds just the chip. Each click flips goalIntakeSafetyRisk, so two clicks
        // restore the starting value.
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            FilterChip(
                selected = activity.goalIntakeSafetyRisk,
                onClick = { activity.goalIntakeSafetyRisk = !activity.goalIntakeSafetyRisk },
                label = { Text("Safety risk") },
            )
        }
        // Unlike the fields above, criteria and maintenance cue write the raw text straight to the
        // activity through inline lambdas, with no helper object in between.
        OutlinedTextField(
            value = activity.goalIntakeCriteria,
            onValueChange = { activity.goalIntakeCriteria = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Success criteria") },
            minLines = 2,
        )
        OutlinedTextField(
            value = activity.goalIntakeMaintenance,
            onValueChange = { activity.goalIntakeMaintenance = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Maintenance cue") },
            minLines = 2,
        )

        // If no dog was picked from the menu, goalIntakeDogId keeps whatever value it already had,
        // even when the Dog field displays activeDog's name, since nothing here writes activeDog's
        // id.
        Button(
            onClick = { activity.submitGoalIntake() },
            modifier = Modifier.fillMaxWidth(),
        ) { Text("Submit Goal Intake") }
    }
}
