/*
 * Returns an installation ID by checking, in order, the cached field, then the given preference,
 * then a new value from Unique that is saved back to the preference. The cached value lets later
 * calls skip both steps.
 */
package com.squareup.settings;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.util.Strings;
import com.squareup.util.Unique;

import javax.inject.Inject;

/** Generates an installation specific ID. */
public final class InstallationIdGenerator {

  private final Unique unique;

  private volatile String installationId;

  @Inject InstallationIdGenerator(Unique unique) {
    this.unique = unique;
  }

  public String getInstallationId(Preference<String> serverId) {
    if (Strings.isBlank(installationId)) {
      installationId = serverId.get();
    }
    if (Strings.isBlank(installationId)) {
      installationId = unique.generate();
      serverId.set(installationId);
    }
    if (installationId == null) {
      throw new AssertionError("null installationId");
    }
    return installationId;
  }
}
