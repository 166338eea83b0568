/*
 * Card screen that reads a chip card through the reader the add-card-on-file flow holds, and
 * reports the outcome to that flow. The Presenter starts the read when its scope is entered and
 * keeps any failure reason. Whenever a view is attached, it shows either a reading message or the
 * failure text. DippedCardSpinnerView renders those two states and sends back taps to the
 * Presenter. On leaving the scope, the read is cancelled and the reader is unset as the active
 * one.
 */
package com.squareup.ui.crm.cards;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.sdk.reader.api.R;
import com.squareup.thread.Rx2Schedulers;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.emv.CofDippedCardInfoProcessor;
import com.squareup.ui.crm.emv.DippedCardResult;
import com.squareup.ui.crm.flow.AddCardOnFileFlow;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Res;
import com.squareup.x2.BadMaybeSquareDeviceCheck;

import dagger.Subcomponent;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

import shadow.mortar.MortarScope;
import shadow.mortar.ViewPresenter;

/**
 * Reads the chip card dipped while the card editor showed; the card then goes on to be saved, or
 * the seller goes back to the editor when it can't be read.
 */
@CardScreen @WithComponent(DippedCardSpinnerScreen.Component.class)
public class DippedCardSpinnerScreen extends InCrmScope implements LayoutScreen {
  /**
   * Reads back the one path that doWriteToParcel writes after the superclass data; the order of
   * reads must match the writes.
   */
  public static final Parcelable.Creator<DippedCardSpinnerScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> new DippedCardSpinnerScreen(
          parcel.readParcelable(RegisterTreeKey.class.getClassLoader())));

  public DippedCardSpinnerScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  @Override public int screenLayout() {
    return R.layout.crm_dipped_card_spinner_view;
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeParcelable(crmPath, flags);
  }

  @Subcomponent public interface Component {
    void inject(DippedCardSpinnerView view);
  }

  public static class Presenter extends ViewPresenter<DippedCardSpinnerView> {
    private final AddCardOnFileFlow flow;
    private final Res res;
    private final CofDippedCardInfoProcessor processor;
    private final ActiveCardReader activeCardReader;
    private final BadMaybeSquareDeviceCheck maybeSquareDevice;
    /**
     * Null when the flow had no dipped reader; then no read is started and nothing is unset on
     * exit.
     */
    private CardReaderInfo reader;
    /**
     * Null while the read is pending; once set, show() displays the failure text instead of the
     * spinner.
     */
    private DippedCardResult.Reason failure;
    /**
     * Starts already disposed, so dispose() on exit or on back is harmless when no read was ever
     * started.
     */
    private Disposable reading = Disposables.disposed();

    @Inject Presenter(AddCardOnFileFlow flow, Res res, CofDippedCardInfoProcessor processor,
        ActiveCardReader activeCardReader, BadMaybeSquareDeviceCheck maybeSquareDevice) {
      this.flow = flow;
      this.res = res;
      this.processor = processor;
      this.activeCardReader = activeCardReader;
      this.maybeSquareDevice = maybeSquareDevice;
    }

    @Override protected void onEnterScope(MortarScope scope) {
      super.onEnterScope(scope);
      reader = flow.getDippedCardReader();
      // With no reader, READER_GONE is recorded and the read is skipped, so the view opens
      // straight on the failure message.
      if (reader == null) {
        failure = DippedCardResult.Reason.READER_GONE;
        return;
      }
      // Results are delivered on the main thread, where onRead touches the flow and the view.
      reading = processor.readCard(reader)
          .observeOn(Rx2Schedulers.INSTANCE.getMain())
          .subscribe(this::onRead);
    }

    @Override protected void onExitScope() {
      reading.dispose();
      // Runs whether the read succeeded, failed or was cancelled.
      if (reader != null) activeCardReader.unsetActiveCardReader(reader.getCardReaderId());
      super.onExitScope();
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      // The read may have finished before a view existed, so the stored state is drawn here.
      show();
    }

    private void onRead(DippedCardResult result) {
      // Any result other than Read is handled as Failed; its reason is kept so that a view
      // attached later shows it too.
      if (result instanceof DippedCardResult.Read) {
        DippedCardResult.Read read = (DippedCardResult.Read) result;
        flow.onDippedCardRead(read.getCard(), read.getCardData());
      } else {
        failure = ((DippedCardResult.Failed) result).getReason();
        show();
      }
    }

    private void show() {
      // Without a view, the state stays in failure and is drawn by onLoad.
      if (!hasView()) return;
      if (failure == null) {
        // The terminal's reader is built in; a separate reader must keep the card until it's read.
        getView().showReading(res.getString(maybeSquareDevice.badIsHodorCheck()
            ? R.string.crm_cardonfile_reading_card
            : R.string.crm_cardonfile_reading_card_in_reader));
      } else {
        getView().showFailure(res.getString(failureMessage(failure)));
      }
    }

    private static int failureMessage(DippedCardResult.Reason reason) {
      switch (reason) {
        case CARD_REMOVED: return R.string.crm_cardonfile_dip_card_removed;
        case MUST_REINSERT: return R.string.crm_cardonfile_dip_reinsert;
        case READER_GONE: return R.string.crm_cardonfile_dip_reader_gone;
        // Any reason not listed above falls back to the unreadable-card message.
        default: return R.string.crm_cardonfile_dip_unreadable;
      }
    }

    /** Stops reading (or, after a failure, leaves it) and goes back to the card editor. */
    void onBackClicked() {
      // Disposed first so a result arriving afterwards cannot call onDippedCardRead once the flow
      // has gone back.
      reading.dispose();
      flow.onDippedCardFailed();
    }
  }
}
