package com.squareup.log.advancedmodifiers

import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject

/**
 * The logged-in scope's logger for advanced modifiers (modifier lists with rules); the app's
 * screens that log through it are not part of this SDK, so it has nothing to log here.
 */
@SingleIn(LoggedInScope::class)
class AdvancedModifierLogger @Inject constructor()
