package com.squareup.sdk.reader.authorization;

import com.squareup.sdk.reader.core.Callback;
import com.squareup.sdk.reader.core.Result;
import com.squareup.sdk.reader.core.ResultError;

/** Told once the device is deauthorized, or why it could not be. */
public interface DeauthorizeCallback
    extends Callback<Result<Void, ResultError<DeauthorizeErrorCode>>> {
}
