// Replacement for PictureSelector 2.0.x (com.luck.picture.lib.config.PictureMimeType): called members only.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
