package com.squareup.sdk.reader.authorization;

/** Whether the device is authorized, for which location, and what may be done now. */
public final class AuthorizationState {
  private final Location authorizedLocation;
  private final boolean authorizationInProgress;
  private final boolean canDeauthorize;

  public AuthorizationState(Location authorizedLocation, boolean authorizationInProgress,
      boolean canDeauthorize) {
    this.authorizedLocation = authorizedLocation;
    this.authorizationInProgress = authorizationInProgress;
    this.canDeauthorize = canDeauthorize;
  }

  public boolean isAuthorized() {
    return authorizedLocation != null;
  }

  /** The location the device takes payments for; null while not authorized. */
  public Location getAuthorizedLocation() {
    return authorizedLocation;
  }

  public boolean isAuthorizationInProgress() {
    return authorizationInProgress;
  }

  /** False while not authorized, or while an authorization is in progress. */
  public boolean canDeauthorize() {
    return canDeauthorize;
  }

  @Override public String toString() {
    return "AuthorizationState{authorizedLocation=" + authorizedLocation
        + ", authorizationInProgress=" + authorizationInProgress
        + ", canDeauthorize=" + canDeauthorize + "}";
  }
}
