/*
 * Wires each user's ledger into the app. An app-wide factory opens a ledger file per user id, and
 * the logged-in scope keeps one ledger for the current user. The main activity's screens get that
 * ledger wrapped for screen logging.
 */
package com.squareup.payment.ledger

import com.squareup.flowlegacy.ScreenChangeLedgerManager

import android.app.Application
import com.google.gson.Gson
import com.squareup.dagger.AppScope
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.gson.WireGson
import com.squareup.settings.server.Features
import com.squareup.thread.FileThread
import com.squareup.user.UserId
import com.squareup.user.Users
import com.squareup.util.Clock
import com.squareup.util.Data
import dagger.Module
import dagger.Provides
import java.io.File
import java.util.concurrent.Executor

/** The transaction ledgers: one per user, in the user's directory. */
object TransactionLedgerModule {
  @Module
  object LoggedOut {
    @Provides
    @SingleIn(AppScope::class)
    fun provideFactory(
      application: Application,
      clock: Clock,
      @Data dataDirectory: File,
      @FileThread fileExecutor: Executor,
      @WireGson gson: Gson,
      features: Features,
      uploader: TransactionLedgerUploader
    ): TransactionLedgerManager.Factory = object : TransactionLedgerManager.Factory {
      // Each call builds a new manager, so two calls with the same user id give two managers that
      // append to the same file through the same executor.
      override fun create(userId: String): TransactionLedgerManager = RealTransactionLedgerManager(
          userId, File(Users.getUserDirectory(dataDirectory, userId), "transaction-ledger"), clock,
          fileExecutor, gson, features, uploader
      )
    }
  }

  @Module
  object LoggedIn {
    /**
     * Holds one ledger per login, opened through the factory for that session's user id.
     */
    @Provides
    @SingleIn(LoggedInScope::class)
    fun provideTransactionLedgerManager(
      factory: TransactionLedgerManager.Factory,
      @UserId userId: String
    ): TransactionLedgerManager = factory.create(userId)
  }

  /** The logged-in user's ledger as the main activity's screens log to it. */
  @Module
  object LoggedInUi {
    /**
     * This provider is unscoped, so each request gets a new wrapper. The manager passed here is
     * never null, so the wrapper always forwards.
     */
    @Provides
    @JvmStatic
    fun provideMaybeTransactionLedgerManager(manager: TransactionLedgerManager) =
      MaybeTransactionLedgerManager(manager)

    @Provides
    @JvmStatic
    fun provideScreenChangeLedgerManager(ledger: MaybeTransactionLedgerManager) =
      ScreenChangeLedgerManager(ledger)
  }
}
