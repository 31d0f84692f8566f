/*
 * Renders the form for a new certification assessment: a date field, four numeric score fields in
 * two rows of two, an optional notes field and a submit button. Each field shows a property of the
 * activity and sends edits back through a setter object built with that same activity. The form's
 * state therefore lives on the activity, and this class only draws it. The button runs
 * SubmitCertAssessmentAction, also built with the activity.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * Holds only the activity reference, and is called like a composable function with the caller's
 * ColumnScope.
 */
internal class CertificationSectionContent(
  private val activity: MainActivity,
) {
  @Composable
  operator fun invoke(columnScope: ColumnScope) {
    // with makes the passed ColumnScope the receiver, as the caller's ColumnScope content implies.
    with(columnScope) {
      Column(
        modifier = Modifier.padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
      ) {
        Text("New assessment", fontWeight = FontWeight.SemiBold)
        // KeyboardType.Number only asks the soft keyboard for digits. It does not stop other text
        // from being typed or pasted, so the value reaching the setter can still contain
        // non-digits.
        OutlinedTextField(
          value = activity.certAsmDate,
          onValueChange = CertAsmDateSetter(activity),
          modifier = Modifier.fillMaxWidth(),
          label = { Text("Assessment date (e.g 20260321)") },
          placeholder = { Text("Today") },
          keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
          singleLine = true
        )
        // Both fields get weight(1f), so they split the row's width equally after the 8dp gap.
        // Modifier.weight resolves here because this lambda runs in RowScope.
        Row(
          horizontalArrangement = Arrangement.spacedBy(8.dp),
          verticalAlignment = Alignment.Top
        ) {
          OutlinedTextField(
            value = activity.certAsmPublic,
            onValueChange = CertAsmPublicSetter(activity),
            modifier = Modifier.weight(1f),
            label = { Text("Public score") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true
          )
          OutlinedTextField(
            value = activity.certAsmTask,
            onValueChange = CertAsmTaskSetter(activity),
            modifier = Modifier.weight(1f),
            label = { Text("Task score") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true
          )
        }
        Row(
          horizontalArrangement = Arrangement.spacedBy(8.dp),
          verticalAlignment = Alignment.Top
        ) {
          OutlinedTextField(
            value = activity.certAsmObedience,
            onValueChange = CertAsmObedienceSetter(activity),
            modifier = Modifier.weight(1f),
            label = { Text("Obedience score") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true
          )
          OutlinedTextField(
            value = activity.certAsmEnv,
            onValueChange = CertAsmEnvSetter(activity),
            modifier = Modifier.weight(1f),
            label = { Text("Env score") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true
          )
        }
        // Unlike the other fields it is not singleLine and sets minLines = 2, so it starts two
        // lines tall and can grow.
        OutlinedTextField(
          value = activity.certAsmNotes,
          onValueChange = CertAsmNotesSetter(activity),
          modifier = Modifier.fillMaxWidth(),
          label = { Text("Notes (optional)") },
          minLines = 2
        )
        // Gets no check from the form itself; the button is always enabled, whatever the fields
        // hold.
        Button(
          onClick = SubmitCertAssessmentAction(activity),
          modifier = Modifier.fillMaxWidth()
        ) {
          Text("Submit new assessment")
        }
      }
    }
  }
}
