package com.squareup.queue;

import com.squareup.server.SimpleResponse;

/** A server task of a transaction, injected by {@link TransactionTasksComponent}. */
public abstract class TransactionRetrofit2Task<R extends SimpleResponse>
    extends Retrofit2Task<R, TransactionTasksComponent> {
}
