package com.squareup.queue

import com.squareup.queue.retrofit.RetrofitTask

/** A task that only runs while a user is logged in; it is injected by the logged-in [C]. */
interface LoggedInTask<C> : RetrofitTask<C>
