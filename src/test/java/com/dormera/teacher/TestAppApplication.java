/*
 * Starts the app's Application under Robolectric with Fresco usable without native code.
 */
package com.dormera.teacher;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.soloader.SoLoader;

/**
 * The app under Robolectric: no native libraries, so Fresco starts in SoLoader's test mode and is
 * then started again with a Java-heap memory chunk pool.
 */
public class TestAppApplication extends AppApplication {

    @Override
    public void onCreate() {
        // Set before super.onCreate(), whose Fresco start would otherwise need native libraries;
        // afterwards the pipeline is rebuilt on BUFFER_MEMORY.
        SoLoader.setInTestMode();
        super.onCreate();
        Fresco.shutDown();
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build());
    }
}
