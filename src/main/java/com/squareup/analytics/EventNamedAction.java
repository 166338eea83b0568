package com.squareup.analytics;

/** Something logged as an action under its name. */
public interface EventNamedAction {
  String getName();
}
