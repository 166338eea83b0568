/*
 * Builds the display data for the payment method selection screen from the tender options, the
 * amount and limits, the network and offline state, and the connected reader's capabilities.
 * tenderViewData turns each tender option into a row and may add a contactless row at the top.
 * paymentPromptText and actionablePromptText produce the prompt texts above the rows, and
 * getPaymentTypeIconState chooses the reader icon. Every clickable row or prompt sends an Event
 * into the Sink it was given. The class keeps no state of its own: device, store-and-forward and
 * offline-mode facts are read from the injected objects each time a method runs.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod

import android.view.View
import androidx.annotation.StringRes
import com.squareup.CountryCode
import com.squareup.analytics.Analytics
import com.squareup.cardreader.CardReaderHubUtils
import com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities
import com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities.SUPPORTS_DIP_AND_HAS_SS
import com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities.SUPPORTS_ECR_TAP
import com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities.SUPPORTS_EXTERNAL_TAP_AND_HAS_SS
import com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities.SUPPORTS_SWIPE
import com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities.SUPPORTS_TAP_AND_HAS_SS
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.Event
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.Event.AddGiftCardSelected
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.Event.CardOnFileSelected
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.Event.CardSelected
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.Event.CashSelected
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.Event.ContactlessSelected
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.Event.GiftCardSelected
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.Event.InvoiceSelected
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.Event.OtherTenderSelected
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.Event.RecordFullyCompedPayment
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.Event.ReenableContactlessClicked
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.Event.TenderOptionSelection
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.Event.ThirdPartyCardSelected
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.PaymentTypeIconState
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.PaymentTypeIconState.ShowPaymentTypeIcon.PaymentTypeIcon
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.TenderViewData
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.TenderViewData.LegacyTenderViewData
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.TenderViewData.PrimaryActionTenderViewData
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethod.TextData
import com.squareup.checkoutflow.customercheckout.BuyerCheckoutTenderOptionFactory
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption.LegacyTenderOption
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption.TenderOptionKey
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionMap
import com.squareup.checkoutflow.selecttender.tenderoption.UpdatedTenderOption
import com.squareup.checkoutflow.selecttender.tenderoption.UpdatedTenderOption.TenderOptionValue.TenderOptionActionValue
import com.squareup.checkoutflow.selecttender.tenderoption.UpdatedTenderOption.TenderOptionValue.TenderOptionLabelValue
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings
import com.squareup.marketfont.MarketFont
import com.squareup.money.MoneyMath
import com.squareup.money.QuickCashCalculator
import com.squareup.payment.OfflineModeMonitor
import com.squareup.payment.SwedishRounding
import com.squareup.payment.offline.OfflineModeCanBeOffered
import com.squareup.protos.client.devicesettings.TenderSettings.TenderType.CARD
import com.squareup.protos.client.devicesettings.TenderSettings.TenderType.CARD_ON_FILE
import com.squareup.protos.client.devicesettings.TenderSettings.TenderType.CASH
import com.squareup.protos.client.devicesettings.TenderSettings.TenderType.GIFT_CARD
import com.squareup.protos.client.devicesettings.TenderSettings.TenderType.INVOICE
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.sdk.reader.api.R.drawable
import com.squareup.sdk.reader.api.R.string
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.tenderpayment.TenderSettingsManager
import com.squareup.tenderpayment.TenderSettingsManager.TenderAvailability
import com.squareup.text.Formatter
import com.squareup.util.Device
import com.squareup.workflow1.Sink
import javax.inject.Inject

/**
 * Each method works only from its arguments and the injected collaborators. Two calls with the
 * same arguments can differ only if the settings, the device or the offline monitor changed in
 * between.
 */
class SelectMethodWorkflowRenderer @Inject constructor(
  private val quickCashCalculator: QuickCashCalculator,
  private val moneyFormatter: Formatter<Money>,
  private val settings: AccountStatusSettings,
  private val device: Device,
  private val tenderOptionMap: TenderOptionMap,
  private val analytics: Analytics,
  private val offlineModeMonitor: OfflineModeMonitor,
  private val buyerCheckoutTenderOptionFactory: BuyerCheckoutTenderOptionFactory,
  private val customerManagementSettings: CustomerManagementSettings,
  private val offlineModeCanBeOffered: OfflineModeCanBeOffered
) {
  /**
   * These getters read the device, the settings and the offline monitor again on every access. A
   * change in any of them shows up on the next render without building a new renderer.
   */
  private val isTablet: Boolean get() = device.isTablet
  private val isStoreAndForwardEnabled: Boolean get() = settings.storeAndForwardSettings
      .isStoreAndForwardEnabled
  private val isInOfflineMode: Boolean get() = offlineModeMonitor.isInOfflineMode

  /**
   * This is null when no single-transaction offline limit is set. paymentIsAboveOfflineMaximum
   * treats null as having no limit, so paymentOverOfflineMax is reached only when this value is
   * non-null.
   */
  private val transactionOfflineMaximum: Money?
    get() = settings.storeAndForwardSettings.singleTransactionLimit

  /**
   * Maps the tenders in their given order to one row each, so the result holds tenders.size rows,
   * plus one when showContactless adds a row at the top. Inside this method, isInOfflineMode is
   * the parameter, which hides the property of the same name; the prompt methods read the monitor
   * instead. Key options take their text and state from strategies held in tenderOptionMap. Legacy
   * options are worked out here from the tender's type and the flags passed in.
   */
  internal fun tenderViewData(
    sink: Sink<Event>,
    tenders: List<TenderOption>,
    displayedAmount: Money,
    isConnectedToNetwork: Boolean,
    showContactless: Boolean,
    hasCustomer: Boolean,
    hasSplitTender: Boolean,
    hasFulfillmentCreationDetails: Boolean,
    hasExchange: Boolean,
    hasGiftCardOnFile: Boolean,
    isInOfflineMode: Boolean,
    isTakingPaymentForInvoice: Boolean,
    cashAppBuyerDisplay: String?,
    transactionMaximum: Money,
    transactionMinimum: Money,
    invoicingSupported: Boolean
  ): List<TenderViewData> {
    val tenderViewDataList = tenders.map { tenderOption ->
      when (tenderOption) {
        is TenderOptionKey -> {
          // The static option supplies the tap name used for analytics and three strategies. All
          // three strategies are given the same DisplayData below.
          val staticTenderOption = tenderOptionMap.getTenderOption(tenderOption)

          val tapName = staticTenderOption.tapName
          val titleStrategy = staticTenderOption.titleStrategy
          val isEnabledStrategy = staticTenderOption.isEnabledStrategy
          val valueStrategy = staticTenderOption.valueStrategy

          // This is read once for each key option, inside the map, so every strategy call for that
          // row sees the same value.
          val offlineModeCanBeOffered = this.offlineModeCanBeOffered.value()

          // All the inputs are bundled once, so the title, enabled and value strategies decide
          // from one consistent snapshot.
          val updatedTenderOptionData = UpdatedTenderOption.DisplayData(
              displayedAmount, hasSplitTender, isConnectedToNetwork, isInOfflineMode,
              isTakingPaymentForInvoice, cashAppBuyerDisplay, transactionMaximum,
              transactionMinimum, offlineModeCanBeOffered
          )

          // The strategy's title is not a resource id. It goes into secondaryText, and label stays
          // 0, meaning no string resource.
          val title = titleStrategy.invoke(updatedTenderOptionData)
          val isEnabled = isEnabledStrategy.invoke(updatedTenderOptionData)

          val primaryTextData = TextData(
              label = 0,
              value = null,
              key = null,
              color = if (isEnabled) {
                R.color.title_color
              } else {
                R.color.title_color_disabled
              },
              fontWeight = MarketFont.Weight.DEFAULT,
              visibility = View.VISIBLE,
              onClick = null,
              isEnabled = isEnabled,
              secondaryText = title
          )

          // One lambda serves both row types. It logs the tap and then sends the original key, so
          // the receiver can tell which option was chosen.
          val onClicked = {
            analytics.logTap(tapName)
            sink.send(TenderOptionSelection(tenderOption))
          }

          // An action value gives a primary-action row. A label value gives a legacy row with a
          // second text line. Any other value gives a legacy row whose secondary text is null.
          val updatedTenderOptionValue = valueStrategy.invoke(updatedTenderOptionData)

          if (updatedTenderOptionValue is TenderOptionActionValue) {
            PrimaryActionTenderViewData(
                enabled = isEnabled,
                label = primaryTextData,
                action = updatedTenderOptionValue.text,
                onClicked = onClicked,
            )
          } else {
            // The secondary line uses the same enabled and disabled colours as the primary label,
            // so the two lines always grey out together.
            val secondaryTextData = when (updatedTenderOptionValue) {
              is TenderOptionLabelValue ->
                TextData(
                    label = 0,
                    value = null,
                    key = null,
                    color = if (isEnabled) R.color.title_color else R.color.title_color_disabled,
                    fontWeight = MarketFont.Weight.DEFAULT,
                    visibility = View.VISIBLE,
                    onClick = null,
                    isEnabled = isEnabled,
                    secondaryText = updatedTenderOptionValue.text
                )

              else -> null
            }

            LegacyTenderViewData(
                enabled = isEnabled,
                label = primaryTextData,
                secondaryText = secondaryTextData,
                onClicked = onClicked,
                showChevron = false,
                showBadge = false,
                showDetailLayout = false
            )
          }
        }
        is LegacyTenderOption -> {
          // Legacy tenders come from the device settings proto and are branched on tender_type
          // below. Any type not handled there throws.
          val tender = tenderOption.legacyTender

          val supportedConnectivityModes = TenderSettingsManager
              .supportedConnectivityModes(tender)
          
          // ALWAYS is available in every state. ONLINE_ONLY needs both a network and no offline
          // mode. OFFLINE needs either one. For example, with offline mode on and no network,
          // ONLINE_ONLY gives false and OFFLINE gives true.
          val isAvailableInCurrentConnectivityMode = when (supportedConnectivityModes) {
            TenderAvailability.ALWAYS -> true
            TenderAvailability.ONLINE_ONLY -> !isInOfflineMode && isConnectedToNetwork
            TenderAvailability.OFFLINE -> isInOfflineMode || isConnectedToNetwork
          }

          // No branch below sets this back to true. Each branch can only turn a
          // connectivity-enabled row off.
          var isEnabled = isAvailableInCurrentConnectivityMode
          // The label is drawn greyed out when this is false, even if the row stays enabled.
          var isTitleEnabled = true

          // 0 means no label resource. The "Other" tender path keeps it at 0 and shows its name
          // through secondaryText instead.
          @StringRes var tenderText: Int = 0
          var secondaryText: String? = null

          var onClick: (() -> Unit)? = null
          var useDetailLayout = false
          var showChevron = false
          var showBadge = false

          // Check if it's an other tender
          if (tender.tender_type == TenderSettingsManager.LEGACY_OTHER) {

            // If it's an "Other" tender, check if it is the Third Party Card.
            if (tender.legacy_other_tender_type_id ==
                TenderSettingsManager.THIRD_PARTY_CARD.legacy_other_tender_type_id
            ) {
              // The third-party card row always has a label and a click action. Its enabled state
              // comes only from connectivity.
              tenderText = string.record_card_payment

              onClick = {
                sink.send(ThirdPartyCardSelected)
              }
            } else {
              // Special handling for check tender type.
              // If the order total is zero, disabled Check payment type
              if (tender.legacy_other_tender_type_id ==
                  TenderSettingsManager.CHECK.legacy_other_tender_type_id &&
                  MoneyMath.isZero(displayedAmount)) {
                // A Check tender is disabled when the amount is zero, but it still gets its name
                // and click action below when the map has an entry.
                isEnabled = false
              }

              // `also` runs only when the map has a name for this id. Otherwise the row has no
              // label resource, no secondary text and no click action.
              secondaryText = settings.paymentSettings
                  .otherTenderTypeNameMap[tender.legacy_other_tender_type_id]
                  ?.also { tenderName ->
                    tenderText = 0
                    onClick = {
                      sink.send(OtherTenderSelected(tender, checkNotNull(tenderName)))
                    }
                  }
            }
          } else {
            // Card, card on file, gift card, cash and invoice are the only types handled. Any
            // other non-"Other" type throws and stops building the list.
            when (tender.tender_type) {
              CARD -> {
                // The label shows connectivity, but isEnabled already holds that result. This
                // branch only adds the amount-range check on top of it.
                tenderText = if (isAvailableInCurrentConnectivityMode) {
                  string.manual_credit_card_entry
                } else {
                  string.manual_credit_card_entry_offline_mode
                }

                // When the amount is out of range, the row is disabled and gets no click action.
                // When it is in range, the click is set, and the card-acceptance check below can
                // grey the title while the row stays enabled.
                val paymentInRange = isPaymentInRange(
                    displayedAmount, transactionMaximum, transactionMinimum
                )
                if (paymentInRange) {
                  onClick = {
                    sink.send(CardSelected)
                  }
                  // The label is greyed out when the account can't accept cards.
                  if (!settings.onboardingSettings.acceptsCards()) {
                    isTitleEnabled = false
                  }
                } else {
                  isEnabled = false
                }
              }
              // The click set here is the default. It is replaced in both customer branches and
              // cleared again when the amount is out of range, so the range check has the last
              // word.
              CARD_ON_FILE -> {
                onClick = {
                  sink.send(CardOnFileSelected)
                }

                // With a customer linked to the cart, the row shows a chevron instead of an action.
                if (hasCustomer) {
                  tenderText = if (isAvailableInCurrentConnectivityMode) {
                    string.current_customer_cards_on_file
                  } else {
                    string.current_customer_cards_on_file_offline_mode
                  }

                  onClick = null
                  showChevron = true
                } else {
                  // Without a customer, the click action is set only when the tender is available.
                  // Otherwise the value set above stays.
                  tenderText = if (isAvailableInCurrentConnectivityMode) {
                    onClick = {
                      sink.send(CardOnFileSelected)
                    }
                    string.customer_card_on_file
                  } else {
                    string.customer_card_on_file_offline_mode
                  }
                }

                // Checked after the customer branches, so an out-of-range amount removes the click
                // action whichever branch ran.
                val paymentInRange = isPaymentInRange(
                    displayedAmount, transactionMaximum, transactionMinimum
                )

                if (!paymentInRange) {
                  onClick = null
                  isEnabled = false
                }
              }
              // The zero-amount check runs only on the available branch. When the tender is not
              // available, isEnabled is already false from connectivity.
              GIFT_CARD -> {
                tenderText = if (isAvailableInCurrentConnectivityMode) {
                  // A zero amount can't be paid with a gift card.
                  if (MoneyMath.isZero(displayedAmount)) {
                    isEnabled = false
                  }
                  string.manual_gift_card_entry
                } else {
                  string.manual_gift_card_entry_offline_mode
                }

                // When the linked customer can keep cards on file, an existing gift card on file
                // turns the row into a detail layout with no click action. If there is none, the
                // row offers to add one.
                if (hasCustomer && customerManagementSettings.isCardOnFileEnabled()) {
                  onClick = if (hasGiftCardOnFile) {
                    null
                  } else {
                    { sink.send(AddGiftCardSelected) }
                  }

                  useDetailLayout = hasGiftCardOnFile
                } else {
                  // Without that customer path, the click action exists only while the row is
                  // still enabled, so a disabled gift card row sends nothing.
                  onClick = if (isEnabled) {
                    {
                      sink.send(GiftCardSelected)
                    }
                  } else {
                    null
                  }
                  // The label is greyed out when the account can't accept cards.
                  if (isEnabled && !settings.onboardingSettings.acceptsCards()) {
                    isTitleEnabled = false
                  }
                }
              }
              CASH -> {
                tenderText = string.accept_cash

                // Show the quickcash options, if available, in place of accepts cash label.
                if (getQuickCashAmounts(displayedAmount).isNotEmpty()) {
                  showBadge = true
                  onClick = null
                } else {
                  onClick = {
                    sink.send(CashSelected)
                  }
                }
              }
              // The click set here is cleared by every branch below except the one where the
              // invoice can be used.
              INVOICE -> {
                onClick = {
                  sink.send(InvoiceSelected)
                }

                // The checks run in order: support first, then connectivity, then range, split
                // tender, fulfillment details and exchange. The first match sets the label. For
                // example, an in-range order that has both a split tender and an exchange shows
                // the split-tender message.
                tenderText = when {
                  !invoicingSupported -> {
                    isEnabled = false
                    onClick = null
                    string.invoice_unavailable_for_order
                  }

                  isAvailableInCurrentConnectivityMode -> {
                    when {
                      !isPaymentInRange(displayedAmount, transactionMaximum, transactionMinimum) -> {
                        isEnabled = false
                        onClick = null
                        string.invoice
                      }
                      hasSplitTender -> {
                        isEnabled = false
                        onClick = null
                        string.invoice_unavailable_for_split_tender
                      }
                      hasFulfillmentCreationDetails -> {
                        isEnabled = false
                        onClick = null
                        string.invoice_unavailable_for_order
                      }
                      !hasExchange -> {
                        string.invoice
                      }
                      else -> {
                        isEnabled = false
                        onClick = null
                        string.invoice_unavailable_for_exchanges
                      }
                    }
                  }

                  else -> {
                    isEnabled = false
                    onClick = null
                    string.invoice_offline_mode
                  }
                }
              }
              else ->
                throw IllegalStateException("Unsupported tender type: ${tender.tender_type.name}")
            }
          }

          // The label colour needs both isEnabled and isTitleEnabled, but the label's isEnabled
          // follows only the row, so a card-acceptance title can be grey on a row that is enabled.
          // The tender name rides in the label's secondaryText, and the row's own secondaryText
          // stays null.
          LegacyTenderViewData(
              enabled = isEnabled,
              label = TextData(
                  label = tenderText,
                  value = null,
                  key = null,
                  color = if (isEnabled && isTitleEnabled) R.color.title_color else R.color.title_color_disabled,
                  fontWeight = MarketFont.Weight.DEFAULT,
                  visibility = View.VISIBLE,
                  onClick = null,
                  isEnabled = isEnabled,
                  secondaryText = secondaryText
              ),
              secondaryText = null,
              onClicked = onClick,
              showChevron = showChevron,
              showBadge = showBadge,
              showDetailLayout = useDetailLayout
          )
        }
      }
    }

    // The contactless row always goes first. It is disabled when there is no network, when offline
    // mode is on or when the amount is out of range. Its click action is attached in either case.
    return if (showContactless) {
      var isContactlessEnabled = true

      // The contactless row needs a connection, online mode and an amount within the limits.
      if (!isConnectedToNetwork ||
          isInOfflineMode ||
          !isPaymentInRange(displayedAmount, transactionMaximum, transactionMinimum)
      ) {
        // The contactless label uses noho_text_body when enabled, unlike the other rows, which use
        // title_color.
        isContactlessEnabled = false
      }

      val contactlessViewData = LegacyTenderViewData(
          label = TextData(
              label = string.payment_type_contactless_row_phone,
              value = null,
              key = null,
              color = if (isContactlessEnabled) R.color.noho_text_body else R.color
                  .title_color_disabled,
              fontWeight = MarketFont.Weight.DEFAULT,
              visibility = View.VISIBLE,
              onClick = null,
              isEnabled = isContactlessEnabled,
              secondaryText = null
          ),
          secondaryText = null,
          onClicked = { sink.send(ContactlessSelected) },
          enabled = isContactlessEnabled,
          showChevron = false,
          showBadge = false,
          showDetailLayout = false
      )
      // The result is a new list with the contactless row at index 0, followed by the tender rows
      // in order.
      listOf(contactlessViewData).plus(tenderViewDataList)
    } else {
      tenderViewDataList
    }
  }

  /**
   * Both bounds are inclusive, because each helper uses a strict greaterThan. For example, with a
   * minimum of 1.00, an amount of 1.00 is not below the minimum and so is in range.
   */
  internal fun isPaymentInRange(
    displayedAmount: Money?,
    transactionMaximum: Money,
    transactionMinimum: Money
  ): Boolean {
    return !paymentIsBelowMinimum(displayedAmount, transactionMinimum) &&
        !paymentIsAboveMaximum(displayedAmount, transactionMaximum)
  }

  /**
   * Suggestions are made only on tablets, from the amount after Swedish rounding, and only the
   * first MAX_QUICKCASH_OPTIONS are kept.
   */
  internal fun getQuickCashAmounts(amountDue: Money) =
    if (isTablet) {
      quickCashCalculator.buildQuickCashOptions(SwedishRounding.apply(amountDue))
          .take(MAX_QUICKCASH_OPTIONS)
    } else {
      listOf()
    }

  /**
   * The prompt is chosen by precedence. Reader payments being off comes first. Then, outside JP
   * only, an amount below the minimum or above the maximum. Then connectivity. Online, the
   * reader-capability prompt is used. Offline with store-and-forward, the result depends on
   * whether a reader is connected and on the offline limit. Offline without store-and-forward, the
   * no-internet help is shown. isInOfflineMode here is the monitor property.
   */
  internal fun paymentPromptText(
    readerPaymentsEnabled: Boolean,
    isConnectedToNetwork: Boolean,
    displayedAmount: Money,
    transactionMaximum: Money,
    transactionMinimum: Money,
    readerCapabilities: Set<ConnectedReaderCapabilities>,
    primaryTenderOptions: List<TenderOption>,
    primaryTenderViewData: List<TenderViewData>,
    secondaryTenderViewData: List<TenderViewData>,
    showContactlessRow: Boolean,
    buyerCheckoutEnabled: Boolean,
    isX2: Boolean,
    countryCode: CountryCode
  ): TextData =
    if (!readerPaymentsEnabled) {
      TextData(
          label = string.payment_methods_prompt_nfc_not_enabled,
          value = null,
          key = null,
          color = R.color.title_color_disabled,
          fontWeight = MarketFont.Weight.DEFAULT,
          visibility = View.VISIBLE,
          onClick = null,
          isEnabled = false,
          secondaryText = null
      )
    } else if (countryCode != CountryCode.JP &&
        paymentIsBelowMinimum(displayedAmount, transactionMinimum)
    ) {
      // For JP both range branches are skipped, so an out-of-range amount there falls through to
      // the connectivity prompts.
      paymentBelowMinimum(moneyFormatter, transactionMinimum)
    } else if (countryCode != CountryCode.JP &&
        paymentIsAboveMaximum(displayedAmount, transactionMaximum)
    ) {
      paymentAboveMaximum(moneyFormatter, transactionMaximum)
    } else {
      if (isConnectedToNetwork && !isInOfflineMode) {
        supportedCardMethods(
            readerCapabilities, primaryTenderOptions, primaryTenderViewData, secondaryTenderViewData,
            showContactlessRow, buyerCheckoutEnabled, isX2
        )
      } else if (isStoreAndForwardEnabled) {
        // An empty capability set means no reader is connected, so the reader instruction comes
        // before any offline limit check.
        if (readerCapabilities.isEmpty()) {
          offlineConnectReaderInstruction()
        } else {
          if (paymentIsAboveOfflineMaximum(displayedAmount)) {
            paymentOverOfflineMax()
          } else {
            paymentPromptOfflineMode()
          }
        }
      } else {
        paymentPromptNoInternet()
      }
    }

  /**
   * Picks the prompt from the reader's capabilities and the state of the rows. Tap counts only
   * when buyer checkout is off. The when branches are tried in order, so their order decides which
   * message wins.
   */
  private fun supportedCardMethods(
    readerCapabilities: Set<ConnectedReaderCapabilities>,
    primaryTenderOptions: List<TenderOption>,
    primaryTenderViewData: List<TenderViewData>,
    secondaryTenderViewData: List<TenderViewData>,
    showContactlessRow: Boolean,
    buyerCheckoutEnabled: Boolean,
    isX2: Boolean
  ): TextData {
    // Whether any primary or secondary tender is enabled.
    val hasEnabledPrimaryTender = primaryTenderViewData.any { it.enabled }
    val showOtherMethods =
      hasEnabledPrimaryTender ||
          secondaryTenderViewData.any { it.enabled }
    // Each flag is just membership in the capability set. ECR tap is kept apart from the tap flag
    // and is checked only after the contact branches.
    val hasSwipeCapability = readerCapabilities.contains(SUPPORTS_SWIPE)
    val hasTapCapability =
      readerCapabilities.contains(SUPPORTS_TAP_AND_HAS_SS) && !buyerCheckoutEnabled

    val hasContactCapability =
      readerCapabilities.contains(SUPPORTS_DIP_AND_HAS_SS)
    val hasEcrCapability =
      readerCapabilities.contains(SUPPORTS_ECR_TAP)
    return when {
      // With no reader capability and no enabled row there is nothing to offer. X2 gets its own
      // choose-option text in this case too.
      !hasContactCapability &&
          !hasTapCapability &&
          !hasSwipeCapability &&
          !showOtherMethods &&
          !hasEcrCapability -> TextData(
          label = when {
            isX2 -> string.payment_prompt_choose_option_x2
            else -> string.payment_prompt_no_payment_options
          },
          value = null,
          key = null,
          color = R.color.title_color_disabled,
          fontWeight = MarketFont.Weight.DEFAULT,
          visibility = View.VISIBLE,
          onClick = null,
          isEnabled = false,
          secondaryText = null
      )
      // With no reader capability but at least one enabled row, the prompt points to the rows
      // instead.
      !hasContactCapability &&
          !hasTapCapability &&
          !hasSwipeCapability &&
          !hasEcrCapability -> TextData(
          label = when {
            isX2 -> string.payment_prompt_choose_option_x2
            else -> string.payment_prompt_choose_option
          },
          value = null,
          key = null,
          color = R.color.title_color_disabled,
          fontWeight = MarketFont.Weight.DEFAULT,
          visibility = View.VISIBLE,
          onClick = null,
          isEnabled = false,
          secondaryText = null
      )
      // This is reached only when some capability exists, so with no reader the two prompts above
      // win even when buyer checkout is among the primary options.
      primaryTenderOptions.contains(buyerCheckoutTenderOptionFactory.getTenderOptionKey()) -> {
        TextData.empty()
      }
      // ECR does not take part in this test. For example, dip, tap and ECR without swipe skip it
      // and land on the insert-and-tap prompt.
      hasContactCapability && hasSwipeCapability && hasTapCapability -> TextData(
          label =
          if (showContactlessRow) {
            string.payment_prompt_all_options_single_message
          } else {
            string.payment_prompt_all_options
          },
          value = null,
          key = null,
          color = R.color.noho_text_body,
          fontWeight = MarketFont.Weight.MEDIUM,
          visibility = View.VISIBLE,
          onClick = null,
          isEnabled = false,
          secondaryText = null
      )
      hasSwipeCapability && hasContactCapability -> TextData(
          label = string.payment_prompt_swipe_and_insert,
          value = null,
          key = null,
          color = R.color.noho_text_body,
          fontWeight = MarketFont.Weight.MEDIUM,
          visibility = View.VISIBLE,
          onClick = null,
          isEnabled = false,
          secondaryText = null
      )
      hasContactCapability && hasTapCapability -> TextData(
          label = string.payment_prompt_insert_and_tap,
          value = null,
          key = null,
          color = R.color.noho_text_body,
          fontWeight = MarketFont.Weight.MEDIUM,
          visibility = View.VISIBLE,
          onClick = null,
          isEnabled = false,
          secondaryText = null
      )
      // Contact alone, or contact with ECR, shows the insert prompt, because this branch comes
      // before the ECR one.
      hasContactCapability -> TextData(
          label =
          if (showContactlessRow) {
            string.payment_prompt_insert_single_message
          } else {
            string.payment_prompt_insert
          },
          value = null,
          key = null,
          color = R.color.noho_text_body,
          fontWeight = MarketFont.Weight.MEDIUM,
          visibility = View.VISIBLE,
          onClick = null,
          isEnabled = false,
          secondaryText = null
      )
      // This branch is reached only when ECR is present without contact capability.
      hasEcrCapability ->
        TextData(
            label = string.payment_prompt_ecr,
            value = null,
            key = null,
            color = R.color.noho_text_body,
            fontWeight = MarketFont.Weight.MEDIUM,
            visibility = View.VISIBLE,
            onClick = null,
            isEnabled = false,
            secondaryText = null
        )

      else -> TextData(
          label = string.payment_prompt_swipe,
          value = null,
          key = null,
          color = R.color.noho_text_body,
          fontWeight = MarketFont.Weight.MEDIUM,
          visibility = View.VISIBLE,
          onClick = null,
          isEnabled = false,
          secondaryText = null
      )
    }
  }

  /**
   * Used when the device is offline or has no network and store-and-forward is off.
   */
  private fun paymentPromptNoInternet() =
    TextData(
        label = string.payment_methods_prompt_offline_mode_help_text,
        value = null,
        key = null,
        color = R.color.title_color_disabled,
        fontWeight = MarketFont.Weight.DEFAULT,
        visibility = View.VISIBLE,
        onClick = null,
        isEnabled = false,
        secondaryText = null
    )

  /**
   * The formatted offline limit is carried as the "amount" key and value next to the label. This
   * is reached only after paymentIsAboveOfflineMaximum found the limit non-null.
   */
  private fun paymentOverOfflineMax() =
    TextData(
        label = string.payment_type_above_maximum_card_offline,
        key = "amount",
        value = moneyFormatter.format(transactionOfflineMaximum)
            .toString(),
        color = R.color.title_color_disabled,
        fontWeight = MarketFont.Weight.DEFAULT,
        visibility = View.VISIBLE,
        onClick = null,
        isEnabled = false,
        secondaryText = null
    )

  /**
   * Unlike the other offline prompts, this one uses body colour and medium weight.
   */
  private fun paymentPromptOfflineMode() =
    TextData(
        label = string.payment_methods_prompt_offline_mode,
        value = null,
        key = null,
        fontWeight = MarketFont.Weight.MEDIUM,
        color = R.color.noho_text_body,
        visibility = View.VISIBLE,
        onClick = null,
        isEnabled = false,
        secondaryText = null
    )

  /**
   * The formatter is passed in rather than read from the field. paymentPromptText passes
   * moneyFormatter, and the minimum goes out under the "amount" key.
   */
  private fun paymentBelowMinimum(shortMoneyFormatter: Formatter<Money>, transactionMinimum: Money) =
    TextData(
        label = string.payment_type_below_minimum_card,
        key = "amount",
        value = shortMoneyFormatter.format(transactionMinimum)
            .toString(),
        color = R.color.title_color_disabled,
        fontWeight = MarketFont.Weight.DEFAULT,
        visibility = View.VISIBLE,
        onClick = null,
        isEnabled = false,
        secondaryText = null
    )

  /**
   * Builds the same shape as the below-minimum prompt, but for the maximum.
   */
  private fun paymentAboveMaximum(shortMoneyFormatter: Formatter<Money>, transactionMaximum: Money) =
    TextData(
        label = string.payment_type_above_maximum_card,
        key = "amount",
        value = shortMoneyFormatter.format(transactionMaximum)
            .toString(),
        color = R.color.title_color_disabled,
        fontWeight = MarketFont.Weight.DEFAULT,
        visibility = View.VISIBLE,
        onClick = null,
        isEnabled = false,
        secondaryText = null
    )

  /**
   * Shown offline with store-and-forward when no reader is connected.
   */
  private fun offlineConnectReaderInstruction(): TextData =
    TextData(
        label = string.connect_reader_offline_instruction,
        value = null,
        key = null,
        color = R.color.title_color_disabled,
        fontWeight = MarketFont.Weight.DEFAULT,
        visibility = View.VISIBLE,
        onClick = null,
        isEnabled = false,
        secondaryText = null
    )

  /**
   * Only ECR tap capability shows an icon, the animated NFC circle. Every other capability set
   * gives NoPaymentTypeIcon.
   */
  internal fun getPaymentTypeIconState(readerCapabilities: Set<CardReaderHubUtils.ConnectedReaderCapabilities>) =
    if (CardReaderHubUtils.ConnectedReaderCapabilities.SUPPORTS_ECR_TAP in readerCapabilities) PaymentTypeIconState.ShowPaymentTypeIcon(
        PaymentTypeIcon.AnimatedPaymentTypeIcon(drawable.anim_nfc_circle)
    ) else PaymentTypeIconState.NoPaymentTypeIcon

  /**
   * Builds the clickable or informational line below the main prompt. By default it is hidden,
   * disabled, has colour 0 and has no click action. A zero-dollar transaction wins over every
   * other case. After that, only an online, in-range payment without buyer checkout shows an
   * NFC-state message. Offline with store-and-forward shows plain help text, and every other case
   * returns the hidden default.
   */
  internal fun actionablePromptText(
    sink: Sink<Event>,
    nfcState: NfcState,
    isConnectedToNetwork: Boolean,
    displayedAmount: Money,
    transactionMaximum: Money,
    transactionMinimum: Money,
    isZeroDollarTransaction: Boolean,
    showContactlessRow: Boolean,
    buyerCheckoutEnabled: Boolean,
    readerCapabilities: Set<ConnectedReaderCapabilities>,
  ): TextData {
    val hasEcrCapability =
      readerCapabilities.contains(SUPPORTS_ECR_TAP)
    val hasExternalTapAndHasSs =
      readerCapabilities.contains(SUPPORTS_EXTERNAL_TAP_AND_HAS_SS)

    @StringRes var label = 0
    var key: String? = null
    var value: String? = null
    var color = 0
    var fontWeight = MarketFont.Weight.DEFAULT
    // The prompt stays hidden unless one of the cases below fills it in.
    var visibility = View.GONE
    var isEnabled = false
    var onClick: (() -> Unit)? = null
    if (isZeroDollarTransaction) {
      // The record-payment prompt shows the formatted displayed amount and sends
      // RecordFullyCompedPayment when tapped.
      label = string.record_payment_amount
      key = "amount"
      value = moneyFormatter.format(displayedAmount)
          .toString()
      color = R.color.noho_text_button_secondary_enabled
      fontWeight = MarketFont.Weight.MEDIUM
      visibility = View.VISIBLE
      isEnabled = true
      onClick = {
        sink.send(RecordFullyCompedPayment)
      }
    } else {
      // isInOfflineMode here is the monitor property, not a parameter. An out-of-range amount, or
      // buyer checkout being on, leaves the prompt hidden.
      if (isConnectedToNetwork && !isInOfflineMode) { // online
        if (isPaymentInRange(
                displayedAmount, transactionMaximum, transactionMinimum
            )
        ) {

          if (!buyerCheckoutEnabled) {
            when (nfcState) {
              NfcState.AVAILABLE -> {
                // The contactless-row text wins. Otherwise the ECR text needs both ECR tap and
                // external tap with SS, and anything else gets the plain ready text.
                label =
                    if (showContactlessRow) string.contactless_payment_methods_ready_show_contactless_row else
                      if (hasEcrCapability && hasExternalTapAndHasSs) string.contactless_payment_methods_ready_ecr_supported else string.contactless_payment_methods_ready
                color = R.color.title_color_disabled
                visibility = View.VISIBLE
                isEnabled = false
              }

              // This state gets exactly the same label, colour and visibility as AVAILABLE.
              NfcState.AVAILABLE_WITHOUT_TAP -> {
                label =
                  if (showContactlessRow) string.contactless_payment_methods_ready_show_contactless_row else
                    if (hasEcrCapability && hasExternalTapAndHasSs) string.contactless_payment_methods_ready_ecr_supported else string.contactless_payment_methods_ready
                color = R.color.title_color_disabled
                visibility = View.VISIBLE
                isEnabled = false
              }

              // This is the only NFC state that makes the prompt clickable. Tapping it sends
              // ReenableContactlessClicked.
              NfcState.TIMED_OUT -> {
                label = string.contactless_payment_methods_not_ready
                color = R.color.noho_text_button_secondary_enabled
                fontWeight = MarketFont.Weight.MEDIUM
                visibility = View.VISIBLE
                isEnabled = true
                onClick = {
                  sink.send(ReenableContactlessClicked)
                }
              }

              // A disabled NFC state leaves every default in place, so the prompt stays hidden.
              NfcState.DISABLED -> {}
            }
          }
        }
      } else if (isStoreAndForwardEnabled) {
        // Unlike the zero-dollar and timeout prompts, this help text is visible but not clickable.
        label = string.payment_methods_prompt_offline_mode_help_text
        color = R.color.title_color_disabled
        fontWeight = MarketFont.Weight.REGULAR
        visibility = View.VISIBLE
      }
    }
    return TextData(
        label = label,
        key = key,
        value = value,
        color = color,
        fontWeight = fontWeight,
        visibility = visibility,
        onClick = onClick,
        isEnabled = isEnabled,
        secondaryText = null
    )
  }

  /**
   * This is a strict comparison, so an amount equal to the maximum is not above it.
   */
  private fun paymentIsAboveMaximum(displayedAmount: Money?, transactionMaximum: Money) =
    MoneyMath.greaterThan(displayedAmount, transactionMaximum)

  /**
   * The operands are swapped, so an amount equal to the minimum is not counted as below it.
   */
  private fun paymentIsBelowMinimum(displayedAmount: Money?, transactionMinimum: Money) =
    MoneyMath.greaterThan(transactionMinimum, displayedAmount)

  private fun paymentIsAboveOfflineMaximum(
    amount: Money
  ): Boolean {
    // Copying the getter into a local lets Kotlin smart-cast it after the null check, which it
    // won't do for a property with a custom getter. It also keeps both uses on one read. With no
    // limit set, this returns false.
    val transactionOfflineMaximum = transactionOfflineMaximum
    return transactionOfflineMaximum != null &&
        MoneyMath.greaterThan(amount, transactionOfflineMaximum)
  }

  /**
   * Holds the limit used by getQuickCashAmounts.
   */
  companion object {
    // Only the first 4 quick cash suggestions are used.
    private const val MAX_QUICKCASH_OPTIONS = 4
  }
}
