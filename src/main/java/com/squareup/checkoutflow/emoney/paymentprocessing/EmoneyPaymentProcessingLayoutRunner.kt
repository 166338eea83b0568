/*
 * Turns each state of the e-money payment processing screen into the buyer-facing layout. That
 * layout has an action bar title and subtitle, a glyph area holding a spinner glyph or a card
 * reader image, title, subtitle, message and warning text, and one action button. showRendering
 * rewires the button and back handlers on every call, but rebuilds the display only when the
 * rendering differs from the last one shown. updateDisplay first resets the shared views and then
 * fills them for the current state, sending error states through setUpErrorView and
 * getMessageFromError. Factory supplies the formatter and warning text factory, and Binding ties
 * the screen type to its layout and buyer spot.
 */
package com.squareup.checkoutflow.emoney.paymentprocessing

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.squareup.checkout.PAYMENT_PROCESSING_PRIMARY_BUTTON_ID
import com.squareup.checkoutflow.emoney.EmoneyBrandUtil
import com.squareup.checkoutflow.emoney.EmoneyErrorMessage
import com.squareup.checkoutflow.emoney.EmoneyErrorMessage.CurrentBalanceMessage
import com.squareup.checkoutflow.emoney.EmoneyErrorMessage.GenericMessage
import com.squareup.checkoutflow.emoney.EmoneyErrorMessage.GenericNetworkErrorMessage
import com.squareup.checkoutflow.emoney.EmoneyErrorMessage.ReaderMessage
import com.squareup.checkoutflow.emoney.EmoneyErrorMessage.ServerMessage
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.BalanceComplete
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.Complete
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.FatalError
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.MiryoError
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.MiryoError.MiryoInteractions.HasAttemptedMiryo
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.MiryoError.MiryoInteractions.HasNotAttemptedMiryo
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.MiryoError.MiryoInteractions.NoValidReaderConnected
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.Processing
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.Processing.Authorizing
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.Processing.Cancelling
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.Processing.CheckingBalance
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.Processing.Generic
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.Processing.Online
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.Processing.ReceivingError
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.ReaderNotConnected
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.ReadyForTap
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.Retap
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.RetryableError
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.StartingReader
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.TransactionType
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.MarinSpinnerGlyph
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoButtonType
import com.squareup.noho.NohoButtonType.DESTRUCTIVE
import com.squareup.noho.NohoButtonType.PRIMARY
import com.squareup.phrase.Phrase
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.text.Formatter
import com.squareup.ui.buyer.BuyerSpots
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar
import com.squareup.ui.model.resources.FixedText
import com.squareup.debounce.onClickDebounced
import com.squareup.util.setVisibleOrInvisible
import com.squareup.widgets.MessageView
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow.ui.ContainerHints
import com.squareup.workflow.ui.LayoutRunner
import javax.inject.Inject

/**
 * Displays and handles [EmoneyPaymentProcessingScreen].
 */
class EmoneyPaymentProcessingLayoutRunner(
  private val view: View,
  private val moneyFormatter: Formatter<Money>,
  private val emoneyGlyphTextFactory: EmoneyGlyphTextFactory
) : LayoutRunner<EmoneyPaymentProcessingScreen> {
  private val context: Context = view.context
  private val buyerActionBar = view.findViewById<BuyerNohoActionBar>(R.id.buyer_action_bar)
  private val titleView = view.findViewById<TextView>(R.id.glyph_title)
  private val subtitleView = view.findViewById<TextView>(R.id.glyph_subtitle)
  private val messageView = view.findViewById<MessageView>(R.id.glyph_message)
  private val warningView: MessageView = view.findViewById(R.id.glyph_warning)
  private val spinnerContainer = view.findViewById<ViewGroup>(R.id.glyph_container)
  /**
   * Inflated once with no parent and reused across renderings; it is attached to spinnerContainer
   * only by the states that show it, after updateDisplay has cleared the container.
   */
  private val spinnerGlyph = View.inflate(view.context, R.layout.auth_spinner_glyph, null)
      as MarinSpinnerGlyph
  private val actionButton = view.findViewById<NohoButton>(PAYMENT_PROCESSING_PRIMARY_BUTTON_ID)

  // Last rendering shown, so the display is only rebuilt when the rendering changes.
  private var previousRendering: EmoneyPaymentProcessingScreen? = null

  /**
   * Handlers are set before the equality check, so the button and back callbacks always come from
   * the newest rendering even when the display is left untouched.
   */
  override fun showRendering(
    rendering: EmoneyPaymentProcessingScreen,
    containerHints: ContainerHints
  ) {
    updateHandlers(rendering)
    if (rendering != previousRendering) {
      updateDisplay(rendering)
    }
    // Stored after the comparison, so the next call is compared against the rendering shown now.
    previousRendering = rendering
  }

  /**
   * For each state, decides whether back presses and the X up glyph call a callback or are
   * swallowed, and which callback the action button gets. The button listener is replaced only in
   * states that show the button; elsewhere the old listener stays, but updateDisplay hides the
   * button.
   */
  private fun updateHandlers(rendering: EmoneyPaymentProcessingScreen) {
    when (val state = rendering.state) {
      is StartingReader -> setupBackHandling(state.onBackPressed)
      is ReaderNotConnected -> setupBackHandling(state.onBackPressed)
      is ReadyForTap -> setupBackHandling(state.onBackPressed)
      is BalanceComplete -> setupBackHandling(state.onBackPressed)
      is Retap -> disconnectBackHandling()
      is Processing -> disconnectBackHandling()
      is Complete -> {
        setupActionButton(state.onContinue)
        disconnectBackHandling()
      }
      is RetryableError -> {
        setupActionButton(state.onRetry)
        setupBackHandling(state.onBackPressed)
      }
      is FatalError -> {
        setupActionButton(state.onCancel)
        // Fatal errors route both the button and back to the same cancel callback.
        setupBackHandling(state.onCancel)
      }
      is MiryoError -> {
        // HasNotAttemptedMiryo gets a retry button but no back. NoValidReaderConnected gets back
        // only, and its button is hidden in updateDisplay. HasAttemptedMiryo gets both.
        when (val miryoInteractions = state.miryoInteractions) {
          is HasNotAttemptedMiryo -> {
            setupActionButton(miryoInteractions.onRetry)
            disconnectBackHandling()
          }
          is NoValidReaderConnected -> setupBackHandling(miryoInteractions.onBackPressed)
          is HasAttemptedMiryo -> {
            setupActionButton(miryoInteractions.onRetry)
            setupBackHandling(miryoInteractions.onBackPressed)
          }
        }
      }
    }
  }

  /**
   * Sets the action bar from the transaction type, resets the shared views, adds the warning, and
   * then fills the glyph area, texts and button for the current state.
   */
  private fun updateDisplay(data: EmoneyPaymentProcessingScreen) {
    val state = data.state
    val transactionType = data.transactionType

    if (transactionType is TransactionType.Payment) {
      // Only Complete, RetryableError and FatalError carry a balance. For example, a Complete
      // state with a balance yields the with-balance subtitle filled with the brand name and
      // formatted balance; every other state gets the brand-only subtitle.
      val balance = getBalanceFromScreenState(state)
      val subtitleText = if (balance != null) {
        FixedText(
            Phrase.from(context.getString(R.string.emoney_payment_title_with_balance))
                .put("brand", context.getString(EmoneyBrandUtil.getDisplayNameForBrand(data.brand)))
                .put("balance", moneyFormatter.format(balance))
                .format()
                .toString()
        )
      } else {
        FixedText(
            Phrase.from(context.getString(R.string.emoney_payment_title))
                .put("brand", context.getString(EmoneyBrandUtil.getDisplayNameForBrand(data.brand)))
                .format()
                .toString()
        )
      }

      buyerActionBar.setTitle(FixedText(moneyFormatter.format(transactionType.money).toString()))
      buyerActionBar.setSubtitle(subtitleText)
    } else if (transactionType is TransactionType.Miryo) {
      // With showingBalanceCheck the subtitle uses the balance-check wording, otherwise the same
      // brand-only wording as a payment without balance; the title is the formatted amount either
      // way.
      val titleRestId = if (transactionType.showingBalanceCheck) {
        R.string.emoney_payment_title_with_balance_check
      } else {
        R.string.emoney_payment_title
      }
      buyerActionBar.setTitle(FixedText(moneyFormatter.format(transactionType.money).toString()))
      buyerActionBar.setSubtitle(
          FixedText(
              Phrase.from(context.getString(titleRestId))
                  .put("brand", context.getString(EmoneyBrandUtil.getDisplayNameForBrand(data.brand)))
                  .format()
                  .toString()
          )
      )
    } else if (transactionType is TransactionType.CheckBalance) {
      // Balance checks have no amount, so the title is fixed text and the subtitle is just the
      // brand name.
      buyerActionBar.setTitle(FixedText(context.getString(R.string.emoney_check_balance)))
      buyerActionBar.setSubtitle(
          FixedText(context.getString(EmoneyBrandUtil.getDisplayNameForBrand(data.brand)))
      )
    }

    // The glyph area is emptied on each rebuild so the reused spinner glyph can be re-added
    // without already having a parent. The button and subtitle default to hidden, so only the
    // states that show them set them visible again.
    spinnerContainer.removeAllViews()
    actionButton.visibility = View.GONE
    subtitleView.visibility = View.GONE
    messageView.visibility = View.VISIBLE

    // The warning is computed from the whole screen, independent of which state branch runs below.
    updateWarningView(data)

    when (state) {
      is StartingReader -> {
        // StartingReader and Processing reset the shared glyph before adding it, while the other
        // spinner states call a transition method on it instead.
        spinnerGlyph.reset()
        spinnerContainer.addView(spinnerGlyph)
        titleView.text = context.getString(R.string.emoney_reader_not_ready_title)
        messageView.text = null
      }
      is ReaderNotConnected -> {
        spinnerGlyph.transitionToFailure()
        spinnerContainer.addView(spinnerGlyph)
        titleView.text = context.getString(R.string.emoney_reader_disconnected_title)
        messageView.text = context.getString(R.string.emoney_reader_disconnected_subtitle)
      }
      is ReadyForTap -> {
        addCardReaderImage(spinnerContainer)
        // When checkingBalance is true the plain tap prompt is used; otherwise the prompt that
        // includes waiting for the beep is used.
        val promptId = if (state.checkingBalance)
          R.string.emoney_tap_card_prompt
        else
          R.string.emoney_tap_card_wait_for_beep_prompt
        titleView.text = Phrase.from(context.getString(promptId))
            .put("card", context.getString(EmoneyBrandUtil.getDisplayNameForBrand(data.brand)))
            .format()
            .toString()
        messageView.text = null
      }
      is Retap -> {
        addCardReaderImage(spinnerContainer)
        titleView.text = Phrase.from(context.getString(R.string.emoney_tap_again))
            .put("card", context.getString(EmoneyBrandUtil.getDisplayNameForBrand(data.brand)))
            .format()
            .toString()
        // A null error message leaves the message area empty.
        messageView.text = getMessageFromError(state.errorMessage)
      }
      is Processing -> {
        spinnerGlyph.reset()
        spinnerContainer.addView(spinnerGlyph)
        // Generic and Online share a title. ReceivingError shows no title and, below, no message
        // either.
        titleView.text = when (state) {
          is Generic,
          is Online -> context.getString(R.string.emoney_processing_message)
          is CheckingBalance -> context.getString(R.string.emoney_processing)
          is Authorizing -> context.getString(R.string.emoney_authorizing)
          is ReceivingError -> null
          is Cancelling -> context.getString(R.string.emoney_canceling)
        }
        // Only Generic and Online put text under the title.
        messageView.text = when (state) {
          is Generic -> context.getString(R.string.emoney_processing)
          is Online -> context.getString(R.string.emoney_online_processing)
          is ReceivingError,
          is Authorizing,
          is CheckingBalance,
          is Cancelling -> null
        }
      }
      is Complete -> {
        spinnerGlyph.transitionToSuccess()
        spinnerContainer.addView(spinnerGlyph)
        titleView.text = context.getString(R.string.emoney_payment_complete)
        // Only a payment that came through a miryo flow gets the extra subtitle.
        messageView.text = if (state.fromMiryo) {
          context.getString(R.string.emoney_payment_complete_miryo_subtitle)
        } else {
          null
        }
        actionButton.visibility = View.VISIBLE
        actionButton.text = context.getString(R.string.continue_label)
        actionButton.apply(PRIMARY)
      }
      is BalanceComplete -> {
        spinnerGlyph.transitionToSuccess()
        spinnerContainer.addView(spinnerGlyph)
        // The balance goes in the title; no button is shown because the reset above left it
        // hidden.
        titleView.text = Phrase.from(context.getString(R.string.emoney_current_balance_message))
            .put("balance", moneyFormatter.format(state.balance))
            .format()
            .toString()
        messageView.text = null
      }
      is RetryableError -> {
        // Retryable and fatal errors share one layout and differ only in button label and
        // appearance; the button callbacks come from updateHandlers.
        setUpErrorView(
            data.transactionType,
            state.errorMessage,
            R.string.emoney_payment_error_retry,
            PRIMARY
        )
      }
      is FatalError -> {
        setUpErrorView(
            data.transactionType,
            state.errorMessage,
            R.string.emoney_payment_error_cancel,
            DESTRUCTIVE
        )
      }
      is MiryoError -> {
        // The only state that shows subtitleView.
        subtitleView.visibility = View.VISIBLE
        // The message text carries the previous balance in both variants; the no-reader variant
        // swaps in different wording.
        val messageId = if (state.miryoInteractions is NoValidReaderConnected) {
          R.string.emoney_miryo_error_no_reader
        } else {
          R.string.emoney_miryo_error
        }
        spinnerGlyph.transitionToFailure()
        spinnerContainer.addView(spinnerGlyph)
        titleView.text = context.getString(R.string.emoney_unknown_error)
        subtitleView.text = context.getString(R.string.emoney_miryo_error_subtitle)
        messageView.text = Phrase.from(context.getString(messageId))
            .put("previous_balance", moneyFormatter.format(state.previousBalance))
            .format()
            .toString()
        // Hidden exactly when updateHandlers gives the button no callback for this state,
        // NoValidReaderConnected.
        actionButton.setVisibleOrInvisible(
            state.miryoInteractions !is NoValidReaderConnected
        )
        actionButton.text = context.getString(R.string.emoney_verify_balance)
        actionButton.apply(PRIMARY)
      }
    }
  }

  /**
   * getWarningText may return null; the evaluated text or null is handed to setTextAndVisibility
   * either way.
   */
  private fun updateWarningView(screen: EmoneyPaymentProcessingScreen) {
    warningView.setTextAndVisibility(
        emoneyGlyphTextFactory.getWarningText(screen)?.evaluate(context)
    )
  }

  /**
   * Creates a fresh ImageView on each call, which the clearing in updateDisplay then discards. The
   * vector drawable is inflated against a new theme with the dark card reader style applied, and
   * checkNotNull throws IllegalStateException if create returns null.
   */
  private fun addCardReaderImage(container: ViewGroup) {
    container.addView(
        ImageView(container.context).apply {
          val iconResId = R.drawable.icon_r12_reader_no_icon_144
          val theme = resources.newTheme().apply {
            applyStyle(R.style.Cardreader_Dark, true)
          }
          val cardReaderDrawable: VectorDrawableCompat =
            checkNotNull(VectorDrawableCompat.create(resources, iconResId, theme))
          setImageDrawable(cardReaderDrawable)
        }
    )
  }

  /**
   * Gives null for every state other than the three that carry a balance, which selects the
   * brand-only payment subtitle.
   */
  private fun getBalanceFromScreenState(screenState: ScreenState): Money? =
    when (screenState) {
      is Complete -> screenState.balance
      is RetryableError -> screenState.balance
      is FatalError -> screenState.balance
      else -> null
    }

  private fun setUpErrorView(
    transactionType: TransactionType,
    errorMessage: EmoneyErrorMessage,
    actionButtonTextId: Int,
    buttonAppearance: NohoButtonType
  ) {
    // The checks run in order: a failed balance check always gets its own title, even if the error
    // is a miryo CurrentBalanceMessage. Then a CurrentBalanceMessage with fromMiryo gets the miryo
    // title, and anything else gets the generic error title.
    val defaultTitleId = when {
      transactionType is TransactionType.CheckBalance -> R.string.emoney_verify_balance_failed_title
      errorMessage is EmoneyErrorMessage.CurrentBalanceMessage && errorMessage.fromMiryo -> R.string.emoney_payment_error_miryo_title
      else -> R.string.emoney_payment_error_title
    }

    // Reader errors may get a specific title from EmoneyDisplayRequestTextFactory, which receives
    // the default id to fall back on.
    val titleText =
      if (errorMessage is EmoneyErrorMessage.ReaderMessage) {
        EmoneyDisplayRequestTextFactory.getErrorTitleForReaderMessage(
            errorMessage,
            defaultTitleId
        ).evaluate(context)
      } else {
        context.getString(defaultTitleId)
      }

    val messageText = getMessageFromError(errorMessage)

    spinnerGlyph.transitionToFailure()
    spinnerContainer.addView(spinnerGlyph)
    titleView.text = titleText
    messageView.text = messageText
    actionButton.visibility = View.VISIBLE
    actionButton.text = context.getString(actionButtonTextId)
    actionButton.apply(buttonAppearance)
  }

  /**
   * A null error gives null. A ReaderMessage can also give null when the factory has no message
   * for it. A ServerMessage shows its own generic text, and a CurrentBalanceMessage shows the
   * failure subtitle with its formatted balance.
   */
  private fun getMessageFromError(errorMessage: EmoneyErrorMessage?): CharSequence? =
    errorMessage?.let {
      when (it) {
        is ReaderMessage -> EmoneyDisplayRequestTextFactory.getErrorMessageForReaderMessage(it)
            ?.evaluate(context)
        is ServerMessage -> it.genericMessage
        is GenericMessage -> context.getString(R.string.emoney_something_went_wrong)
        is GenericNetworkErrorMessage -> context.getString(R.string.network_error_message)
        is CurrentBalanceMessage ->
          Phrase.from(context.getString(R.string.emoney_miryo_failure_subtitle))
              .put("balance", moneyFormatter.format(it.balance))
              .format()
      }
    }

  /**
   * Callbacks take Unit, so Unit is passed explicitly; clicks go through onClickDebounced.
   */
  private fun setupActionButton(callback: (Unit) -> Unit) {
    actionButton.onClickDebounced { callback(Unit) }
  }

  /**
   * The hardware back handler and the X up glyph call the same callback, and the glyph is shown so
   * the buyer can use it.
   */
  private fun setupBackHandling(callback: (Unit) -> Unit) {
    view.setBackHandler { callback(Unit) }
    buyerActionBar.setupUpGlyph(GlyphTypeface.Glyph.X) { callback(Unit) }
    buyerActionBar.showUpGlyph()
  }

  private fun disconnectBackHandling() {
    // Back presses are swallowed while no handler applies.
    view.setBackHandler {}
    // Hiding the up glyph keeps the X from being tapped in states where back is swallowed.
    buyerActionBar.hideUpGlyph()
  }

  /**
   * Holds the injected dependencies so Binding can build one runner per inflated view.
   */
  class Factory @Inject constructor(
    private val moneyFormatter: Formatter<Money>,
    private val emoneyGlyphTextFactory: EmoneyGlyphTextFactory
  ) {
    fun create(view: View): EmoneyPaymentProcessingLayoutRunner =
      EmoneyPaymentProcessingLayoutRunner(
          view, moneyFormatter, emoneyGlyphTextFactory
      )
  }

  /**
   * Registers the runner for EmoneyPaymentProcessingScreen with the emoney_payment_validation
   * layout, placed in the buyer right spot with the status bar hidden.
   */
  class Binding(
    factory: Factory
  ) : AbstractPosViewBuilder.LayoutBinding by AbstractPosViewBuilder.bindLayout(
      type = EmoneyPaymentProcessingScreen::class,
      layoutId = R.layout.emoney_payment_validation,
      hint = ScreenHint(
          spot = BuyerSpots.BUYER_RIGHT,
          hideStatusBar = true
      ),
      runnerConstructor = factory::create
  )
}
