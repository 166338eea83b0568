/*
 * Reified extension wrappers that turn the type argument into its Class object and forward to the
 * delegate's Class-taking observe methods.
 */
package com.squareup.pushmessages

import io.reactivex.Observable

/** @see PushMessageDelegate.observe  */
inline fun <reified T : PushMessage> PushMessageDelegate.observe(): Observable<T> {
    return observe(T::class.java)
}

/** @see PushMessageDelegate.observeWithDetails  */
inline fun <reified T : PushMessage> PushMessageDelegate.observeWithDetails(): Observable<PushMessageDetails<T>> {
    return observeWithDetails(T::class.java)
}
