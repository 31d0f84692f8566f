/*
 * Renders a form for picking a file and describing it before upload. Every form value lives on the
 * passed MainActivity: text fields read and write its docPick properties directly, and the button
 * calls its submitDocument. The file picker is the caller's launcher, and the dropdown's open flag
 * is the shared docTypeExpanded, which DocTypeMenu also receives. Upload becomes possible only
 * after a file URI is set and while no upload is running.
 */
package com.taldavio.companion

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The opt-in is required because ExposedDropdownMenuBox is an experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DocUploadColumn(
    activity: MainActivity,
    docGalleryLauncher: ManagedActivityResultLauncher<String, Uri?>,
    docTypeExpanded: MutableState<Boolean>,
    selectedDocTypeLabel: String,
    docTypeOptions: List<Pair<String, String>>,
) {
    Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text("Upload Document", fontWeight = FontWeight.SemiBold)
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(
                onClick = { docGalleryLauncher.launch("*/*") },
                modifier = Modifier.weight(1f),
            ) { Text(if (activity.docPickUri != null) "Change file" else "Choose file") }
            if (activity.docPickUri != null) {
                // Long names are cut to 30 characters, so a 45-character name shows only its first
                // 30.
                Text(activity.docPickName.take(30), modifier = Modifier.weight(1f),
                    color = GpOnSurfaceVariant, fontSize = 12.sp)
            }
        }
        // Each expand request stores the value passed in.
        ExposedDropdownMenuBox(
            expanded = docTypeExpanded.value,
            onExpandedChange = { docTypeExpanded.value = it },
        ) {
            // DocTypeMenu gets the same MutableState, so it can read or change whether the menu is
            // open.
            DocTypeMenu(selectedDocTypeLabel, docTypeExpanded, docTypeOptions, activity)
        }
        OutlinedTextField(
            value = activity.docPickTitle,
            onValueChange = { activity.docPickTitle = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Custom title (optional)") },
            singleLine = true,
        )
        OutlinedTextField(
            value = activity.docPickProvider,
            onValueChange = { activity.docPickProvider = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Clinic or hospital name (optional)") },
            singleLine = true,
        )
        OutlinedTextField(
            value = activity.docPickNotes,
            onValueChange = { activity.docPickNotes = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Notes (optional)") },
            singleLine = false,
            minLines = 2,
        )
        // A blank or whitespace-only message hides this line entirely.
        if (activity.docPickMessage.isNotBlank()) {
            Text(activity.docPickMessage, color = GpOnSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
        // Disabling while docPickLoading is true keeps a second tap from starting another
        // submitDocument during an upload.
        Button(
            onClick = { activity.submitDocument() },
            modifier = Modifier.fillMaxWidth(),
            enabled = !activity.docPickLoading && activity.docPickUri != null,
        ) {
            Text(if (activity.docPickLoading) "Uploading…" else "Upload to Claw")
        }
    }
}
