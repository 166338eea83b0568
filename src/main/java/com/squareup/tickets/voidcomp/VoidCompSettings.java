package com.squareup.tickets.voidcomp;

import static com.squareup.settings.server.Features.Feature.VOID_COMP;

import com.squareup.settings.server.Features;
import javax.inject.Inject;

/** Whether items may be voided or comped; both follow the account's void and comp feature. */
public class VoidCompSettings {
  private final Features features;

  @Inject public VoidCompSettings(Features features) {
    this.features = features;
  }

  public boolean isVoidEnabled() {
    return features.isEnabled(VOID_COMP);
  }

  public boolean isCompEnabled() {
    return features.isEnabled(VOID_COMP);
  }
}
