@file:JvmName("JailKeeperServiceKt")

package com.squareup.jailkeeper.services

import io.reactivex.Completable

/** Runs [JailKeeperService.preload] for all services and forms a Completable from all of them */
fun Iterable<JailKeeperService>.preloadAll(): Completable =
    Completable.merge(map { it.preload() })

/** Runs [JailKeeperService.reload] for all services and forms a Completable from all of them */
fun Iterable<JailKeeperService>.reloadAll(): Completable =
    Completable.merge(map { it.reload() })
