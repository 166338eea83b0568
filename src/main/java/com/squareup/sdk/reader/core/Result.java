package com.squareup.sdk.reader.core;

/**
 * The outcome of a Reader SDK operation: a success value of type {@code S} or an error of type
 * {@code E}.
 */
public final class Result<S, E> {
  private final boolean success;
  private final S successValue;
  private final E error;

  private Result(boolean success, S successValue, E error) {
    this.success = success;
    this.successValue = successValue;
    this.error = error;
  }

  public static <S, E> Result<S, E> newSuccess(S successValue) {
    return new Result<>(true, successValue, null);
  }

  /** A success that carries no value. */
  public static <E> Result<Void, E> newSuccess() {
    return new Result<>(true, null, null);
  }

  public static <S, E> Result<S, E> newError(E error) {
    if (error == null) throw new NullPointerException("error == null");
    return new Result<>(false, null, error);
  }

  public boolean isSuccess() {
    return success;
  }

  public boolean isError() {
    return !success;
  }

  /** @throws IllegalStateException if this is an error. */
  public S getSuccessValue() {
    if (!success) throw new IllegalStateException("Not a success: " + error);
    return successValue;
  }

  /** @throws IllegalStateException if this is a success. */
  public E getError() {
    if (success) throw new IllegalStateException("Not an error");
    return error;
  }

  @Override public String toString() {
    return success ? "Result.Success(" + successValue + ")" : "Result.Error(" + error + ")";
  }
}
