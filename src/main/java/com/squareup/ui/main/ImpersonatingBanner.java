package com.squareup.ui.main;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;
import com.squareup.settings.server.AccountStatusSettings;
import java.lang.annotation.Retention;
import javax.inject.Inject;
import javax.inject.Qualifier;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * While a Square employee is signed in as a seller (impersonating), a red bar naming the business
 * sits on top of the root view, so nobody takes the session for the seller's own.
 */
class ImpersonatingBanner {
  @Qualifier @Retention(RUNTIME) public @interface Impersonating {
  }

  private final AccountStatusSettings settings;
  private final boolean impersonating;

  @Inject ImpersonatingBanner(AccountStatusSettings settings, @Impersonating boolean impersonating) {
    this.settings = settings;
    this.impersonating = impersonating;
  }

  void attach(ViewGroup root) {
    if (!impersonating) return;
    TextView banner = new TextView(root.getContext());
    banner.setText("Impersonating " + settings.getMerchantLocationSettings().getBusinessName());
    banner.setTextColor(Color.WHITE);
    banner.setBackgroundColor(Color.RED);
    banner.setGravity(Gravity.CENTER);
    root.addView(banner,
        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
  }
}
