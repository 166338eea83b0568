package com.squareup.sdk.reader.authorization;

import com.squareup.sdk.reader.core.Callback;
import com.squareup.sdk.reader.core.Result;
import com.squareup.sdk.reader.core.ResultError;

/** Receives the location the device was authorized for, or why it was not. */
public interface AuthorizeCallback
    extends Callback<Result<Location, ResultError<AuthorizeErrorCode>>> {
}
