/*
 * Shows the buyer language picker by rendering the injected selection workflow with the device
 * locale and the current buyer locale as props. It applies any chosen language to the shared
 * BuyerLocaleOverride and passes every child output unchanged to the parent.
 */
package com.squareup.buyer.language

import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(
  scope = ActivityScope::class, boundType = GlobalStateBuyerLanguageSelectionWorkflow::class
)
class RealGlobalStateBuyerLanguageSelectionWorkflow @Inject constructor(
  private val buyerLanguageSelectionWorkflow: BuyerLanguageSelectionWorkflow,
  private val buyerLocaleOverride: BuyerLocaleOverride,
) : StatelessWorkflow<Unit, BuyerLanguageSelectionOutput, Screen<*, *>>(),
    GlobalStateBuyerLanguageSelectionWorkflow {
  override fun render(
    props: Unit,
    context: RenderContext
  ): Screen<*, *> =
    context.renderChild(
        buyerLanguageSelectionWorkflow,
        BuyerLanguageSelectionProps(
            buyerLocaleOverride.deviceLocale,
            buyerLocaleOverride.buyerLocale
        ),
        handler = { output ->
          if (output is BuyerLanguageSelectionOutput.LanguageSelected) {
            // The locale is applied while the output is handled, so it is already in place when
            // the parent receives LanguageSelected.
            buyerLocaleOverride.updateLocale(output.locale)
          }
          action { setOutput(output) }
        }
    )
}
