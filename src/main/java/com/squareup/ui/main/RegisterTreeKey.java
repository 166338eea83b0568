package com.squareup.ui.main;

import androidx.annotation.NonNull;
import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;

/**
 * A key of the main activity's container history: a screen or scope whose visits are logged under
 * its {@link #getAnalyticsName() analytics name}.
 */
public abstract class RegisterTreeKey extends ContainerTreeKey {
  /** The name a visit to this key is logged under; {@link RegisterViewName#UNKNOWN} is not logged. */
  @NonNull public RegisterViewName getAnalyticsName() {
    return RegisterViewName.UNKNOWN;
  }
}
