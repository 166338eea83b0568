package com.squareup.features.connected.peripheral.monitoring

import com.squareup.ui.model.resources.TextModel

/**
 * Property or metadata regarding a specific peripheral [PeripheralEvent]
 */
sealed class PeripheralEventProperty {

  /**
   * Use this value if the event has a corresponding percentage of completeness
   */
  data class HasProgress(val percent: Int) : PeripheralEventProperty()

  /**
   * Use this value if the event has a corresponding battery percent level
   */
  data class HasBatteryLevel(val percentLevel: Int) : PeripheralEventProperty()

  /**
   * Short string message to communicate event-specific metadata
   */
  data class HasAppletMessage(val message: TextModel<CharSequence>) : PeripheralEventProperty()

  /**
   * Use this value if the event includes a method of connectivity
   */
  data class HasHardwareConnection(val connection: HardwareConnection) : PeripheralEventProperty()

  /**
   * Provide this property when the event is associated with a specific named peripheral, with an
   * optional unique identifier.
   */
  data class HasDisplayableName(
    val name: TextModel<CharSequence>,
    val uniqueIdentifier: TextModel<CharSequence>? = null
  ) : PeripheralEventProperty()

  /**
   * String description for showing the user
   */
  data class HasDescription(val description: TextModel<CharSequence>) : PeripheralEventProperty()

  /**
   * Accessibility description of what the user sees in the status bar
   */
  data class HasStatusBarIconDescription(val description: TextModel<CharSequence>) : PeripheralEventProperty()
}
