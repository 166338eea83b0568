/*
 * Turns EmployeePermissionEnforcer's callback API into an RxJava Single and suspend functions.
 * Each helper registers a When whose success() or failure() completes the Single or resumes the
 * suspended caller. The Rx variant answers with a Boolean for one explicitly granted permission.
 * The suspend variants take a set and, on success, return the enforcer's authorizedEmployeeToken.
 */
@file:JvmName("EmployeePermissionEnforcersKt")

package com.squareup.permissions

import io.reactivex.Single
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Asks for [permission] to be explicitly granted; emits true on success and false on failure.
 */
fun EmployeePermissionEnforcer.seekPermission(permission: Permission): Single<Boolean> =
        Single.create<Boolean> { emitter ->
            runWhenAccessExplicitlyGranted(permission, object : EmployeePermissionEnforcer.When() {
                override fun success() {
                    // A denied permission also goes through onSuccess, so subscribers receive
                    // false and never an error from this path.
                    emitter.onSuccess(true)
                }

                override fun failure() {
                    emitter.onSuccess(false)
                }
            })
        }

/**
 * The coroutine resumes only when the enforcer calls success() or failure(). suspendCoroutine has
 * no cancellation hook, so it stays suspended if neither is called, and a second resume would
 * throw IllegalStateException.
 */
suspend fun EmployeePermissionEnforcer.seekPermissionSuspend(permissions: Set<Permission>): PermissionAccessResult {
    return suspendCoroutine { continuation ->
        runWhenAnyAccessGranted(permissions, object : EmployeePermissionEnforcer.When() {
            override fun success() {
                // The token is read from the enforcer when success() runs, not when the request
                // started.
                continuation.resume(
                    PermissionAccessResult.Success(authorizedEmployeeToken)
                )
            }
            override fun failure() {
                continuation.resume(PermissionAccessResult.Failure)
            }
        })
    }
}

/**
 * Same as seekPermissionSuspend but registers through runWhenAnyAccessExplicitlyGranted.
 */
suspend fun EmployeePermissionEnforcer.seekExplicitPermissionSuspend(permissions: Set<Permission>): PermissionAccessResult {
    return suspendCoroutine { continuation ->
        runWhenAnyAccessExplicitlyGranted(permissions, object : EmployeePermissionEnforcer.When() {
            override fun success() {
                continuation.resume(
                    PermissionAccessResult.Success(authorizedEmployeeToken)
                )
            }
            override fun failure() {
                continuation.resume(PermissionAccessResult.Failure)
            }
        })
    }
}
