package com.taldavio.companion

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher

internal fun MainActivity.trainingSectionGalleryClick(
    galleryLauncher: ManagedActivityResultLauncher<String, Uri?>
): () -> Unit = {
    galleryLauncher.launch("image/*")
}
