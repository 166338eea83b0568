/*
 * Supplies the activity-scoped SmsMarketingViewFactory binding through Anvil with a singleton that
 * adds no members beyond what AbstractPosViewBuilder provides.
 */
package com.squareup.customers.smsmarketing

import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.AbstractPosViewBuilder

import shadow.com.squareup.anvil.annotations.ContributesBinding

/**
 * No-op [SmsMarketingViewFactory].
 */
@ContributesBinding(
    boundType = SmsMarketingViewFactory::class,
    scope = ActivityScope::class
)
object NoopSmsMarketingViewFactory : AbstractPosViewBuilder(), SmsMarketingViewFactory
