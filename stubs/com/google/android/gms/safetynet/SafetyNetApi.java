package com.google.android.gms.safetynet;

/** Stand-in for Play Services' SafetyNetApi: the attestation's answer. */
public interface SafetyNetApi {
  class AttestationResponse {
    private final String jwsResult;

    AttestationResponse(String jwsResult) {
      this.jwsResult = jwsResult;
    }

    public String getJwsResult() {
      return jwsResult;
    }
  }
}
