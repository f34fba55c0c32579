package com.seldeno.sdk.ir;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * File format: the first line holds the write time in milliseconds, and the rest is the data.
 */
public class CacheFile {

    private String filePath;
    private long maxAgeMillis;

    public CacheFile(Context context, String name, long maxAgeMillis) {
        // The file lives in the app cache directory, so the system may delete it.
        this.filePath = context.getCacheDir().getAbsolutePath()+"/kkcaut"+name;
        this.maxAgeMillis = maxAgeMillis;
    }

    public void writeCache(String data) {
        FileUtils.writeText(filePath, System.currentTimeMillis()+"\n"+data);
    }

    public String readCache() {
        File file = new File(filePath);
        if(!file.exists()) {
            return null;
        }
        FileInputStream inputStream;
        try {
            //read cache time
            inputStream = new FileInputStream(file);
            StringBuilder timeBuffer = new StringBuilder();
            while(true) {
                int data = inputStream.read();
                // The time is read one byte at a time up to the first newline, which writeCache
                // always writes.
                if(data == '\n') {
                    break;
                }
                // no time line: treat the cache as missing
                if(data == -1) {
                    inputStream.close();
                    return null;
                }
                timeBuffer.append((char)data);
            }
            String timeString = timeBuffer.substring(0, timeBuffer.length());
            // An empty or non-numeric time line counts as no cache.
            if (!TextUtils.isDigitsOnly(timeString)) {
                inputStream.close();
                return null;
            }
            long time = Long.parseLong(timeString);
            long currentTime = System.currentTimeMillis();
            long delta = currentTime - time;
            // maxAgeMillis <= 0 means the entry never expires.
            if(maxAgeMillis>0 && delta>maxAgeMillis) {
                inputStream.close();
                return null;
            }

            StringBuilder buffer = new StringBuilder();
            int max = 1024;
            byte[] bq = new byte[max];
            int len;
            while((len=inputStream.read(bq))>0) {
                // Each chunk is decoded with the default charset, so a multibyte character split
                // across chunks can be garbled.
                String s = new String(bq, 0, len);
                buffer.append(s);
            }
            inputStream.close();
            return buffer.toString();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
