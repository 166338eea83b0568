package com.squareup.applet

import com.squareup.ui.main.HistoryFactory
import com.squareup.ui.main.PosContainer
import dagger.Lazy
import shadow.flow.Direction

/** An applet entered by setting the main container's history to the one it makes. */
abstract class HistoryFactoryApplet(
  private val container: Lazy<PosContainer>
) : Applet(), HistoryFactory {
  override fun activate() {
    container.get().resetHistory(this, Direction.REPLACE)
  }

  override fun pushActivationScreen() {
    container.get().resetHistory(this, Direction.FORWARD)
  }
}
