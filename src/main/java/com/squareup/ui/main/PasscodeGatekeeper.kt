/*
 * Runs a three-state workflow that decides what, if anything, covers the screen passed in as
 * props: a permission-denied card, the lock screen's sheet and card layers, or nothing (a null
 * rendering). State changes come from two workers started on every render. One carries events from
 * LockScreenMonitor; the other carries gatekeeper updates, which ask the monitor again whether the
 * lock screen should show. A saved snapshot supplies the first state when one exists, and
 * otherwise the monitor does. State is saved by writing the enum name into a Parcel.
 */
package com.squareup.ui.main

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.PosLayering.BODY
import com.squareup.container.PosLayering.CARD_OVER_SHEET
import com.squareup.container.PosLayering.DIALOG
import com.squareup.container.PosLayering.SHEET
import com.squareup.container.inversion.PosCardContainerScreen
import com.squareup.container.inversion.PosSheetContainerScreen
import com.squareup.gatekeeper.Gatekeeper
import com.squareup.gatekeeper.Gatekeeping
import com.squareup.permissions.ui.LockScreenMonitor
import com.squareup.permissions.ui.LockScreenMonitor.Event.DismissPermissionDenied
import com.squareup.permissions.ui.LockScreenMonitor.Event.ResetHistory
import com.squareup.permissions.ui.LockScreenMonitor.Event.ResumeForRepeatedPasscode
import com.squareup.permissions.ui.LockScreenMonitor.Event.ShowEnterPasscodeToUnlock
import com.squareup.permissions.ui.LockScreenMonitor.Event.ShowPermissionDenied
import com.squareup.teammanagement.auth.lockscreen.LockScreenWorkflow
import com.squareup.teammanagement.auth.permissionscreen.PermissionScreenWorkflow
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.backstack.BackStackScreen
import com.squareup.workflow1.ui.modal.AlertContainerScreen
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import io.reactivex.BackpressureStrategy
import javax.inject.Inject
import kotlinx.coroutines.reactive.asFlow

@Suppress("EXPERIMENTAL_API_USAGE")
class PasscodeGatekeeper @Inject constructor(
  gatekeeping: Gatekeeping,
  private val lockScreenMonitor: LockScreenMonitor,
  private val permissionScreenWorkflow: PermissionScreenWorkflow,
  private val lockScreenWorkflow: LockScreenWorkflow
) : StatefulWorkflow<
    Any,
    PasscodeGatekeeper.State,
    Nothing,
    AlertContainerScreen<
        PosCardContainerScreen<PosSheetContainerScreen<Any, Any>, Any>
        >?
    >(), Gatekeeper {

  /**
   * BUFFER keeps every monitor event instead of dropping any when the consumer falls behind, so
   * onLockScreenEvent sees each one in order.
   */
  private val lockScreenEvents: Worker<LockScreenMonitor.Event> =
      lockScreenMonitor.events.toFlowable(BackpressureStrategy.BUFFER).asFlow().asWorker()

  private val update = gatekeeping.onUpdateGatekeepers.asWorker()

  override fun initialState(
    props: Any,
    snapshot: Snapshot?
  ): State {
    // A saved state wins over the monitor's current answer. Only this path can restore
    // ShowingPermissionDenied, since the monitor check below yields just the lock screen or Idle.
    val saved = snapshot?.toParcelable<State>()

    return saved ?: if (lockScreenMonitor.lockScreenShouldShow()) {
      State.ShowingEnterPasscodeToUnlock
    } else {
      State.Idle
    }
  }

  override fun render(
    renderProps: Any,
    renderState: State,
    context: RenderContext
  ): AlertContainerScreen<PosCardContainerScreen<PosSheetContainerScreen<Any, Any>, Any>>? {
    context.run {
      // Both workers are fields, so repeated renders keep the same running subscriptions instead
      // of starting new ones.
      runningWorker(lockScreenEvents) { onLockScreenEvent(it) }

      // Re-evaluate the lock screen state whenever the gatekeepers are updated.
      runningWorker(update) { onUpdate }
    }

    return when (renderState) {
      State.Idle -> null
      State.ShowingPermissionDenied -> {
        // A null child rendering means there is nothing to show, so this case returns null rather
        // than an empty card stack.
        val denied = context.renderChild(permissionScreenWorkflow, Unit)
            ?.let { listOf(BackStackScreen(it)) }

        if (denied == null) {
          null
        } else {
          AlertContainerScreen(PosCardContainerScreen(PosSheetContainerScreen(renderProps), denied))
        }
      }
      State.ShowingEnterPasscodeToUnlock -> {
        // The lock screen may fill only the SHEET and CARD_OVER_SHEET layers. A DIALOG or BODY
        // layer fails the check with IllegalStateException, because the returned container has no
        // slot for it.
        context.renderChild(lockScreenWorkflow, Unit)
            ?.let { lock ->
              check(lock[DIALOG] == null) {
                "Expect no DIALOG from LockScreenWorkflow, got ${lock[DIALOG]}"
              }
              check(lock[BODY] == null) {
                "Expect no BODY from LockScreenWorkflow, got ${lock[BODY]}"
              }

              // A missing layer becomes an empty list. For example, a lock screen with only a
              // SHEET renders the props with that sheet behind an empty card stack.
              val foreground = lock[CARD_OVER_SHEET]?.data?.let { listOf(BackStackScreen(it)) }
                  .orEmpty()

              val background = lock[SHEET]?.data?.let { listOf(BackStackScreen(it)) }
                  .orEmpty()

              AlertContainerScreen(PosCardContainerScreen(PosSheetContainerScreen(renderProps, background),
                  foreground))
            }
      }
    }
  }

  override fun snapshotState(state: State): Snapshot {
    return state.toSnapshot()
  }

  /**
   * From Idle or permission-denied, each event maps to one fixed target. While the lock screen
   * shows, only ResumeForRepeatedPasscode and ResetHistory leave it, so ShowPermissionDenied
   * cannot replace a passcode entry that is still in progress.
   */
  internal fun onLockScreenEvent(event: LockScreenMonitor.Event) =
      action("onLockScreenEvent") {
        state = when (state) {
          State.Idle, State.ShowingPermissionDenied -> when (event) {
            ShowEnterPasscodeToUnlock -> State.ShowingEnterPasscodeToUnlock
            ShowPermissionDenied -> State.ShowingPermissionDenied
            DismissPermissionDenied, ResumeForRepeatedPasscode, ResetHistory -> State.Idle
          }
          State.ShowingEnterPasscodeToUnlock -> when (event) {
            ShowEnterPasscodeToUnlock, ShowPermissionDenied,
            DismissPermissionDenied -> State.ShowingEnterPasscodeToUnlock
            ResumeForRepeatedPasscode,
            ResetHistory -> State.Idle
          }
        }
      }

  /**
   * Keeps a permission-denied screen up across gatekeeper updates. Any other state is recomputed:
   * Idle becomes ShowingEnterPasscodeToUnlock once lockScreenShouldShow() returns true, and the
   * lock screen drops to Idle once it returns false.
   */
  private val onUpdate =
      action {
        state = when (state) {
          State.ShowingPermissionDenied -> State.ShowingPermissionDenied
          else ->
            if (lockScreenMonitor.lockScreenShouldShow()) State.ShowingEnterPasscodeToUnlock
            else State.Idle
        }
      }

  enum class State : Parcelable {
    ShowingPermissionDenied,
    ShowingEnterPasscodeToUnlock,
    Idle;

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      // Writes the constant's name, which createFromParcel reads back with valueOf. Reordering the
      // constants keeps saved data readable, but renaming one makes valueOf throw on data saved
      // before the rename.
      out.writeString(name)
    }

    @Suppress("JoinDeclarationAndAssignment", "unused")
    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<State> {
        // A null string throws at !!, and an unknown name makes valueOf throw
        // IllegalArgumentException.
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<State>(size)
      }
    }
  }
}
