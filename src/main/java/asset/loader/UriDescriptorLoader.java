/*
 * Glide fetcher that supplies a ParcelFileDescriptor for a content Uri. Glide calls loadResource
 * to open it and close to release it once decoding ends.
 */
package asset.loader;

import android.content.ContentResolver;

import com.bumptech.glide.load.data.LocalUriFetcher;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Opens a {@link ParcelFileDescriptor} for a {@link Uri} through a {@link ContentResolver}.
 */
public class UriDescriptorLoader extends LocalUriFetcher<ParcelFileDescriptor> {

    public UriDescriptorLoader(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @NonNull
    @Override
    public Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public void close(ParcelFileDescriptor descriptor) throws IOException {
        descriptor.close();
    }

    @Override
    public ParcelFileDescriptor loadResource(Uri uri, ContentResolver contentResolver)
            throws FileNotFoundException {
        // Opened with mode "r", read-only.
        AssetFileDescriptor assetFd = contentResolver.openAssetFileDescriptor(uri, "r");

        // openAssetFileDescriptor can return null. Turning that into a FileNotFoundException makes
        // Glide report a failed load instead of handing on a null descriptor.
        if (assetFd == null) {
            throw new FileNotFoundException("FileDescriptor is null for: " + uri);
        }

        return assetFd.getParcelFileDescriptor();
    }

}
