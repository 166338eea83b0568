package com.squareup.encryption

import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Module
import dagger.Provides

/** The app's AES-GCM encryptor, its key kept in the Android KeyStore. */
@Module
object AesGcmKeyStoreEncryptorModule {
  /** Renaming this alias loses the key, and with it whatever was encrypted under it. */
  private const val KEY_ALIAS = "aes-gcm-key"

  @Provides @SingleIn(AppScope::class)
  fun provideEncryptor(): KeystoreEncryptor = KeystoreEncryptor(KEY_ALIAS)
}
