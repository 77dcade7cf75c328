// Host part for Robolectric runs and tests: Robolectric uses this class in place of BaseApplication.
// Fresco's SoLoader needs a native library dir that the host leaves unset; test mode lets the real
// BaseApplication.onCreate run unchanged.
package com.elvitro.tennews.base;

import com.facebook.soloader.SoLoader;

public class TestBaseApplication extends BaseApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
