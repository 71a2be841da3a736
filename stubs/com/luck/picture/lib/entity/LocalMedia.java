// Stand-in for a library that no registry serves (see README.md); what it replaces is said below.
package com.luck.picture.lib.entity;

/**
 * Stand-in for PictureSelector's LocalMedia (com.luck.picture.lib): one picked image.
 */
public class LocalMedia {
    private final String compressPath;

    public LocalMedia(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
