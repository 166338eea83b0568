package com.squareup.thread

import android.os.HandlerThread
import com.squareup.thread.enforcer.ThreadEnforcer
import dagger.Module
import dagger.Provides

/** Provides the file thread and its enforcer, both from the app-scoped [FileThreadHolder]. */
@Module
internal abstract class FileThreadModule {
  companion object {
    @Provides @FileThread
    fun provideFileHandlerThread(holder: FileThreadHolder): HandlerThread = holder.handlerThread

    @Provides @FileThread
    fun provideFilethreadEnforcer(holder: FileThreadHolder): ThreadEnforcer = holder.enforcer
  }
}
