/*
 * Turns a stream of navigation keys into ES1 view events under a Mortar scope, with one Worker per
 * init call holding the last logged screen name. The Worker seeds or restores that name through
 * the scope's bundle service. Each navigation logs a move from that name to the newly resolved
 * one, and leaving the scope logs a final move to the app's exit point.
 */
package com.squareup.navigation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.WorkflowTreeKey;
import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Objects;
import com.squareup.util.Preconditions;
import com.squareup.util.Strings;

import io.reactivex.Observable;

import javax.inject.Inject;

import shadow.com.squareup.mortar.BundlerAdapter;
import shadow.com.squareup.mortar.MortarScopes;
import shadow.mortar.MortarScope;
import shadow.mortar.bundler.BundleService;

/**
 * Tracks navigation and sends ES1 view events, each carrying the previous and the new
 * screen name.
 *
 * After state has been restored, a navigation to the screen that was last logged is not
 * logged again; otherwise the previous screen name is marked as saved in state.
 */
public class ScreenNavigationES1Logger {
  private static final String SAVED_SUFFIX = " SAVED IN STATE";
  private static final String ENTRY_SCREEN_NAME_SUFFIX = " Entry Point";
  private static final String EXIT_SCREEN_NAME_SUFFIX = " Exit Point";
  private static final String LAST_SCREEN_NAME_KEY = "LAST_SCREEN_NAME";

  /**
   * Used for ES1 events only. Allows ES1 events to pass both
   * the human readable event name and the previous event name.
   */
  static final class LegacyViewAppearedEvent extends EventStreamEvent {
    public final String from;

    /**
     * The new screen name becomes the base event's ES1 value, which getScreenName returns; the
     * previous name is kept only in from.
     */
    LegacyViewAppearedEvent(String from, String to) {
      super(EventStream.Name.VIEW, to);
      this.from = from;
    }

    public String getScreenName() {
      return getEs1EventValue();
    }

    @Override public String toString() {
      return "viewAppeared([" + from + "], [" + getEs1EventValue() + "])";
    }
  }

  private final Handler handler = new Handler(Looper.getMainLooper());

  private final Analytics analytics;

  @Inject public ScreenNavigationES1Logger(Analytics analytics) {
    this.analytics = analytics;
  }

  public void init(MortarScope scope, Observable<ContainerTreeKey> navigationEvents,
      String appName) {
    Worker worker = new Worker(appName);
    // Registration comes before the subscription because logNavigatedTo needs lastScreenName,
    // which the Worker's onLoad sets. The subscription is disposed when the scope exits.
    BundleService.getBundleService(scope).register(worker);
    MortarScopes.disposeOnExit(scope, navigationEvents.subscribe(worker::logNavigatedTo));
  }

  private class Worker extends BundlerAdapter {
    private String lastScreenName;
    private final String entryScreenName;
    private final String exitScreenName;
    private boolean justRestoredState;

    Worker(String appName) {
      // Putting appName in the bundler key gives workers from init calls with different app names
      // separate entries in the saved bundle.
      super(ScreenNavigationES1Logger.class.getName() + "-" + appName);
      entryScreenName = appName + ENTRY_SCREEN_NAME_SUFFIX;
      exitScreenName = appName + EXIT_SCREEN_NAME_SUFFIX;
    }

    @Override public void onLoad(Bundle savedInstanceState) {
      // With no saved state, the first event comes from the app's entry point name. With saved
      // state, the restored name is used and the next navigation is checked against it.
      if (savedInstanceState == null) {
        lastScreenName = entryScreenName;
      } else {
        lastScreenName = savedInstanceState.getString(LAST_SCREEN_NAME_KEY);
        justRestoredState = true;
      }
    }

    @Override public void onSave(Bundle outState) {
      outState.putString(LAST_SCREEN_NAME_KEY, lastScreenName);
    }

    @Override public void onExitScope() {
      logEndOfNavigation();
      // Clearing the name after the exit event means a later navigation on this worker fails the
      // non-null check.
      lastScreenName = null;
    }

    private void logNavigatedTo(ContainerTreeKey newScreen) {
      Preconditions.nonNull(lastScreenName, "lastScreenName");

      // The name is chosen in this order: a register key's analytics name unless it is UNKNOWN;
      // for a workflow key, its analytics name, then its screen key's logged name, then the screen
      // key's toString. Anything left unnamed becomes Unmapped plus the key's class name.
      String newScreenName = null;
      if (newScreen instanceof RegisterTreeKey) {
        RegisterTreeKey registerTreeKey = (RegisterTreeKey) newScreen;
        RegisterViewName analyticsViewName =
            Preconditions.nonNull(registerTreeKey.getAnalyticsName(), "analyticsName");
        if (analyticsViewName != RegisterViewName.UNKNOWN) {
          newScreenName = analyticsViewName.value;
        }
      } else if (newScreen instanceof WorkflowTreeKey) {
        WorkflowTreeKey pathElement = (WorkflowTreeKey) newScreen;
        if (!Strings.isBlank(pathElement.getAnalyticsName())) {
          newScreenName = pathElement.getAnalyticsName();
        } else if (!Strings.isBlank(pathElement.screenKey.getLoggedName())) {
          newScreenName = pathElement.screenKey.getLoggedName();
        } else {
          newScreenName = pathElement.screenKey.toString();
        }
      }

      if (newScreenName == null) {
        newScreenName = "Unmapped: " + Objects.getHumanClassName(newScreen);
      }

      // Only the first navigation after a restore is checked, and if it matches the restored name
      // it is dropped as a repeat. Example: restored Checkout followed by Checkout logs nothing,
      // while restored Checkout followed by Home logs Checkout SAVED IN STATE to Home.
      if (justRestoredState) {
        justRestoredState = false;
        if (newScreenName.equals(lastScreenName)) {
          return;
        }
        lastScreenName += SAVED_SUFFIX;
      }

      LegacyViewAppearedEvent event = new LegacyViewAppearedEvent(lastScreenName, newScreenName);
      analytics.logEvent(event);
      lastScreenName = newScreenName;
    }

    private void logEndOfNavigation() {
      Preconditions.nonNull(lastScreenName, "lastScreenName");

      LegacyViewAppearedEvent event = new LegacyViewAppearedEvent(lastScreenName, exitScreenName);
      analytics.logEvent(event);
    }
  }
}
