/*
 * Builds the analytics pipeline when androidx.startup runs this initializer and returns the
 * started repository as the initializer's result. A file store backs a file data source, and an
 * OkHttp client is wrapped in an HTTP config for the remote source. A sender combines the remote,
 * local and file sources. The repository then gets that sender, the same file source object and a
 * LocalAnalyticsDataSource from getInstance.
 */
package io.primer.android.analytics;

import android.content.Context;

import androidx.startup.Initializer;

import app.checkout.core.RequestInterceptor;
import app.checkout.core.analytics.data.datasource.LocalAnalyticsDataSource;
import app.checkout.core.analytics.data.datasource.RemoteAnalyticsDataSource;
import app.checkout.core.analytics.data.repository.AnalyticsRepository;
import app.checkout.core.analytics.data.sender.AnalyticsDataSender;
import app.analytics.datasource.FileAnalyticsDataSource;
import app.storage.LocalFileStore;
import app.checkout.core.http.HttpClientConfig;
import app.checkout.core.json.JsonProvider;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.NotNull;

public final class AnalyticsInitializer implements Initializer {

    // No other initializer has to run before this one.
    @Override
    @NotNull
    public List<Class<? extends Initializer<?>>> dependencies() {
        return (List) EmptyList.INSTANCE;
    }

    @Override
    @NotNull
    public Object create(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        LocalFileStore localFileStore = new LocalFileStore(context);
        FileAnalyticsDataSource fileAnalyticsDataSource = new FileAnalyticsDataSource(localFileStore, JsonProvider.json);
        // OkHttp runs interceptors in the order they are added, so RequestInterceptor sees each
        // request before the logging interceptor, which logs nothing at level NONE.
        HttpClientConfig httpClientConfig = new HttpClientConfig(new OkHttpClient.Builder().addInterceptor(RequestInterceptor.INSTANCE).addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)).build(), JsonProvider.json);
        AnalyticsDataSender analyticsDataSender = new AnalyticsDataSender(new RemoteAnalyticsDataSource(httpClientConfig), LocalAnalyticsDataSource.Companion.getInstance(), fileAnalyticsDataSource);
        // The repository's start(context) runs inside create, so analytics starts while the
        // initializer runs, not on first use.
        return new AnalyticsRepository(analyticsDataSender, LocalAnalyticsDataSource.Companion.getInstance(), fileAnalyticsDataSource).start(context);
    }
}
