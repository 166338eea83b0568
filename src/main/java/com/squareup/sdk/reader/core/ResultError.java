package com.squareup.sdk.reader.core;

/**
 * Why a Reader SDK operation failed: its {@link ErrorCode}, a message that can be shown to the
 * user, and a debug code and message for the developer.
 */
public final class ResultError<C> {
  private final C code;
  private final String message;
  private final String debugCode;
  private final String debugMessage;

  public ResultError(C code, String message, String debugCode, String debugMessage) {
    this.code = code;
    this.message = message;
    this.debugCode = debugCode;
    this.debugMessage = debugMessage;
  }

  public C getCode() {
    return code;
  }

  public String getMessage() {
    return message;
  }

  public String getDebugCode() {
    return debugCode;
  }

  public String getDebugMessage() {
    return debugMessage;
  }

  @Override public String toString() {
    return "ResultError{code=" + code + ", debugCode=" + debugCode + ", message=" + message + "}";
  }
}
