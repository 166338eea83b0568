package com.squareup.encryption

import dagger.internal.Factory
import dagger.internal.Preconditions

class AesGcmKeyStoreEncryptorModule_ProvideEncryptorFactory private constructor() : Factory<KeystoreEncryptor> {
  override fun get(): KeystoreEncryptor = provideEncryptor()

  companion object {
    private val INSTANCE = AesGcmKeyStoreEncryptorModule_ProvideEncryptorFactory()

    @JvmStatic
    fun create(): AesGcmKeyStoreEncryptorModule_ProvideEncryptorFactory = INSTANCE

    @JvmStatic
    fun provideEncryptor(): KeystoreEncryptor = Preconditions.checkNotNull(
        AesGcmKeyStoreEncryptorModule.provideEncryptor(),
        "Cannot return null from a non-@Nullable @Provides method"
    )
  }
}
