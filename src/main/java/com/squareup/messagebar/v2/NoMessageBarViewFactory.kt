package com.squareup.messagebar.v2

import com.squareup.dagger.AppScope
import com.squareup.workflow.pos.AbstractPosViewBuilder
import shadow.com.squareup.anvil.annotations.ContributesBinding

/**
 * Registered with [AppScope]; specifies no message bar views.
 */
@ContributesBinding(AppScope::class, boundType = MessageBarViewFactory::class)
object NoMessageBarViewFactory : AbstractPosViewBuilder(), MessageBarViewFactory
