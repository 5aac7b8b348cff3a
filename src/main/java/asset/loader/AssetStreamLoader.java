package asset.loader;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.AssetPathFetcher;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens an asset path through an {@link AssetManager} as an {@link InputStream}.
 */
public class AssetStreamLoader extends AssetPathFetcher<InputStream> {
    public AssetStreamLoader(AssetManager assetManager, String assetPath) {
        super(assetManager, assetPath);
    }

    @Override
    @NonNull
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public void close(InputStream inputStream) throws IOException {
        // Closes a stream that loadResource returned. Callers pair every successful loadResource with
        // this call.
        inputStream.close();
    }

    @Override
    public InputStream loadResource(AssetManager assetManager, String assetPath) throws IOException {
        // AssetManager.open throws IOException when the path does not exist in the APK assets, so
        // a bad path fails here.
        return assetManager.open(assetPath);
    }
}
