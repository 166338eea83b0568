package com.squareup.checkoutflow.core.error

import com.squareup.checkoutflow.core.error.ErrorAction.HasErrorAction
import com.squareup.checkoutflow.core.error.ErrorAction.NoAction
import com.squareup.checkoutflow.core.error.OrderErrorState.ErrorStateAction.HasErrorStateAction
import com.squareup.checkoutflow.core.error.OrderErrorState.ErrorStateAction.NoErrorStateAction
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo.CardLinkedDiscountedAmount.NoDiscount
import com.squareup.ui.buyer.actionbar.BuyerActionBarTextCreator
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

class RealOrderErrorWorkflow @Inject constructor(
  private val textCreator: BuyerActionBarTextCreator
) : StatelessWorkflow<OrderErrorWorkflowProps, OrderErrorWorkflowOutput, OrderErrorState>(),
    OrderErrorWorkflow {

  override fun render(
    props: OrderErrorWorkflowProps,
    context: RenderContext
  ): OrderErrorState {
    // A HasErrorAction becomes a button whose click emits ErrorActionClicked; NoAction leaves no
    // button.
    val errorAction = when (val action = props.action) {
      NoAction -> NoErrorStateAction
      is HasErrorAction -> HasErrorStateAction(
          action.text
      ) {
        context.actionSink.send(
            this@RealOrderErrorWorkflow.action {
              setOutput(OrderErrorWorkflowOutput.ErrorActionClicked)
            }
        )
      }
    }

    val tenderedAmount = props.tenderedAmount
    val tipSelection = props.tipSelection
    val buyerLocale = props.buyerLocale

    // Title and subtitle share the tendered amount, tip selection and buyer locale; the subtitle
    // always uses NoDiscount, so no card-linked discount is shown here.
    return OrderErrorState(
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
          // Back only emits BackPressed; this workflow keeps no state, so the parent chooses what
          // happens next.
          context.actionSink.send(
              action { setOutput(OrderErrorWorkflowOutput.BackPressed) }
          )
        }
    )
  }
}
