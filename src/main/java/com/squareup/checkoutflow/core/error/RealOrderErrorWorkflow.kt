/*
 * Stateless workflow that turns OrderErrorWorkflowProps into an OrderErrorScreenWorkflowScreen. It
 * builds the action bar texts through BuyerActionBarTextCreator. The button and back callbacks
 * send actions to the context's action sink, so the parent receives them as outputs.
 */
package com.squareup.checkoutflow.core.error

import com.squareup.checkoutflow.core.error.ErrorAction.HasErrorAction
import com.squareup.checkoutflow.core.error.ErrorAction.NoAction
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo.CardLinkedDiscountedAmount.NoDiscount
import com.squareup.ui.buyer.actionbar.BuyerActionBarTextCreator
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

class RealOrderErrorScreenWorkflow @Inject constructor(
  private val textCreator: BuyerActionBarTextCreator
) : StatelessWorkflow<OrderErrorWorkflowProps, OrderErrorWorkflowOutput, OrderErrorScreenWorkflowScreen>(),
    OrderErrorScreenWorkflow {

  override fun render(
    props: OrderErrorWorkflowProps,
    context: RenderContext
  ): OrderErrorScreenWorkflowScreen {
    // Maps the props' ErrorAction to the screen's Action type, keeping the action's text as the
    // button title.
    val errorAction = when (val action = props.action) {
      NoAction -> Action.NoAction
      is HasErrorAction -> Action.HasAction(
          action.text
      ) {
        // Emits ErrorActionClicked to the parent; this workflow keeps no state to update.
        context.actionSink.send(
            this@RealOrderErrorScreenWorkflow.action {
              setOutput(OrderErrorWorkflowOutput.ErrorActionClicked)
            }
        )
      }
    }

    val tenderedAmount = props.tenderedAmount
    val tipSelection = props.tipSelection
    val buyerLocale = props.buyerLocale

    // The title and subtitle share the same locale, tendered amount and tip selection; the
    // subtitle always gets NoDiscount.
    return OrderErrorScreenWorkflowScreen(
        textCreator.createTitle(
            buyerLocale,
            tenderedAmount,
            tipSelection
        ),
        textCreator.createSubtitle(
            buyerLocale,
            props.autoGratuity,
            NoDiscount,
            tipSelection,
            tenderedAmount,
            props.countryCode
        ),
        props.glyphTitle,
        props.glyphMessage,
        errorAction,
        {
          // Emits BackPressed; the layout runner calls this for both the hardware back press and
          // the X glyph.
          context.actionSink.send(
              action { setOutput(OrderErrorWorkflowOutput.BackPressed) }
          )
        }
    )
  }
}
