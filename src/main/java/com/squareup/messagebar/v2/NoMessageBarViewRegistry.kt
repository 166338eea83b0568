package com.squareup.messagebar.v2

import com.squareup.dagger.AppScope
import com.squareup.workflow.pos.asViewRegistry
import com.squareup.workflow1.ui.ViewRegistry
import shadow.com.squareup.anvil.annotations.ContributesBinding

/**
 * Registered with [AppScope]; delegates to the registry of [NoMessageBarViewFactory].
 */
@ContributesBinding(AppScope::class, boundType = MessageBarViewRegistry::class)
object NoMessageBarViewRegistry : MessageBarViewRegistry, ViewRegistry by NoMessageBarViewFactory.asViewRegistry()
