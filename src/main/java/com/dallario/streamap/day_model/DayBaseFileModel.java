package com.dallario.streamap.day_model;

/**
 * One uploaded file as the upload endpoint answers it.
 */
public class DayBaseFileModel {
    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }
}
