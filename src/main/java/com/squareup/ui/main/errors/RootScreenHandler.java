/*
 * Gives each kind of reader warning shown over the main activity its button and its back behavior.
 * The abstract base turns the parameters a screen carries into the ones shown by copying them with
 * the button that button() picks, and on back it leaves the warning through GoBackAfterWarning.
 * Subclasses override button(), back, chip insertion or from() itself. Helpers build the recurring
 * buttons: reader settings, a system settings page, and a link that falls back to OK. Only the
 * library loading kind keeps state: a pending payment count, fed by a subscription it starts on
 * entering its scope and read when from() builds the message.
 */
package com.squareup.ui.main.errors;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.squareup.api.ApiReaderSettingsController;
import com.squareup.api.ApiTransactionState;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.ui.api.ButtonDescriptor;
import com.squareup.cardreader.ui.api.ReaderWarningParameters;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.payment.NonForwardedPendingTransactionsCounter;
import com.squareup.payment.Transaction;
import com.squareup.queue.QueueServiceStarter;
import com.squareup.sdk.reader.api.R;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.thread.executor.MainThread;
import com.squareup.ui.AndroidNfcState;
import com.squareup.ui.main.ReaderStatusMonitor;
import com.squareup.ui.tender.TenderStarter;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Res;

import javax.inject.Inject;

import shadow.com.squareup.mortar.MortarScopes;
import shadow.mortar.MortarScope;

/**
 * Handles a reader warning shown over the main activity, outside of any payment: back and the
 * default button leave it as the build says ({@link GoBackAfterWarning}); each kind below words
 * its button and what it does.
 */
public abstract class RootScreenHandler extends ReaderWarningScreenHandler {
  /**
   * The settings intents are started from this rather than from an Activity, which is why they
   * need the new task flag.
   */
  protected final Application application;
  /**
   * Read by the TalkBack kind when it chooses its button.
   */
  protected final AccessibilityManager accessibilityManager;
  protected final CardReaderHub cardReaderHub;
  protected final HudToaster hudToaster;
  /**
   * Leaves the warning. Used by the default OK button, by back, by the link button when there is
   * no url and by a chip card inserted on the dip-required warning.
   */
  protected final GoBackAfterWarning goBackAfterWarning;
  protected final AccountStatusSettings settings;
  protected final ApiTransactionState apiTransactionState;
  protected final Transaction transaction;
  protected final TenderStarter tenderStarter;
  protected final ApiReaderSettingsController apiReaderSettingsController;
  /**
   * Opens reader settings, both for the settings button and for back on the blocking update
   * warning.
   */
  protected final ReaderStatusMonitor readerStatusMonitor;
  protected final AndroidNfcState androidNfcState;
  /**
   * Opens a link button's url.
   */
  protected final BrowserLauncher browserLauncher;

  /**
   * Package-private; every subclass below passes all thirteen dependencies through in this order,
   * and the fields are never reassigned.
   */
  RootScreenHandler(Application application, AccessibilityManager accessibilityManager,
      CardReaderHub cardReaderHub, HudToaster hudToaster, GoBackAfterWarning goBackAfterWarning,
      AccountStatusSettings settings, ApiTransactionState apiTransactionState,
      Transaction transaction, TenderStarter tenderStarter,
      ApiReaderSettingsController apiReaderSettingsController,
      ReaderStatusMonitor readerStatusMonitor, AndroidNfcState androidNfcState,
      BrowserLauncher browserLauncher) {
    this.application = application;
    this.accessibilityManager = accessibilityManager;
    this.cardReaderHub = cardReaderHub;
    this.hudToaster = hudToaster;
    this.goBackAfterWarning = goBackAfterWarning;
    this.settings = settings;
    this.apiTransactionState = apiTransactionState;
    this.transaction = transaction;
    this.tenderStarter = tenderStarter;
    this.apiReaderSettingsController = apiReaderSettingsController;
    this.readerStatusMonitor = readerStatusMonitor;
    this.androidNfcState = androidNfcState;
    this.browserLauncher = browserLauncher;
  }

  @Override public ReaderWarningParameters from(ReaderWarningParameters params) {
    // The copy keeps the text, glyph, url and reader id from params and takes the button this kind
    // picks. Example: params with a titleId and no button come back with the same titleId and, by
    // default, an OK button that calls goBack.
    return withButton(params, button(params));
  }

  /** The warning's button: by default, OK leaves it. */
  protected ButtonDescriptor button(ReaderWarningParameters params) {
    // The clicked view is ignored; the click only leaves the warning.
    return new ButtonDescriptor(R.string.ok, view -> goBackAfterWarning.goBack());
  }

  /**
   * Returning true marks the key as handled here, so the back press goes no further than goBack.
   */
  @Override public boolean handleBackPressed() {
    goBackAfterWarning.goBack();
    return true;
  }

  protected ButtonDescriptor readerSettingsButton() {
    // Shared by the firmware update error, post-update disconnect and blocking update kinds.
    return new ButtonDescriptor(R.string.reader_settings, view -> readerStatusMonitor.showReaderSettings());
  }

  /** Opens a page of the device's settings, or the page at [params]' link. */
  protected ButtonDescriptor systemSettingsButton(int textId, String action) {
    // The Application context has no task of its own, so FLAG_ACTIVITY_NEW_TASK is needed for
    // startActivity to open the page. Example: the NFC kind passes Settings.ACTION_NFC_SETTINGS as
    // the action.
    return new ButtonDescriptor(textId, view -> application.startActivity(
        new Intent(action).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
  }

  protected ButtonDescriptor linkButton(ReaderWarningParameters params) {
    // With no url, this gives the same OK button that leaves as the default. With a url, the
    // button shows the learn_more text and opens the url in a browser. button() in the base is not
    // consulted in either case.
    if (params.url == null) return new ButtonDescriptor(R.string.ok, view -> goBackAfterWarning.goBack());
    return new ButtonDescriptor(R.string.learn_more, view -> browserLauncher.launchBrowser(params.url));
  }

  static ReaderWarningParameters withButton(ReaderWarningParameters params, ButtonDescriptor button) {
    // Exactly these eight fields are copied before the given button is set; params itself is not
    // modified.
    return new ReaderWarningParameters.Builder()
        .warningType(params.warningType)
        .glyph(params.glyph)
        .titleId(params.titleId)
        .localizedTitle(params.localizedTitle)
        .messageId(params.messageId)
        .localizedMessage(params.localizedMessage)
        .url(params.url)
        .cardReaderId(params.cardReaderId)
        .defaultButton(button)
        .build();
  }

  /** The device can't take payments with this reader: the link tells why. */
  public static class DeviceUnsupportedScreenHandler extends RootScreenHandler {
    @Inject public DeviceUnsupportedScreenHandler(Application application, AccessibilityManager accessibilityManager, CardReaderHub cardReaderHub, HudToaster hudToaster, GoBackAfterWarning goBackAfterWarning, AccountStatusSettings settings, ApiTransactionState apiTransactionState, Transaction transaction, TenderStarter tenderStarter, ApiReaderSettingsController apiReaderSettingsController, ReaderStatusMonitor readerStatusMonitor, AndroidNfcState androidNfcState, BrowserLauncher browserLauncher) {
      super(application, accessibilityManager, cardReaderHub, hudToaster, goBackAfterWarning, settings, apiTransactionState, transaction, tenderStarter, apiReaderSettingsController, readerStatusMonitor, androidNfcState, browserLauncher);
    }

    @Override protected ButtonDescriptor button(ReaderWarningParameters params) {
      // Learn more when the parameters carry a url, OK otherwise; back keeps the base behavior.
      return linkButton(params);
    }
  }

  /** The card must be dipped: a chip card put in leaves the warning, back to the payment. */
  public static class DipRequiredRootScreenHandler extends RootScreenHandler {
    @Inject public DipRequiredRootScreenHandler(Application application, AccessibilityManager accessibilityManager, CardReaderHub cardReaderHub, HudToaster hudToaster, GoBackAfterWarning goBackAfterWarning, AccountStatusSettings settings, ApiTransactionState apiTransactionState, Transaction transaction, TenderStarter tenderStarter, ApiReaderSettingsController apiReaderSettingsController, ReaderStatusMonitor readerStatusMonitor, AndroidNfcState androidNfcState, BrowserLauncher browserLauncher) {
      super(application, accessibilityManager, cardReaderHub, hudToaster, goBackAfterWarning, settings, apiTransactionState, transaction, tenderStarter, apiReaderSettingsController, readerStatusMonitor, androidNfcState, browserLauncher);
    }

    @Override public void processEmvCardInserted(CardReaderInfo cardReaderInfo) {
      // Any chip card inserted while the warning is up leaves it, whichever reader it came from;
      // removing a card keeps the base no-op.
      goBackAfterWarning.goBack();
    }
  }

  /** The device's own NFC gets in the reader's way: the button opens the NFC settings. */
  public static class DisableNfcWarningScreenHandler extends RootScreenHandler {
    @Inject public DisableNfcWarningScreenHandler(Application application, AccessibilityManager accessibilityManager, CardReaderHub cardReaderHub, HudToaster hudToaster, GoBackAfterWarning goBackAfterWarning, AccountStatusSettings settings, ApiTransactionState apiTransactionState, Transaction transaction, TenderStarter tenderStarter, ApiReaderSettingsController apiReaderSettingsController, ReaderStatusMonitor readerStatusMonitor, AndroidNfcState androidNfcState, BrowserLauncher browserLauncher) {
      super(application, accessibilityManager, cardReaderHub, hudToaster, goBackAfterWarning, settings, apiTransactionState, transaction, tenderStarter, apiReaderSettingsController, readerStatusMonitor, androidNfcState, browserLauncher);
    }

    @Override protected ButtonDescriptor button(ReaderWarningParameters params) {
      // Only the button changes; back still leaves through goBack.
      return systemSettingsButton(R.string.nfc_settings, Settings.ACTION_NFC_SETTINGS);
    }
  }

  /** The reader's update failed: the button goes to the reader settings, to try again. */
  public static class FirmwareUpdateErrorScreenHandler extends RootScreenHandler {
    @Inject public FirmwareUpdateErrorScreenHandler(Application application, AccessibilityManager accessibilityManager, CardReaderHub cardReaderHub, HudToaster hudToaster, GoBackAfterWarning goBackAfterWarning, AccountStatusSettings settings, ApiTransactionState apiTransactionState, Transaction transaction, TenderStarter tenderStarter, ApiReaderSettingsController apiReaderSettingsController, ReaderStatusMonitor readerStatusMonitor, AndroidNfcState androidNfcState, BrowserLauncher browserLauncher) {
      super(application, accessibilityManager, cardReaderHub, hudToaster, goBackAfterWarning, settings, apiTransactionState, transaction, tenderStarter, apiReaderSettingsController, readerStatusMonitor, androidNfcState, browserLauncher);
    }

    @Override protected ButtonDescriptor button(ReaderWarningParameters params) {
      // Only the button changes; back still leaves through goBack.
      return readerSettingsButton();
    }
  }

  /**
   * No overrides, so OK and back both leave. A warning with no type also gets this handler.
   */
  public static class GenericReaderWarningScreenHandler extends RootScreenHandler {
    @Inject public GenericReaderWarningScreenHandler(Application application, AccessibilityManager accessibilityManager, CardReaderHub cardReaderHub, HudToaster hudToaster, GoBackAfterWarning goBackAfterWarning, AccountStatusSettings settings, ApiTransactionState apiTransactionState, Transaction transaction, TenderStarter tenderStarter, ApiReaderSettingsController apiReaderSettingsController, ReaderStatusMonitor readerStatusMonitor, AndroidNfcState androidNfcState, BrowserLauncher browserLauncher) {
      super(application, accessibilityManager, cardReaderHub, hudToaster, goBackAfterWarning, settings, apiTransactionState, transaction, tenderStarter, apiReaderSettingsController, readerStatusMonitor, androidNfcState, browserLauncher);
    }
  }

  /**
   * The reader's library didn't load, so no card is taken: the payments still on the device are
   * sent on, and the message counts them while any wait.
   */
  public static class LibraryLoadingErrorHandler extends RootScreenHandler {
    /**
     * Moves count updates onto the main thread, where from() reads pendingCount.
     */
    private final MainThread mainThread;
    private final NonForwardedPendingTransactionsCounter pendingTransactionsCounter;
    private final Res res;
    private final QueueServiceStarter queueServiceStarter;
    /**
     * Last pending count received, 0 until the first one arrives. Storing it refreshes nothing: it
     * counts only when from() next runs. Whether it is set before the first from() depends on when
     * the counter emits and when the main thread runs the update.
     */
    private int pendingCount;

    /**
     * Dagger matches parameters by type, so the four extra dependencies can sit in the middle of
     * the list.
     */
    @Inject public LibraryLoadingErrorHandler(Application application, AccessibilityManager accessibilityManager, CardReaderHub cardReaderHub, HudToaster hudToaster, GoBackAfterWarning goBackAfterWarning, AccountStatusSettings settings, MainThread mainThread, NonForwardedPendingTransactionsCounter pendingTransactionsCounter, Res res, QueueServiceStarter queueServiceStarter, ApiTransactionState apiTransactionState, Transaction transaction, TenderStarter tenderStarter, ApiReaderSettingsController apiReaderSettingsController, ReaderStatusMonitor readerStatusMonitor, AndroidNfcState androidNfcState, BrowserLauncher browserLauncher) {
      super(application, accessibilityManager, cardReaderHub, hudToaster, goBackAfterWarning, settings, apiTransactionState, transaction, tenderStarter, apiReaderSettingsController, readerStatusMonitor, androidNfcState, browserLauncher);
      this.mainThread = mainThread;
      this.pendingTransactionsCounter = pendingTransactionsCounter;
      this.res = res;
      this.queueServiceStarter = queueServiceStarter;
    }

    @Override public void onEnterScope(MortarScope scope) {
      // The subscription is disposed when the scope exits, so it lives exactly as long as the
      // warning's scope.
      MortarScopes.disposeOnExit(scope, pendingTransactionsCounter.nonForwardedPendingTransactionsCount()
          .subscribe(count -> mainThread.execute(() -> pendingCount = count)));
      // Runs on every entry into the scope, with a string that names the reason.
      queueServiceStarter.start("Reader library failed to load");
    }

    @Override public ReaderWarningParameters from(ReaderWarningParameters params) {
      // Starts from the base copy so that the default OK button is kept.
      ReaderWarningParameters withButton = super.from(params);
      // No pending payments: the parameters as given, plus the button.
      if (pendingCount == 0) return withButton;
      // Otherwise the copy is rebuilt with a formatted message. The presenter prefers localized
      // text, so this message takes the place of any message id. Example: a pendingCount of 3 puts
      // 3 into the phrase's count. Message id, url and card reader id are not set in this copy.
      return new ReaderWarningParameters.Builder()
          .warningType(params.warningType)
          .glyph(params.glyph)
          .titleId(params.titleId)
          .localizedTitle(params.localizedTitle)
          .localizedMessage(res.phrase(R.string.library_loading_error_pending_payments)
              .put("count", pendingCount).format().toString())
          .defaultButton(withButton.defaultButton)
          .build();
    }
  }

  public static class GenericFailedScreenHandler extends RootScreenHandler {
    /**
     * No overrides; this is the handler a canceled payment gets.
     */
    @Inject public GenericFailedScreenHandler(Application application, AccessibilityManager accessibilityManager, CardReaderHub cardReaderHub, HudToaster hudToaster, GoBackAfterWarning goBackAfterWarning, AccountStatusSettings settings, ApiTransactionState apiTransactionState, Transaction transaction, TenderStarter tenderStarter, ApiReaderSettingsController apiReaderSettingsController, ReaderStatusMonitor readerStatusMonitor, AndroidNfcState androidNfcState, BrowserLauncher browserLauncher) {
      super(application, accessibilityManager, cardReaderHub, hudToaster, goBackAfterWarning, settings, apiTransactionState, transaction, tenderStarter, apiReaderSettingsController, readerStatusMonitor, androidNfcState, browserLauncher);
    }
  }

  /** The card was declined: the warning says so when the reader gave no words of its own. */
  public static class PaymentDeclinedScreenHandler extends RootScreenHandler {
    /**
     * Used only for the fallback title.
     */
    private final Res res;

    @Inject public PaymentDeclinedScreenHandler(Application application, AccessibilityManager accessibilityManager, CardReaderHub cardReaderHub, HudToaster hudToaster, GoBackAfterWarning goBackAfterWarning, AccountStatusSettings settings, ApiTransactionState apiTransactionState, Transaction transaction, TenderStarter tenderStarter, ApiReaderSettingsController apiReaderSettingsController, ReaderStatusMonitor readerStatusMonitor, Res res, AndroidNfcState androidNfcState, BrowserLauncher browserLauncher) {
      super(application, accessibilityManager, cardReaderHub, hudToaster, goBackAfterWarning, settings, apiTransactionState, transaction, tenderStarter, apiReaderSettingsController, readerStatusMonitor, androidNfcState, browserLauncher);
      this.res = res;
    }

    @Override public ReaderWarningParameters from(ReaderWarningParameters params) {
      ReaderWarningParameters withButton = super.from(params);
      // A title from either source wins, leaving only the added button. Example: localizedTitle
      // null and titleId -1 would give an empty title in the presenter, so the declined title is
      // put in instead.
      if (params.localizedTitle != null || params.titleId != -1) return withButton;
      // The rebuild keeps type, glyph and both message forms, and leaves title id, url and card
      // reader id unset.
      return new ReaderWarningParameters.Builder()
          .warningType(params.warningType)
          .glyph(params.glyph)
          .localizedTitle(res.getString(R.string.payment_declined_title))
          .messageId(params.messageId)
          .localizedMessage(params.localizedMessage)
          .defaultButton(withButton.defaultButton)
          .build();
    }
  }

  /** The reader went away after its update: the button goes to the reader settings to connect it. */
  public static class PostFwupDisconnectScreenHandler extends RootScreenHandler {
    @Inject public PostFwupDisconnectScreenHandler(Application application, AccessibilityManager accessibilityManager, CardReaderHub cardReaderHub, HudToaster hudToaster, GoBackAfterWarning goBackAfterWarning, AccountStatusSettings settings, ApiTransactionState apiTransactionState, Transaction transaction, TenderStarter tenderStarter, ApiReaderSettingsController apiReaderSettingsController, ReaderStatusMonitor readerStatusMonitor, AndroidNfcState androidNfcState, BrowserLauncher browserLauncher) {
      super(application, accessibilityManager, cardReaderHub, hudToaster, goBackAfterWarning, settings, apiTransactionState, transaction, tenderStarter, apiReaderSettingsController, readerStatusMonitor, androidNfcState, browserLauncher);
    }

    @Override protected ButtonDescriptor button(ReaderWarningParameters params) {
      // Only the button changes; back still leaves through goBack.
      return readerSettingsButton();
    }
  }

  /**
   * No overrides: OK and back both leave.
   */
  public static class R6LowBatteryScreenHandler extends RootScreenHandler {
    @Inject public R6LowBatteryScreenHandler(Application application, AccessibilityManager accessibilityManager, CardReaderHub cardReaderHub, HudToaster hudToaster, GoBackAfterWarning goBackAfterWarning, AccountStatusSettings settings, ApiTransactionState apiTransactionState, Transaction transaction, TenderStarter tenderStarter, ApiReaderSettingsController apiReaderSettingsController, ReaderStatusMonitor readerStatusMonitor, AndroidNfcState androidNfcState, BrowserLauncher browserLauncher) {
      super(application, accessibilityManager, cardReaderHub, hudToaster, goBackAfterWarning, settings, apiTransactionState, transaction, tenderStarter, apiReaderSettingsController, readerStatusMonitor, androidNfcState, browserLauncher);
    }
  }

  /**
   * No overrides: OK and back both leave, as for the R6 kind.
   */
  public static class R12LowBatteryScreenHandler extends RootScreenHandler {
    @Inject public R12LowBatteryScreenHandler(Application application, AccessibilityManager accessibilityManager, CardReaderHub cardReaderHub, HudToaster hudToaster, GoBackAfterWarning goBackAfterWarning, AccountStatusSettings settings, ApiTransactionState apiTransactionState, Transaction transaction, TenderStarter tenderStarter, ApiReaderSettingsController apiReaderSettingsController, ReaderStatusMonitor readerStatusMonitor, AndroidNfcState androidNfcState, BrowserLauncher browserLauncher) {
      super(application, accessibilityManager, cardReaderHub, hudToaster, goBackAfterWarning, settings, apiTransactionState, transaction, tenderStarter, apiReaderSettingsController, readerStatusMonitor, androidNfcState, browserLauncher);
    }
  }

  /** The reader takes no payment until it is updated: both the button and back go to its settings. */
  public static class R12BlockingUpdateScreenHandler extends RootScreenHandler {
    @Inject public R12BlockingUpdateScreenHandler(Application application, AccessibilityManager accessibilityManager, CardReaderHub cardReaderHub, HudToaster hudToaster, GoBackAfterWarning goBackAfterWarning, AccountStatusSettings settings, ApiTransactionState apiTransactionState, Transaction transaction, TenderStarter tenderStarter, ApiReaderSettingsController apiReaderSettingsController, ReaderStatusMonitor readerStatusMonitor, AndroidNfcState androidNfcState, BrowserLauncher browserLauncher) {
      super(application, accessibilityManager, cardReaderHub, hudToaster, goBackAfterWarning, settings, apiTransactionState, transaction, tenderStarter, apiReaderSettingsController, readerStatusMonitor, androidNfcState, browserLauncher);
    }

    @Override protected ButtonDescriptor button(ReaderWarningParameters params) {
      return readerSettingsButton();
    }

    /**
     * Back goes to reader settings rather than through GoBackAfterWarning, and it is still
     * reported as handled.
     */
    @Override public boolean handleBackPressed() {
      readerStatusMonitor.showReaderSettings();
      return true;
    }
  }

  /**
   * No overrides: OK and back both leave.
   */
  public static class SecureSessionFailedHandler extends RootScreenHandler {
    @Inject public SecureSessionFailedHandler(Application application, AccessibilityManager accessibilityManager, CardReaderHub cardReaderHub, HudToaster hudToaster, GoBackAfterWarning goBackAfterWarning, AccountStatusSettings settings, ApiTransactionState apiTransactionState, Transaction transaction, TenderStarter tenderStarter, ApiReaderSettingsController apiReaderSettingsController, ReaderStatusMonitor readerStatusMonitor, AndroidNfcState androidNfcState, BrowserLauncher browserLauncher) {
      super(application, accessibilityManager, cardReaderHub, hudToaster, goBackAfterWarning, settings, apiTransactionState, transaction, tenderStarter, apiReaderSettingsController, readerStatusMonitor, androidNfcState, browserLauncher);
    }
  }

  /** TalkBack is on, which the card entry can't be used with: the button opens the accessibility settings. */
  public static class TalkBackEnabledScreenHandler extends RootScreenHandler {
    @Inject public TalkBackEnabledScreenHandler(Application application, AccessibilityManager accessibilityManager, CardReaderHub cardReaderHub, HudToaster hudToaster, GoBackAfterWarning goBackAfterWarning, AccountStatusSettings settings, ApiTransactionState apiTransactionState, Transaction transaction, TenderStarter tenderStarter, ApiReaderSettingsController apiReaderSettingsController, ReaderStatusMonitor readerStatusMonitor, AndroidNfcState androidNfcState, BrowserLauncher browserLauncher) {
      super(application, accessibilityManager, cardReaderHub, hudToaster, goBackAfterWarning, settings, apiTransactionState, transaction, tenderStarter, apiReaderSettingsController, readerStatusMonitor, androidNfcState, browserLauncher);
    }

    @Override protected ButtonDescriptor button(ReaderWarningParameters params) {
      // Decided when from() runs, not at click time. With touch exploration off, the button is the
      // default OK; with it on, the button opens the accessibility settings page.
      if (!accessibilityManager.isTouchExplorationEnabled()) return super.button(params);
      return systemSettingsButton(R.string.accessibility_settings, Settings.ACTION_ACCESSIBILITY_SETTINGS);
    }
  }

  /**
   * No overrides: OK and back both leave.
   */
  public static class TamperErrorScreenHandler extends RootScreenHandler {
    @Inject public TamperErrorScreenHandler(Application application, AccessibilityManager accessibilityManager, CardReaderHub cardReaderHub, HudToaster hudToaster, GoBackAfterWarning goBackAfterWarning, AccountStatusSettings settings, ApiTransactionState apiTransactionState, Transaction transaction, TenderStarter tenderStarter, ApiReaderSettingsController apiReaderSettingsController, ReaderStatusMonitor readerStatusMonitor, AndroidNfcState androidNfcState, BrowserLauncher browserLauncher) {
      super(application, accessibilityManager, cardReaderHub, hudToaster, goBackAfterWarning, settings, apiTransactionState, transaction, tenderStarter, apiReaderSettingsController, readerStatusMonitor, androidNfcState, browserLauncher);
    }
  }

  /** The app must be updated to use this reader: the link leads to the update. */
  public static class UpdateRegisterScreenHandler extends RootScreenHandler {
    @Inject public UpdateRegisterScreenHandler(Application application, AccessibilityManager accessibilityManager, CardReaderHub cardReaderHub, HudToaster hudToaster, GoBackAfterWarning goBackAfterWarning, AccountStatusSettings settings, ApiTransactionState apiTransactionState, Transaction transaction, TenderStarter tenderStarter, ApiReaderSettingsController apiReaderSettingsController, ReaderStatusMonitor readerStatusMonitor, AndroidNfcState androidNfcState, BrowserLauncher browserLauncher) {
      super(application, accessibilityManager, cardReaderHub, hudToaster, goBackAfterWarning, settings, apiTransactionState, transaction, tenderStarter, apiReaderSettingsController, readerStatusMonitor, androidNfcState, browserLauncher);
    }

    @Override protected ButtonDescriptor button(ReaderWarningParameters params) {
      // With a url, learn more opens it in a browser; without one, OK leaves.
      return linkButton(params);
    }
  }
}
