package com.squareup.cardreader

import dagger.Module

/** The card reader graph of a release build: the real reader factory and the remote reader. */
@Module(includes = [GlobalCardReaderModule.Prod::class, RemoteCardReaderModule::class])
abstract class ReleaseCardReaderCompleteModule
