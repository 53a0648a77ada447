/*
 * Resolves files inside a primer-sdk folder under the app's private files directory, creating the
 * folder and the file when they are absent.
 */
package app.storage;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LocalFileStore {

    public static final Companion Companion = new Companion(null);

    public final Context context;

    public LocalFileStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }


    /**
     * An existing file is returned as is, with its contents kept. For a nested path such as
     * "a/b.json", folder "a" must already exist, because only primer-sdk is created. Otherwise
     * createNewFile throws IOException.
     */
    public final File getOrCreateFile(String path) throws IOException {
        Intrinsics.checkNotNullParameter(path, "path");
        File filesDirectory = new File(context.getFilesDir(), "primer-sdk");
        if (!filesDirectory.exists()) {
            filesDirectory.mkdirs();
        }
        File file = new File(context.getFilesDir(), "primer-sdk" + File.separator + path);
        if (!file.exists()) {

            file.createNewFile();
        }
        return file;
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
