/*
 * Drives the select-payment-method screen from a stream of workflow screens. On attach it binds
 * the fixed views and subscribes to the stream. Each emission resets the up button and back
 * handler, then rebuilds the list of tender rows for either the primary or the secondary screen
 * key. Each row is built by getLineRowForData on top of createLineRow, then wrapped and appended
 * by addLineRowToPaymentSelectionList, and sends workflow events when tapped. Row-level
 * subscriptions end when the row is detached, which happens when the list is cleared for the next
 * emission. The nested Factory holds the injected formatters, resources and tutorial core and
 * builds one coordinator per screen stream.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod;

import android.content.res.ColorStateList;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.debounce.Debouncers;
import com.squareup.marin.widgets.BorderedLinearLayout;
import com.squareup.marin.widgets.ChevronVisibility;
import com.squareup.marketfont.MarketFont;
import com.squareup.marketfont.MarketTextView;
import com.squareup.phrase.Phrase;
import com.squareup.protos.common.Money;
import com.squareup.sdk.reader.api.R;
import com.squareup.text.Formatter;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.account.view.LineRow;
import com.squareup.util.Res;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.widgets.InteractiveScrollView;
import com.squareup.widgets.PreservedLabelView;
import com.squareup.workflow.pos.legacy.Screen;
import com.squareup.workflow.pos.ui.HandlesBack;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import shadow.com.squareup.coordinators.Coordinator;

public class SelectMethodCoordinator extends Coordinator {

  /**
   * Every emission redraws the screen, and its workflow receives all events sent from the views.
   */
  private final Observable<Screen<SelectMethod.ScreenData, SelectMethod.Event>> screens;
  /**
   * Used for the totals and amounts due, while shortMoneyFormatter is passed only to the quick
   * cash buttons.
   */
  private final Formatter<Money> moneyFormatter;
  private final Formatter<Money> shortMoneyFormatter;
  private final Res res;
  private final TutorialCore tutorialCore;
  /**
   * Set in bindViews on attach; the handlers below assume it is already bound.
   */
  private View upGlyph;
  private TextView transactionTotal;
  private TextView splitTenderTransactionTotal;
  /**
   * Unlike the fields set in bindViews, this one and splitTenderTransactionTotal are looked up
   * again on every primary emission.
   */
  private Button splitTenderButton;
  /**
   * Captured once from the button at bind time, so the NORMAL state can restore the original
   * colors after DISABLED has replaced them with gray.
   */
  private ColorStateList splitTenderButtonTextColors;
  private ViewGroup selectPaymentContainer;

  /**
   * Private; instances are made through Factory.build.
   */
  private SelectMethodCoordinator(
      Observable<Screen<SelectMethod.ScreenData, SelectMethod.Event>> screens,
      Formatter<Money> moneyFormatter,
      Formatter<Money> shortMoneyFormatter,
      Res res,
      TutorialCore tutorialCore
  ) {
    this.res = res;
    this.screens = screens;
    this.moneyFormatter = moneyFormatter;
    this.shortMoneyFormatter = shortMoneyFormatter;
    this.tutorialCore = tutorialCore;
  }

  @Override public void attach(View view) {
    super.attach(view);
    // Must run before the subscriptions, because their handlers read the bound view fields.
    bindViews(view);

    // take(1) runs before filter, so only the very first emission can post the tutorial: if that
    // emission is a secondary screen, nothing is posted, and later primary emissions post nothing
    // either.
    Rx2Views.disposeOnDetach(view, () ->
        screens.take(1)
            .filter(screen -> SelectMethodScreenKeys.isPrimaryScreenKey(screen.key))
            .subscribe(screen -> tutorialCore.post(screen.data.getPrimaryTutorialString())));

    Rx2Views.disposeOnDetach(view, () ->
        screens.subscribe(screen -> {
          // Replaced on each emission so back events always go to the workflow of the latest
          // screen.
          upGlyph.setOnClickListener(Debouncers.debounce(
              v -> screen.workflow.sendEvent(SelectMethod.Event.BackPressed.INSTANCE)));

          HandlesBack.Helper.setBackHandler(view,
              () -> screen.workflow.sendEvent(SelectMethod.Event.BackPressed.INSTANCE));

          // The key alone chooses the layout; a key that is neither primary nor secondary throws
          // inside the subscriber.
          if (SelectMethodScreenKeys.isPrimaryScreenKey(screen.key)) {
            initializeSplitTenderButton(view, screen.data);
            // This label is shown for split payments and hidden for any other primary screen.
            splitTenderTransactionTotal = Views.findById(view, R.id.split_tender_transaction_total);
            if (screen.data.isSplitTenderPayment()) {
              // For example, a total of $30.00 on the second of three payments fills total,
              // current_payment "2" and num_payments "3".
              String splitTenderPredefinedTipText = Phrase.from(view,
                  R.string.split_tender_total_subtitle)
                  .put("total", moneyFormatter.format(screen.data.getTotalAmountDue()))
                  .put("current_payment", String.valueOf(screen.data.getCurrentSplitNumber()))
                  .put("num_payments", String.valueOf(screen.data.getTotalSplits()))
                  .format()
                  .toString();
              splitTenderTransactionTotal.setText(splitTenderPredefinedTipText);
              splitTenderTransactionTotal.setVisibility(View.VISIBLE);
            } else {
              splitTenderTransactionTotal.setVisibility(View.GONE);
            }
            // Shows the amount due for this payment; in a split, the label above carries the whole
            // total.
            transactionTotal.setText(moneyFormatter.format(screen.data.getAmountDue()));
            // Cleared before refilling, otherwise rows from the previous emission would stay in
            // the list.
            clearPaymentMethodLineRows();

            for (SelectMethod.TenderViewData data : screen.data.getPrimaryTenderViewData()) {
              addLineRowToPaymentSelectionList(getLineRowForData(view, data, screen));
            }

            // The "More" row is added only when there is at least one secondary tender.
            if (!screen.data.getSecondaryTenderViewData().isEmpty()) {
              addMoreOption(view, screen);
            }

            updateContactlessPrompt(view, screen.data);

            InteractiveScrollView scrollView =
                (InteractiveScrollView) Views.findById(view, R.id.payment_type_options_scroll_view);

            // Draws a light border only while the list is scrolled away from the top and removes
            // it at the top; the null check keeps the background from being set again on every
            // scroll step.
            scrollView.setListener(new InteractiveScrollView.ScrollViewListener() {
              @Override public void onScrollTopReached() {
                scrollView.setBackgroundResource(0);
                scrollView.invalidate();
              }

              @Override public void onScrollTopNotReached() {
                if (scrollView.getBackground() == null) {
                  scrollView.setBackgroundResource(R.drawable.noho_border_light);
                  scrollView.invalidate();
                }
              }
            });

            ImageView paymentTypeIconView = Views.findById(view, R.id.payment_type_icon);
            // Only the two known icon states are handled; any other state leaves the icon view as
            // it was.
            if (screen.data.getPaymentTypeIconState()
                instanceof SelectMethod.PaymentTypeIconState.ShowPaymentTypeIcon) {
              SelectMethod.PaymentTypeIconState.ShowPaymentTypeIcon.PaymentTypeIcon
                  paymentTypeIcon =
                  ((SelectMethod.PaymentTypeIconState.ShowPaymentTypeIcon) screen.data
                      .getPaymentTypeIconState()).getPaymentTypeIcon();

              int icon = paymentTypeIcon.getId();

              paymentTypeIconView.setImageDrawable(view.getContext().getDrawable(icon));
              paymentTypeIconView.setVisibility(View.VISIBLE);

              if (paymentTypeIcon instanceof SelectMethod.PaymentTypeIconState.ShowPaymentTypeIcon
                  .PaymentTypeIcon.AnimatedPaymentTypeIcon) {
                // Requires the animated icon's resource to be an AnimationDrawable, or the cast
                // fails; starting it through post runs it from the view's message queue rather
                // than inline.
                AnimationDrawable animation = (AnimationDrawable) paymentTypeIconView.getDrawable();
                paymentTypeIconView.post(animation::start);
              }
            } else if (screen.data
                .getPaymentTypeIconState() instanceof SelectMethod.PaymentTypeIconState.NoPaymentTypeIcon) {
              paymentTypeIconView.setVisibility(View.GONE);
            }
          } else if (SelectMethodScreenKeys.isSecondaryScreenKey(screen.key)) {
            // The secondary screen changes only the title and the rows; the split label, prompts
            // and icon keep whatever the last primary emission set.
            transactionTotal.setText(
                res.phrase(R.string.secondary_payment_title_amount)
                    .put("amount", moneyFormatter.format(screen.data.getAmountDue()))
                    .format());

            clearPaymentMethodLineRows();

            for (SelectMethod.TenderViewData data : screen.data.getSecondaryTenderViewData()) {
              addLineRowToPaymentSelectionList(getLineRowForData(view, data, screen));
            }
          } else {
            throw new IllegalStateException("Unrecognized select method key.");
          }
        }));
  }

  /**
   * Stops at the first enabled tender; an empty list gives false.
   */
  private boolean hasEnabledTenders(List<SelectMethod.TenderViewData> tenderViewDataList) {
    for (SelectMethod.TenderViewData data : tenderViewDataList) {
      if (data.getEnabled()) {
        return true;
      }
    }
    return false;
  }

  /**
   * The button label is set in every state. HIDDEN changes only visibility, and NORMAL sets a
   * click listener only when the label has an action.
   */
  private void initializeSplitTenderButton(View view, SelectMethod.ScreenData screenData) {
    splitTenderButton = Views.findById(view, R.id.split_tender_button);
    switch (screenData.getSplitTenderState()) {
      case HIDDEN:
        splitTenderButton.setVisibility(View.GONE);
        break;
      case DISABLED:
        splitTenderButton.setVisibility(View.VISIBLE);
        splitTenderButton.setEnabled(false);
        splitTenderButton.setTextColor(res.getColor(R.color.marin_light_gray));
        break;
      case NORMAL:
        splitTenderButton.setVisibility(View.VISIBLE);
        splitTenderButton.setEnabled(true);
        splitTenderButton.setTextColor(splitTenderButtonTextColors);
        if (screenData.getSplitTenderButtonLabel().getAction() != null) {
          splitTenderButton.setOnClickListener(Debouncers.debounce(v -> screenData
              .getSplitTenderButtonLabel()
              .getAction()
              .invoke()));
        }
        break;
    }
    splitTenderButton.setText(screenData.getSplitTenderButtonLabel().string(res));
  }

  /**
   * The swipe prompt is hidden when its text is GONE. Otherwise it takes its visibility, text,
   * color and weight from the data. The NFC prompt takes its visibility directly from the data.
   */
  private void updateContactlessPrompt(View parent, SelectMethod.ScreenData data) {
    MarketTextView nfcPrompt = Views.findById(parent, R.id.nfc_prompt);
    MarketTextView swipeInsertTapPrompt = Views.findById(parent, R.id.swipe_insert_tap_prompt);
    // Text, color and weight are left untouched while the prompt is GONE.
    if (data.getPaymentPromptText().getVisibility() == View.GONE) {
      swipeInsertTapPrompt.setVisibility(View.GONE);
    } else {
      swipeInsertTapPrompt.setVisibility(data.getPaymentPromptText().getVisibility());
      swipeInsertTapPrompt.setText(data.getPaymentPromptText().string(res));
      swipeInsertTapPrompt.setTextColor(res.getColor(data.getPaymentPromptText().getColor()));
      swipeInsertTapPrompt.setWeight(data.getPaymentPromptText().getWeight());
    }

    // Visibility is applied first, so a GONE prompt is hidden without rewriting its text or
    // listener.
    nfcPrompt.setVisibility(data.getActionablePromptText().getVisibility());
    if (data.getActionablePromptText().getVisibility() != View.GONE) {
      nfcPrompt.setText(data.getActionablePromptText().string(res));
      nfcPrompt.setTextColor(res.getColor(data.getActionablePromptText().getColor()));
      nfcPrompt.setWeight(data.getActionablePromptText().getWeight());
      nfcPrompt.setEnabled(data.getActionablePromptText().getEnabled());
      if (data.getActionablePromptText().getAction() != null) {
        nfcPrompt.setOnClickListener(Debouncers.debounce(v -> data.getActionablePromptText()
            .getAction()
            .invoke()));
      }
    }
  }

  /**
   * Removing the bordered wrappers detaches the rows, which disposes every subscription tied to
   * them with disposeOnDetach.
   */
  private void clearPaymentMethodLineRows() {
    selectPaymentContainer.removeAllViews();
  }

  /**
   * Builds the base row from the enabled flag and the title. Legacy data can add a value, a click
   * action and quick cash, credit-card or gift-card controls. Primary-action data gets an action
   * button instead, and any other data keeps only the title.
   */
  private View getLineRowForData(
      View view,
      SelectMethod.TenderViewData data,
      Screen<SelectMethod.ScreenData, SelectMethod.Event> screen
  ) {
    LineRow paymentOptionRow = createLineRow(view, data.getEnabled());
    paymentOptionRow.setTitle(data.getTitle().string(res));
    paymentOptionRow.setPreservedLabelTextColor(res.getColor(data.getTitle().getColor()));

    if (data instanceof SelectMethod.TenderViewData.LegacyTenderViewData) {
      SelectMethod.TenderViewData.LegacyTenderViewData legacyTenderViewData = (SelectMethod.TenderViewData.LegacyTenderViewData) data;

      if (legacyTenderViewData.getValue() != null) {
        paymentOptionRow.setValue(legacyTenderViewData.getValue().string(res));
        paymentOptionRow.setValueColor(res.getColor(legacyTenderViewData.getValue().getColor()));
      }

      if (legacyTenderViewData.getAction() != null) {
        paymentOptionRow.setOnClickListener(Debouncers.debounce(v -> legacyTenderViewData
            .getAction()
            .invoke()));
      }

      // Quick cash rows drop the selector background and chevron because the cash buttons take the
      // taps.
      if (legacyTenderViewData.getQuickCashTender()) {
        paymentOptionRow.setBackgroundResource(R.drawable.transparent_selector);
        paymentOptionRow.setChevronVisibility(ChevronVisibility.GONE);
        // The quick cash options are sized from the row's measured width.
        Views.waitForMeasure(paymentOptionRow, (v, width, height) -> {
          LinearLayout.LayoutParams layoutParams =
              new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                  ViewGroup.LayoutParams.MATCH_PARENT);
          paymentOptionRow.addView(initializeQuickCashRow(paymentOptionRow, screen),
              layoutParams);
        });
      }

      if (legacyTenderViewData.getCreditCardOnFileTender()) {
        initializeQuickSelectCreditCardOnFile(view,
            screen,
            paymentOptionRow,
            data.getEnabled());
      }

      if (legacyTenderViewData.getGiftCardsOnFileTender()) {
        initializeQuickSelectGiftCardOnFile(view,
            screen,
            paymentOptionRow,
            data.getEnabled());
      }
    } else if (data instanceof SelectMethod.TenderViewData.PrimaryActionTenderViewData) {
      initializePrimaryActionRow(paymentOptionRow, (SelectMethod.TenderViewData.PrimaryActionTenderViewData) data);
    }

    // Applied last so the row's own padding doesn't shrink the space left for the controls added
    // above.
    paymentOptionRow.setPadding(0, 0, 0, 0);

    return paymentOptionRow;
  }

  /**
   * Wraps the data's action in a lambda that returns Unit, as the button's callback requires.
   */
  private void initializePrimaryActionRow(
      LineRow paymentOptionRow,
      SelectMethod.TenderViewData.PrimaryActionTenderViewData data
  ) {
    TenderOptionsView actionRow = new TenderOptionsView(paymentOptionRow.getContext());
    actionRow.setActionButton(
        data.getActionString(),
        data.getEnabled(),
        () -> {
          data.getAction().invoke();
          return Unit.INSTANCE;
        });
    paymentOptionRow.setChevronVisibility(ChevronVisibility.GONE);
    paymentOptionRow.addView(actionRow);
  }

  /**
   * Gives the cash buttons the row width minus the measured title width. For example, a 600 px row
   * with a title measuring 120 px leaves 480 px. It must run after measurement, or getWidth is 0.
   * A picked amount sends QuickCashTenderReceived, and the custom option sends CashSelected.
   */
  private View initializeQuickCashRow(
      LineRow paymentOptionRow,
      Screen<SelectMethod.ScreenData, SelectMethod.Event> screen
  ) {
    CashOptionsView cashOptionsView = new CashOptionsView(paymentOptionRow.getContext());
    PreservedLabelView plv = paymentOptionRow.findViewById(R.id.preserved_label);
    int textWidth = (int) plv.getTitleView().getPaint().measureText(paymentOptionRow.getPreservedTitle(),
        0,
        paymentOptionRow.getPreservedTitle().length());
    cashOptionsView.setCashOptions(
        paymentOptionRow.getWidth() - textWidth,
        screen.data.getQuickCashOptions(),
        shortMoneyFormatter,
        screen.data.getDisableQuickCashOptions(),
        screen.data.getAmountDue());

    Rx2Views.disposeOnDetach(paymentOptionRow,
        () -> cashOptionsView.onCashAmountSelected().subscribe(cashAmount ->
            screen.workflow.sendEvent(new SelectMethod.Event.QuickCashTenderReceived(cashAmount))));

    Rx2Views.disposeOnDetach(paymentOptionRow,
        () -> cashOptionsView.onCustomCashOptionClicked().subscribe(unit ->
            screen.workflow.sendEvent(SelectMethod.Event.CashSelected.INSTANCE)));

    return cashOptionsView;
  }

  private void initializeQuickSelectCreditCardOnFile(
      View view,
      Screen<SelectMethod.ScreenData, SelectMethod.Event> screen,
      LineRow paymentOptionRow,
      boolean enabled) {
    final LinearLayout.LayoutParams layoutParams =
        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
    // The spinner is enabled only when the payment is within card range and the row is enabled.
    final CardsOnFileView
        buttonSpinner = new CardsOnFileView(
        view.getContext(),
        screen.data.getCreditCardOptions(),
        getNumberOfCardsTitle(view, screen.data.getCreditCardOptions()),
        screen.data.isPaymentInCardRange() && enabled,
        false,
        screen.data.isTablet());

    // Out of card range the spinner is still shown but sends no events.
    if (screen.data.isPaymentInCardRange()) {
      // These subscriptions are tied to the row, so they end when the row is removed.
      Rx2Views.disposeOnDetach(paymentOptionRow, () ->
          buttonSpinner.onCardOnFileSelected().subscribe(cardOnFileButtonSpinnerItem ->
              screen.workflow.sendEvent(
                  new SelectMethod.Event.ConfirmChargeCardOnFile(
                      screen.data.getAmountDue(),
                      cardOnFileButtonSpinnerItem.instrumentToken,
                      cardOnFileButtonSpinnerItem.cardNameAndNumber))));

      Rx2Views.disposeOnDetach(paymentOptionRow, () ->
          buttonSpinner.onNumberOfCardsClicked().subscribe(v ->
              screen.workflow.sendEvent(SelectMethod.Event.CardOnFileSelected.INSTANCE)));
    }

    paymentOptionRow.addView(buttonSpinner, layoutParams);
    paymentOptionRow.setChevronVisibility(ChevronVisibility.GONE);
  }

  private void initializeQuickSelectGiftCardOnFile(
      View view,
      Screen<SelectMethod.ScreenData, SelectMethod.Event> screen,
      LineRow paymentOptionRow,
      boolean enabled) {
    final LinearLayout.LayoutParams layoutParams =
        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
    // Unlike the credit-card spinner, its listeners are subscribed whatever the range, and it also
    // reports taps on adding a new card.
    final CardsOnFileView buttonSpinner = new CardsOnFileView(
        view.getContext(),
        screen.data.getGiftCardOptions(),
        getNumberOfCardsTitle(view, screen.data.getGiftCardOptions()),
        screen.data.isPaymentInGiftCardRange() && enabled,
        true,
        screen.data.isTablet());

    Rx2Views.disposeOnDetach(paymentOptionRow, () ->
        buttonSpinner.onCardOnFileSelected().subscribe(cardOnFileButtonSpinnerItem ->
            screen.workflow.sendEvent(
                new SelectMethod.Event.ConfirmChargeCardOnFile(
                    screen.data.getAmountDue(),
                    cardOnFileButtonSpinnerItem.instrumentToken,
                    cardOnFileButtonSpinnerItem.cardNameAndNumber))));

    Rx2Views.disposeOnDetach(paymentOptionRow, () ->
        buttonSpinner.onNumberOfCardsClicked().subscribe(v ->
            screen.workflow.sendEvent(SelectMethod.Event.GiftCardSelected.INSTANCE)));

    Rx2Views.disposeOnDetach(paymentOptionRow, () ->
        buttonSpinner.onAddNewCardClicked().subscribe(v ->
            screen.workflow.sendEvent(SelectMethod.Event.AddGiftCardSelected.INSTANCE)));

    paymentOptionRow.addView(buttonSpinner, layoutParams);
    paymentOptionRow.setChevronVisibility(ChevronVisibility.GONE);
  }

  /**
   * The "many" pattern is used when there is more than one card and the "one" pattern otherwise,
   * zero included; for example, 3 cards give the "many" text with number 3.
   */
  private String getNumberOfCardsTitle(View view, List<CardOnFileSummary> cardList) {
    return Phrase.from(view, cardList.size() > 1 ?
        R.string.customer_number_of_cards_on_file_many :
        R.string.customer_number_of_cards_on_file_one)
        .put("number", cardList.size())
        .format()
        .toString();
  }

  /**
   * The row is enabled when any secondary tender is enabled; when it is disabled, its text turns
   * gray and Android doesn't deliver its clicks, so SecondaryTendersSelected is not sent.
   */
  private void addMoreOption(
      View view,
      Screen<SelectMethod.ScreenData, SelectMethod.Event> screen
  ) {
    boolean tendersEnabled = hasEnabledTenders(screen.data.getSecondaryTenderViewData());
    LineRow paymentOptionRow = createLineRow(view, tendersEnabled);
    paymentOptionRow.setTitle(res.getString(R.string.more));

    paymentOptionRow.setChevronVisibility(ChevronVisibility.VISIBLE);
    paymentOptionRow.setPreservedLabelTextColor(
        res.getColor(R.color.noho_text_body));

    if (!tendersEnabled) {
      paymentOptionRow.setPreservedLabelTextColor(res.getColor(R.color.title_color_disabled));
    }

    paymentOptionRow.setPadding(0, 0, 0, 0);
    paymentOptionRow.setOnClickListener(Debouncers.debounce(v ->
        screen.workflow.sendEvent(SelectMethod.Event.SecondaryTendersSelected.INSTANCE)));

    addLineRowToPaymentSelectionList(paymentOptionRow);
  }

  /**
   * Only enabled rows get the selector background, so disabled rows show no press feedback.
   */
  private LineRow createLineRow(View view, boolean enabled) {
    LineRow paymentOptionRow =
        new LineRow.Builder(view.getContext()).setWeight(MarketFont.Weight.MEDIUM)
            .setChevronVisibility(ChevronVisibility.IF_ENABLED)
            .setTitleTextSize(R.dimen.noho_text_size_body)
            .build();
    paymentOptionRow.setMinimumHeight(res.getDimensionPixelSize(R.dimen.payment_options_row_height));
    paymentOptionRow.setEnabled(enabled);

    if (enabled) {
      paymentOptionRow.setBackgroundResource(R.drawable.noho_selector_row_background);
    }

    return paymentOptionRow;
  }

  /**
   * Wraps the row in a layout with top and bottom borders and appends it after the rows already in
   * the list, so they keep their order.
   */
  private void addLineRowToPaymentSelectionList(View view) {
    BorderedLinearLayout borderedLayout = new BorderedLinearLayout(view.getContext());
    borderedLayout.setHorizontalBorders(true, true);
    borderedLayout.addView(view);

    ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    int index = selectPaymentContainer.getChildCount();
    borderedLayout.setGravity(Gravity.CENTER_VERTICAL);
    selectPaymentContainer.addView(borderedLayout, index, layoutParams);
  }

  private void bindViews(View view) {
    upGlyph = Views.findById(view, R.id.select_payment_up_button);
    transactionTotal = Views.findById(view, R.id.select_method_transaction_total);
    selectPaymentContainer = Views.findById(view, R.id.select_payment_container);
    splitTenderButtonTextColors =
        ((TextView) Views.findById(view, R.id.split_tender_button)).getTextColors();
  }

  /**
   * Holds the shared, injected dependencies so that each screen stream gets its own coordinator
   * through build.
   */
  public static class Factory {
    private final Formatter<Money> moneyFormatter;
    private final Formatter<Money> shortMoneyFormatter;
    private final Res res;
    private final TutorialCore tutorialCore;

    @Inject public Factory(
        Formatter<Money> moneyFormatter,
        Formatter<Money> shortMoneyFormatter,
        Res res,
        TutorialCore tutorialCore
    ) {
      this.moneyFormatter = moneyFormatter;
      this.shortMoneyFormatter = shortMoneyFormatter;
      this.res = res;
      this.tutorialCore = tutorialCore;
    }

    SelectMethodCoordinator build(
        Observable<Screen<SelectMethod.ScreenData, SelectMethod.Event>> screens
    ) {
      return new SelectMethodCoordinator(screens, moneyFormatter, shortMoneyFormatter, res, tutorialCore);
    }
  }
}
