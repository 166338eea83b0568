/*
 * Lets services preload, and optionally reload, as Rx Completables.
 */
package com.squareup.jailkeeper.services

import io.reactivex.Completable

interface JailKeeperService {
  fun preload(): Completable
  fun reload(): Completable {
    return Completable.complete()
  }
}
