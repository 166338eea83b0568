/*
 * Builds the printer-station settings tree for order tickets in one of two modes, in person or
 * online, chosen by the factory methods. The constructor appends an uncategorized pseudo-category
 * to the given list, and the category checkboxes, the summary text and the disabled-ID mapping all
 * work on that extended list. settings() returns one top-level toggle whose children depend on the
 * mode and the single-item flag. Each field reads and writes an OrderTicketPrintSettings through
 * getter and setter lambdas that return copies. Parceling drops the appended entry, and restoring
 * goes back through the constructor, which appends it again.
 */
package com.squareup.cdx.printerstations.jobtype.orders

import android.os.Parcel
import android.os.Parcelable
import com.squareup.cdx.printerstations.jobtype.OrderTicketPrintSettings
import com.squareup.cdx.printerstations.jobtype.PrinterCapability
import com.squareup.cdx.printerstations.jobtype.PrinterStationJobTypeViewModel
import com.squareup.cdx.printerstations.jobtype.PrinterStationSetting
import com.squareup.cdx.printerstations.jobtype.PrinterStationSetting.CheckboxField
import com.squareup.cdx.printerstations.jobtype.PrinterStationSetting.CheckboxField.NoOptionsSelectedBehavior
import com.squareup.cdx.printerstations.jobtype.PrinterStationSetting.RedirectField
import com.squareup.cdx.printerstations.jobtype.PrinterStationSetting.ToggleField
import com.squareup.sdk.reader.api.R
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.widgets.warning.WarningIds
import kotlinx.parcelize.parcelableCreator
import okhttp3.internal.toImmutableList

/**
 * [PrinterStationJobTypeViewModel] implementation for orders - which handle both in person orders and online orders.
 */
data class OrderTicketJobTypeViewModel private constructor(
  private val isInPersonOrderTicket: Boolean,
  private var categories: List<PrinterCategoryInformation>,
  private val isSingleItemTicketEnabled: Boolean
) : PrinterStationJobTypeViewModel<OrderTicketPrintSettings> {

  /**
   * This runs on every construction, including restore from a parcel, so the uncategorized entry
   * is always last; writeToParcel depends on that position.
   */
  init {
    categories = addUnCategorizedItems(categories)
  }

  override fun label() = orderLabel()

  override fun iconId() = orderIcon()

  /**
   * A single master toggle is returned, and the mode-specific fields are nested under it as its
   * children.
   */
  override fun settings(): List<PrinterStationSetting<OrderTicketPrintSettings>> {
    val title = orderTitle()
    val description = orderDescription()
    val eventStreamAction = orderTicketToggleEventStreamAction()
    val children = getOrderChildrenSettings()

    return listOf<PrinterStationSetting<OrderTicketPrintSettings>>(
        ToggleField(
            label = title,
            description = description,
            children = children,
            eventStreamAction = eventStreamAction,
            getter = { settings -> settings.enabled() },
            setter = { settings, enabled -> settings.copy(enabled = enabled) }
        )
    )
  }

  /**
   * The key keeps in-person and online configurations apart. By default the ticket is off, no
   * category is disabled and uncategorized items print, which matches printUncategorizedItems for
   * an empty disabled set.
   */
  override fun createDefaultConfiguration(): OrderTicketPrintSettings = OrderTicketPrintSettings(
      key = key(),
      enabled = false,
      disabledCategoryIds = emptySet(),
      printUncategorizedItems = true,
      automaticallyPrintNewOrders = false,
      singleItemPerTicket = false,
      compactTicket = false
  )

  /**
   * listOfNotNull drops the optional entries, so the order is: single item (only when the flag is
   * set), compact, auto print (online only), then categories.
   */
  private fun getOrderChildrenSettings(): List<PrinterStationSetting<OrderTicketPrintSettings>> {
    return listOfNotNull(
        if (isSingleItemTicketEnabled) getPrintSingleItemTickets() else null,

        ToggleField<OrderTicketPrintSettings>(
            label = ResourceString(R.string.order_settings_compact_ticket_label),
            description = ResourceString(R.string.order_settings_compact_ticket_description),
            eventStreamAction = compactTicketToggleEventStreamAction(),
            getter = { ticket -> ticket.compactTicket },
            setter = { ticket, compact -> ticket.copy(compactTicket = compact) },
        ).asGroup(),

        if (!isInPersonOrderTicket) getAutomaticallyPrintTickets() else null,

        RedirectField<OrderTicketPrintSettings>(
            label = ResourceString(R.string.order_settings_categories_title),
            value = { ticket ->
              when {
                // The categories list includes the uncategorized entry. For example, with 3 real
                // categories the size is 4: no disabled IDs gives "all", 3 disabled gives "single"
                // (one left), and 1 disabled gives the plural phrase with number 3.
                ticket.disabledCategoryIds.isEmpty() -> ResourceString(
                    R.string.order_settings_categories_description_all
                )
                ticket.disabledCategoryIds.size == categories.size - 1 -> ResourceString(
                    R.string.order_settings_categories_description_single
                )
                else -> PhraseModel(R.string.order_settings_categories_description_plural).also {
                  // The enabled count is the total minus the disabled IDs, so it assumes every
                  // disabled ID is present in categories.
                  val categoriesSize = categories.size - ticket.disabledCategoryIds.size
                  val categoriesCount = "$categoriesSize"
                  it["number"] = categoriesCount
                }
              }
            },
            settings = createCategoriesSettings()
        ).asGroup()
    )
  }

  /**
   * This is only reached for online tickets, so its event action has no in-person variant.
   */
  private fun getAutomaticallyPrintTickets() =
    ToggleField<OrderTicketPrintSettings>(
        label = ResourceString(R.string.order_settings_automatically_print_ticket_label),
        description = ResourceString(R.string.order_settings_automatically_print_ticket_description),
        eventStreamAction = TOGGLE_AUTO_PRINT_ONLINE_ORDERS,
        getter = { it.automaticallyPrintNewOrders },
        setter = { ticket, automaticallyPrintOnlineOrders ->
          ticket.copy(
              automaticallyPrintNewOrders = automaticallyPrintOnlineOrders
          )
        }
    ).asGroup()

  /**
   * This is only added when isSingleItemTicketEnabled is set.
   */
  private fun getPrintSingleItemTickets() =
    ToggleField<OrderTicketPrintSettings>(
        label = ResourceString(R.string.order_settings_single_item_toggle_label),
        eventStreamAction = singleItemToggleEventStreamAction(),
        getter = { ticket -> ticket.singleItemPerTicket },
        setter = { ticket, compact -> ticket.copy(singleItemPerTicket = compact) }
    ).asGroup()

  /**
   * Checkbox indices are positions in categories, and options are built from the same list in the
   * same order, so index i names ids[i]. A selected box means a category that is not disabled. For
   * example, with ids [a, b, -1] and disabled {b}, the selected indices are [0, 2]. Selecting only
   * [0] stores disabled {b, -1}, and because "-1" is then disabled, printUncategorizedItems
   * becomes false. An empty selection is configured as NotAllowed with the given warning strings.
   */
  private fun createCategoriesSettings() =
    listOf(
        CheckboxField<OrderTicketPrintSettings>(
            description = ResourceString(R.string.order_settings_categories_description),
            options = categories.toOptions(),
            selectedOptions = { ticket ->
              ticket.disabledCategoryIds
                  .let { disabledCategories ->
                    categories.ids()
                        .mapIndexedNotNull { index, id ->
                          index.takeUnless { id in disabledCategories }
                        }
                  }
            },
            noneSelectedOption = NoOptionsSelectedBehavior.NotAllowed(
                warning = WarningIds(
                    R.string.order_settings_categories_none_selected_warning_title,
                    R.string.order_settings_categories_none_selected_warning_body
                )
            ),
            setter = { ticket, selectedIndices ->
              // Every category that isn't selected ends up disabled.
              val ids = categories.ids()
              ids.toMutableList()
                  .also { listOfIds -> selectedIndices.forEach { index -> listOfIds.remove(ids[index]) } }
                  .let { disabledIds ->
                    ticket.copy(
                        disabledCategoryIds = disabledIds.toSet(),
                        printUncategorizedItems = !disabledIds.contains(
                            UNCATEGORIZED_ID
                        )
                    )
                  }
            }
        )
    )

  /**
   * Order is preserved, so list positions match the checkbox option indices.
   */
  private fun List<PrinterCategoryInformation>.ids() = this.map { category -> category.id }

  /**
   * Each option's event action is the shared prefix followed by the category's own action text.
   */
  private fun List<PrinterCategoryInformation>.toOptions() = this.map {
    CheckboxField.CheckboxOption(
        label = it.category,
        eventStreamAction = "$TOGGLE_CATEGORY_TO_PRINT${it.eventStreamAction}"
    )
  }

  /**
   * This is the key stored in the default configuration and the only thing that separates the two
   * modes' saved settings.
   */
  private fun key(): String =
      if (isInPersonOrderTicket) "InPersonOrderTicket" else "OnlineOrderTicket"

  private fun orderDescription(): ResourceString = if (isInPersonOrderTicket) {
    ResourceString(R.string.order_settings_toggle_description_in_person)
  } else {
    ResourceString(R.string.order_settings_toggle_description_online)
  }

  private fun orderLabel(): ResourceString = if (isInPersonOrderTicket) {
    ResourceString(R.string.order_settings_title_in_person)
  } else {
    ResourceString(R.string.order_settings_title_online)
  }

  private fun orderTitle(): ResourceString = if (isInPersonOrderTicket) {
    ResourceString(R.string.order_settings_toggle_label_in_person)
  } else {
    ResourceString(R.string.order_settings_toggle_label_online)
  }

  /**
   * The icon is chosen by mode, like the label, title and description above.
   */
  private fun orderIcon(): Int =
      if (isInPersonOrderTicket) R.drawable.ic_in_person_order_ticket else R.drawable.ic_online_order_ticket

  /**
   * The in-person and online modes report the master toggle under different event names.
   */
  private fun orderTicketToggleEventStreamAction(): String =
      if (isInPersonOrderTicket) TOGGLE_IN_PERSON_ORDER_TICKETS else TOGGLE_ONLINE_ORDER_TICKETS

  private fun singleItemToggleEventStreamAction(): String =
      if (isInPersonOrderTicket) TOGGLE_SINGLE_ITEM else TOGGLE_SINGLE_ITEM_ONLINE

  private fun compactTicketToggleEventStreamAction(): String =
      if (isInPersonOrderTicket) TOGGLE_COMPACT_TICKETS else TOGGLE_COMPACT_TICKETS_ONLINE

  /**
   * A printer is supported if it reports either raster or text capability. An empty capability
   * list is unsupported.
   */
  override fun supported(printerCapabilities: List<PrinterCapability>): Boolean =
      printerCapabilities.contains(PrinterCapability.Raster) || printerCapabilities.contains(
          PrinterCapability.Text
      )

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The write order is mode flag, category count, categories, then single-item flag;
   * createFromParcel reads in exactly this order.
   */
  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) = parcel.run {
    writeInt(if (isInPersonOrderTicket) 1 else 0)
    // One is subtracted so the entry appended by init is not written, because the constructor adds
    // it again on restore. For example, 3 real categories make a list of 4, and 3 are written.
    writeInt(categories.size - 1)
    categories.dropLast(1).forEach {
      it.writeToParcel(this, flags)
    }
    writeInt(if (isSingleItemTicketEnabled) 1 else 0)
  }

  companion object {
    /**
     * This is the ID of the appended uncategorized entry. The categories setter checks for it to
     * derive printUncategorizedItems.
     */
    private const val UNCATEGORIZED_ID = "-1"

    // EVENT STREAM ACTIONS
    private const val TOGGLE_IN_PERSON_ORDER_TICKETS = "Toggle In-Person Order Tickets"
    private const val TOGGLE_ONLINE_ORDER_TICKETS = "Toggle Online Order Tickets"
    private const val TOGGLE_SINGLE_ITEM = "Toggle Single Item Per Ticket"
    private const val TOGGLE_SINGLE_ITEM_ONLINE = "Toggle Single Item Per Ticket For Online Orders"
    private const val TOGGLE_COMPACT_TICKETS = "Toggle Compact Tickets"
    private const val TOGGLE_COMPACT_TICKETS_ONLINE = "Toggle Compact Tickets For Online Orders"
    private const val TOGGLE_AUTO_PRINT_ONLINE_ORDERS = "Toggle Automatically Print New Online Orders"
    /**
     * The trailing separator is kept because a category's action text is appended directly to this
     * prefix.
     */
    private const val TOGGLE_CATEGORY_TO_PRINT = "Toggle Category To Print: "

    /**
     * The constructor is private, so these factories and CREATOR are how instances are built, each
     * fixing the mode.
     */
    @JvmStatic fun createInPersonOrderTickets(
      categories: List<PrinterCategoryInformation>,
      isSingleItemTicketEnabled: Boolean
    ): OrderTicketJobTypeViewModel =
        OrderTicketJobTypeViewModel(
            isInPersonOrderTicket = true,
            categories = categories,
            isSingleItemTicketEnabled = isSingleItemTicketEnabled
        )

    @JvmStatic fun createOnlineOrderTickets(
      categories: List<PrinterCategoryInformation>,
      isSingleItemTicketEnabled: Boolean
    ): OrderTicketJobTypeViewModel =
        OrderTicketJobTypeViewModel(
            isInPersonOrderTicket = false,
            categories = categories,
            isSingleItemTicketEnabled = isSingleItemTicketEnabled
        )

    /**
     * The caller's list is copied rather than modified, and the uncategorized entry is added at
     * the end, where writeToParcel expects it.
     */
    private fun addUnCategorizedItems(categories: List<PrinterCategoryInformation>): List<PrinterCategoryInformation> {
      return categories.toMutableList()
          .apply {
            add(
                PrinterCategoryInformation(
                    id = OrderTicketJobTypeViewModel.UNCATEGORIZED_ID,
                    category = ResourceString(R.string.order_settings_print_uncategorized_items),
                    eventStreamAction = "Uncategorized Items"
                )
            )
          }
          .toImmutableList()
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<OrderTicketJobTypeViewModel> {
      // Values are read in the same order writeToParcel wrote them: flag, count, categories, flag.
      override fun createFromParcel(parcel: Parcel): OrderTicketJobTypeViewModel {
        return parcel.run {
          val inPersonReceipt = parcel.readInt() != 0
          val categories = mutableListOf<PrinterCategoryInformation>().apply {
            val listSize = parcel.readInt()
            repeat(listSize) {
              // Each category is restored by its own parcelize-generated creator, matching the
              // per-item writeToParcel calls on the write side.
              parcelableCreator<PrinterCategoryInformation>().createFromParcel(parcel)
                  .let(::add)
            }
          }
          val isSingleItemTicketEnabled = parcel.readInt() != 0
          // Going through the constructor re-runs init, which restores the uncategorized entry
          // that was dropped when writing.
          OrderTicketJobTypeViewModel(
              isInPersonOrderTicket = inPersonReceipt,
              categories = categories,
              isSingleItemTicketEnabled = isSingleItemTicketEnabled
          )
        }
      }

      // This returns an array of nulls of the requested size, as the Parcelable.Creator contract
      // expects.
      override fun newArray(size: Int): Array<OrderTicketJobTypeViewModel?> {
        return arrayOfNulls(size)
      }
    }
  }
}
