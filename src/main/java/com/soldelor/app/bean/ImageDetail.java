/*
 * Holds a file id and an extension for one image as two read-only strings, with no setter for
 * either.
 */
package com.soldelor.app.bean;

import java.io.Serializable;

public class ImageDetail implements Serializable {
    private static final long serialVersionUID = 1L;
    private String ext;
    private String fileId;

    public String getExt() {
        return ext;
    }

    public String getFileId() {
        return fileId;
    }
}
