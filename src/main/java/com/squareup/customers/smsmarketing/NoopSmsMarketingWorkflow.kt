/*
 * Binds an activity-scoped SmsMarketingWorkflow that ignores its props, sends no output and
 * answers each render pass with a spinner screen.
 */
package com.squareup.customers.smsmarketing

import com.squareup.dagger.ActivityScope
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar
import com.squareup.workflow.RenderContext
import com.squareup.workflow.StatelessWorkflow

import javax.inject.Inject

import shadow.com.squareup.anvil.annotations.ContributesBinding

/**
 * No-op [SmsMarketingWorkflow] that always renders a spinner screen.
 */
@ContributesBinding(
    boundType = SmsMarketingWorkflow::class,
    scope = ActivityScope::class
)
class NoopSmsMarketingWorkflow @Inject constructor() :
  StatelessWorkflow<SmsMarketingProps, SmsMarketingOutput, SmsMarketingScreen>(),
  SmsMarketingWorkflow {
  /**
   * Neither props nor context is read, so every call yields a new spinner screen regardless of
   * input.
   */
  override fun render(
    props: SmsMarketingProps,
    context: RenderContext<Nothing, SmsMarketingOutput>
  ): SmsMarketingScreen {
    // The action bar rendering takes no arguments here, so nothing from the props reaches it.
    return SmsMarketingScreen.SmsMarketingSpinnerScreen(
      BuyerNohoActionBar.BuyerNohoActionBarRendering()
    )
  }
}
