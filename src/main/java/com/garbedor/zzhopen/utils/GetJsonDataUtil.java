/*
 * Reads a text file from the app's assets and returns its lines joined with the line breaks
 * removed.
 */
package com.garbedor.zzhopen.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {

    /**
     * 读取assets下的json文件内容
     */
    public String getJson(Context context, String fileName) {

        StringBuilder builder = new StringBuilder();
        try {
            // asset 文件夹下的文件
            AssetManager assetManager = context.getAssets();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(assetManager.open(fileName)));

            // 读到文件末尾
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
            }

        } catch (IOException e) {
            // On a read or open failure, the text read so far is returned, which is empty if the
            // file could not be opened.
            e.printStackTrace();
        }
        return builder.toString();
    }

}
