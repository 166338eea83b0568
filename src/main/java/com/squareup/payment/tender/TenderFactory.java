package com.squareup.payment.tender;

import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderHubUtils;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.cashmanagement.CashDrawerShiftManagerForPayments;
import com.squareup.location.LocationProvider;
import com.squareup.money.MoneyBuilder;
import com.squareup.papersignature.PaperSignatureSettings;
import com.squareup.payment.CardConverter;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.payment.TipDeterminerFactory;
import com.squareup.payment.Transaction;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.print.LocalTenderCache;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.server.account.status.OtherTenderType;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.settings.server.SwipeChipCardsSettings;
import com.squareup.text.Formatter;
import com.squareup.util.Res;
import java.util.UUID;
import javax.inject.Inject;
import shadow.com.squareup.Card;

/**
 * Makes the builders of each kind of tender, handing them what the tenders need: the employee who
 * takes them, how their protos are built, the cash drawer shift local tenders are counted in.
 */
public class TenderFactory {
  final RetrofitQueue taskQueue;
  final AccountStatusSettings settings;
  final EmployeeManagement employeeManagement;
  final LocationProvider locationProvider;
  final TenderProtoFactory tenderProtoFactory;
  private final CurrencyCode currencyCode;
  final Res res;
  final Formatter<Money> moneyFormatter;
  final Transaction transaction;
  final CardConverter cardConverter;
  final CardReaderHubUtils cardReaderHubUtils;
  final ActiveCardReader activeCardReader;
  final CardReader remoteCardReader;
  final CashDrawerShiftManagerForPayments cashDrawerShiftManager;
  final PaperSignatureSettings paperSignatureSettings;
  final LocalTenderCache localTenderCache;
  final TipDeterminerFactory tipDeterminerFactory;
  final SwipeChipCardsSettings swipeChipCardsSettings;
  final Features features;
  final OfflineModeMonitor offlineModeMonitor;

  @Inject public TenderFactory(RetrofitQueue taskQueue, AccountStatusSettings settings,
      EmployeeManagement employeeManagement, LocationProvider locationProvider,
      TenderProtoFactory tenderProtoFactory, CurrencyCode currencyCode, Res res,
      Formatter<Money> moneyFormatter, Transaction transaction, CardConverter cardConverter,
      CardReaderHubUtils cardReaderHubUtils, ActiveCardReader activeCardReader,
      CardReader remoteCardReader, CashDrawerShiftManagerForPayments cashDrawerShiftManager,
      PaperSignatureSettings paperSignatureSettings, LocalTenderCache localTenderCache,
      TipDeterminerFactory tipDeterminerFactory, SwipeChipCardsSettings swipeChipCardsSettings,
      Features features, OfflineModeMonitor offlineModeMonitor) {
    this.taskQueue = taskQueue;
    this.settings = settings;
    this.employeeManagement = employeeManagement;
    this.locationProvider = locationProvider;
    this.tenderProtoFactory = tenderProtoFactory;
    this.currencyCode = currencyCode;
    this.res = res;
    this.moneyFormatter = moneyFormatter;
    this.transaction = transaction;
    this.cardConverter = cardConverter;
    this.cardReaderHubUtils = cardReaderHubUtils;
    this.activeCardReader = activeCardReader;
    this.remoteCardReader = remoteCardReader;
    this.cashDrawerShiftManager = cashDrawerShiftManager;
    this.paperSignatureSettings = paperSignatureSettings;
    this.localTenderCache = localTenderCache;
    this.tipDeterminerFactory = tipDeterminerFactory;
    this.swipeChipCardsSettings = swipeChipCardsSettings;
    this.features = features;
    this.offlineModeMonitor = offlineModeMonitor;
  }

  /** A cash tender paying amount, from the tendered cash. */
  public CashTender.Builder createCash(Money amount, Money tendered) {
    CashTender.Builder builder = new CashTender.Builder(this);
    builder.setAmount(amount);
    return builder.setTendered(tendered);
  }

  /** A tender of the seller's own kind paying amount, with the seller's note (may be null). */
  public OtherTender.Builder createOther(OtherTenderType type, String note, Money amount) {
    OtherTender.Builder builder = new OtherTender.Builder(this, type, note);
    builder.setAmount(amount);
    return builder;
  }

  /** A tender of zero, put where a card tender was once nothing is left to pay. */
  public ZeroTender.Builder createZeroToReplaceCard() {
    ZeroTender.Builder builder = new ZeroTender.Builder(this);
    builder.setAmount(MoneyBuilder.of(0, currencyCode));
    return builder;
  }

  /** A no-sale: a tender of zero, taken to open the cash drawer without selling anything. */
  public ZeroTender.Builder createNoSale() {
    ZeroTender.Builder builder = createZeroToReplaceCard();
    builder.noSale = true;
    return builder;
  }

  /** A chip card tender, its amount and card data set as the reader reads the card. */
  public SmartCardTenderBuilder createSmartCard() {
    return new SmartCardTenderBuilder(this);
  }

  /** A swiped or typed-in card. */
  public MagStripeTender.Builder createMagStripe(Card card) {
    return new MagStripeTender.Builder(this).setCard(card);
  }

  /** A card on file, its instrument chosen later. */
  public InstrumentTender.Builder createInstrument() {
    return new InstrumentTender.Builder(this);
  }

  public EmoneyTender.Builder createEmoney() {
    return new EmoneyTender.Builder(this, UUID.randomUUID().toString());
  }
}
