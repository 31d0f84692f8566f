package com.taldavio.companion

/** The community challenges that ship with the app. */
internal val communityChallenges = listOf(
    CommunityChallenge(
        "loose_leash", "🦮", "Loose-Leash Month", "Thirty days of walks on a loose leash.",
        "One 10-minute walk rewarding a slack leash", "Dogs that pull or forge ahead", "Retractable leashes and leash pops",
        "A full walk with no tight leash"
    ),
    CommunityChallenge(
        "settle", "🛏", "Settle Streak", "Build a calm, long settle on a mat.",
        "Two settles, adding 30 seconds each day", "Restless dogs and café outings", "Practicing right after play",
        "A 20-minute settle in a public place"
    ),
    CommunityChallenge(
        "focus", "👀", "Focus Week", "Seven days of eye-contact games.",
        "Three 2-minute sessions of name and look games", "Young dogs and new handlers", "Calling the name without a reward",
        "Eye contact within a second, around mild distractions"
    ),
    CommunityChallenge(
        "public_access", "🏬", "Store Visits", "Short, successful visits to pet-friendly stores.",
        "One visit of 10 minutes or less", "Dogs in training for public access", "Busy hours and long first visits",
        "A calm heel through a whole store"
    ),
)

/** The ladder statuses a training-program item can take, with their button labels. */
internal val trainingProgramStatuses = listOf("not_started" to "Not started", "practicing" to "Practicing", "mastered" to "Mastered")

/** The focus levels of a training log. */
internal val trainingFocusLevels = (1..5).map { "$it" to "$it" }
