package com.peldelia.returntrip.app;

import android.os.Environment;

public class AppPaths {
    /**
     * Read once at class load. It must stay above rootDir, since statics initialize in textual
     * order.
     */
    static String externalRoot = Environment.getExternalStorageDirectory()
            .getAbsolutePath();
    public static final String rootDir = externalRoot + "/rt/";
    /**
     * For example, "<external root>/rt/photo".
     */
    public static final String photoDir = rootDir + "photo";
    /**
     * The user's own photo is kept as rootDir + userPhotoDir + ".jpg".
     */
    public static final String userPhotoDir = "userPhoto";
}
