/*
 * Downloads one APK per intent. IntentService runs each intent in turn on a worker thread, so the
 * blocking OkHttp call stays off the UI thread. It picks a file name ending in .apk, writes into
 * the app-specific external Downloads folder or else internal storage, and deletes the file when
 * writing does not finish. Outcomes are only logged and nothing is sent back to the caller.
 */
package com.quanoto.apkupdate;

import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载安装包到应用的外部文件目录(Download)
 * extras: url 下载地址, fileName 保存的文件名
 */
public class ApkDownloadService extends IntentService {
    private static final String TAG = "ApkDownloadService";

    public ApkDownloadService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String url = intent.getStringExtra("url");
        String fileName = intent.getStringExtra("fileName");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (TextUtils.isEmpty(fileName)) {
            // Without a name, the text after the last '/' is used; for example,
            // ".../app-release.apk" gives "app-release.apk".
            fileName = url.substring(url.lastIndexOf('/') + 1);
        }
        if (!fileName.endsWith(".apk")) {
            // For example, "merchant" becomes "merchant.apk".
            fileName = fileName + ".apk";
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            // getExternalFilesDir returns null when shared storage is unavailable, so internal
            // storage is used instead.
            dir = getFilesDir();
        }
        // Creates the folder if it is missing; a folder that already exists is fine.
        dir.mkdirs();
        File file = new File(dir, fileName);
        try {
            Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
            // A non-2xx status or a missing body stops here, and closing the response releases the
            // connection.
            if (!response.isSuccessful() || response.body() == null) {
                Log.e(TAG, "download failed: " + response.code());
                response.close();
                return;
            }
            InputStream in = response.body().byteStream();
            FileOutputStream out = null;
            // Becomes true only after the whole body is written and the file is closed; the
            // finally block uses it to remove an incomplete file.
            boolean done = false;
            try {
                out = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                out.close();
                // Clearing the reference stops the finally block from closing the stream a second
                // time.
                out = null;
                done = true;
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (Exception ignored) {
                    }
                }
                // The response is closed on every path once the body has been opened.
                response.close();
                if (!done) {
                    file.delete();
                }
            }
            Log.i(TAG, "downloaded: " + file.getAbsolutePath());
        } catch (Exception e) {
            // Network errors, and write errors raised after the partial file was removed, both end
            // here and are only logged.
            Log.e(TAG, "download failed: " + e.getMessage());
        }
    }
}
