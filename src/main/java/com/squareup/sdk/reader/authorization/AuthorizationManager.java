package com.squareup.sdk.reader.authorization;

import com.squareup.sdk.reader.core.CallbackReference;

/**
 * Authorizes this device to take payments for a seller's location, with a mobile authorization
 * code the seller's server obtained, and deauthorizes it. Results go to the registered callbacks.
 * All methods must be called on the main thread.
 */
public interface AuthorizationManager {
  AuthorizationState getAuthorizationState();

  void authorize(String authorizationCode);

  CallbackReference addAuthorizeCallback(AuthorizeCallback callback);

  void deauthorize();

  CallbackReference addDeauthorizeCallback(DeauthorizeCallback callback);
}
