/*
 * Binds the buyer language view factory in activity scope to a view builder made from the language
 * screen's layout runner, and adds no code of its own.
 */
package com.squareup.buyer.language

import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.AbstractPosViewBuilder
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(
    scope = ActivityScope::class,
    boundType = BuyerLanguageSelectionViewFactory::class
)
class RealBuyerLanguageSelectionViewFactory @Inject constructor() :
    AbstractPosViewBuilder(BuyerLanguageScreenLayoutRunner),
    BuyerLanguageSelectionViewFactory
