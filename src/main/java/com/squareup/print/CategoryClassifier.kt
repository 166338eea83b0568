package com.squareup.print

import com.squareup.cdx.printerstations.jobtype.OrderTicketPrintSettings
import com.squareup.settings.server.Features
import com.squareup.util.SquareCollections

/**
 * Handles printing for categories.
 */
class CategoryClassifier(val features: Features) {

  /**
   * Returns true if [printerStation] is enabled to print for [printableOrderItem] or if
   * uncategorized items are printed and [printableOrderItem] does not contain a category.
   */
  private val PRINTER_STATION_PRINTS_CATEGORY_OLD: SquareCollections.Classifier<PrinterStation, PrintableOrderItem> =
      SquareCollections.Classifier { printerStation, printableOrderItem ->
        if (printableOrderItem.isUncategorized) {
          printerStation.printsUncategorizedItems()
        } else {
          // Opt-in rule: a category prints only if the station enables it, unlike the new UI path.
          printerStation.isEnabledForCategoryId(printableOrderItem.categoryId)
        }
      }

  /**
   * Returns true if [printSettings.printUncategorizedItems] and the uncategorized items
   * [printableOrderItem] is checked off or if [printableOrderItem.categoryId] is not disabled
   */
  private val PRINTER_STATION_PRINTS_CATEGORY_NEW_UI: SquareCollections.Classifier<OrderTicketPrintSettings, PrintableOrderItem> =
      SquareCollections.Classifier { printSettings, printableOrderItem ->
        if (printableOrderItem.isUncategorized) {
          printSettings.printUncategorizedItems
        } else {
          // Opt-out rule: any category id not listed as disabled prints, including ids the
          // settings have never recorded.
          !printSettings.disabledCategoryIds.contains(printableOrderItem.categoryId)
        }
      }

  /**
   * Returns true if line item should print on the station. Chooses which printer station print line
   * item function to call based on flag and feature.
   */
  fun printForStation(
    printerStation: PrinterStation,
    item: PrintableOrderItem,
    orderType: OrderType
  ): Boolean {
    // With the new UI flag on, the decision comes only from the configuration's print settings.
    // The station's own category methods are then not consulted.
    return if (features.isEnabled(Features.Feature.ENABLE_NEW_PRINTER_STATIONS_UI)) {
      val orderTicketPrintSettings =
        if (features.isEnabled(Features.Feature.ENABLED_ONLINE_ORDERS_IN_NEW_STATION_UI) && orderType === OrderType.ONLINE) {
          printerStation.configuration.onlineOrderTicketPrintSettings
        } else {
          printerStation.configuration.inPersonOrderTicketPrintSettings
        }
      PRINTER_STATION_PRINTS_CATEGORY_NEW_UI.classContains(
          orderTicketPrintSettings, item
      )
    } else {
      // Legacy path, used whenever the new-UI flag is off; orderType has no effect here.
      PRINTER_STATION_PRINTS_CATEGORY_OLD.classContains(printerStation, item)
    }
  }
}
