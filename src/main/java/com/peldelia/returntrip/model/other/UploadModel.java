package com.peldelia.returntrip.model.other;

/**
 * Uploaded file: its address
 */
public class UploadModel {

    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }
}
