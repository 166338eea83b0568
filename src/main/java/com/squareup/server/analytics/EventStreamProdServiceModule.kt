/*
 * Provides the EventStreamService for the app scope, built by the ServiceCreator that carries the
 * @RetrofitUnauthenticated qualifier.
 */
package com.squareup.server.analytics

import com.squareup.api.RetrofitUnauthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Module
import dagger.Provides
import shadow.com.squareup.anvil.annotations.ContributesTo

@Module
@ContributesTo(AppScope::class)
object EventStreamProdServiceModule {
    /**
     * SingleIn(AppScope) makes every injection in the app scope share the one service this method
     * creates.
     */
    @SingleIn(AppScope::class)
    @Provides
    fun provideEventStreamService(
        @RetrofitUnauthenticated serviceCreator: ServiceCreator
    ): EventStreamService = serviceCreator.create(EventStreamService::class.java)
}
