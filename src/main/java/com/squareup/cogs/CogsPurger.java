package com.squareup.cogs;

import javax.inject.Inject;

import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;

/**
 * The local catalog belongs to the logged-in session: when its scope ends, the catalog store is
 * purged from the device, so no other session reads it.
 */
final class CogsPurger implements Scoped {
  private final Cogs cogs;

  @Inject CogsPurger(Cogs cogs) {
    this.cogs = cogs;
  }

  @Override public void onEnterScope(MortarScope scope) {
  }

  @Override public void onExitScope() {
    if (!cogs.isCloseEnqueued()) cogs.purge();
  }
}
