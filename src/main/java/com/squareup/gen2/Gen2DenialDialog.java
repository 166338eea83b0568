/*
 * Defines a singleton dialog screen in the main activity scope that shows a denial message with
 * three buttons. Factory gets Analytics and BrowserLauncher from the screen's subcomponent, builds
 * a cancelable themed alert, and logs a Gen2DenialEvent for whichever choice the user makes. Two
 * of the buttons also open a web page. CREATOR restores the same INSTANCE when the screen is
 * unparceled.
 */
package com.squareup.gen2;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcelable;

import com.squareup.analytics.Analytics;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.dagger.Components;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.InMainActivityScope;
import com.squareup.util.BrowserLauncher;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.workflow.pos.DialogFactory;

import dagger.Subcomponent;

import io.reactivex.Single;

@DialogScreen(Gen2DenialDialog.Factory.class)
@WithComponent(Gen2DenialDialog.Component.class)
public final class Gen2DenialDialog extends InMainActivityScope {
  /**
   * This is the only instance: the private constructor and the singleton CREATOR make every key of
   * this screen this same object.
   */
  public static final Gen2DenialDialog INSTANCE = new Gen2DenialDialog();

  private Gen2DenialDialog() {
  }

  enum Result {
    LEARN_MORE,
    OK,
    REQUEST_A_READER
  }

  public interface ParentComponent {
    Gen2DenialDialog.Component gen2DenialDialog();
  }

  @Subcomponent
  public interface Component {
    BrowserLauncher browserLauncher();

    Analytics analytics();
  }

  public static final class Factory implements DialogFactory {
    @Override public Single<Dialog> create(Context context) {
      // Resolves the Component from the context once; the two dependencies taken here are captured
      // and shared by every button listener below.
      Gen2DenialDialog.Component component = Components.component(context, Gen2DenialDialog.Component.class);
      Analytics analytics = component.analytics();
      BrowserLauncher browserLauncher = component.browserLauncher();

      Dialog dialog = new ThemedAlertDialog.Builder(context)
          .setTitle(R.string.gen2_denial_title)
          .setMessage(R.string.gen2_denial_body)
          .setPositiveButton(R.string.gen2_denial_confirm, (__, ___) -> {
            analytics.logEvent(new Gen2DenialEvent(Result.REQUEST_A_READER));
            browserLauncher.launchBrowser(R.string.gen2_eol_request_reader_url);
          })
          .setNegativeButton(R.string.gen2_denial_cancel, (__, ___) -> {
            analytics.logEvent(new Gen2DenialEvent(Result.OK));
          })
          .setNeutralButton(R.string.gen2_denial_learn_more, (__, ___) -> {
            analytics.logEvent(new Gen2DenialEvent(Result.LEARN_MORE));
            browserLauncher.launchBrowser(R.string.gen2_eol_learn_more_url);
          })
          .setCancelable(true)
          .setOnCancelListener(__ -> analytics.logEvent(new Gen2DenialEvent(Result.OK)))
          .create();

      // The dialog is built synchronously, so the Single just emits it.
      return Single.just(dialog);
    }
  }

  public static final Parcelable.Creator<Gen2DenialDialog> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);
}
