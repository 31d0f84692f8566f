/*
 * Declares the immutable data classes passed between the app's API layer and its screens, plus
 * NavSection, the enum that picks which screen the single activity shows. The types are grouped by
 * feature: account and dogs, notifications, training, certification, health and plans. Some
 * results wrap a single list, while others bundle a list with the label maps or key-label pairs
 * needed to render it. As data classes they all get structural equals, hashCode and copy, so
 * callers change a value by copying it with new fields.
 */
package com.taldavio.companion

// Models filled by TaldaVioApi from snake_case JSON. Ids are Int; missing
// strings parse as "", numbers as 0, flags as false and lists as empty, so only the nullable
// properties below can be null.

/** Screens of the single activity. */
enum class NavSection {
    /**
     * Renaming a constant changes its name() string, and inserting one shifts ordinal() for every
     * constant after it, so stored names or ordinals would map to different screens.
     */
    OVERVIEW, DOGS, ADD_DOG, DOG_PROFILE, PUBLIC_DOG_PROFILE, QR_TRACKING, DOG_ACCESS,
    TRAINING, TRAINING_HISTORY, TRAINING_PROGRAM, STATS, GOAL_BUILDER, GOAL_INTAKE, AI_ASSISTANT,
    BEHAVIOR_RISK, REGRESSION, HABIT_REPAIR, SMART_ALERTS, CANDIDATE_ASSESSMENT, CANDIDATE_COMPARISON,
    BREED_QUIZ, CERTIFICATION, TACTICAL_TRAINING, COMMUNITY_CHALLENGES, TRAINER_MARKETPLACE,
    HEALTH_SUMMARY, APPOINTMENTS, HEALTH_DOCS, MEDICATIONS, VET_FINDER, WEARABLES,
    STATE_ACCESS, ADA_ACCESS_CARD, ESA_LEGAL, HOUSING_FAQ, AIR_TRAVEL, TRUCKING_MODE, FAQ,
    NOTIFICATIONS, PROFILE, SETTINGS, PLANS, FEEDBACK
}

/** Who did an entry of the local activity feed. */
enum class ActivityPrincipal { OWNER }

// ---- Account and dogs ----

data class TaldaVioMe(val id: Int, val username: String, val displayName: String)

/** A dog the signed-in user can access; dateOfBirth starts with yyyy-MM-dd when present. */
data class TaldaVioDogItem(
    val id: Int,
    val name: String,
    val breed: String?,
    val accessRole: String?,
    val lifecycleStatus: String?,
    val dateOfBirth: String?
)

/** One training session; id 0 and a blank photoUrl before it is saved. */
data class TaldaVioLogItem(
    val id: Int,
    val dogId: Int,
    val logDate: String,
    val locationName: String,
    val locationCityState: String?,
    val locationType: String?,
    val focusLevel: Int,
    val skillsPracticed: List<String>,
    val handlerNotes: String,
    val photoUrl: String?
)

/**
 * activeDogId is nullable, so no dog may be active, and it is a bare Int id, so compare it against
 * dog ids rather than list positions.
 */
data class TaldaVioDashboard(
    val me: TaldaVioMe,
    val dogs: List<TaldaVioDogItem>,
    val activeDogId: Int?,
    val recentLogs: List<TaldaVioLogItem>
)

/**
 * versionCode is an Int and compares numerically; comparing versionName as text would put "1.10"
 * before "1.9".
 */
data class TaldaVioAppVersion(val versionCode: Int, val versionName: String, val notes: String)

/** Editable profile of the active dog; flag is the spare Boolean of updateDogProfile. */
data class GpDogProfile(
    val id: Int,
    val name: String,
    val breed: String,
    val chipNumber: String,
    val weight: Float?,
    val dateOfBirth: String,
    val notes: String,
    val flag: Boolean
)

/**
 * smsPhone is separate from phone, so the two numbers can differ, and the home address is split
 * into five fields rather than stored as one line.
 */
data class GpHandlerProfile(
    val username: String,
    val displayName: String,
    val publicEmail: String,
    val phone: String,
    val facebookUrl: String,
    val backupContactName: String,
    val backupContactPhone: String,
    val homeStreet: String,
    val homeApt: String,
    val homeCity: String,
    val homeState: String,
    val homeZip: String,
    val publicNotes: String,
    val smsEnabled: Boolean,
    val smsPhone: String
)

/**
 * reportedAt is kept as a String, so any formatting or ordering is left to the code that reads it.
 */
data class GpFoundDogReport(
    val id: Int,
    val reportedAt: String,
    val finderName: String,
    val finderPhone: String,
    val message: String,
    val locationText: String
)

/**
 * lifecycleStatus is non-null here, unlike the nullable field of the same name on TaldaVioDogItem.
 */
data class GpDogAccessDog(val id: Int, val name: String, val ownerUsername: String, val lifecycleStatus: String)

/**
 * Carries both dogId and dogName, so a transfer can be listed without looking the dog up, and both
 * parties appear only as usernames.
 */
data class GpDogAccessTransfer(
    val id: Int,
    val dogId: Int,
    val dogName: String,
    val fromUsername: String,
    val toUsername: String,
    val status: String,
    val createdAt: String
)

/**
 * dog is nullable while transfers is always a list, so transfers can be shown even when no dog
 * came back.
 */
data class GpDogAccessResult(val dog: GpDogAccessDog?, val transfers: List<GpDogAccessTransfer>)

// ---- Notifications ----

data class TaldaVioNotificationItem(
    val id: Int,
    val category: String,
    val title: String,
    val body: String,
    val actionUrl: String,
    val isRead: Boolean,
    val createdAt: String
)

/**
 * role and permissionLevel are separate strings, and accessEndsAt is unparsed text.
 */
data class TaldaVioNotificationInviteItem(
    val id: Int,
    val dogName: String,
    val role: String,
    val permissionLevel: String,
    val accessEndsAt: String,
    val ownerDisplayName: String,
    val ownerUsername: String
)

/** Inbox plus the four saved category preferences (access, care, admin, general). */
data class TaldaVioNotificationsResult(
    val username: String,
    val activeDogId: Int?,
    val hiddenCount: Int,
    val unreadCount: Int,
    val visibleUnreadCount: Int,
    val notifications: List<TaldaVioNotificationItem>,
    val pendingInvites: List<TaldaVioNotificationInviteItem>,
    val prefAccess: Boolean,
    val prefCare: Boolean,
    val prefAdmin: Boolean,
    val prefGeneral: Boolean
)

// ---- Training ----

/** One rung of the ladder; status is e.g. not_started, practicing or mastered. */
data class GpTrainingItem(
    val id: Int,
    val category: String,
    val label: String,
    val trackCode: String,
    val status: String,
    val notes: String
)

/**
 * Data class equality compares items element by element, so two results with the same items in the
 * same order are equal.
 */
data class GpTrainingProgramResult(val items: List<GpTrainingItem>)

/**
 * One entry pairs a skill name with its Int count.
 */
data class GpSkillStat(val skill: String, val count: Int)

/**
 * avgFocus is a Double, so a mean such as 3.5 keeps its fraction, while totalSessions stays an
 * Int; round or format avgFocus before display.
 */
data class GpStatsResult(val totalSessions: Int, val avgFocus: Double, val skills: List<GpSkillStat>)

/**
 * A goal (goal builder) or a goal intake; both share this shape. budget is the time budget in
 * minutes for goals and the distraction budget (0-5) for intakes, kept as typed text.
 */
data class GpTrainingGoalItem(
    val id: Int,
    val dogId: Int,
    val category: String,
    val problem: String,
    val desired: String,
    val context: String,
    val trigger: String,
    val budget: String,
    val reinforcer: String,
    val safetyRisk: Boolean,
    val successCriteria: String,
    val maintenance: String,
    val status: String,
    val createdAt: String
)

/**
 * filter is the text of the filter the list was loaded with, and a categoryLabels lookup returns
 * null for a key it lacks, so display code needs a fallback.
 */
data class GpGoalIntakeResult(
    val filter: String,
    val intakes: List<GpTrainingGoalItem>,
    val categoryLabels: Map<String, String>
)

/**
 * steps and safetyNotes are ordered lists, so their order is the order shown.
 */
data class GpTrainingPlan(
    val title: String,
    val summary: String,
    val steps: List<String>,
    val safetyNotes: List<String>
)

/** dogId null means the general score, not tied to a dog. */
data class GpBehaviorRiskResult(
    val dogId: Int?,
    val score: Int,
    val band: String,
    val openRegressions: Int,
    val reasons: List<String>
)

/**
 * status is free text rather than an enum, so any check on it is a string comparison.
 */
data class GpRegressionEvent(
    val id: Int,
    val dogId: Int,
    val skill: String,
    val detail: String,
    val status: String,
    val createdAt: String
)

/**
 * key is the stable identifier, while label and summary are display text.
 */
data class GpHabitRepairItem(val key: String, val label: String, val summary: String, val steps: List<String>)

/**
 * Holds only id and name, which is enough for a picker.
 */
data class GpCandidateDogItem(val id: Int, val name: String)

/** scores maps a score key (e.g. coat_care) to 1..5. */
data class GpCandidateAssessment(
    val id: Int,
    val dogId: Int,
    val dogName: String,
    val scores: Map<String, Int>,
    val healthNotes: String,
    val safetyFlags: String,
    val createdAt: String
)

/**
 * scoreLabels is a Map<String, String>, so a score key with no entry yields null on lookup rather
 * than a label.
 */
data class GpCandidatesResult(
    val dogs: List<GpCandidateDogItem>,
    val scoreLabels: Map<String, String>,
    val assessments: List<GpCandidateAssessment>
)

/**
 * photoUrl is nullable, so a match can have no image, and score is a plain Int.
 */
data class GpBreedMatch(
    val breed: String,
    val photoUrl: String?,
    val temperament: String,
    val traits: String,
    val notes: String,
    val score: Int
)

// ---- Certification ----

/** value is e.g. not_started, in_progress or proficient. */
data class GpCertItem(val id: Int, val category: String, val label: String, val value: String, val notes: String)

/** Scores are percentages; null when not assessed. */
data class GpCertAssessment(
    val id: Int,
    val assessmentDate: String,
    val publicAccessScore: Int?,
    val taskReliabilityScore: Int?,
    val obedienceScore: Int?,
    val environmentalScore: Int?,
    val notes: String
)

/**
 * latestAssessment is null when no assessment exists, while items is always a list.
 */
data class GpCertificationResult(
    val items: List<GpCertItem>,
    val latestAssessment: GpCertAssessment?
)

// ---- Health ----

/** name is the clinic name, or the vet's name when the clinic is blank. */
data class GpVetItem(
    val id: Int,
    val name: String,
    val clinicName: String,
    val vetName: String,
    val phone: String,
    val address: String,
    val notes: String,
    val isPrimary: Boolean
)

/** The health-summary appointment card shows the same record as the appointments list. */
typealias GpVetAppointment = GpAppointmentItem

/**
 * nextDueAt is kept as text, so due-date comparisons need parsing first.
 */
data class GpMedication(
    val id: Int,
    val name: String,
    val dose: String,
    val schedule: String,
    val nextDueAt: String,
    val notes: String
)

/**
 * documentCount is only a number; the documents themselves are not carried here.
 */
data class GpHealthSummary(
    val dogName: String,
    val upcomingAppointments: List<GpVetAppointment>,
    val activeMedications: List<GpMedication>,
    val documentCount: Int
)

/** fileUrl is absolute and opens without a token. */
data class GpHealthDocItem(
    val id: Int,
    val docType: String,
    val title: String,
    val provider: String,
    val notes: String,
    val fileName: String,
    val mimeType: String,
    val fileUrl: String,
    val uploadedAt: String
)

/** docTypes are (key, label) pairs in server order. */
data class GpHealthDocsResult(val docs: List<GpHealthDocItem>, val docTypes: List<Pair<String, String>>)

/**
 * openNavigation builds its directions link from lat and lng, and openNow and afterHours are
 * independent flags, so both can be true at once.
 */
data class GpVetFinderResult(
    val name: String,
    val phone: String,
    val address: String,
    val lat: Double,
    val lng: Double,
    val distanceMiles: Double,
    val openNow: Boolean,
    val afterHours: Boolean
)

/**
 * Wraps the list so it can be read as one object.
 */
data class GpVetFinderResponse(val vets: List<GpVetFinderResult>)

/**
 * batteryPct is nullable, so a device can report no battery level.
 */
data class GpWearableDevice(val id: Int, val name: String, val kind: String, val lastSyncAt: String, val batteryPct: Int?)

/** Devices plus the latest daily readings. */
data class GpWearablesResult(
    val devices: List<GpWearableDevice>,
    val steps: Int,
    val activeMinutes: Int,
    val restingHr: Int?
)

// ---- Plans ----

data class GpBillingService(
    val key: String,
    val label: String,
    val summary: String,
    val active: Boolean,
    val checkoutAvailable: Boolean,
    val priceLabel: String
)
