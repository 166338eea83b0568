/*
 * Builds the instrument-changed view from InstrumentChangedLayoutRunner and exposes it as
 * InstrumentChangedViewFactory.
 */
package com.squareup.instantdeposit

import com.squareup.workflow.pos.AbstractPosViewBuilder
import javax.inject.Inject

class RealInstrumentChangedViewFactory @Inject constructor() :
  AbstractPosViewBuilder(
      InstrumentChangedLayoutRunner
  ),
  InstrumentChangedViewFactory
