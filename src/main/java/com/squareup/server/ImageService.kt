package com.squareup.server

/** The server's item and profile image uploads. */
interface ImageService
