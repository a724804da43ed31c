/* Stand-in for AndroidX App Startup's InitializationProvider: at start it runs every initializer the
 * manifest names in its meta-data with the value "androidx.startup". */
package androidx.startup;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import unnamed.ComponentInitializer;

public class InitializationProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        try {
            ProviderInfo info = getContext().getPackageManager().getProviderInfo(
                    new ComponentName(getContext(), getClass()), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null) {
                return true;
            }
            for (String name : metaData.keySet()) {
                // Initializers run in meta-data order, unlike App Startup, which runs each
                // initializer's declared dependencies first.
                if ("androidx.startup".equals(metaData.getString(name))) {
                    ((ComponentInitializer) Class.forName(name).getDeclaredConstructor().newInstance()).create(getContext());
                }
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("start-up initializer failed", e);
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Returns null, unlike App Startup's provider, which throws IllegalStateException from
        // each data method.
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
