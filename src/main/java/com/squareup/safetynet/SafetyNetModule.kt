/*
 * Binds SafetyNetRunner to RealSafetyNetRunner, so injecting the interface yields the real runner.
 */
package com.squareup.safetynet

import dagger.Binds
import dagger.Module

@Module
abstract class SafetyNetModule {
  @Binds abstract fun bindSafetyNetRunner(runner: RealSafetyNetRunner): SafetyNetRunner
}
