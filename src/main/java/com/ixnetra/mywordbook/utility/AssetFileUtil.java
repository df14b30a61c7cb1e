/*
 * Lists the direct entries of the wordbook assets folder and keeps only those that open as a
 * stream, returning them as paths prefixed with wordbook/. Subfolders are skipped, not searched,
 * and a folder that lists no entries or fails to list gives an empty list.
 */
package com.ixnetra.mywordbook.utility;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AssetFileUtil {
    public static List<String> getWordbookFilePaths(Context context){
        // 创建一个空列表，准备存储文件路径
        List<String> filePathsList = new ArrayList<>();
        AssetManager assetManager = context.getAssets();
        try {
            // 获取"wordbook"目录下的所有文件和文件夹
            String[] files = assetManager.list("wordbook");
            // 如果files为null或空数组，我们可以直接返回空列表
            if (files == null || files.length == 0) {
                return filePathsList;
            }
            // 遍历所有文件
            for (String filename : files) {
                // 构造完整的文件路径
                String filePath = "wordbook/" + filename;

                // 检查这个路径是否是一个文件（而不是文件夹）
                // assetManager.open返回的是一个文件流，如果路径是文件夹，就会抛出IOException
                try {

                    // Opening is only a probe: the stream is closed at once, and any entry that
                    // fails to open is dropped without notice.
                    InputStream fileStream = assetManager.open(filePath);
                    fileStream.close();

                    // 由于没有抛出异常，这是一个文件，添加到列表
                    filePathsList.add(filePath);
                } catch (IOException e) {
                    // 如果是文件夹，或者在打开文件时出现问题，我们忽略这个文件
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return filePathsList;
    }
}
