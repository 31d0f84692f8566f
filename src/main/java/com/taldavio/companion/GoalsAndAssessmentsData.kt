/*
 * Fixed option tables for the goal builder, goal intake, breed quiz and certification screens.
 * goalBuilderCategories is a linkedMapOf, so it iterates in the order written here and its first
 * value is the reactivity entry; each GbCat takes its texts as positional strings. The other
 * tables are (value, label) pairs or bare values, kept in the order they are listed. In each pair
 * the first item is the one compared with stored data, as certItemValues is compared with a
 * checklist item's value, and the second is display text.
 */
package com.taldavio.companion

/** Goal-builder categories, keyed as the server's goal categories, with their field hints and suggested path. */
internal val goalBuilderCategories: Map<String, GbCat> = linkedMapOf(
    "reactivity" to GbCat(
        "Reactivity", "🐕", "Barks or lunges at other dogs on walks.", "Looks back at the handler and keeps walking when a dog passes.",
        "Neighborhood walks and busy sidewalks.", "Passes 3 dogs at 20 feet on a loose leash in 4 of 5 walks.",
        "One short session a week near dogs.", "High-value food such as chicken or cheese.",
        "Path: distance first", "Start where the dog can still eat, reward calm looks, then close the distance a little at a time."
    ),
    "leash_manners" to GbCat(
        "Leash manners", "🦮", "Pulls ahead on the leash.", "Walks at the handler's side on a loose leash.",
        "Daily walks and parking lots.", "Walks 5 minutes on a loose leash with no more than 2 stops.",
        "Reward loose-leash walking on every walk for the first minute.", "Small treats delivered at the handler's leg.",
        "Path: reward position", "Pay the dog at your side often, stop when the leash tightens, and add distractions slowly."
    ),
    "public_access" to GbCat(
        "Public access", "🏬", "Sniffs shelves and greets people in stores.", "Stays in heel and ignores people and food in public.",
        "Grocery stores and cafés.", "Completes a 15-minute store visit with no sniffing or greeting.",
        "One public outing a week.", "Quiet praise and small treats.",
        "Path: short visits", "Begin in quiet shops at off-peak hours and leave while the dog is still working well."
    ),
    "task_training" to GbCat(
        "Task training", "🎯", "Does not yet do the task on cue.", "Performs the task on one cue at home and in public.",
        "Home, then new places.", "Performs the task on the first cue 8 times out of 10.",
        "Practice the task a few times every day.", "The dog's favorite toy or treat.",
        "Path: break it into steps", "Teach each step of the task on its own, then chain them and add the cue."
    ),
    "settle" to GbCat(
        "Settle and calm", "🛏️", "Whines or gets up during long waits.", "Lies calmly on a mat until released.",
        "Waiting rooms and restaurants.", "Settles for 20 minutes in a public place.",
        "Practice a settle during meals at home.", "Calm praise and slow treat delivery.",
        "Path: build duration", "Reward calm lying down, add time in small steps, then take the mat to new places."
    ),
)

/** Breed-quiz answers as (value, label), with the values the server's breed quiz takes. */
internal val breedQuizSizes = listOf("small" to "Small", "medium" to "Medium", "large" to "Large")
/**
 * Sizes and energies share the value "medium", so a value only has meaning together with its
 * question.
 */
internal val breedQuizEnergies = listOf("low" to "Low", "medium" to "Medium", "high" to "High")
internal val breedQuizPurposes = listOf("mobility" to "Mobility", "alert" to "Alert", "psychiatric" to "Psychiatric")
/**
 * A value and its label can differ in wording: "first" is shown as "First dog".
 */
internal val breedQuizExperience = listOf("first" to "First dog", "some" to "Some", "expert" to "Expert")

/** The values of a certification checklist item, as (value, label). */
internal val certItemValues = listOf("not_started" to "Not started", "in_progress" to "In progress", "proficient" to "Proficient")

/** The goal-intake list's filters. */
internal val goalIntakeFilters = listOf("open", "archived", "all")
