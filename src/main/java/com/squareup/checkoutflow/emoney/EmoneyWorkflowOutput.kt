package com.squareup.checkoutflow.emoney

/** How the e-money flow ends: a brand to pay with, a finished balance check, or cancelled. */
sealed class EmoneyWorkflowOutput {
  data class SelectBrand(val brand: EmoneyBrand) : EmoneyWorkflowOutput()

  object CheckBalanceComplete : EmoneyWorkflowOutput()

  object Cancel : EmoneyWorkflowOutput()
}
