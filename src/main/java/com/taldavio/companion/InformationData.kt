/*
 * Fixed text shown by the information screens: one StateSDLaw entry per state plus DC, three
 * question-and-answer lists, labelled link pairs and travel tips. Each StateSDLaw is built
 * positionally as name, abbreviation, dogs-in-training access text, a Boolean? for whether a
 * misrepresentation law exists, the note on that law, a key note, and in two entries a trailing
 * list the screen reads as requirements. The state screen filters stateLaws by name or
 * abbreviation and reads the fields directly. The FAQ lists share the EsaFaq question and answer
 * pair. Repeated wording lives in the short constants so that identical entries read identically.
 */
package com.taldavio.companion

// The information screens' texts, shipped with the app. State entries are a short summary, not legal advice:
// where a rule is not stated here the entry says to check the state code.

private const val TRAINERS = "State law lets trainers bring dogs in training into public places."
/**
 * Access text for every state not given TRAINERS. The screen prints it unchanged under the access
 * heading, so it has to read as a full sentence by itself.
 */
private const val CHECK = "Not stated here; check the state code. The ADA does not cover dogs in training."
/**
 * Used as the misrepresentation note where the entry's Boolean is true but no penalty detail is
 * given. The screen puts "Yes. " in front, so Kansas shows "Yes. Passing off a pet as a service
 * animal is a state offense."
 */
private const val MISREP = "Passing off a pet as a service animal is a state offense."
/**
 * Every entry that uses this note passes null for the misrepresentation Boolean, so the screen
 * adds no prefix and shows only this sentence. Paired with true, it would read "Yes. No statewide
 * rule listed here...", which contradicts itself. Keep this pairing when you add or edit entries.
 */
private const val NO_RULE = "No statewide rule listed here; check the state code."

/** Every state and DC: name, abbreviation, dogs-in-training access, misrepresentation law, a key note. */
internal val stateLaws = listOf(
    StateSDLaw("Alabama", "AL", CHECK, true, "Misrepresenting an animal for housing: \$500 civil penalty or misdemeanor.", ""),
    StateSDLaw("Alaska", "AK", CHECK, false, "No specific statute as of 2021.", ""),
    StateSDLaw("Arizona", "AZ", TRAINERS, true, "Class 2 misdemeanor, fine up to \$250.", "A.R.S. 11-1024 covers service animals and animals in training."),
    StateSDLaw("Arkansas", "AR", CHECK, true, "Civil penalty up to \$250 (2019).", ""),
    StateSDLaw("California", "CA", TRAINERS, true, "Misdemeanor: up to \$1,000 and/or six months (Penal Code 365.7).", "Civil Code 54.1 and 54.2 cover guide, signal and service dogs.", listOf("A dog in training must be leashed and wear an identification tag issued by the county.")),
    StateSDLaw("Colorado", "CO", TRAINERS, true, "Fine of \$25 to \$500, rising with repeat offenses.", ""),
    StateSDLaw("Connecticut", "CT", CHECK, null, NO_RULE, ""),
    StateSDLaw("Delaware", "DE", CHECK, null, NO_RULE, ""),
    StateSDLaw("District of Columbia", "DC", CHECK, null, NO_RULE, ""),
    StateSDLaw("Florida", "FL", TRAINERS, true, "Second-degree misdemeanor and 30 hours of community service.", "Fla. Stat. 413.08 covers service animals and trainers."),
    StateSDLaw("Georgia", "GA", TRAINERS, null, NO_RULE, ""),
    StateSDLaw("Hawaii", "HI", CHECK, true, "Fine of \$100 to \$500 (since 2019).", ""),
    StateSDLaw("Idaho", "ID", CHECK, true, "Misdemeanor (Idaho Code 18-5811A).", ""),
    StateSDLaw("Illinois", "IL", TRAINERS, null, NO_RULE, ""),
    StateSDLaw("Indiana", "IN", CHECK, null, NO_RULE, ""),
    StateSDLaw("Iowa", "IA", CHECK, true, "Simple misdemeanor (Iowa Code 216C.11).", ""),
    StateSDLaw("Kansas", "KS", CHECK, true, MISREP, ""),
    StateSDLaw("Kentucky", "KY", CHECK, null, NO_RULE, ""),
    StateSDLaw("Louisiana", "LA", CHECK, null, NO_RULE, ""),
    StateSDLaw("Maine", "ME", CHECK, true, "Civil violation (17 M.R.S. 1314-A), including fake vests and papers.", ""),
    StateSDLaw("Maryland", "MD", CHECK, null, NO_RULE, ""),
    StateSDLaw("Massachusetts", "MA", CHECK, null, NO_RULE, ""),
    StateSDLaw("Michigan", "MI", CHECK, true, "Misdemeanor (since 2015).", ""),
    StateSDLaw("Minnesota", "MN", CHECK, true, "Petty misdemeanor (since 2018).", ""),
    StateSDLaw("Mississippi", "MS", CHECK, null, NO_RULE, ""),
    StateSDLaw("Missouri", "MO", CHECK, true, "Class C misdemeanor and civil liability (RSMo 209.204).", ""),
    StateSDLaw("Montana", "MT", CHECK, null, NO_RULE, ""),
    StateSDLaw("Nebraska", "NE", TRAINERS, true, MISREP, "Neb. Rev. St. 20-127 covers bona fide trainers.", listOf("The trainer must be a bona fide trainer of service animals.")),
    StateSDLaw("Nevada", "NV", TRAINERS, true, "Misdemeanor, fine up to \$500 (NRS 426.805).", ""),
    StateSDLaw("New Hampshire", "NH", CHECK, true, "Violation (RSA 167-D).", ""),
    StateSDLaw("New Jersey", "NJ", TRAINERS, true, MISREP, ""),
    StateSDLaw("New Mexico", "NM", CHECK, true, MISREP, ""),
    StateSDLaw("New York", "NY", TRAINERS, null, NO_RULE, "Civil Rights Law 47 covers guide, hearing and service dogs and dogs with their trainers."),
    StateSDLaw("North Carolina", "NC", TRAINERS, true, "Class 3 misdemeanor (G.S. 168-4.5).", ""),
    StateSDLaw("North Dakota", "ND", CHECK, null, NO_RULE, ""),
    StateSDLaw("Ohio", "OH", CHECK, null, NO_RULE, ""),
    StateSDLaw("Oklahoma", "OK", CHECK, null, NO_RULE, ""),
    StateSDLaw("Oregon", "OR", CHECK, null, NO_RULE, ""),
    StateSDLaw("Pennsylvania", "PA", TRAINERS, null, NO_RULE, ""),
    StateSDLaw("Rhode Island", "RI", CHECK, null, NO_RULE, ""),
    StateSDLaw("South Carolina", "SC", CHECK, null, NO_RULE, ""),
    StateSDLaw("South Dakota", "SD", CHECK, null, NO_RULE, ""),
    StateSDLaw("Tennessee", "TN", CHECK, null, NO_RULE, ""),
    StateSDLaw("Texas", "TX", TRAINERS, true, "Fine up to \$300 and 30 hours of community service.", "Human Resources Code chapter 121 covers assistance animals and their trainers."),
    StateSDLaw("Utah", "UT", CHECK, true, "Class C misdemeanor.", ""),
    StateSDLaw("Vermont", "VT", CHECK, null, NO_RULE, ""),
    StateSDLaw("Virginia", "VA", TRAINERS, true, "Class 4 misdemeanor (Code 51.5-44).", ""),
    StateSDLaw("Washington", "WA", CHECK, true, "Civil infraction (RCW 49.60.214).", ""),
    StateSDLaw("West Virginia", "WV", CHECK, null, NO_RULE, ""),
    StateSDLaw("Wisconsin", "WI", CHECK, null, NO_RULE, ""),
    StateSDLaw("Wyoming", "WY", CHECK, null, NO_RULE, ""),
)

/**
 * Questions shown on the ESA screen as collapsible cards. Each card remembers its own open flag
 * keyed on its entry, so changing an entry's text resets that card to closed. Order here is the
 * order on screen.
 */
internal val esaFaqs = listOf(
    EsaFaq("Is an emotional support animal a service animal?", "No. Under the ADA a service animal is a dog trained to do tasks for a person with a disability. Comfort alone does not qualify."),
    EsaFaq("Can my ESA come into stores and restaurants?", "The ADA gives ESAs no public access. A business may still allow pets if it chooses."),
    EsaFaq("Does my ESA have housing rights?", "Yes. The Fair Housing Act treats an ESA as an assistance animal, so a housing provider must make a reasonable accommodation."),
    EsaFaq("Can my ESA fly in the cabin?", "Since January 2021, US airlines may treat ESAs as pets. Only trained service dogs must be accepted."),
    EsaFaq("Are online ESA registrations valid?", "No. Federal law recognizes no registry, certificate or vest."),
    EsaFaq("Is it illegal to call a pet a service dog?", "In many states, yes. Check your state's law."),
)

/**
 * Uses the same EsaFaq pair, but the housing screen prints every question and its answer in one
 * card with no toggle. Long answers therefore always take up space.
 */
internal val housingFaqs = listOf(
    EsaFaq("Can a landlord refuse my service dog?", "No. The Fair Housing Act requires a reasonable accommodation for assistance animals, even in no-pet housing."),
    EsaFaq("Can they charge a pet deposit or pet rent?", "No pet fees or deposits for an assistance animal. You still pay for any damage it causes."),
    EsaFaq("What may a landlord ask?", "If the disability or need is not obvious, reliable information about the disability-related need. Not a diagnosis or medical records."),
    EsaFaq("Do breed or weight limits apply?", "Not as a blanket rule. Only a specific animal that is a direct threat or would cause substantial damage can be refused."),
    EsaFaq("Where do I file a complaint?", "With HUD's Office of Fair Housing and Equal Opportunity, within one year of the incident."),
)

/** Official pages the housing FAQ links to: label to address. */
internal val housingLinks = listOf(
    "HUD: assistance animals" to "https://www.hud.gov/program_offices/fair_housing_equal_opp/assistance_animals",
    "HUD: file a complaint" to "https://www.hud.gov/program_offices/fair_housing_equal_opp/online-complaint",
    "ADA: service animals" to "https://www.ada.gov/resources/service-animals-2010-requirements/",
)

/**
 * Plain sentences, without the question and answer pair. The air travel screen prints each one as
 * its own line with a "• " prefix, so no entry should start with its own bullet.
 */
internal val airTravelTips = listOf(
    "Under the Air Carrier Access Act, airlines must accept trained service dogs in the cabin, with no fee.",
    "Airlines may ask for the DOT Service Animal Air Transportation Form, up to 48 hours before the flight.",
    "For flights of 8 hours or more they may also ask for the DOT relief attestation form.",
    "The dog must fit at your feet or on your lap and stay leashed, harnessed or tethered.",
    "Emotional support animals may be treated as pets.",
    "At security, tell the TSA officer your dog is a service animal.",
)

/**
 * Rendered by the general FAQ screen as collapsible cards in this order. Some answers name in-app
 * screens by title (State Access, My Dogs, Notifications), so those titles and this text have to
 * agree.
 */
internal val generalFaqs = listOf(
    EsaFaq("What may a business ask me?", "Only two things: is the dog required because of a disability, and what work or task has it been trained to perform."),
    EsaFaq("Does a service dog need a vest or certificate?", "No. The ADA requires no vest, ID or certification."),
    EsaFaq("When can a business ask me to remove my dog?", "Only if the dog is out of control and you do not take effective action, or if it is not housebroken."),
    EsaFaq("Are dogs in training covered?", "Not by the ADA. Some states give access to dogs in training; see State Access."),
    EsaFaq("What is the active dog?", "The dog your logs, goals and records apply to. Switch it under My Dogs."),
    EsaFaq("How do dog access invites work?", "An owner invites you to a dog. Accept it under Notifications and the dog joins your dogs."),
)
