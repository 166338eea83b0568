package com.squareup.cardreaders.reverse

import com.squareup.cardreader.CardReaderContext

/** A v2 reader's objects are made by its workflows, so its legacy context has none to set up. */
internal class GraphInitializerImpl : CardReaderContext.GraphInitializer
