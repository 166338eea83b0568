package com.squareup.location;

import android.location.Location;
import androidx.annotation.Nullable;

/** The device's best recent geographic location, or null when there is none to trust. */
public interface LocationProvider {
  @Nullable Location getLocation();
}
