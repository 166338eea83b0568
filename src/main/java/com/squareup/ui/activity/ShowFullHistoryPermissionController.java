package com.squareup.ui.activity;

import com.squareup.dagger.SingleIn;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.permissions.Permission;
import java.util.concurrent.CopyOnWriteArraySet;
import javax.inject.Inject;

/**
 * Whether the activity applet shows the whole sales history (searches, other locations): the
 * employee's {@link Permission#FULL_SALES_HISTORY}, asked for once and kept until the applet is
 * left.
 */
@SingleIn(ActivityAppletScope.class)
public final class ShowFullHistoryPermissionController {
  /** Told how a request for the permission ended. */
  public interface OnFullHistoryPermissionGrantedListener {
    void onShowFullHistoryPermissionGranted();

    void onShowFullHistoryPermissionDismissed();
  }

  private final EmployeePermissionEnforcer permissionEnforcer;
  private final CopyOnWriteArraySet<OnFullHistoryPermissionGrantedListener> listeners =
      new CopyOnWriteArraySet<>();
  private boolean granted;

  @Inject public ShowFullHistoryPermissionController(EmployeePermissionEnforcer permissionEnforcer) {
    this.permissionEnforcer = permissionEnforcer;
  }

  public boolean isPermissionGranted() {
    return granted || permissionEnforcer.hasPermission(Permission.FULL_SALES_HISTORY);
  }

  /** Asks for the permission (a passcode if the employee lacks it); listeners hear the outcome. */
  public void requestPermission() {
    permissionEnforcer.runWhenAccessGranted(Permission.FULL_SALES_HISTORY,
        new EmployeePermissionEnforcer.When() {
          @Override public void success() {
            granted = true;
            for (OnFullHistoryPermissionGrantedListener listener : listeners) {
              listener.onShowFullHistoryPermissionGranted();
            }
          }

          @Override public void failure() {
            for (OnFullHistoryPermissionGrantedListener listener : listeners) {
              listener.onShowFullHistoryPermissionDismissed();
            }
          }
        });
  }

  public void unsetPermission() {
    granted = false;
  }

  public void addOnPermissionGrantedListener(OnFullHistoryPermissionGrantedListener listener) {
    listeners.add(listener);
  }

  public void removeOnPermissionGrantedListener(OnFullHistoryPermissionGrantedListener listener) {
    listeners.remove(listener);
  }
}
