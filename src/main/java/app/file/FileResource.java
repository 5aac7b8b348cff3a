package app.file;

import java.io.File;

/**
 * Passes the File unchanged to WrappedResource.
 */
public class FileResource extends app.resource.WrappedResource<File> {

    public FileResource(File data) {
        super(data);
    }
}
