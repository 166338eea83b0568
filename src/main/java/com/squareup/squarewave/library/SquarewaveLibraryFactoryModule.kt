/*
 * Code that asks for a SquarewaveLibraryFactory receives the RealSquarewaveLibraryFactory
 * implementation.
 */
package com.squareup.squarewave.library

import dagger.Binds
import dagger.Module

@Module
abstract class SquarewaveLibraryFactoryModule {
  @Binds abstract fun bindSquarewaveLibraryFactory(factory: RealSquarewaveLibraryFactory): SquarewaveLibraryFactory
}
