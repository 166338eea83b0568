/*
 * Builds RealAuthorizationManager for Dagger from providers of its eight dependencies. create only
 * stores the providers, get resolves them at the time of the call, and newInstance calls the
 * constructor directly with the same argument order. Seven providers are resolved to values, but
 * the Minesweeper provider is passed on as it is, because the manager's constructor takes a
 * Provider<Minesweeper> and calls get on it only after a successful login.
 */
package com.squareup.sdk.reader.authorization;

import com.squareup.account.LegacyAuthenticator;
import com.squareup.account.LogOutHandler;
import com.squareup.accountstatus.AccountStatusProvider;
import com.squareup.ms.Minesweeper;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;
import com.squareup.util.Res;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RealAuthorizationManager_Factory implements Factory<RealAuthorizationManager> {
  private final Provider<ReaderSdkAuthenticator> readerSdkAuthenticatorProvider;
  private final Provider<LegacyAuthenticator> authenticatorProvider;
  private final Provider<LogOutHandler> logOutHandlerProvider;
  private final Provider<Res> resProvider;
  private final Provider<MainThread> mainThreadProvider;
  /**
   * Despite its name, this field is a provider of the AccountStatusProvider; its get yields the
   * account status source handed to the manager.
   */
  private final Provider<AccountStatusProvider> accountStatusProvider;
  /**
   * Unlike the other fields, this provider is handed to the manager itself rather than resolved
   * here.
   */
  private final Provider<Minesweeper> minesweeperProvider;
  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public RealAuthorizationManager_Factory(Provider<ReaderSdkAuthenticator> readerSdkAuthenticatorProvider, Provider<LegacyAuthenticator> authenticatorProvider, Provider<LogOutHandler> logOutHandlerProvider, Provider<Res> resProvider, Provider<MainThread> mainThreadProvider, Provider<AccountStatusProvider> accountStatusProvider, Provider<Minesweeper> minesweeperProvider, Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.readerSdkAuthenticatorProvider = readerSdkAuthenticatorProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.logOutHandlerProvider = logOutHandlerProvider;
    this.resProvider = resProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.accountStatusProvider = accountStatusProvider;
    this.minesweeperProvider = minesweeperProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public RealAuthorizationManager get() {
    // Every get constructs a new manager; the arguments follow the constructor's order, with
    // minesweeperProvider passed without calling get.
    return newInstance(readerSdkAuthenticatorProvider.get(), authenticatorProvider.get(), logOutHandlerProvider.get(), resProvider.get(), mainThreadProvider.get(), accountStatusProvider.get(), minesweeperProvider, threadEnforcerProvider.get());
  }

  public static RealAuthorizationManager_Factory create(Provider<ReaderSdkAuthenticator> readerSdkAuthenticatorProvider, Provider<LegacyAuthenticator> authenticatorProvider, Provider<LogOutHandler> logOutHandlerProvider, Provider<Res> resProvider, Provider<MainThread> mainThreadProvider, Provider<AccountStatusProvider> accountStatusProvider, Provider<Minesweeper> minesweeperProvider, Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new RealAuthorizationManager_Factory(readerSdkAuthenticatorProvider, authenticatorProvider, logOutHandlerProvider, resProvider, mainThreadProvider, accountStatusProvider, minesweeperProvider, threadEnforcerProvider);
  }

  /**
   * The parameter order must match RealAuthorizationManager's constructor, since this method
   * forwards its arguments one for one.
   */
  public static RealAuthorizationManager newInstance(ReaderSdkAuthenticator readerSdkAuthenticator, LegacyAuthenticator authenticator, LogOutHandler logOutHandler, Res res, MainThread mainThread, AccountStatusProvider accountStatusProvider, Provider<Minesweeper> minesweeperProvider, ThreadEnforcer threadEnforcer) {
    return new RealAuthorizationManager(readerSdkAuthenticator, authenticator, logOutHandler, res, mainThread, accountStatusProvider, minesweeperProvider, threadEnforcer);
  }
}
