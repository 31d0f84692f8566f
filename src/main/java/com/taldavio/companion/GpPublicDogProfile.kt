/*
 * Immutable value holder for one dog's public-facing record: an Int id plus sixteen strings
 * covering links, contacts and care notes.
 */
package com.taldavio.companion

/**
 * All seventeen properties are non-nullable and required at construction.
 */
data class GpPublicDogProfile(
    val dogId: Int,
    val publicUrl: String,
    val qrUrl: String,
    val name: String,
    val breed: String,
    val accessRole: String,
    val supportBadge: String,
    val handlerName: String,
    val handlerPhone: String,
    val handlerEmail: String,
    val backupContactName: String,
    val backupContactPhone: String,
    val publicNotes: String,
    val foundDogInstructions: String,
    val criticalAllergies: String,
    val serviceTasks: String,
    val profilePhotoUrl: String
)
