/*
 * Holds the SyncInfo for one sync and a BehaviorSubject of SyncState that starts at SYNC_BEGIN.
 * start subscribes to the sync pipeline through a SerialDisposable. continueSyncing emits further
 * states, while finishedSyncing or propagateError ends the subject and disposes the subscription.
 */
package shadow.com.squareup.shared.serum.sync;

import io.reactivex.Observable;
import io.reactivex.disposables.SerialDisposable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Represents an active sync and its information.
 */
public class SyncSession {

  private SyncInfo syncInfo;

  private final BehaviorSubject<SyncState> syncState;
  private final SerialDisposable serialDisposable;

  public static SyncSession create(SyncInfo syncInfo) {
    return new SyncSession(syncInfo);
  }

  private SyncSession(SyncInfo syncInfo) {
    this.syncInfo = syncInfo;
    // A BehaviorSubject replays its latest value, so a subscriber who arrives late still sees the
    // current state, and SYNC_BEGIN before any update.
    this.syncState = BehaviorSubject.createDefault(SyncState.SYNC_BEGIN);
    this.serialDisposable = new SerialDisposable();
  }

  void updateSyncInfo(SyncInfo syncInfo) {
    this.syncInfo = syncInfo;
  }

  void start(Observable<SyncState> syncState) {
    // The pipeline is subscribed without handlers; setting it on the SerialDisposable disposes any
    // subscription from an earlier start.
    serialDisposable.set(syncState.subscribe());
  }

  void continueSyncing() {
    this.syncState.onNext(SyncState.SYNC_CONTINUE);
  }

  void finishedSyncing() {
    this.syncState.onNext(SyncState.SYNC_COMPLETE);
    // SYNC_COMPLETE is emitted as a value without completing the subject, and only then is the
    // pipeline subscription disposed.
    serialDisposable.dispose();
  }

  void propagateError(Throwable error) {
    // The subject terminates with the error, so any later onNext is not delivered.
    this.syncState.onError(error);
    serialDisposable.dispose();
  }

  SyncInfo getSyncInfo() {
    return syncInfo;
  }

  Observable<SyncState> getSyncState() {
    return syncState;
  }
}
