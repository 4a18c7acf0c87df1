package com.dormera.teacher.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetDbCopier {

    /**
     * The copy runs on a new thread, so this returns before the file exists. Opening the database
     * right after the call may find it missing. The asset name is also the file
     * name under databases.
     */
    public void copyAssetsFileToData(final Context context, final String db_assertFile) {
        new Thread() {
            public void run() {
                try {
                    String filePath = "/data/data/" + context.getApplicationContext().getPackageName()
                            + "/databases/";
                    String filePathTemp = filePath + db_assertFile + ".tmp";
                    File file = new File(filePath, db_assertFile);

                    // Copies only when the target is missing or empty, so an existing non-empty
                    // database is never replaced, even by a newer asset.
                    if (!file.exists() || file.length() <= 0) {
                        makeRootDirectory(filePath);
                        try (InputStream is = context.getAssets().open(db_assertFile);
                             FileOutputStream fos = new FileOutputStream(filePathTemp)) {
                            byte[] buffer = new byte[1024];
                            int count = 0;
                            while ((count = is.read(buffer)) > 0) {
                                fos.write(buffer, 0, count);
                            }
                            fos.flush();
                        } catch (IOException e) {
                            new File(filePathTemp).delete();
                            throw e;
                        }
                        // Only a whole copy takes the database's name, so a copy cut off midway
                        // is never kept as the database.
                        new File(filePathTemp).renameTo(file);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * mkdir creates only the last directory, not any missing parents.
     */
    public void makeRootDirectory(String filePath) {
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
