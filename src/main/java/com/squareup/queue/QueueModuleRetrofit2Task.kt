package com.squareup.queue

import com.squareup.server.SimpleResponse

/** A logged-in server task injected by [QueueModule.Component]. */
abstract class QueueModuleRetrofit2Task<R : SimpleResponse> :
    Retrofit2Task<R, QueueModule.Component>(), QueueModule.LoggedInQueueModuleTask
