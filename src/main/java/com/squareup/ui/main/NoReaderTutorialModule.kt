package com.squareup.ui.main

import dagger.Module

/** For builds that show no reader tutorials, like the Reader SDK's: it adds no binding. */
@Module
object NoReaderTutorialModule
