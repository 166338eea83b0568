/*
 * History-factory applet over a lazy PosContainer whose subclasses must implement opening the
 * services section.
 */
package com.squareup.ui.items

import com.squareup.applet.HistoryFactoryApplet
import com.squareup.ui.main.PosContainer
import dagger.Lazy

abstract class ItemsApplet(
  container: Lazy<PosContainer>
) : HistoryFactoryApplet(container) {
  abstract fun activateServicesSection()
}
