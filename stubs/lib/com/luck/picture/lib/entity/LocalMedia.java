// Replacement for PictureSelector 2.0.x (com.luck.picture.lib.entity.LocalMedia): called members only.
// One picked file: the compressed copy's path, when compression was asked for.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private final String compressPath;

    public LocalMedia(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
