package com.squareup.features.connected.peripheral.monitoring

/**
 * Category for managing concurrent peripheral events
 */
enum class EventCategory {
  /**
   * Network connectivity related messages
   */
  CONNECTIVITY,

  /**
   * Messages for a peripheral card reader
   */
  CARD_READER,

  /**
   * Messages for a physical printer
   */
  PRINTER,

  /**
   * Messages for a scale
   */
  SCALE,

  /**
   * Messages for a physical cash drawer
   */
  CASH_DRAWER,

  /**
   * Messages for a barcode scanner
   */
  BARCODE_SCANNER,

  /**
   * Messages that span a period of time
   */
  SESSION,
}
