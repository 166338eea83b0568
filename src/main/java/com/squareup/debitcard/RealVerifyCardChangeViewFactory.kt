/*
 * Registers the verifying, success and failure layout runners for the card-change verification
 * screens with the POS view builder.
 */
package com.squareup.debitcard

import com.squareup.workflow.pos.AbstractPosViewBuilder
import javax.inject.Inject

class RealVerifyCardChangeViewFactory @Inject constructor() :
  AbstractPosViewBuilder(
      VerifyingCardChangeLayoutRunner,
      VerifyCardChangeSuccessLayoutRunner,
      VerifyCardChangeFailureLayoutRunner
  ), VerifyCardChangeViewFactory
