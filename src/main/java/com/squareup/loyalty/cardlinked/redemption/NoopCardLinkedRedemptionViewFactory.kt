/*
 * Supplies a placeholder view factory for card-linked redemption that inherits everything from
 * AbstractPosViewBuilder and declares nothing of its own.
 */
package com.squareup.loyalty.cardlinked.redemption

import com.squareup.dagger.ActivityScope
import com.squareup.loyalty.cardlinked.redemption.workflow.screens.CardLinkedRedemptionViewFactory
import com.squareup.workflow.pos.AbstractPosViewBuilder
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

/**
 * Anvil binds it as the CardLinkedRedemptionViewFactory in activity scope.
 */
@ContributesBinding(scope = ActivityScope::class, boundType = CardLinkedRedemptionViewFactory::class)
class NoopCardLinkedRedemptionViewFactory @Inject constructor() : CardLinkedRedemptionViewFactory,
    AbstractPosViewBuilder()
