package app.checkout.core

import okhttp3.Interceptor
import okhttp3.Response

/** The analytics client's first interceptor: every request says it sends and accepts JSON. */
object RequestInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder()
            .header("Content-Type", "application/json")
            .header("Accept", "application/json")
            .build()
    )
}
