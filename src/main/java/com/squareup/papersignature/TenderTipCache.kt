package com.squareup.papersignature

import javax.inject.Qualifier

/** The stored tips of tenders awaiting a tip, by tender id. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class TenderTipCache
