package com.squareup.receiving

/** Carries a retryable [SuccessOrFailure.ShowFailure] through Rx's retry, which acts on errors. */
internal class ShowFailureRetryException(
  val showFailure: SuccessOrFailure.ShowFailure<*>
) : RuntimeException("Retryable failure: ${showFailure.received}")
