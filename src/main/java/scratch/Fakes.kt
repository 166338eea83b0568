package com.squareup.crash
object Breadcrumb { fun drop(type: String, map: Map<String, String>) {} }
