/*
 * Shows a vet's phone number as small body text inside a row.
 */
package com.taldavio.companion

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.VetPhoneText(vet: GpVetItem) {
    // The number is displayed as stored, without formatting.
    Text(
        vet.phone,
        style = MaterialTheme.typography.bodySmall,
    )
}
