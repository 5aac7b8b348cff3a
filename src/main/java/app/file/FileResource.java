/*
 * Holds a File as a Glide resource through the library's simple-resource wrapper.
 */
package app.file;

import java.io.File;

public class FileResource extends com.bumptech.glide.load.resource.SimpleResource<File> {

    public FileResource(File data) {
        super(data);
    }
}
