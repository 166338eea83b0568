/*
 * Defines a card screen for editing one cart item's configuration, and the presenter that drives
 * its view. On load the presenter builds every view section from scopeRunner.state. A locked item
 * gets a read-only summary; otherwise there are editable rows for variations, modifiers, service
 * details, quantity and note, followed by optional dining option, tax, discount and description
 * sections. View callbacks write edits back into that state, refresh the action bar and request a
 * debounced tax recompute posted to the main thread. The ignoreListenerChanges flag mutes those
 * callbacks while the presenter itself changes checkboxes or text. Duration picks, scale readings
 * and resource availability arrive as streams, and commit, cancel and delete ask the host first
 * and exit only when it does not take over.
 */
package com.squareup.configure.item

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.widget.Checkable
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterActionName
import com.squareup.analytics.RegisterTapName
import com.squareup.analytics.RegisterViewName
import com.squareup.api.items.Item
import com.squareup.barcodescanners.BarcodeScannerTracker
import com.squareup.catalogapi.CatalogIntegrationController
import com.squareup.checkout.CartItem
import com.squareup.checkout.DiningOption
import com.squareup.checkout.Discount
import com.squareup.checkout.OrderModifier
import com.squareup.checkout.OrderModifierList
import com.squareup.checkout.OrderVariation
import com.squareup.checkout.Tax
import com.squareup.checkout.v2.analytics.CheckoutEventES1
import com.squareup.cogs.Cogs
import com.squareup.configure.item.resource.ConfigureItemResourceHelper
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.connectivity.InternetState
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.CardScreen
import com.squareup.container.spot.HasSpot
import com.squareup.container.spot.Spot
import com.squareup.container.spot.Spots
import com.squareup.dagger.SingleIn
import com.squareup.flowlegacy.NoResultPopupPresenter
import com.squareup.glyph.GlyphTypeface
import com.squareup.intermission.IntermissionHelper
import com.squareup.intermission.gapDuration
import com.squareup.intermission.gapTimeToggled
import com.squareup.intermission.getFinalDuration
import com.squareup.intermission.initialDuration
import com.squareup.intermission.updateFinalTime
import com.squareup.intermission.updateGapTime
import com.squareup.intermission.updateInitialTime
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.marin.widgets.MarinActionBarModule
import com.squareup.marin.widgets.MarinActionBarView
import com.squareup.marketfont.MarketFont
import com.squareup.money.MoneyBuilder
import com.squareup.permissions.EmployeeInfo
import com.squareup.permissions.EmployeeManagement
import com.squareup.permissions.EmployeePermissionEnforcer
import com.squareup.permissions.Permission
import com.squareup.phrase.Phrase
import com.squareup.prices.RxPricingEngineServiceWrapper
import com.squareup.prices.analytics.TaxEditAnalytics
import com.squareup.protos.client.bills.FeeLineItem
import com.squareup.protos.client.bills.Itemization
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.quantity.ItemQuantities
import com.squareup.quantity.PerUnitFormatter
import com.squareup.quantity.localizedAbbreviation
import com.squareup.register.widgets.NohoDurationPickerRunner
import com.squareup.resource.selection.ResourceAvailabilityFetcher
import com.squareup.resource.selection.ResourceAvailabilityModels
import com.squareup.resource.selection.SelectedResourceFetcher
import com.squareup.rootcontainer.RootContainerConfiguration
import com.squareup.scales.ScaleTracker
import com.squareup.sdk.reader.api.R
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.shared.catalog.models.CatalogItemVariation
import com.squareup.staff.assign.StaffIdentifier
import com.squareup.text.SelectableTextScrubber
import com.squareup.text.durationformatter.DurationFormatter
import com.squareup.text.durationformatter.LongDuration
import com.squareup.text.span
import com.squareup.thread.Computation
import com.squareup.ui.LinkSpan
import com.squareup.ui.WithComponent
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.ui.utils.fonts.FontSpan
import com.squareup.util.BigDecimals
import com.squareup.util.Optional
import com.squareup.util.Res
import com.squareup.util.Strings
import com.squareup.util.rx2.Observables
import com.squareup.util.rx2.disposeOnDetach
import com.squareup.util.subscribeWith
import com.squareup.widgets.warning.Warning
import com.squareup.widgets.warning.WarningIds
import dagger.Binds
import dagger.Module
import dagger.Subcomponent
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.SerialDisposable
import java.math.BigDecimal
import java.util.Locale
import java.util.Random
import java.util.SortedMap
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Scope
import org.threeten.bp.Duration
import shadow.com.squareup.mortar.subscribeWith
import shadow.mortar.MortarScope
import shadow.mortar.ViewPresenter

/**
 * Card screen shown in the BELOW spot that wraps a ConfigureItemScope. The scope, not the screen,
 * carries which item is edited, and it is what the parcel round-trip saves and restores.
 */
@WithComponent(ConfigureItemDetailScreen.Component::class)
@CardScreen
class ConfigureItemDetailScreen : InConfigureItemScope, LayoutScreen, HasSpot {
  override fun getSpot(context: Context): Spot = Spots.BELOW
  override fun screenLayout(): Int = R.layout.configure_item_detail_view

  /**
   * All constructors funnel here, and CREATOR also uses it when rebuilding the screen from a
   * parcel.
   */
  private constructor(parent: ConfigureItemScope) : super(parent)

  /**
   * Edits an existing cart entry identified by its index, by building a ConfigureItemScope around
   * that index.
   */
  constructor(
    parentPath: RegisterTreeKey,
    indexToEdit: Int
  ) : this(ConfigureItemScope(parentPath, indexToEdit))

  /**
   * Configures a new item that is not yet in the cart, held as a WorkingItem inside the scope.
   */
  constructor(parentPath: RegisterTreeKey, workingItem: WorkingItem) : this(
    ConfigureItemScope(
      parentPath,
      workingItem
    )
  )

  /**
   * Writes the scope after the superclass data. CREATOR reads exactly one ConfigureItemScope back,
   * so the two must keep the same order and type. The cast throws ClassCastException if the path
   * is not Parcelable.
   */
  override fun doWriteToParcel(parcel: Parcel, flags: Int) {
    super.doWriteToParcel(parcel, flags)
    parcel.writeParcelable(configureItemPath as Parcelable, flags)
  }

  override fun getAnalyticsName(): RegisterViewName =
    RegisterViewName.SELLER_FLOW_CONFIGURE_ITEM_DETAIL

  /**
   * Decides whether an entered amount is acceptable. The presenter uses it to enable or disable
   * the primary button for typed prices and for custom-amount totals.
   */
  interface ItemAmountValidator {
    fun validate(amount: Money): Boolean
  }

  /**
   * Binds GreaterThanZeroAmountValidator as the ItemAmountValidator for this screen's
   * subcomponent.
   */
  @Module
  abstract class GreaterThanZeroAmountValidationModule {
    @Binds abstract fun provideItemAmountValidator(
      validator: GreaterThanZeroAmountValidator
    ): ItemAmountValidator
  }

  /**
   * Presenter for ConfigureItemDetailView. Nearly all item data lives in scopeRunner.state. The
   * fields here hold only caches of what the view shows, scale status, and the tokens used to
   * match asynchronous picker results.
   */
  @Presenter.SharedScope
  class Presenter @Inject constructor(
    private val navigator: ConfigureItemNavigator,
    internal val scopeRunner: ConfigureItemScopeRunner,
    private val actionBar: MarinActionBar,
    private val currency: CurrencyCode,
    private val perUnitFormatter: PerUnitFormatter,
    private val localeProvider: Provider<Locale>,
    private val res: Res,
    private val employeePermissionEnforcer: EmployeePermissionEnforcer,
    private val analytics: Analytics,
    private val containerConfig: RootContainerConfiguration,
    private val features: Features,
    private val accountStatusSettings: AccountStatusSettings,
    private val host: ConfigureItemHost,
    private val barcodeScannerTracker: BarcodeScannerTracker,
    @LongDuration private val durationFormatter: DurationFormatter,
    private val durationPickerRunner: NohoDurationPickerRunner,
    private val itemAmountValidator: ItemAmountValidator,
    private val connectivityMonitor: ConnectivityMonitor,
    private val catalogIntegrationController: CatalogIntegrationController,
    private val cogs: Cogs,
    private val resourceHelper: ConfigureItemResourceHelper,
    private val resourceAvailabilityFetcher: ResourceAvailabilityFetcher,
    private val selectedResourceFetcher: SelectedResourceFetcher,
    private val scaleTracker: ScaleTracker,
    private val intermissionHelper: IntermissionHelper,
    private val employeeManagement: EmployeeManagement,
    private val configureItemScreenEventNotifier: ConfigureItemScreenEventNotifier,
    private val rxPricingEngineServiceWrapper: RxPricingEngineServiceWrapper,
    private val taxEditAnalytics: TaxEditAnalytics,
    @Computation private val computationScheduler: Scheduler
  ) : ViewPresenter<ConfigureItemDetailView>(), BarcodeScannerTracker.BarcodeScannedListener {

    // Cart taxes, cached the first time the taxes section is built.
    var availableCartTaxesInOrder: Map<String, Tax>? = null

    // Assigned every time buildDiscountsSection runs. onDiscountRowChanged reads it, so discount
    // callbacks must only arrive after the sections have been built, or the lateinit access
    // throws.
    lateinit var availablePerItemDiscountsInOrder: Map<String, Discount>

    // Scale that sent the latest StableReading or DeviceError, otherwise null. It is passed into
    // the scale analytics events.
    var connectedScale: ScaleTracker.HardwareScale? = null
    // False only while the last scale event was NoConnectedScale. It gates the quantity footer and
    // scale analytics.
    var hasConnectedScale: Boolean = false
    var hasScaleError: Boolean = false
    // True once a scale weight has been written into the quantity. clearScaleQuantity uses it to
    // decide whether there is a scale value to undo, and it selects READ_FROM_SCALE as the entry
    // type.
    var hasDisplayedScaleReading: Boolean = false
    // Set by maybeDisplayScaleQuantity from whether the reading's unit fits the selected
    // variation. False selects the incompatible-unit footer.
    var hasCompatibleScaleReading: Boolean = false

    // Read once when the presenter is created. When the host has no current dining option, the
    // dining option section is never built.
    private val cartLevelDefaultDiningOption = host.currentDiningOption
    // Backing list for the dining option rows. onDiningOptionSelected maps the view's row index
    // straight into it, so it must hold the same items in the same order as the list handed to the
    // view.
    private val availableDiningOptions = mutableListOf<DiningOption>()

    // True when adding a new item, false when editing an item already in the order.
    private val isWorkingItem: Boolean
      get() = scopeRunner.state is ConfigureWorkingItemState
    // Zero quantity is only allowed for existing items, where committing a zero quantity deletes
    // the item.
    val isZeroQuantityAllowed: Boolean get() = !isWorkingItem
    // Scale analytics are only logged for new, weight-based items when the scales feature is on.
    private val shouldLogScaleEvent: Boolean
      get() = features.isEnabled(Features.Feature.CAN_USE_SCALES) && isWorkingItem &&
          isSelectedVariationWeightBased

    // While true, view callbacks return without touching state, so the presenter can set
    // checkboxes, text and selections without those changes being read as user edits. Every writer
    // sets it back to false afterwards rather than restoring an earlier value.
    private var ignoreListenerChanges: Boolean = false

    // Shows the price-required warning when commit reports no selected variation.
    val warningPopupPresenter = NoResultPopupPresenter<Warning>()

    // Ids of taxes that were manually edited
    val manuallyEditedTaxIds = mutableSetOf<String>()
    // Each emission is a request to recompute taxes. setupTaxEngineRelay debounces them, so a
    // burst of edits leads to one pricing call.
    private val taxEngineRelay = PublishRelay.create<Unit>()

    // Returns a help line linking to the dashboard tax page only when conditional taxes are in use
    // and the host has tax rules; otherwise null. It reads the view's context, so it must only be
    // read while a view is attached.
    val conditionalTaxesHelpText: CharSequence?
      get() {
        if (accountStatusSettings.shouldUseConditionalTaxes() &&
          host.availableTaxRules.isNotEmpty()
        ) {
          val context = view.context
          val resources = view.resources
          return LinkSpan.Builder(context)
            .pattern(
              R.string.conditional_taxes_help_text_for_cart, "dashboard"
            )
            .url(resources.getString(R.string.dashboard_taxes_url))
            .clickableText(R.string.dashboard)
            .asCharSequence()
        } else {
          return null
        }
      }

    // Builds the up-button text from the item name and a price. With no selected variation the
    // price is empty. With zero quantity it is the per-unit price (the entered variable price for
    // variable-priced variations, otherwise the catalog price) plus the state's unit abbreviation.
    // With any other quantity it is the state's total. A blank name falls back to the default
    // itemization name.
    private val actionbarText: CharSequence
      get() {
        val selectedVariation = scopeRunner.state.selectedVariation

        val perItemPrice: CharSequence
        if (selectedVariation == null) {
          perItemPrice = ""
        } else {
          if (BigDecimals.isZero(scopeRunner.state.quantity)) {
            val perItem = with(selectedVariation) {
              if (isVariablePriced) scopeRunner.state.currentVariablePrice else price
            }
            perItemPrice =
              perUnitFormatter.money(perItem).unit(scopeRunner.state.unitAbbreviation).format()
          } else {
            perItemPrice = perUnitFormatter.money(scopeRunner.state.total).format()
          }
        }

        return Phrase.from(res.getString(R.string.cart_item_price))
            .put(
                "item_name", if (Strings.isBlank(scopeRunner.state.name))
              res.getString(R.string.default_itemization_name)
            else scopeRunner.state.name
            )
            .put("item_price", perItemPrice)
            .format()
      }

    // Called by the barcode scanner tracker. A scan that arrives while no view is attached is
    // dropped.
    override fun barcodeScanned(barcode: String) {
      if (hasView()) {
        addBarcodeToNote(barcode, view)
      }
    }

    // Set in onEnterScope and cleared in onExitScope. The RegisterTreeKey lookups below
    // force-unwrap it, so they may only run while the presenter is in scope.
    private var scope: MortarScope? = null
    // These four tokens are random longs tagging each duration picker request. The datePicked
    // subscription in onEnterScope compares the returned token with them to know which value the
    // user picked.
    private var durationToken: Long? = null
    private var initialDurationToken: Long? = null
    private var gapDurationToken: Long? = null
    private var finalDurationToken: Long? = null
    private val random = Random()
    // Holds the current resource stream. Each updateResourceIfService call that loads resources
    // replaces, and so disposes, the previous one.
    private val resourceFetcherDisposable = SerialDisposable()

    // Registers for barcodes and subscribes to picked durations against the scope, then starts the
    // tax engine pipeline.
    override fun onEnterScope(scope: MortarScope) {
      this.scope = scope
      barcodeScannerTracker.addBarcodeScannedListener(this)
      durationPickerRunner.datePicked()
          .subscribeWith(scope) { durationAndToken ->
            val token = durationAndToken.token
            val duration = durationAndToken.duration
            // A token that matches none of the fields changes no state, but the duration and
            // intermission rows are still refreshed below.
            when (token) {
              durationToken -> {
                scopeRunner.state.duration = duration
              }
              initialDurationToken -> {
                // Only the first intermission is edited, and the list is replaced by a one-element
                // list holding the updated copy. intermissions must not be empty here, or indexing
                // throws.
                val intermission = scopeRunner.state.intermissions[0]
                // The helper returns both the adjusted intermission and the new total duration.
                // Both are written back so they stay consistent with each other.
                val (newIntermission, newDuration) = intermission.updateInitialTime(
                    duration,
                    scopeRunner.state.duration
                )
                scopeRunner.state.intermissions = listOf(newIntermission)
                scopeRunner.state.duration = newDuration
                analytics.logAction(RegisterActionName.GAP_TIME_MODIFIED_CART)
              }
              gapDurationToken -> {
                val intermission = scopeRunner.state.intermissions[0]
                val (newIntermission, newDuration) = intermission.updateGapTime(
                    duration,
                    scopeRunner.state.duration
                )
                scopeRunner.state.intermissions = listOf(newIntermission)
                scopeRunner.state.duration = newDuration
                analytics.logAction(RegisterActionName.GAP_TIME_MODIFIED_CART)
              }
              finalDurationToken -> {
                val intermission = scopeRunner.state.intermissions[0]
                // Unlike the initial and gap cases, the final-time helper gets only the picked
                // duration and derives the new total from the intermission.
                val (newIntermission, newDuration) = intermission.updateFinalTime(
                    duration
                )
                scopeRunner.state.intermissions = listOf(newIntermission)
                scopeRunner.state.duration = newDuration
                analytics.logAction(RegisterActionName.GAP_TIME_MODIFIED_CART)
              }
            }
            // Refreshes both rows after any pick so the displayed duration and gap info match the
            // updated state.
            updateDurationIfService()
            updateIntermissionIfService()
          }
      setupTaxEngineRelay()
    }

    // Cheap to call from every edit handler. When the tax engine is off it does nothing; otherwise
    // it only queues a tick for the debounced pipeline.
    private fun updateTaxesFromTaxEngine() {
      if (accountStatusSettings.taxSettings.isTaxEngineEnabled) {
        taxEngineRelay.accept(Unit)
      }
    }

    // Ticks are debounced for 250 ms on the computation scheduler, so edits within that window
    // produce one request. The request is then posted to the main looper because it reads and
    // changes state and the view. No subscription is made if the engine is off or there is no
    // scope.
    private fun setupTaxEngineRelay() {
      if (accountStatusSettings.taxSettings.isTaxEngineEnabled) {
        scope?.let { scope ->
          taxEngineRelay
              .debounce(250, TimeUnit.MILLISECONDS, computationScheduler)
              .subscribeWith(scope) { Handler(Looper.getMainLooper()).post { taxEngineUpdateRequest() } }
        }
      }
    }

    // Turns the current state into a CartItem for pricing. A new item is finished into one only
    // when it is finishable, and an existing order item is used as is. Any other case yields null,
    // and then no request is made.
    private fun taxEngineUpdateRequest() {
      if (accountStatusSettings.taxSettings.isTaxEngineEnabled) {
        scope?.let { scope ->
          val cartItem: CartItem? = when (scopeRunner.state) {
            is ConfigureWorkingItemState -> {
              val workingItem = (scopeRunner.state as? ConfigureWorkingItemState)?.workingItem
              if (WorkingItemUtils.isFinishable(workingItem) && workingItem != null) {
                workingItem.finish()
              } else {
                null
              }
            }
            is ConfigureOrderItemState -> {
              (scopeRunner.state as? ConfigureOrderItemState)?.orderItem
            }
            else -> null
          }

          // The pricing call is subscribed against the scope, so its result is not applied once
          // the presenter has left it.
          if (cartItem != null) {
            rxPricingEngineServiceWrapper.taxesForCartItem(cartItem)
                .subscribeWith(scope) { result ->
                  val taxes = result.taxes
                  // Fetch taxes updates, tax rate changes, and
                  // automatically apply/unapply automatic taxes
                  doWhileIgnoringListenerChanges {
                    // Automatic taxes are reset except those the user toggled, then every returned
                    // tax not in manuallyEditedTaxIds is applied, so manual choices win over the
                    // engine. The whole block runs with callbacks muted, so updating the tax rows
                    // does not re-enter onTaxRowChanged.
                    scopeRunner.state.resetAutomaticTaxes(manuallyEditedTaxIds)
                    taxes
                        ?.filter { (taxId, _) -> taxId !in manuallyEditedTaxIds }
                        ?.forEach { (_, tax) ->
                          scopeRunner.state.setTaxApplied(
                              tax,
                              true,
                              false
                          )
                        }

                    // Updates the existing tax rows in place rather than rebuilding them.
                    if (hasView()) {
                      buildOrUpdateTaxesSection(view, updateTaxes = true)
                    }
                  }
                }
          }
        }
      }
    }

    // Runs func with view callbacks muted and clears the flag afterwards.
    private fun doWhileIgnoringListenerChanges(func: () -> Unit) {
      ignoreListenerChanges = true
      func()
      ignoreListenerChanges = false
    }

    // Rebuilds every section on each load. The locked-item event is logged only on a fresh load,
    // not when the view is restored from saved state.
    override fun onLoad(savedInstanceState: Bundle?) {
      super.onLoad(savedInstanceState)

      buildAndPopulateViews()

      if (savedInstanceState == null && scopeRunner.state.isConfigurationLockedFromTicket) {
        analytics.logAction(RegisterActionName.OPEN_TICKETS_VIEWED_LOCKED_ITEMIZATION)
      }

      // Scale events are only followed for new items, and the subscription ends when the view
      // detaches.
      if (features.isEnabled(Features.Feature.CAN_USE_SCALES) && isWorkingItem) {
        view.disposeOnDetach {
          scaleTracker.firstConnectedScaleEvents().subscribe { event ->
            onScaleDisplayEventReceived(event)
          }
        }
      }

      // Notify listeners when configure screen is opened
      configureItemScreenEventNotifier.detailStarted()
    }

    // Drops the scope, stops resource loading and unregisters from barcodes. After dispose, any
    // later set on the SerialDisposable disposes the new stream immediately.
    override fun onExitScope() {
      scope = null
      resourceFetcherDisposable.dispose()
      barcodeScannerTracker.removeBarcodeScannedListener(this)
    }

    // Inserts the scanned barcode into the note and puts the caret right after it. With text
    // "abcd" and the caret at 2, scanning "12" gives "ab12cd" with the caret at 4. With "abcd" and
    // selection 1..3, the selection is replaced, giving "a12d" with the caret at 3.
    private fun addBarcodeToNote(barcode: String, view: ConfigureItemDetailView) {
      val selectionStart = view.selectableNoteText.selectionStart
      val selectionEnd = view.selectableNoteText.selectionEnd

      val concatenation: String = when {
        selectionStart != selectionEnd -> view.selectableNoteText.text.substring(
          0,
          view.selectableNoteText.selectionStart
        ) +
            barcode +
            view.selectableNoteText.text.substring(view.selectableNoteText.selectionEnd)
        view.selectableNoteText.text.isNullOrEmpty() -> barcode
        else -> StringBuilder(view.selectableNoteText.text)
            .insert(view.selectableNoteText.selectionStart, barcode)
            .toString()
      }

      // Caret positions are computed from the old selection start, which is still in place because
      // the new text has not been set yet.
      view.setNoteText(
          SelectableTextScrubber.SelectableText(
              concatenation,
              view.selectableNoteText.selectionStart + barcode.length,
              view.selectableNoteText.selectionStart + barcode.length
          )
      )
    }

    // Clears the view and rebuilds it from state with callbacks muted, so populating rows is not
    // mistaken for user edits. Items locked from an open ticket or from a scale get a single
    // read-only summary row instead of editable rows.
    private fun buildAndPopulateViews() {
      view.clearContents()
      ignoreListenerChanges = true

      if (scopeRunner.state.isConfigurationLockedFromTicket ||
        scopeRunner.state.isConfigurationLockedFromScale
      ) {
        buildAndPopulateReadOnlyConfigurationSection(view)
      } else {
        buildAndPopulateConfigurableSections(view)
      }

      // Each optional section is built into its own value first. Combining the calls directly with
      // || would stop after the first section that returns true and skip building the rest.
      val buildDiningOptionSection = buildDiningOptionSection(view)
      val buildTaxesSection = buildOrUpdateTaxesSection(view, updateTaxes = false)
      val buildDiscountsSection = buildDiscountsSection(view)
      val buildDescriptionSection = buildDescriptionSection(view)

      // The container for the trailing buttons is built only when at least one optional section is
      // shown.
      view.buildButtonsContainer(
          buildDiningOptionSection || buildTaxesSection || buildDiscountsSection ||
              buildDescriptionSection
      )

      // Comp and uncomp are offered only when the host allows void and comp, and an item shows at
      // most one of them.
      if (host.isVoidCompAllowed) {
        if (scopeRunner.state.isCompable) {
          view.configureCompButton()
        } else if (scopeRunner.state.isUncompable) {
          view.configureUncompButton()
        }
      }

      // Delete takes precedence. Void is offered only for items that cannot be deleted, and only
      // when the host allows void and comp.
      if (scopeRunner.state.isDeletable) {
        view.configureDeleteButton()
      } else if (scopeRunner.state.isVoidable && host.isVoidCompAllowed) {
        view.configureVoidButton()
      }

      updateActionBarText()
      updateActionBarPrimaryButtonState()

      // The primary button reads Add for a new item and Save for an existing one. Its click
      // notifies the host before running the normal commit flow.
      actionBar.setConfig(
          actionBar.config.buildUpon()
              .setPrimaryButtonText(res.getString(if (isWorkingItem) R.string.add else R.string.save))
              .showPrimaryButton {
                host.onCommit(RegisterViewName.SELLER_FLOW_CONFIGURE_ITEM_DETAIL, scopeRunner.state)
                onCommitSelected()
              }
              .showUpButton { onCancelSelected() }
              .setUpButtonTextCentered(true)
              .build()
      )

      // Callbacks are re-enabled before the tax engine is asked; its later row updates do their
      // own muting.
      ignoreListenerChanges = false

      updateTaxesFromTaxEngine()
    }

    // Shows dining options only when the feature is on, the cart has a default option, and the
    // item is a regular or gift card item. The selected option falls back to the cart default, and
    // it is appended to the host's options when missing so it can still be shown as selected.
    // Returns whether the section was built.
    private fun buildDiningOptionSection(view: ConfigureItemDetailView): Boolean {
      val itemType = scopeRunner.state.itemType

      if (features.isEnabled(Features.Feature.DINING_OPTIONS) && cartLevelDefaultDiningOption != null &&
        editableDiningOptionTypes.contains(itemType)
      ) {

        val selectedOption = scopeRunner.state.selectedDiningOption ?: cartLevelDefaultDiningOption
        availableDiningOptions.clear()
        availableDiningOptions += host.diningOptions
        if (selectedOption !in availableDiningOptions) {
          availableDiningOptions += selectedOption
        }
        view.buildDiningOptionsList(
            res.getString(R.string.uppercase_cart_dining_option_header),
            availableDiningOptions
        )
        this.view.setDiningOptionSelected(availableDiningOptions.indexOf(selectedOption))

        return true
      }

      return false
    }

    // Builds or refreshes the tax rows from the cart taxes, which are cached on first use so later
    // refreshes show the same taxes in the same order. Every cached tax gets a row with its
    // applied flag. The section is shown only when some tax is enabled and the item is not a gift
    // card; returns whether it is shown.
    private fun buildOrUpdateTaxesSection(
      view: ConfigureItemDetailView,
      updateTaxes: Boolean
    ): Boolean {
      if (availableCartTaxesInOrder == null) {
        availableCartTaxesInOrder = scopeRunner.availableCartTaxes
      }
      var anyTaxIsEnabled = false
      var anyTaxIsValidForItemization = false

      val availableAdjustmentPairs = ArrayList<AdjustmentPair>(availableCartTaxesInOrder!!.size)

      for (tax in availableCartTaxesInOrder!!.values) {
        anyTaxIsEnabled = anyTaxIsEnabled or tax.enabled
        availableAdjustmentPairs.add(
            AdjustmentPair(tax, hasTaxApplied(tax.id)))
      }

      anyTaxIsValidForItemization = anyTaxIsEnabled && !scopeRunner.state.isGiftCard

      // If there are no enabled taxes, or the item is a gift card, do not show the section.
      if (anyTaxIsValidForItemization) {
        if (updateTaxes) {
          // The second argument is the number of modifier lists plus 2, while discount rows use
          // plus 3. With two modifier lists, taxes get 4 and discounts 5.
          view.updateTaxRows(availableAdjustmentPairs, scopeRunner.state.modifierLists.size + 2)
        } else {
          view.buildTaxRows(availableAdjustmentPairs, scopeRunner.state.modifierLists.size + 2)
        }
      }

      return anyTaxIsValidForItemization
    }

    // Unlike taxes, discounts are re-read from the scope runner on every build. The section is
    // hidden for items that can be uncomped and when no toggleable discount exists; returns
    // whether it is shown.
    private fun buildDiscountsSection(view: ConfigureItemDetailView): Boolean {
      availablePerItemDiscountsInOrder = scopeRunner.toggleableDiscountsForItem
      val anyDiscountAvailableForItemization =
        !scopeRunner.state.isUncompable && availablePerItemDiscountsInOrder.isNotEmpty()

      if (anyDiscountAvailableForItemization) {
        val availableAdjustmentPairs =
          availablePerItemDiscountsInOrder.map { (id, discount) ->
            AdjustmentPair(
                discount, hasDiscountApplied(id)
            )
          }

        view.buildDiscountRows(
            availableAdjustmentPairs.toList(),
            scopeRunner.state.modifierLists.size + 3,
            perUnitFormatter
        )
      }
      return anyDiscountAvailableForItemization
    }

    // Shows the item description when it has any non-blank text, and returns whether it did.
    private fun buildDescriptionSection(view: ConfigureItemDetailView): Boolean {
      val itemDescription = scopeRunner.state.itemDescription
      if (!itemDescription.isNullOrBlank()) {
        view.buildItemDescriptionSection(itemDescription)
        return true
      }
      return false
    }

    // Locked items show one row: the configuration summary, a newline only when both parts exist,
    // then the note in its own font span. For summary "Large" and note "no ice" the row has two
    // lines. With neither part, no row is built.
    @Suppress("IfThenToElvis")
    private fun buildAndPopulateReadOnlyConfigurationSection(view: ConfigureItemDetailView) {
      val noteText = scopeRunner.state.note

      val allRowText = SpannableStringBuilder()

      val summary = generateConfigurationSummary()
      if (!summary.isNullOrBlank()) {
        allRowText.append(summary)
        if (!noteText.isNullOrBlank()) {
          allRowText.append("\n")
        }
      }

      if (!noteText.isNullOrBlank()) {
        allRowText.append(
          noteText.span(
            FontSpan(
              view.context, MarketFont.Weight.DEFAULT.resourceIdFor(2)
            )
          )
        )
      }

      if (allRowText.isNotEmpty()) {
        view.buildConfigurationDisplayRow(allRowText.subSequence(0, allRowText.length))
      }
    }

    // Builds a summary from, in order: the seating destination (when seating is enabled), the gift
    // card label or the variation's non-blank display name, and every selected modifier name.
    // Pieces are combined pairwise with the summary phrase, so [A, B, C] becomes phrase(phrase(A,
    // B), C). A quantity is added when it is above one or the variation is unit priced. With no
    // pieces the result is the quantity alone, or null when no quantity applies.
    private fun generateConfigurationSummary(): String? {
      val state = scopeRunner.state
      val configPieces = mutableListOf<String>()

      val destination = state.orderDestination()
      if (features.isEnabled(Features.Feature.CAN_SEE_SEATING) && destination != null) {
        destination.description(res)?.let { configPieces.add(it) }
      }

      if (state.isGiftCard) {
        configPieces.add(res.getString(R.string.gift_card))
      } else {
        state.selectedVariation?.let { selectedVariation ->
          selectedVariation.displayName?.takeIf { it.isNotBlank() }?.let { configPieces.add(it) }
        }
      }

      state.selectedModifiers.flatMap { it.value.values }.forEach { modifier ->
        configPieces.add(modifier.getDisplayName(res))
      }

      // A quantity of 1 of a per-item variation is not mentioned. A quantity of 2, or any quantity
      // of a unit-priced variation, is.
      val usingUnit = state.quantity > BigDecimal.ONE || state.selectedVariation?.isUnitPriced == true

      val quantityString = perUnitFormatter.quantityAndPrecision(
          state.quantity, state.quantityPrecision
      ).unit(state.unitAbbreviation).format()

      var config = configPieces.fold<String?, String?>(null) { acc, s ->
        if (acc == null) {
          s
        } else {
          res.phrase(R.string.configure_item_summary)
              .put("attributes", acc)
              .put("new_attribute", s)
              .format().toString()
        }
      }

      if (usingUnit && config != null) {
        config =
            res.phrase(R.string.configure_item_summary_quantity)
                .put("summary", config)
                .put("quantity", quantityString)
                .format()
                .toString()
      }

      return config
          ?: if (usingUnit) res.phrase(R.string.configure_item_summary_quantity_only)
              .put("quantity", quantityString)
              .format()
              .toString() else null
    }

    // Editable layout in order: variations, modifiers, service rows, quantity (skipped for gift
    // cards), then the note row filled from state.
    private fun buildAndPopulateConfigurableSections(view: ConfigureItemDetailView) {
      buildAndPopulateVariationsRow(view)
      buildAndPopulateModifierRows(view)
      view.buildServicesSection()
      updateServiceInfoIfService(view)
      if (!scopeRunner.state.isGiftCard) {
        buildAndPopulateQuantityRow(view)
      }
      view.buildNotesRow()
      view.setNoteText(scopeRunner.state.note)
    }

    // Picks the variation layout. A single variable-priced variation gets either an editable title
    // with an inline amount (custom item variations) or a price button. Two or more variations get
    // a radio list with the selection restored. A single fixed-price variation gets no variation
    // row. The first case needs a selected variation, or the force-unwrap throws.
    private fun buildAndPopulateVariationsRow(view: ConfigureItemDetailView) {
      val selectedVariation = scopeRunner.state.selectedVariation
      when {
        scopeRunner.state.variations.size == 1 && selectedVariation!!.isVariablePriced -> {
          if (scopeRunner.state.backingType ==
            Itemization.Configuration.BackingType.CUSTOM_ITEM_VARIATION
          ) {
            view.buildTitleForCustomAmount(scopeRunner.state.name)
            val formattedAmount = scopeRunner.state.currentVariablePrice.let {
              // A missing or zero amount is passed as null, so the field shows empty rather than a
              // zero price.
              if (it == null || it.amount == 0L) null else perUnitFormatter.format(it)
            }
            view.buildVariablePriceEditText(formattedAmount)
            view.setVariableAmountEditText(formattedAmount)
          } else {
            view.buildVariablePriceButton(perUnitFormatter.format(scopeRunner.state.currentVariablePrice))
            view.setVariableAmountButton(perUnitFormatter.format(scopeRunner.state.currentVariablePrice))
          }

          // Returns early so the shared call at the end does not run a second time for this case.
          buildAndPopulateFixedPriceOverrideField(view, selectedVariation)
          return
        }
        scopeRunner.state.variations.size > 1 -> {
          val variationTitle = scopeRunner.state.name.uppercase(localeProvider.get())

          view.buildVariationsRow(
              variationTitle,
              scopeRunner.state.variations,
              perUnitFormatter,
              features.isEnabled(Features.Feature.MARK_VARIATION_AS_SOLD_OUT)
          )

          // A variable-priced selection shows the entered amount, or the variable-price label with
          // its unit when none has been entered yet.
          if (selectedVariation != null) {
            // Ensure the correct variation is marked as checked.
            val indexOf = scopeRunner.state.variations.indexOf(selectedVariation)
            view.setVariationSelected(indexOf)

            if (selectedVariation.isVariablePriced) {
              if (scopeRunner.state.currentVariablePrice == null) {
                // No variable price entered yet, show the variable price label.
                view.setVariation(
                    indexOf,
                    ItemQuantities.formatWithUnit(
                        res.getString(R.string.item_library_variable_price),
                        selectedVariation.unitAbbreviation
                    )
                )
              } else {
                view.setVariation(
                    indexOf,
                    perUnitFormatter.format(
                        scopeRunner.state.currentVariablePrice,
                        selectedVariation.unitAbbreviation
                    )
                )
              }
            }
          }
        }
      }
      buildAndPopulateFixedPriceOverrideField(view, selectedVariation)
    }

    // The override button is always created. It is shown only for services on an appointment
    // screen, with the new catalog feature on, and a fixed-priced variation that is not unit
    // priced; every other case hides it.
    private fun buildAndPopulateFixedPriceOverrideField(
      view: ConfigureItemDetailView,
      selectedVariation: OrderVariation?
    ) {
      view.buildFixedPriceOverridePriceButton()

      if (scopeRunner.isService && isAppointmentDetailScreen(scope)) {
        if (catalogIntegrationController.shouldShowNewFeature() && selectedVariation != null) {
          if (selectedVariation.isFixedPriced && !selectedVariation.isUnitPriced) {
            showFixedPriceOverrideField()
            updateFixedPriceOverrideField(view)
            return
          }
        }
      }
      hideFixedPriceOverrideField()
    }

    // Builds each modifier list and restores its checked rows from state. A single-choice list
    // with an existing but empty selection gets its first option, by lowest ordinal, selected in
    // state before the rows are checked. Lists with no entry in selectedModifiers are left
    // unselected.
    private fun buildAndPopulateModifierRows(view: ConfigureItemDetailView) {
      for (modifierList in scopeRunner.state.modifierLists.values) {
        buildMinMaxModifierList(modifierList)

        @Suppress("NAME_SHADOWING")
        val list = scopeRunner.state.selectedModifiers[modifierList.clientOrdinal]
        if (list != null) {
          // When a single-choice modifier list has no selection yet, select its first option.
          if (
            !modifierList.useMinMaxSelection() && !modifierList.isMultipleSelection &&
            modifierList.modifiers.isNotEmpty() && list.isEmpty()
          ) {
            val firstModifier = modifierList.modifiers.firstKey()
            list[firstModifier] = modifierList.modifiers[firstModifier]!!
          }

          // Restore the UI to reflect the state in the presenter.
          for (orderOrdinal in list.keys) {
            // Checking rows here relies on the caller having muted callbacks; otherwise each check
            // would be handled as a new user selection.
            view.setModifierChecked(modifierList.clientOrdinal, orderOrdinal)
          }
        }
      }
    }

    // The order matters: updateIntermissionIfService may replace the duration click listener set
    // by updateDurationIfService.
    private fun updateServiceInfoIfService(view: ConfigureItemDetailView) {
      updateEmployeeIfService()
      updateDurationIfService()
      updateIntermissionIfService()
      updateResourceIfService()
    }

    // Toggling the gap row derives both new intermissions and a new total duration from the
    // current duration. Both are written to state before the rows are refreshed.
    fun onGapRowCheckChanged(checked: Boolean) {
      val (newIntermissions, newDuration) = scopeRunner.state.duration.gapTimeToggled(checked)
      scopeRunner.state.intermissions = newIntermissions
      scopeRunner.state.duration = newDuration

      updateDurationIfService()
      updateIntermissionIfService()
      analytics.logTap(RegisterTapName.GAP_TIME_TOGGLE_CART)
    }

    // The returned token is stored so the picked value is routed to the initial-time branch in
    // onEnterScope. These three row handlers all read the first intermission, which must exist.
    fun onInitialDurationRowClicked() {
      val initialDuration = scopeRunner.state.intermissions[0].initialDuration
      initialDurationToken = intermissionHelper.startDurationPicker(initialDuration)
    }

    fun onGapDurationRowClicked() {
      val gapDuration = scopeRunner.state.intermissions[0].gapDuration
      gapDurationToken = intermissionHelper.startDurationPicker(gapDuration)
    }

    // The final part has no stored length of its own; it is derived from the first intermission
    // and the total duration.
    fun onFinalDurationRowClicked() {
      val finalDuration = scopeRunner.state.intermissions[0].getFinalDuration(
          scopeRunner.state.duration
      )
      finalDurationToken = intermissionHelper.startDurationPicker(finalDuration)
    }

    /**
     * `screen` must be an [AppointmentConfigureItemDetailScreen].
     */
    fun onResourceRowClicked(resourceToken: String) {
      // Casting the scope's key throws if this is not an appointment detail screen. The check
      // below then requires appointment info, and a selected variation is required too. A
      // variation with no catalog token is sent with a fixed placeholder id.
      val appointmentScreen = getRequireAppointmentDetailScreen(scope)

      checkNotNull(appointmentScreen.appointmentItemConfigurationInfo) {
        "AppointmentInfo is required for assigning resources to services, but not for other " +
            "usages of AppointmentConfigureItemDetailScreen."
      }

      val selectedVariation = scopeRunner.state.selectedVariation!!

      navigator.goToPickResourcesScreen(
          appointmentScreen.appointmentItemConfigurationInfo!!,
          appointmentScreen.itemIndex,
          selectedVariation.itemVariation?.catalog_object_reference?.catalog_object_token
              ?: "NON_EXISTENT_ITEMIZATION_ID",
          scopeRunner.state.duration.toMillis(),
          resourceToken
      )
    }

    fun onEmployeeRowClicked() {
      // Passes the first attributed employee, or StaffIdentifier.None when there is none.
      val staffId = scopeRunner.state.employeeAttributions.firstOrNull()
          ?.let { StaffIdentifier.EmployeeToken(it.employee.employee_token) } ?: StaffIdentifier.None

      navigator.goToAssignEmployeeScreen(
          staffId
      )
    }

    // Force-unwraps scope and casts, so it throws outside the scope or on a non-appointment
    // screen. isAppointmentDetailScreen is the non-throwing test.
    private fun getRequireAppointmentDetailScreen(scope: MortarScope?): AppointmentConfigureItemDetailScreen {
      return RegisterTreeKey.get<RegisterTreeKey>(scope!!) as AppointmentConfigureItemDetailScreen
    }

    private fun isAppointmentDetailScreen(scope: MortarScope?): Boolean {
      return RegisterTreeKey.get<RegisterTreeKey>(scope!!) is AppointmentConfigureItemDetailScreen
    }

    // Builds both quantity rows, then shows the one that fits: none for non-unit-priced services,
    // the unit row for unit-priced items, otherwise the count row. A null quantity gets the
    // default, and a zero quantity leaves the field empty instead of showing 0.
    private fun buildAndPopulateQuantityRow(view: ConfigureItemDetailView) {
      view.buildQuantityAndUnitQuantityRows()

      if (isNonUnitPricedService(scopeRunner)) {
        view.hideAllQuantityRows()
      } else if (scopeRunner.state.isUnitPriced) {
        view.showUnitQuantityRow(
            scopeRunner.state.unitAbbreviation,
            scopeRunner.state.quantityPrecision,
            shouldFocusOnUnitQuantityRow()
        )
      } else {
        view.showQuantityRow()
      }

      updateQuantitySectionHeader()

      if (scopeRunner.state.quantity == null) {
        setDefaultQuantity()
      } else {
        if (!BigDecimals.isZero(scopeRunner.state.quantity)) {
          view.setQuantity(scopeRunner.state.quantity)
        }
      }
    }

    // Unit-priced items start at 0 with an empty field, so a weight must be entered; other items
    // start at 1. The view is updated before the state.
    private fun setDefaultQuantity() {
      val defaultQuantity = if (scopeRunner.state.isUnitPriced) {
        view.clearUnitQuantityRowContent()
        BigDecimal.ZERO
      } else {
        BigDecimal.ONE.also {
          view.setQuantity(it)
        }
      }

      scopeRunner.state.quantity = defaultQuantity
    }

    // Auto-focuses the unit quantity only when the user has nothing else to choose: a new item
    // with one variation and no modifier lists.
    private fun shouldFocusOnUnitQuantityRow(): Boolean {
      val isSingleVariation = scopeRunner.state.variations.size == 1
      val hasNoModifierLists = scopeRunner.state.modifierLists.isEmpty()
      return isSingleVariation && hasNoModifierLists && isWorkingItem
    }

    // Works out the allowed count range and builds the matching list. Explicit min-max lists use
    // their own bounds, multiple-selection lists allow 0 up to all options, and the rest allow
    // exactly one. A 1..1 range gets a radio list. Other ranges get a checkbox list with a header
    // such as up to one for 0..1, up to 3 for 0..3, choose 2 for 2..2, and between 2 and 4 for
    // 2..4.
    private fun buildMinMaxModifierList(modifierList: OrderModifierList) {
      val unitAbbreviation = scopeRunner.state.unitAbbreviation

      val minSelectedModifiers: Int
      val maxSelectedModifiers: Int

      when {
        modifierList.useMinMaxSelection() -> {
          minSelectedModifiers = modifierList.minSelectedModifiers
          maxSelectedModifiers = modifierList.maxSelectedModifiers
        }
        modifierList.isMultipleSelection -> {
          minSelectedModifiers = 0
          maxSelectedModifiers = modifierList.size()
        }
        else -> {
          minSelectedModifiers = 1
          maxSelectedModifiers = 1
        }
      }

      // When max and min is 1 we have a single-choice list.
      if (minSelectedModifiers == 1 && maxSelectedModifiers == 1) {
        view.buildSingleChoiceModifierList(
            modifierList.clientOrdinal, modifierList.modifiers,
            modifierList.name.uppercase(localeProvider.get()), unitAbbreviation, perUnitFormatter,
            modifierList.clientOrdinal
        )
        return
      }

      var maxMinUserText: CharSequence

      if (minSelectedModifiers == 0) {
        if (maxSelectedModifiers == 1) {
          maxMinUserText = res.getString(R.string.uppercase_choose_up_to_one)
        } else {
          maxMinUserText =
              res.phrase(R.string.uppercase_choose_up_to_count).put("count", maxSelectedModifiers)
                  .format()
        }
      } else {
        if (minSelectedModifiers == maxSelectedModifiers) {
          maxMinUserText = res.phrase(R.string.uppercase_choose_count)
              .put("count", maxSelectedModifiers)
              .format()
        } else {
          maxMinUserText = res.phrase(R.string.uppercase_choose_between_counts)
              .put("x", minSelectedModifiers)
              .put("y", maxSelectedModifiers)
              .format()
        }
      }
      view.buildMultiChoiceModifierList(
          modifierList.clientOrdinal, modifierList.modifiers,
          modifierList.name.uppercase(localeProvider.get()), unitAbbreviation, perUnitFormatter,
          modifierList.clientOrdinal, maxMinUserText
      )
    }

    /** [ConfigureItemDetailView] callback for when the user starts editing the variable price.  */
    fun onVariablePriceButtonClicked() {
      // Caches the current variation and price in state before leaving for the price screen.
      host.onVariablePriceButtonClicked()
      scopeRunner.state.cacheCurrentVariationAndVariablePrice()
      view.hideKeyboard()
      navigator.goToPriceScreen()
    }

    // Same navigation as the variable price button, but without caching state first.
    fun onFixedPriceOverrideButtonClicked() {
      host.onVariablePriceButtonClicked()
      view.hideKeyboard()
      navigator.goToPriceScreen()
    }

    fun onEditingItemTitle(string: String) {
      scopeRunner.state.name = string
    }

    // Each edit of the inline amount updates the price, enables the primary button only if the
    // validator accepts the amount, and requests a tax recompute.
    fun onEditingPriceEditText(newAmount: Money) {
      host.onVariablePriceButtonClicked()
      scopeRunner.state.currentVariablePrice = newAmount
      actionBar.setPrimaryButtonEnabled(itemAmountValidator.validate(newAmount))
      updateTaxesFromTaxEngine()
    }

    /** [ConfigureItemDetailView] callback for when the user comps the item.  */
    fun onCompButtonClicked() {
      // Comping needs the restricted-discount permission, and the token of the employee who
      // granted it is passed to the comp screen.
      employeePermissionEnforcer.runWhenAccessGranted(Permission.USE_PASSCODE_RESTRICTED_DISCOUNT,
          object : EmployeePermissionEnforcer.When() {
            override fun success() {
              scopeRunner.state.cacheCurrentVariationAndVariablePrice()
              view.hideKeyboard()
              analytics.logAction(RegisterActionName.COMP_ITEMIZATION_STARTED)
              navigator.goToCompScreen(authorizedEmployeeToken)
            }
          })
    }

    /** [ConfigureItemDetailView] callback for when the user uncomps the item.  */
    fun onUncompButtonClicked() {
      // Uncomping needs no permission and exits the screen at once.
      scopeRunner.state.uncompItem()
      analytics.logAction(RegisterActionName.COMP_ITEMIZATION_UNCOMPED)
      navigator.exit()

      // Notify listeners when configured item is uncomped
      configureItemScreenEventNotifier.detailUncomped()
    }

    /** [ConfigureItemDetailView] callback for when the user voids the item.  */
    fun onVoidButtonClicked() {
      // Voiding needs the open-ticket void permission, and the granting employee's token goes to
      // the void screen.
      employeePermissionEnforcer.runWhenAccessGranted(Permission.OPEN_TICKET_VOID,
          object : EmployeePermissionEnforcer.When() {
            override fun success() {
              scopeRunner.state.cacheCurrentVariationAndVariablePrice()
              view.hideKeyboard()
              analytics.logAction(RegisterActionName.VOID_ITEMIZATION_STARTED)
              navigator.goToVoidScreen(authorizedEmployeeToken)
            }
          })
    }

    /** [ConfigureItemDetailView] callback for when the user selects a variation.  */
    fun onSelectedVariationClicked(checkedIndexId: Int): Boolean {
      // An index of -1 means no variation is checked. Beyond notifying the host, only a
      // variable-priced variation reacts, by opening the price screen. The return value is always
      // true.
      host.onSelectedVariationClicked()
      val selectedVariation =
        if (checkedIndexId == -1) null else getVariationByIndex(checkedIndexId)

      // handle when the user taps on an already-selected variable-priced variation.
      if (selectedVariation != null && selectedVariation.isVariablePriced) {
        scopeRunner.state.cacheCurrentVariationAndVariablePrice()
        view.hideKeyboard()
        navigator.goToPriceScreen()
      }

      return true
    }

    // The first time the override is shown, it is seeded with the selected variation's price.
    // Later calls keep any override already set.
    private fun updateFixedPriceOverrideField(view: ConfigureItemDetailView) {
      showFixedPriceOverrideField()
      if (scopeRunner.state.overridePrice == null) {
        scopeRunner.state.overridePrice = scopeRunner.state.selectedVariation?.price
      }
      view.updateFixedPriceOverridePriceButton(perUnitFormatter.format(scopeRunner.state.overridePrice))
    }

    /**
     * [ConfigureItemDetailView] callback for when the user selects a variation via a radio button.
     */
    fun onVariationCheckChanged(checkedOrdinal: Int, previousOrdinal: Int) {
      // Ignored while the presenter itself is setting the selection.
      if (ignoreListenerChanges) return

      host.onVariationCheckChanged()
      val newVariation = getVariationByIndex(checkedOrdinal)
      scopeRunner.state.cacheCurrentVariationAndVariablePrice()
      scopeRunner.state.selectedVariation = newVariation

      // For services, the new variation's duration and intermissions are loaded from the catalog
      // asynchronously, subscribed against the view, and applied when they arrive. The override
      // field follows whether the new variation is fixed priced.
      if (scopeRunner.isService) {
        @Suppress("RedundantLambdaArrow")
        val item: Single<CatalogItemVariation> = cogs.asSingle { catalog ->
          catalog.findById(
              CatalogItemVariation::class.java, newVariation.id
          )
        }
        item.subscribeWith(view) { variation ->
          scopeRunner.state.duration = Duration.ofMillis(variation.duration)
          scopeRunner.state.intermissions = variation.intermissions
          updateServiceInfoIfService(view)
        }
        if (newVariation.isFixedPriced) {
          showFixedPriceOverrideField()
          updateFixedPriceOverrideField(view)
        } else {
          hideFixedPriceOverrideField()
        }
      }

      // If the new selected variation is variable priced, take them straight to the dialog
      // and don't update any of the other views yet.
      if (newVariation.isVariablePriced) {
        // A newly chosen variable-priced variation starts at zero in the injected currency and
        // goes straight to the price screen. The quantity and modifier rows are left for when the
        // price is set.
        scopeRunner.state.currentVariablePrice = MoneyBuilder.of(0L, currency)

        view.hideKeyboard()
        navigator.goToPriceScreen()
        // Return so we don't incorrectly enable any modifiers or quantities.
        return
      }

      // With no previous selection, the quantity is reset only for a unit-priced variation;
      // otherwise shouldClearQuantity decides from the old and new variations. A previously
      // selected variable-priced row gets its variable-price label back.
      val clearQuantity =
        if (previousOrdinal == -1) {
          newVariation.isUnitPriced
        } else {
          val oldVariation = getVariationByIndex(previousOrdinal)
          // Setup the previous variation view to return to its unswitched state.
          val needsClearQuantity = shouldClearQuantity(oldVariation, newVariation)
          if (oldVariation.isVariablePriced) {
            view.setVariation(
                previousOrdinal,
                ItemQuantities.formatWithUnit(
                    res.getString(R.string.item_library_variable_price),
                    oldVariation.unitAbbreviation
                )
            )
          }
          needsClearQuantity
        }

      // Update the modifier rows for the new variation
      view.updateModifiers(perUnitFormatter, newVariation.unitAbbreviation)

      // Reset the quantity UI for the new variation
      if (clearQuantity) {
        // Shows the quantity row that fits the new variation. A unit row is also unlocked in case
        // a scale reading had locked it.
        when {
          isNonUnitPricedService(scopeRunner) ->
            view.hideAllQuantityRows()
          newVariation.isUnitPriced -> {
            view.showUnitQuantityRow(
                newVariation.unitAbbreviation, newVariation.getQuantityPrecision(),
                shouldFocusOnUnitQuantityRow()
            )
            view.enableUnitQuantityRowAndHideLockIcon()
          }
          else -> view.showQuantityRow()
        }

        // The default or scale quantity is written with callbacks muted, so the quantity listeners
        // do not treat it as an edit. Weight-based variations prefer the last stable scale
        // reading.
        ignoreListenerChanges = true
        if (features.isEnabled(Features.Feature.CAN_USE_SCALES) && isSelectedVariationWeightBased) {
          setLastStableReadingOrDefaultQuantity()
        } else {
          setDefaultQuantity()
        }
        ignoreListenerChanges = false
      }

      updateActionBarText()
      updateActionBarPrimaryButtonState()
      updateQuantitySectionHeader()
      updateQuantityFooter()

      updateTaxesFromTaxEngine()
    }

    private fun setLastStableReadingOrDefaultQuantity() {
      // let yields Unit whenever the last event was a StableReading, so the default is used only
      // when there was none. Otherwise maybeDisplayScaleQuantity's own handling of that reading
      // decides the quantity.
      if ((lastReceivedScaleDisplayEvent as? ScaleDisplayEvent.StableReading)?.let {
            maybeDisplayScaleQuantity(it)
            Unit
          } == null) {
        setDefaultQuantity()
      }
    }

    // Hidden for non-unit-priced services and gift cards. Otherwise it shows the sold-out marker
    // when that feature is on and the variation is sold out, and uses the quantity unit's header
    // or else the generic quantity header.
    private fun updateQuantitySectionHeader() {
      if (isNonUnitPricedService(scopeRunner) || scopeRunner.state.isGiftCard) {
        view.hideQuantitySectionHeader()
        return
      }

      val selectedVariation = scopeRunner.state.selectedVariation
      view.setSoldOutStatusVisibility(
          features.isEnabled(Features.Feature.MARK_VARIATION_AS_SOLD_OUT) &&
              selectedVariation?.isSoldOut == true
      )

      if (selectedVariation?.quantityUnit == null) {
        view.setQuantitySectionHeader(R.string.uppercase_cart_quantity_header)
      } else {
        view.setQuantitySectionHeader(selectedVariation.quantityUnit!!.headerResourceId())
      }
    }

    // Recomputes visibility rather than forcing it on. The field is shown only on an appointment
    // screen with the new catalog feature, for a non-unit-priced service.
    private fun showFixedPriceOverrideField() {
      view.hideOrShowFixedPriceOverridePrice(
          (isAppointmentDetailScreen(scope) && catalogIntegrationController.shouldShowNewFeature() && isNonUnitPricedService(
              scopeRunner
          ))
      )
    }

    private fun hideFixedPriceOverrideField() {
      view.hideOrShowFixedPriceOverridePrice(false)
    }

    /**
     * [ConfigureItemDetailView] callback for when a modifier is selected in
     * a [OrderModifierList].
     */
    fun onModifierSelected(modifierListClientOrdinal: Int, modifierOrdinal: Int) {
      // Toggles one modifier in the selection map for its list. Ignored while the presenter itself
      // is changing checkboxes.
      if (ignoreListenerChanges) return
      val modifierList =
        getModifierListForOrdinal(modifierListClientOrdinal)
      val modifier = getModifierForOrdinal(modifierListClientOrdinal,
          modifierOrdinal)

      val selectedModifierList =
        getOrCreateSelectedModifierList(modifierListClientOrdinal)

      // remove returns the old entry, so a non-null result means the tap unselected an already
      // selected modifier.
      if (selectedModifierList.remove(modifierOrdinal) != null) {
        // This modifier was previously checked; removing it unselects it.
      } else if (modifierList.useMinMaxSelection() &&
          modifierList.minSelectedModifiers == 0 &&
          modifierList.maxSelectedModifiers == 1 &&
          selectedModifierList.size == 1) {
        // 0-1 selection happens as a radio group. Clear current and set the new selection.
        view.setModifierUnchecked(modifierListClientOrdinal, selectedModifierList.firstKey())
        // A 0..1 min-max list acts like a radio group: the previous row is unchecked and the new
        // one recorded. Callbacks are not muted around that uncheck, unlike the branch below, so
        // any callback the view raises for the old row comes back here and is handled by the
        // remove branch.
        selectedModifierList[modifierOrdinal] = modifier
      } else if (modifierList.useMinMaxSelection() &&
          modifierList.maxSelectedModifiers <= selectedModifierList.size) {
        // When the max selection count is already reached, deselect and shake the modifier.
        ignoreListenerChanges = true
        // At the maximum, for example two of two already chosen, the new tap is undone in the view
        // with callbacks muted and the row shakes. Nothing is recorded.
        view.setModifierUnchecked(modifierListClientOrdinal, modifierOrdinal)

        view.showShakeAnimationOnModifier(modifierListClientOrdinal, modifierOrdinal)

        ignoreListenerChanges = false
      } else {
        // This modifier was previously not checked. Record this modifier.
        selectedModifierList[modifierOrdinal] = modifier
      }

      // Recomputed across every list after each change, so the cached flag tracks whether any
      // selected modifier is hidden from the customer.
      val hasHiddenModifier = scopeRunner.state.selectedModifiers.values
          .flatMap { modifiers -> modifiers.values }.any { modifier -> modifier.hideFromCustomer }
      scopeRunner.state.cacheHasHiddenModifier(hasHiddenModifier)

      updateActionBarPrimaryButtonState()
      updateActionBarText()

      updateTaxesFromTaxEngine()
    }

    /** [ConfigureItemDetailView] callback for when a dining option is selected.  */
    fun onDiningOptionSelected(diningOptionIndex: Int) {
      if (ignoreListenerChanges) return
      // The index maps into availableDiningOptions as built by buildDiningOptionSection.
      // Re-selecting the current option does nothing.
      val diningOption = availableDiningOptions[diningOptionIndex]
      if (diningOption != scopeRunner.state.selectedDiningOption) {
        scopeRunner.state.selectedDiningOption = diningOption
        analytics.logTap(RegisterTapName.DINING_OPTION_ITEM_LEVEL_CHANGED)
        // With the tax engine on, the dining option is one of its inputs, so a recompute is
        // requested. Otherwise the tax rows are refreshed locally with callbacks muted.
        if (accountStatusSettings.taxSettings.isTaxEngineEnabled) {
          // Dining option being used as a tax filter in the Tax Engine
          updateTaxesFromTaxEngine()
        } else {
          ignoreListenerChanges = true
          buildOrUpdateTaxesSection(view, updateTaxes = true)
          ignoreListenerChanges = false
        }
      }
    }

    /** [ConfigureItemDetailView] callback for when the note is modified in the view.  */
    fun onNoteChanged(text: String) {
      if (ignoreListenerChanges) return
      scopeRunner.state.note = text
    }

    /** [ConfigureItemDetailView] callback for when the quantity is modified in the view.  */
    fun onQuantityChanged(quantity: Int) {
      // Also ignored while the view restores its saved state, so restoration does not overwrite
      // the quantity held in state.
      if (ignoreListenerChanges || view.isRestoringState) return
      scopeRunner.state.quantity = BigDecimal(quantity)
      updateActionBarText()
      updateTaxesFromTaxEngine()
    }

    fun onUnitQuantityChanged(quantity: BigDecimal) {
      // Same guards as onQuantityChanged. The scale footer is refreshed because its text depends
      // on whether a manual weight was entered.
      if (ignoreListenerChanges || view.isRestoringState) return
      scopeRunner.state.quantity = quantity
      if (features.isEnabled(Features.Feature.CAN_USE_SCALES)) {
        updateQuantityFooter()
      }
      updateActionBarPrimaryButtonState()
      updateActionBarText()
      updateTaxesFromTaxEngine()
    }

    fun onTaxRowChanged(
      view: Checkable,
      taxId: String,
      checked: Boolean
    ) {
      if (ignoreListenerChanges) return
      // On success the tax is marked as manually edited, so later tax engine results leave it
      // alone. setApplicationMethod(MANUAL) is called on the cached tax, and the tax is then
      // applied or removed. On failure the checkbox is flipped back with callbacks muted, so the
      // revert is not handled as another edit.
      val op = object : EmployeePermissionEnforcer.When() {
        override fun success() {
          manuallyEditedTaxIds.add(taxId)
          val tax = availableCartTaxesInOrder!![taxId]?.apply {
            setApplicationMethod(FeeLineItem.ApplicationMethod.MANUAL)
          }
          scopeRunner.state.setTaxApplied(tax, checked)
          if (checked) {
            taxEditAnalytics.itemizationLevelTaxAdded(taxId)
          } else {
            taxEditAnalytics.itemizationLevelTaxRemoved(taxId)
          }
        }

        override fun failure() {
          if (hasView()) {
            // The tax wasn't changed, we need to reset the views checked state.
            ignoreListenerChanges = true
            view.isChecked = !checked
            ignoreListenerChanges = false
          }
        }
      }

      // Permission is required only when the tax-edit protection feature is on; otherwise the
      // change is applied directly.
      if (features.isEnabled(Features.Feature.PROTECT_EDIT_TAX)) {
        employeePermissionEnforcer.runWhenAccessGranted(Permission.EDIT_TAXES_IN_SALE, op)
      } else {
        op.success()
      }
    }

    fun onDiscountRowChanged(
      discountId: String,
      applied: Boolean
    ) {
      if (ignoreListenerChanges) return
      // Resolves the discount to apply or remove from the available and already applied discounts.
      @Suppress("NAME_SHADOWING")
      val discount = ConfigureItemDiscountUtils.getItemScopedDiscount(
          availablePerItemDiscountsInOrder, scopeRunner.state.appliedDiscounts, discountId, applied
      )

      // Applying a passcode-protected discount needs permission. On success the granting employee
      // is looked up by token and recorded with the discount. If no employee is found, or access
      // is denied, the checkbox is cleared. Other changes, including removing a protected
      // discount, record the current employee.
      if (applied && discount.passcodeRequired()) {
        // If approval is required to apply this discount and the user checks it,
        // approval is needed.
        employeePermissionEnforcer.runWhenAccessGranted(Permission.USE_PASSCODE_RESTRICTED_DISCOUNT,
            object : EmployeePermissionEnforcer.When() {
              override fun success() {
                employeeManagement.oneEmployeeProtoByToken(authorizedEmployeeToken)
                    .map { p -> Optional.of(p) }
                    .toSingle(Optional.empty())
                    .subscribeWith(view) { employee ->
                      if (employee is Optional.Present) {
                        scopeRunner.state.setDiscountApplied(discount, applied, employee.value)
                      } else if (hasView()) {
                        view.updateDiscountCheckedState(discountId, false)
                      }
                    }
              }

              // If approval failed, then reset the checkbox.
              override fun failure() {
                if (hasView()) {
                  view.updateDiscountCheckedState(discountId, false)
                }
              }
            })
      } else {
        // Not a passcode/permission restricted discount.
        scopeRunner.state.setDiscountApplied(discount, applied,
            employeeManagement.currentEmployeeInfo.createEmployeeProtoNonNull(res))
      }

      updateTaxesFromTaxEngine()
    }

    private fun hasTaxApplied(taxId: String): Boolean =
      scopeRunner.state.appliedTaxes.containsKey(taxId)

    private fun hasDiscountApplied(discountId: String): Boolean =
      scopeRunner.state.appliedDiscounts.containsKey(discountId)

    /**
     * [ConfigureItemDetailView] callback for when the commit button is hit. A zero quantity
     * deletes the item; otherwise the configuration is committed.
     */
    fun onCommitSelected() {
      // A zero quantity means delete. For new items the primary button is disabled at zero, and
      // onDeleteButtonClicked throws for them.
      if (BigDecimals.isZero(scopeRunner.state.quantity)) {
        onDeleteButtonClicked()
        return
      }

      // The quantity entry type is recorded before commit, so the committed item carries how its
      // weight was obtained.
      if (features.isEnabled(Features.Feature.CAN_USE_SCALES) && isWorkingItem) {
        updateQuantityEntryType()
      }
      val result = scopeRunner.state.commit()
      when (result) {
        ConfigureItemState.CommitResult.NO_SELECTED_VARIATION ->
          warningPopupPresenter.show(
              WarningIds(
                  R.string.configure_item_price_required_dialog_title,
                  R.string.configure_item_price_required_dialog_message
              )
          )
        ConfigureItemState.CommitResult.SUCCESS -> {
          if (hasView()) {
            view.hideKeyboard()
          }
          logAddItemFromConfigurationEditor()
          if (shouldLogScaleEvent && hasConnectedScale) {
            logWeighedItemizationAdded()
          }
          // The host may handle the result itself. Only when it returns false does the presenter
          // exit and announce the commit.
          if (!host.onCommitSuccess(scopeRunner.state, isWorkingItem)) {
            navigator.exit()
            configureItemScreenEventNotifier.detailCommitted()
          }
        }
        else -> throw IllegalStateException("Unrecognized commitResult: $result")
      }
    }

    fun onCancelSelected() {
      // Same host-first rule as commit. The scale cancel event uses the entry type at the moment
      // of cancelling.
      if (!host.onCancelSelected(isWorkingItem)) {
        if (hasView()) {
          view.hideKeyboard()
        }
        if (shouldLogScaleEvent && hasConnectedScale) {
          logWeighedItemizationCanceled()
        }
        navigator.exit()

        // Notify listeners when configure screen is cancelled
        configureItemScreenEventNotifier.detailCancelled()
      }
    }

    /** [ConfigureItemDetailView] callback for when the item is deleted.  */
    fun onDeleteButtonClicked() {
      // New items are never deleted through this screen, and calling this for one throws
      // IllegalStateException.
      check(!isWorkingItem) { "Cannot delete a configuring item from the library!" }

      // Items locked from a ticket need the void permission before they can be deleted.
      if (scopeRunner.state.isConfigurationLockedFromTicket) {
        employeePermissionEnforcer.runWhenAccessGranted(Permission.OPEN_TICKET_VOID,
            object : EmployeePermissionEnforcer.When() {
              override fun success() {
                doDelete()
              }
            })
      } else {
        doDelete()
      }
    }

    private fun doDelete() {
      analytics.logAction(RegisterActionName.OPEN_TICKETS_ITEMIZATION_VOID)
      // Logs the void action before asking the host, and exits only if the host does not handle
      // the deletion.
      if (!host.onDeleteSelected(scopeRunner.state)) {
        navigator.exit()

        // Notify listeners when item is deleted
        configureItemScreenEventNotifier.detailDeleted()
      }
    }

    fun getVariationByIndex(idx: Int): OrderVariation {
      // Throws IndexOutOfBoundsException for an index outside the variation list, including -1.
      return scopeRunner.state.variations[idx]
    }

    private fun updateActionBarText() {
      actionBar.setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, actionbarText)
    }

    /** Called when some container shared by the Cart screen starts visual transition.  */
    fun onStartVisualTransition() {
      host.onStartVisualTransition(RegisterViewName.SELLER_FLOW_CONFIGURE_ITEM_DETAIL, scopeRunner.state)
    }

    private fun getModifierListForOrdinal(
      modifierListClientOrdinal: Int
    ): OrderModifierList {
      // Both lookups throw IllegalStateException when the view reports an ordinal that state does
      // not contain.
      return scopeRunner.state.modifierLists[modifierListClientOrdinal]
          ?: throw IllegalStateException(
              "Item has no modifier list with ordinal $modifierListClientOrdinal")
    }

    private fun getModifierForOrdinal(
      modifierListClientOrdinal: Int,
      modifierOrdinal: Int
    ): OrderModifier {
      val modifierList = getModifierListForOrdinal(modifierListClientOrdinal)
      return modifierList.modifiers[modifierOrdinal] ?: throw IllegalStateException(
          ("Item modifier list ${modifierList.name} ($modifierListClientOrdinal) has no " +
              "modifier with ordinal $modifierOrdinal"))
    }

    /**
     * Helper method to ensure we always return a valid SortedMap without querying/creating it
     * multiple times. It is keyed and sorted by modifier ordinal.
     */
    fun getOrCreateSelectedModifierList(modifierListClientOrdinal: Int):
        SortedMap<Int, OrderModifier> {
          // On first access for an ordinal, stores a new empty TreeMap under it and returns it.
          // updateActionBarPrimaryButtonState calls this for every list, so after it runs each
          // list has an entry, possibly empty.
          var result = scopeRunner.state.selectedModifiers[modifierListClientOrdinal]

          if (result == null) {
            result =
              TreeMap()
            scopeRunner.state.selectedModifiers[modifierListClientOrdinal] = result
          }
          return result
        }

    // Checks in order. A new item needs a non-zero quantity and a selected variation. Except for
    // custom amounts, every min-max list must have a count within its bounds, so 0 selected in a
    // 1..2 list disables the button. Custom amounts and custom item variations then need a total
    // the validator accepts, or no total yet. Anything else enables the button.
    private fun updateActionBarPrimaryButtonState() {
      val backingType = scopeRunner.state.backingType

      if (isWorkingItem) {
        if (BigDecimals.isZero(scopeRunner.state.quantity) || scopeRunner.state.selectedVariation == null) {
          actionBar.setPrimaryButtonEnabled(false)
          return
        }
      }

      if (backingType != Itemization.Configuration.BackingType.CUSTOM_AMOUNT) {
        for (modifierList in scopeRunner.state.modifierLists.values) {
          val selectedModifiersForList =
            getOrCreateSelectedModifierList(modifierList.clientOrdinal).size
          if (modifierList.useMinMaxSelection()) {
            if (selectedModifiersForList < modifierList.minSelectedModifiers ||
                selectedModifiersForList > modifierList.maxSelectedModifiers) {
              actionBar.setPrimaryButtonEnabled(false)
              return
            }
          }
        }
      }
      if (backingType == Itemization.Configuration.BackingType.CUSTOM_AMOUNT ||
          backingType == Itemization.Configuration.BackingType.CUSTOM_ITEM_VARIATION
      ) {
        val total = scopeRunner.state.total
        actionBar.setPrimaryButtonEnabled(total == null || itemAmountValidator.validate(total))
        return
      }

      actionBar.setPrimaryButtonEnabled(true)
    }

    /**
     * Sets up the employee row on appointment screens with multi-staff enabled. Only the first
     * employee attribution is shown.
     */
    private fun updateEmployeeIfService() {
      // Shown only on appointment screens with multi-staff enabled, and only employees allowed to
      // manage all calendars can change it. The row is cleared and then filled with the first
      // attribution's full name, if any.
      if (RegisterTreeKey.get<RegisterTreeKey>(scope!!) is AppointmentConfigureItemDetailScreen &&
          (RegisterTreeKey.get<RegisterTreeKey>(scope!!) as AppointmentConfigureItemDetailScreen).multiStaffEnabled
      ) {

        view.setEmployeeRowVisibility(true)
        view.setEmployeeRowClickEnabled(
            employeeManagement.hasPermission(Permission.MANAGE_ALL_CALENDARS)
        )
        view.clearEmployees()

        scopeRunner.state.employeeAttributions.firstOrNull()?.let {
          view.populateEmployees(EmployeeInfo.createEmployeeInfo(it.employee).getFullName(res))
        }
      } else {
        view.setEmployeeRowVisibility(false)
        view.setEmployeeRowClickEnabled(false)
      }
    }

    /**
     * Sets up the duration row if the item is a service.
     */
    private fun updateDurationIfService() {
      // Each tap on the duration row draws a new token, so the picker result is routed to the
      // duration branch in onEnterScope. The row is visible only when service info applies.
      if (!scopeRunner.isService) {
        view.setDurationRowVisibility(false)
        return
      }

      view.setDurationOnClickListener {
        durationToken = random.nextLong()
        durationPickerRunner.showDurationPickerDialog(
            R.string.duration_title,
            NohoDurationPickerRunner.DurationAndToken(scopeRunner.state.duration, durationToken!!),
            true
        )
      }

      if (showServiceInfo()) {
        view.setDurationRowVisibility(true)
        view.setDuration(durationFormatter.format(scopeRunner.state.duration))
      } else {
        view.setDurationRowVisibility(false)
      }
    }

    /**
     * Sets up the intermission (gap time) row if needed.
     */
    private fun updateIntermissionIfService() {
      // Shown only when service info applies and extra service options exist. Without gap info the
      // duration row opens the picker. With gap info its click does nothing, since the duration is
      // then edited through the gap rows. This overrides the listener from
      // updateDurationIfService, which therefore must run first.
      if (!(showServiceInfo() && catalogIntegrationController.hasExtraServiceOptions())) {
        view.setGapRowContainerVisibility(false)
        return
      }

      val gapTimeInfo = intermissionHelper.getGapTimeInfo(
          scopeRunner.state.intermissions,
          scopeRunner.state.duration
      )

      if (gapTimeInfo == null) {
        view.setDurationOnClickListener {
          durationToken = random.nextLong()
          durationPickerRunner.showDurationPickerDialog(
              R.string.duration_title,
              NohoDurationPickerRunner.DurationAndToken(
                  scopeRunner.state.duration,
                  durationToken!!
              ),
              true
          )
        }
      } else {
        view.setDurationOnClickListener {}
      }

      view.setGapRowInfo(gapTimeInfo)
      view.setGapRowContainerVisibility(true)
    }

    /**
     * Updates the resource row if the item is a service. The row is only shown when `screen` is
     * an [AppointmentConfigureItemDetailScreen].
     */
    private fun updateResourceIfService() {
      // Shown only for services with extra service options and service info on an appointment
      // screen, and the check then requires appointment info. When the row is hidden, no resource
      // data is loaded.
      if (!scopeRunner.isService) {
        view.setResourceContainerVisibility(false)
        return
      }

      val isAppointmentsDetailScreen =
          RegisterTreeKey.get<RegisterTreeKey>(scope!!) is AppointmentConfigureItemDetailScreen
      val setVisible =
        catalogIntegrationController.hasExtraServiceOptions() && showServiceInfo() &&
            isAppointmentsDetailScreen

      view.setResourceContainerVisibility(setVisible)

      if (setVisible) {
        check(isAppointmentsDetailScreen && (RegisterTreeKey.get<RegisterTreeKey>(scope!!) as AppointmentConfigureItemDetailScreen).appointmentItemConfigurationInfo != null) {
          "To assign Resources to Services, `screen` must be an " +
              "AppointmentConfigureItemDetailScreen and AppointmentInfo is required."
        }

        val selectedVariation = scopeRunner.state.selectedVariation!!

        val selectedResourcesObservable =
          selectedResourceFetcher
              .selectedResources(
                  scopeRunner.state.resourceDetails.map { details -> details.resource_token }
              ).toObservable()

        val catalogObjectToken =
          selectedVariation.itemVariation?.catalog_object_reference?.catalog_object_token

        // Availability is checked against the appointment, the item index (or -1 when the item is
        // not being configured from the appointment), the variation's catalog token and the
        // current duration. Without a catalog token the availability source emits nothing, so
        // there is never a pair to combine while connected.
        val eligibleObservable =
          if (catalogObjectToken != null) {
            resourceAvailabilityFetcher.checkAvailability(
                (RegisterTreeKey.get<RegisterTreeKey>(
                    scope!!
                ) as AppointmentConfigureItemDetailScreen).appointmentItemConfigurationInfo!!,
                (RegisterTreeKey.get<RegisterTreeKey>(
                    scope!!
                ) as AppointmentConfigureItemDetailScreen).itemIndex.takeIf { (RegisterTreeKey.get<RegisterTreeKey>(
                    scope!!
                ) as AppointmentConfigureItemDetailScreen).isConfiguringItemFromAppointment() }
                    ?: -1,
                catalogObjectToken,
                Duration.ofMillis(scopeRunner.state.duration.toMillis())
            ).toObservable()
          } else {

            Observable.empty()
          }

        // Every connectivity change restarts the inner work through switchMap. Online, each new
        // combination of selected resources and availability repopulates the rows. Offline, the
        // rows get an empty list and empty availability.
        resourceFetcherDisposable.set(
          connectivityMonitor
              .internetState()
              .switchMap { internetState ->
                when (internetState) {
                  InternetState.CONNECTED -> Observables.combineLatest(
                      selectedResourcesObservable, eligibleObservable
                  ).map { (first, second) ->
                        Triple(
                            internetState,
                            first,
                            second
                        )
                      }
                  InternetState.NOT_CONNECTED -> Observable.just(
                      Triple(
                          internetState,
                          listOf(),
                          ResourceAvailabilityModels.EMPTY
                      )
                  )
                }
              }
              .subscribe { (first, second, third) ->
                view.populateResources(
                    first,
                    resourceHelper.resourceRowData(
                        first,
                        second,
                        third
                    )
                )
              }
        )
      }
    }

    // Service rows apply only to services that are not unit priced and have a selected variation.
    private fun showServiceInfo(): Boolean {
      return scopeRunner.state.selectedVariation != null && isNonUnitPricedService(scopeRunner)
    }

    // Order matters here. The scale is cached before the error check so the event logs the right
    // scale. The error check runs before lastReceivedScaleDisplayEvent is replaced, because it
    // compares with the previous event. Status flags are updated for every variation, but the
    // quantity changes only for weight-based ones.
    fun onScaleDisplayEventReceived(event: ScaleDisplayEvent) {
      cacheConnectedScale(event)
      logIfDeviceErrorDebounced(event)
      lastReceivedScaleDisplayEvent = event

      hasConnectedScale = event !is ScaleDisplayEvent.NoConnectedScale
      hasScaleError = event is ScaleDisplayEvent.DeviceError

      if (!isSelectedVariationWeightBased) {
        return
      }

      if (event is ScaleDisplayEvent.StableReading) {
        maybeDisplayScaleQuantity(event)
      } else if (event is ScaleDisplayEvent.NoConnectedScale || event is ScaleDisplayEvent.DeviceError) {
        // Since the scale isn't reporting stable readings to use, we should not display a quantity
        // to sell
        clearScaleQuantity()
      }

      updateQuantityFooter()
    }

    private fun cacheConnectedScale(event: ScaleDisplayEvent) {
      connectedScale = when (event) {
        is ScaleDisplayEvent.StableReading -> event.hardwareScale
        is ScaleDisplayEvent.DeviceError -> event.hardwareScale
        else -> null
      }
    }

    // Applies a stable reading as the quantity and locks the unit row. An incompatible unit clears
    // any scale quantity. A zero reading is skipped until a reading has been shown; after that,
    // zero is applied like any other weight. When the reading's precision differs from the
    // variation's, a precision override is stored and the row is rebuilt.
    private fun maybeDisplayScaleQuantity(reading: ScaleDisplayEvent.StableReading) {
      hasCompatibleScaleReading =
          reading.isCompatibleWith(
              scopeRunner.state.selectedVariation?.quantityUnit
          )
      if (!hasCompatibleScaleReading) {
        clearScaleQuantity()
        return
      }

      val doNotAllowZeroQuantities = hasDisplayedScaleReading.not() &&
          BigDecimals.isZero(reading.weight)
      if (doNotAllowZeroQuantities) {
        return
      }

      val precision = reading.precision
      val variationPrecision = scopeRunner.state.selectedVariation?.quantityPrecision

      // Only re-render if the UI is not displaying the current weight.
      if (precision != variationPrecision) {
        scopeRunner.state.setQuantityPrecisionOverride(reading.precision)

        showUnitQuantityRow()
      }

      hasDisplayedScaleReading = true

      scopeRunner.state.quantity = reading.weight
      view.disableUnitQuantityRowAndShowLockIcon()
      view.setQuantity(reading.weight)

      updateActionBarPrimaryButtonState()
      updateActionBarText()
    }

    // Undoes quantity and precision only when a scale value was shown, so a manually typed
    // quantity survives a disconnect. The row is always unlocked.
    private fun clearScaleQuantity() {
      // Check if there is quantity to clear.
      if (hasDisplayedScaleReading) {
        setDefaultQuantity()

        scopeRunner.state.clearQuantityPrecisionOverride()
        showUnitQuantityRow()
      }
      view.enableUnitQuantityRowAndHideLockIcon()
      hasDisplayedScaleReading = false
      hasCompatibleScaleReading = false
    }

    // False when there is no selected variation or it has no quantity unit.
    private val isSelectedVariationWeightBased: Boolean
      get() = scopeRunner.state.selectedVariation?.quantityUnit?.let { ItemQuantities.isWeight(it) } ?: false

    // Chooses the first matching footer, in this order: a device error, an incompatible or missing
    // reading, a shown scale reading, a manually entered positive weight, and otherwise no reading
    // yet.
    private fun updateQuantityFooter() {
      if (shouldHideQuantityFooter()) {
        view.hideQuantityFooter()
        return
      }

      view.showQuantityFooterText(
          when {
            hasScaleError ->
              R.string.quantity_footer_error
            !hasCompatibleScaleReading ->
              R.string.quantity_footer_incompatible_unit
            hasDisplayedScaleReading ->
              R.string.quantity_footer_adjust_weight_on_scale
            scopeRunner.state.quantity > BigDecimal.ZERO ->
              R.string.quantity_footer_manual_weight_entry
            else -> R.string.quantity_footer_no_weight_reading
          }
      )
    }

    private fun shouldHideQuantityFooter(): Boolean {
      // If scale is not connected or the selected variation is not weight-based
      // we don't show the quantity footer.
      return !hasConnectedScale || !isSelectedVariationWeightBased
    }

    private fun updateQuantityEntryType() {
      scopeRunner.state.setQuantityEntryType(quantityEntryType)
    }

    // Non-weight items are manual, and a shown scale reading counts as read from the scale.
    // Otherwise a positive quantity with a connected scale counts as manual with a connected
    // scale, and anything else, including zero, as manual.
    private val quantityEntryType: Itemization.QuantityEntryType
      get() =
        if (!isSelectedVariationWeightBased) {
          Itemization.QuantityEntryType.MANUALLY_ENTERED
        } else if (hasDisplayedScaleReading) {
          Itemization.QuantityEntryType.READ_FROM_SCALE
        } else {
          when {
            hasConnectedScale && scopeRunner.state.quantity > BigDecimal.ZERO ->
              Itemization.QuantityEntryType.MANUAL_WITH_CONNECTED_SCALE
            else -> Itemization.QuantityEntryType.MANUALLY_ENTERED
          }
        }

    private fun showUnitQuantityRow() {
      view.showUnitQuantityRow(
          scopeRunner.state.unitAbbreviation,
          scopeRunner.state.quantityPrecision,
          false
      )
    }

    // Cached the latest event that's coming from the connected scale.
    private var lastReceivedScaleDisplayEvent: ScaleDisplayEvent? = null

    // Logs a device error only when it differs from the previous event, so repeated equal errors
    // log once.
    private fun logIfDeviceErrorDebounced(event: ScaleDisplayEvent) {
      if (event is ScaleDisplayEvent.DeviceError && lastReceivedScaleDisplayEvent != event &&
          shouldLogScaleEvent
      ) {
        analytics.logEvent(ScaleDisplayErrorEvent(connectedScale))
      }
    }

    // Records the weight, the unit's localized abbreviation, how the quantity was entered, and the
    // scale.
    private fun logWeighedItemizationAdded() {
      val unit = scopeRunner.state.selectedVariation?.quantityUnit?.measurement_unit
      analytics.logEvent(
          ScaleItemizationAddEvent(
              scopeRunner.state.quantity,
              unit?.localizedAbbreviation(res),
              quantityEntryType,
              connectedScale
          )
      )
    }

    private fun logWeighedItemizationCanceled() {
      analytics.logEvent(
          ScaleItemizationCancelEvent(
              quantityEntryType,
              connectedScale
          )
      )
    }

    // Services priced per unit use the normal quantity rows; other services hide quantity and show
    // the service rows.
    private fun isNonUnitPricedService(runner: ConfigureItemScopeRunner): Boolean {
      return runner.isService && !runner.state.isUnitPriced
    }

    private fun logAddItemFromConfigurationEditor() {
      // Logged only when the refreshed app container is enabled.
      if (containerConfig.isAppRefreshEnabled) {
        analytics.logEvent(CheckoutEventES1.AddItemFromConfigurationEditor)
      }
    }

    // Dagger scope shared by the presenter and this screen's subcomponent, so the component
    // provides one presenter instance.
    @Scope
    @Retention(AnnotationRetention.RUNTIME)
    annotation class SharedScope

    companion object {
      /**
       * Item types whose dining option can be changed per item.
       */
      private val editableDiningOptionTypes = setOf(Item.Type.REGULAR, Item.Type.GIFT_CARD)
    }
  }

  /**
   * Subcomponent for this screen. It adds the amount validator binding and the action bar module,
   * and exposes what the action bar view and the detail view need for injection.
   */
  @Presenter.SharedScope
  @MarinActionBarModule.SharedScope
  @SingleIn(ConfigureItemDetailScreen::class)
  @Subcomponent(
      modules = [GreaterThanZeroAmountValidationModule::class, MarinActionBarModule::class]
  )
  interface Component : MarinActionBarView.Component, ConfigureItemDetailView.Component

  companion object {
    /**
     * Rebuilds the screen from the single ConfigureItemScope written by doWriteToParcel; a null
     * scope throws.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ConfigureItemDetailScreen> =
      ContainerTreeKey.PathCreator.fromParcel { parcel ->
        val parent =
          parcel.readParcelable<ConfigureItemScope>(ConfigureItemScope::class.java.classLoader)!!
        ConfigureItemDetailScreen(parent)
      }
  }
}
