/*
 * Holds the live ConfigureItemState for one Configure Item scope and reacts to navigation and
 * staff-assignment events. On entering the scope it builds the state from the scope key and
 * registers it with the BundleService. It also subscribes to the container's next-screen stream
 * and to the assign-employee outputs, and both subscriptions are tied to the scope's exit. The
 * price-screen commit and cancel handlers combine the navigator with the flag set by the screen
 * stream. The tax and discount properties recompute on every read.
 */
package com.squareup.configure.item

import com.squareup.BundleKey
import com.squareup.checkout.CartItem
import com.squareup.checkout.Discount
import com.squareup.checkout.Tax
import com.squareup.configure.item.employee.AssignEmployeeLegacyOutputs
import com.squareup.configure.item.employee.AssignEmployeeWorkflowRunner
import com.squareup.dagger.SingleIn
import com.squareup.orderentry.LegacyOrderEntryScreenState
import com.squareup.payment.AvailableDiscountsStore
import com.squareup.protos.client.Employee
import com.squareup.protos.client.bills.Itemization
import com.squareup.protos.common.CurrencyCode
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.staff.assign.AssignStaffOutput
import com.squareup.tickets.voidcomp.VoidCompSettings
import com.squareup.ui.main.PosContainer
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.ui.main.nextScreen
import javax.inject.Inject
import shadow.com.squareup.mortar.disposeOnExit
import shadow.com.squareup.mortar.subscribeWith
import shadow.mortar.MortarScope
import shadow.mortar.Scoped
import shadow.mortar.bundler.BundleService

/**
 * Backend for [ConfigureItemScope].  This class persists the config-in-progress
 * using a bundler.
 */
@SingleIn(ConfigureItemScope::class)
class ConfigureItemScopeRunner @Inject internal constructor(
  private val currency: CurrencyCode,
  private val orderItemBundleKey: BundleKey<CartItem>,
  private val settings: AccountStatusSettings,
  private val host: ConfigureItemHost,
  private val voidCompSettings: VoidCompSettings,
  private val workingItemBundleKey: BundleKey<WorkingItem>,
  private val navigator: ConfigureItemNavigator,
  private val posContainer: PosContainer,
  private val orderEntryScreenState: LegacyOrderEntryScreenState,
  private val availableDiscountsStore: AvailableDiscountsStore,
  private val configureItemScreenEventNotifier: ConfigureItemScreenEventNotifier,
  private val assignEmployeeLegacyOutputs: AssignEmployeeLegacyOutputs
) : Scoped {
  /**
   * lateinit means that reading state before onEnterScope throws
   * UninitializedPropertyAccessException. private set keeps assignment inside this class.
   */
  lateinit var state: ConfigureItemState
    private set
  /**
   * Set the first time any detail screen is seen in this scope and never reset. It tells the price
   * screen's cancel handler whether a detail screen was shown.
   */
  private var displayedConfigureItemDetailScreen: Boolean = false

  override fun onEnterScope(scope: MortarScope) {
    state = createOrLoadState(RegisterTreeKey.get(scope) as ConfigureItemScope)
    // The state must exist before it is registered, so the bundle service can save and restore it
    // along with the scope.
    BundleService.getBundleService(scope).register(state)

    posContainer.nextScreen()
        .subscribe { screen ->
          if (screen is ConfigureItemDetailScreen ||
              screen is AppointmentConfigureItemDetailScreen || screen is InvoiceConfigureItemDetailScreen) {
            // The presence of any screen that displays a ConfigureItemDetailView indicates that
            // the detail view was displayed.
            displayedConfigureItemDetailScreen = true
          } else if (screen is ConfigureItemPriceScreen) {
            configureItemScreenEventNotifier.priceStarted()
          }
        }
        .disposeOnExit(scope)

    assignEmployeeLegacyOutputs
        .output
        .subscribeWith(scope) {
          // Only a confirmed assignment overwrites employeeAttribution, which is built from the
          // token and names carried in the output.
          if (it is AssignStaffOutput.AssignStaffConfirmed) {
            state.employeeAttribution = Itemization.EmployeeAttribution.Builder()
                .employee(
                    Employee.Builder()
                        .employee_token(it.employeeToken)
                        .first_name(it.firstName)
                        .last_name(it.lastName)
                        .build()
                )
                .build()
          }

          // Runs for every output, confirmed or not, so the assign-employee workflow is always
          // left.
          posContainer.goBackPastWorkflow(AssignEmployeeWorkflowRunner.NAME)
        }
  }

  fun onCommitConfigureItemPriceScreen() {
    navigator.goBack()
    configureItemScreenEventNotifier.priceCommitted()
  }

  fun onCancelConfigureItemPriceScreen() {
    // If no detail screen was shown, cancelling leaves the whole workflow and clears the fly-by
    // animation data. Otherwise it goes back one screen.
    if (!displayedConfigureItemDetailScreen) {
      orderEntryScreenState.clearFlyByAnimationData()
      navigator.exit()
    } else {
      navigator.goBack()
    }
    // The notifier is told which of the two paths was taken.
    configureItemScreenEventNotifier.priceCancelled(displayedConfigureItemDetailScreen)
  }

  /**
   * Whether this item is marked as a service.
   */
  val isService: Boolean
    get() = state.isService

  /**
   * Keyed by tax id, as ConfigureItemTaxUtils returns them.
   */
  val availableCartTaxes: Map<String, Tax>
    get() = ConfigureItemTaxUtils.getAvailableCartTaxes(
        state.appliedTaxes,
        host.availableTaxes,
        settings.shouldShowInclusiveTaxesInCart()
    )

  val toggleableDiscountsForItem: Map<String, Discount>
    get() {
      return ConfigureItemDiscountUtils.toggleableDiscountsForItem(
          host.addedCouponsAndCartScopeDiscounts,
          availableDiscountsStore.fixedPercentageDiscounts,
          state.appliedDiscounts,
          voidCompSettings.isCompEnabled,
          availableDiscountsStore.isDiscountApplicationIdEnabled
      )
    }

  private fun createOrLoadState(scope: ConfigureItemScope): ConfigureItemState {
    if (scope.usingCartItem) {
      // For cart items, index -1 starts an empty order item and any other index loads that cart
      // entry. For example, indexToEdit 2 loads the item at index 2.
      return if (scope.indexToEdit == -1) {
        ConfigureOrderItemState.emptyOrderItemState(
            voidCompSettings,
            host,
            currency,
            orderItemBundleKey
        )
      } else {
        ConfigureOrderItemState.loadedOrderItemState(
            voidCompSettings, host, currency, scope.indexToEdit,
            orderItemBundleKey
        )
      }
    } else {
      val workingItem = scope.workingItem
      // For working items, a null workingItem, as after a parcel restore, falls through to an
      // empty working item state.
      val workingItemState = workingItem?.let {
        ConfigureWorkingItemState.loadedWorkingItemState(
            host, currency, it,
            workingItemBundleKey
        )
      }
      return workingItemState ?: ConfigureWorkingItemState.emptyWorkingItemState(
          host,
          currency,
          workingItemBundleKey
      )
    }
  }

  /**
   * Nothing to release here: both subscriptions end with the scope through disposeOnExit and
   * subscribeWith.
   */
  override fun onExitScope() = Unit
}
