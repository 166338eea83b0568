/*
 * Groups the types that carry reader-library callbacks into the app; the class itself holds no
 * state. The three listener interfaces split callbacks into contact payments, contactless payments
 * and TMN transactions, and CardReaderStatusListener covers card presence. InternalPaymentListener
 * implements all four. It wraps every call in a Runnable and passes it with MAIN_THREAD to an
 * LcrCallbackExecutor, which decides where the delegates actually run.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CrAudioVisualId;
import com.squareup.cardreader.lcr.CrPaymentAccountType;
import com.squareup.cardreader.lcr.CrPaymentCardAction;
import com.squareup.cardreader.lcr.CrPaymentPaymentResult;
import com.squareup.cardreader.lcr.CrPaymentStandardMessage;
import com.squareup.cardreader.lcr.TmnTransactionResult;
import java.util.List;

/**
 * The legacy reader's bridge to the reader library's callbacks: the listeners a legacy feature
 * reports to, and the thread hop between the library and the app.
 */
public final class CardReaderSwig {
  /**
   * Private and empty, so the class serves only as a namespace for its nested types.
   */
  private CardReaderSwig() {
  }

  /** The thread a callback of the reader library is to be handled on. */
  public enum ProcessLcrCallbackThread {
    /** The app's main thread, where the listeners live. */
    MAIN_THREAD,
    /** The thread the library called back on, at once. */
    LCR_THREAD
  }

  /** Runs a library callback on the thread it asks for. */
  public interface LcrCallbackExecutor {
    /**
     * The thread choice travels with each runnable, so one executor serves callbacks meant for
     * either thread.
     */
    void execute(Runnable runnable, ProcessLcrCallbackThread processLcrCallbackThread);
  }

  /** A contact (chip or swipe) payment's progress. */
  public interface PaymentListener {
    void onEmvAuthRequest(byte[] data, boolean cardPresenceRequired, CardInfo cardInfo);

    void onPaymentComplete(byte[] data, CrPaymentPaymentResult paymentResult,
        boolean approvedOffline, CardInfo cardInfo, CrPaymentStandardMessage standardMessage,
        PaymentTimings timings);

    void onListApplications(EmvApplication[] applications);

    void onAccountSelectionRequired(List<CrPaymentAccountType> accounts,
        List<String> languagePreferences, String applicationId);

    void onCardholderNameReceived(CardInfo cardInfo);

    void onSwipePassthrough(byte[] data, CardInfo cardInfo);
  }

  /** A contactless payment's progress, and what the buyer is asked to do. */
  public interface ContactlessListener {
    void onContactlessEmvAuthRequest(byte[] data, boolean cardPresenceRequired, CardInfo cardInfo);

    void onCardActionRequired(CrPaymentCardAction cardAction,
        CrPaymentStandardMessage standardMessage);

    void onAudioVisualRequest(CrAudioVisualId audioVisualId);
  }

  /** An e-money (TMN) transaction's progress. */
  public interface TmnListener {
    void onTmnDataToTmn(String transactionId, byte[] data);

    void onTmnTransactionComplete(TmnTransactionResult result, PaymentTimings timings);

    void onTmnWriteNotify(int balanceBefore, int amount, byte[] miryoData);
  }

  /**
   * What a legacy payment feature reports, each call handed to its listener on the main thread
   * through the executor.
   */
  public static class InternalPaymentListener
      implements PaymentListener, CardReaderStatusListener, ContactlessListener, TmnListener {
    /**
     * These are final and set once in the constructor. Nothing here checks them for null, so a
     * missing delegate would fail only when a runnable reaches it.
     */
    private final LcrCallbackExecutor executor;
    private final PaymentListener paymentListener;
    private final CardReaderStatusListener cardReaderStatusListener;
    private final ContactlessListener contactlessListener;
    private final TmnListener tmnListener;

    /**
     * One object answers all four callback interfaces and routes each to its own delegate. The
     * delegates may be the same object or different ones.
     */
    public InternalPaymentListener(LcrCallbackExecutor executor, PaymentListener paymentListener,
        CardReaderStatusListener cardReaderStatusListener,
        ContactlessListener contactlessListener, TmnListener tmnListener) {
      this.executor = executor;
      this.paymentListener = paymentListener;
      this.cardReaderStatusListener = cardReaderStatusListener;
      this.contactlessListener = contactlessListener;
      this.tmnListener = tmnListener;
    }

    /**
     * All fifteen overrides go through here, so the thread choice for every callback is made in
     * this one place, and no delegate is called directly on the calling thread.
     */
    private void onMain(Runnable runnable) {
      executor.execute(runnable, ProcessLcrCallbackThread.MAIN_THREAD);
    }

    @Override
    public void onEmvAuthRequest(byte[] data, boolean cardPresenceRequired, CardInfo cardInfo) {
      // The lambda captures the array reference itself, not a copy, so the delegate reads the
      // bytes as they are when the runnable runs.
      onMain(() -> paymentListener.onEmvAuthRequest(data, cardPresenceRequired, cardInfo));
    }

    @Override public void onPaymentComplete(byte[] data, CrPaymentPaymentResult paymentResult,
        boolean approvedOffline, CardInfo cardInfo, CrPaymentStandardMessage standardMessage,
        PaymentTimings timings) {
      // All six arguments are passed through unchanged and in the order received.
      onMain(() -> paymentListener.onPaymentComplete(data, paymentResult, approvedOffline, cardInfo,
          standardMessage, timings));
    }

    @Override public void onListApplications(EmvApplication[] applications) {
      // The applications array is handed over by reference, like every array argument in this
      // class.
      onMain(() -> paymentListener.onListApplications(applications));
    }

    @Override public void onAccountSelectionRequired(List<CrPaymentAccountType> accounts,
        List<String> languagePreferences, String applicationId) {
      onMain(() -> paymentListener.onAccountSelectionRequired(accounts, languagePreferences,
          applicationId));
    }

    @Override public void onCardholderNameReceived(CardInfo cardInfo) {
      onMain(() -> paymentListener.onCardholderNameReceived(cardInfo));
    }

    @Override public void onSwipePassthrough(byte[] data, CardInfo cardInfo) {
      onMain(() -> paymentListener.onSwipePassthrough(data, cardInfo));
    }

    /**
     * Status callbacks are queued through the same executor as the payment callbacks.
     */
    @Override public void onFullCommsEstablished(CardReaderInfo cardReaderInfo) {
      onMain(() -> cardReaderStatusListener.onFullCommsEstablished(cardReaderInfo));
    }

    @Override public void onCardInserted(CardReaderInfo cardReaderInfo) {
      onMain(() -> cardReaderStatusListener.onCardInserted(cardReaderInfo));
    }

    @Override public void onCardRemoved(CardReaderInfo cardReaderInfo) {
      onMain(() -> cardReaderStatusListener.onCardRemoved(cardReaderInfo));
    }

    @Override public void onContactlessEmvAuthRequest(byte[] data, boolean cardPresenceRequired,
        CardInfo cardInfo) {
      // Contactless auth requests go to the contactless delegate, not to paymentListener, even
      // though the signature matches onEmvAuthRequest.
      onMain(() -> contactlessListener.onContactlessEmvAuthRequest(data, cardPresenceRequired,
          cardInfo));
    }

    @Override public void onCardActionRequired(CrPaymentCardAction cardAction,
        CrPaymentStandardMessage standardMessage) {
      onMain(() -> contactlessListener.onCardActionRequired(cardAction, standardMessage));
    }

    @Override public void onAudioVisualRequest(CrAudioVisualId audioVisualId) {
      onMain(() -> contactlessListener.onAudioVisualRequest(audioVisualId));
    }

    @Override public void onTmnDataToTmn(String transactionId, byte[] data) {
      onMain(() -> tmnListener.onTmnDataToTmn(transactionId, data));
    }

    @Override
    public void onTmnTransactionComplete(TmnTransactionResult result, PaymentTimings timings) {
      onMain(() -> tmnListener.onTmnTransactionComplete(result, timings));
    }

    @Override public void onTmnWriteNotify(int balanceBefore, int amount, byte[] miryoData) {
      // balanceBefore and amount are copied into the lambda at call time, so 500 and 200 stay 500
      // and 200, while miryoData remains the same array.
      onMain(() -> tmnListener.onTmnWriteNotify(balanceBefore, amount, miryoData));
    }
  }
}
