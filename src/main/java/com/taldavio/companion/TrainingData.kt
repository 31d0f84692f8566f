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

/** The plain guidance of the tactical training, trucking mode and trainer marketplace screens. */
internal val tacticalTrainingGuidance = listOf(
    "Practice tasks in short sessions where the setting is calm before adding noise, crowds or movement.",
    "Rehearse the exit: how you and your dog leave a busy place quickly and calmly.",
    "Keep the cue for each task the same in every setting.",
    "Log each session under Log Training so progress shows in your stats.",
)
internal val truckingModeGuidance = listOf(
    "Secure your dog in the cab with a crash-tested harness or crate while driving.",
    "Plan a break every few hours for water, a toilet stop and a few minutes of training.",
    "Keep the dog's health records and vaccination proof in the cab.",
    "Use rest stops for short sessions and log them under Log Training.",
)
internal val trainerMarketplaceGuidance = listOf(
    "Look for trainers who use reward-based methods and explain their plan in writing.",
    "Ask about experience with service-dog tasks and public-access work.",
    "Ask for references from other handlers, and for a trial session first.",
    "Share your training history and stats with the trainer you choose.",
)
