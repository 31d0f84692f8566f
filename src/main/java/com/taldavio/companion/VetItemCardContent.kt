/*
 * Lays out one vet entry as a padded column: a header row with the clinic name and an optional
 * Primary badge, then lines for vet name, phone, address and notes. Each of those lines is drawn
 * only when its text is not blank.
 */
package com.taldavio.companion

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
internal fun VetItemCardContent(vet: GpVetItem) {
    Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // Weight 1f gives the clinic name all leftover width, so the badge stays at the row's
            // end.
            Text(vet.clinicName, fontWeight = FontWeight.SemiBold, modifier = Modifier.weight(1f))
            if (vet.isPrimary) Text("Primary", style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.SemiBold)
        }
        // isNotBlank hides both empty and whitespace-only values, so a name of "  " adds no line.
        if (vet.vetName.isNotBlank()) Text(vet.vetName, style = MaterialTheme.typography.bodySmall, color = GpOnSurfaceVariant)
        if (vet.phone.isNotBlank()) {
            // The context is read here during composition, because a CompositionLocal cannot be
            // read inside the onClick lambda.
            val context = LocalContext.current
            // Opens the dialer with the vet's number
            TextButton(onClick = { context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${vet.phone}"))) }, contentPadding = PaddingValues(0.dp)) { Text("Call: ${vet.phone}", color = MaterialTheme.colorScheme.secondary) }
        }
        // Address and notes share the muted bodySmall style used for the vet name.
        if (vet.address.isNotBlank()) Text(vet.address, style = MaterialTheme.typography.bodySmall, color = GpOnSurfaceVariant)
        if (vet.notes.isNotBlank()) Text(vet.notes, style = MaterialTheme.typography.bodySmall, color = GpOnSurfaceVariant)
    }
}
