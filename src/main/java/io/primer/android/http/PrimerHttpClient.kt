package io.primer.android.http

/** The 3DS calls' name for the SDK's HTTP client config (okHttpClient, serializer). */
typealias PrimerHttpClient = app.checkout.core.http.HttpClientConfig
