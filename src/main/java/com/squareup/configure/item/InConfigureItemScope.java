package com.squareup.configure.item;

import com.squareup.ui.main.RegisterTreeKey;

/** A screen or scope of the configure-item flow, directly under {@link #configureItemPath}. */
public abstract class InConfigureItemScope extends RegisterTreeKey {
  public final ConfigureItemScope configureItemPath;

  protected InConfigureItemScope(ConfigureItemScope configureItemPath) {
    this.configureItemPath = configureItemPath;
  }

  @Override public ConfigureItemScope getParentKey() {
    return configureItemPath;
  }
}
