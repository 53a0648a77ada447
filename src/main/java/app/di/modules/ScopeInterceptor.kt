package app.di.modules

import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.scope.Scope

/** The first interceptor of the SDK's client, bound to the Koin scope that built it; passes each request on. */
class ScopeInterceptor(private val scope: Scope) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
