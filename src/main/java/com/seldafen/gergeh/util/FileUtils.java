/*
 * Reads and writes files under the external storage root, taking every path relative to sdpath.
 * Both constructors set sdpath to that root plus a trailing slash. createSDDir and createSDFile
 * build the targets. The two writeToSDFile overloads and saveBitmap call them first, then copy
 * bytes in 20480-byte chunks, and return null or false on any exception. The asset-copy overload
 * reads assets through the Activity given to the one-argument constructor.
 */
package com.seldafen.gergeh.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * name:文件读取放置工具类
 */
public class FileUtils {

    /**
     * Ends with "/", so callers pass relative names such as "sketch/a.png" that are appended
     * directly.
     */
    private String sdpath;
    /**
     * Used only by the asset-copy overload; it stays null with the no-argument constructor.
     */
    private Activity context;

    /**
     * 读取sdcard的路径
     */
    public String getSdpath() {
        return sdpath;
    }

    public FileUtils() {
        //得到当前外部存储设备的目录
        sdpath = Environment.getExternalStorageDirectory() + "/";

    }

    public FileUtils(Activity context) {
        this.context = context;
        //得到当前外部存储设备的目录
        sdpath = Environment.getExternalStorageDirectory() + "/";
    }

    /**
     * 在SD卡上创建文件
     */
    public File createSDFile(String fileName) {
        File file = new File(sdpath + fileName);
        try {
            // createNewFile returns false without throwing when the file exists, so an existing
            // file is kept. The File object is returned even after an IOException.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 删除SD卡上的文件
     */
    public File deleteSDFile(String fileName) {
        File file = new File(sdpath + fileName);
        try {
            // delete signals failure by returning false rather than throwing. The returned File
            // names the path whether or not anything was removed.
            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 在SD卡上创建目录
     */
    public File createSDDir(String dirName) {
        LogUtil.log(sdpath + dirName);
        File dir = new File(sdpath + dirName);
        // The mkdirs result is only logged; false covers both a directory that already existed and
        // a failed creation.
        Log.d("out", dir.mkdirs() + "");
        return dir;
    }

    /**
     * 判断sd卡上的文件夹是否存在
     */
    public boolean isFileExists(String fileName) {
        File file = new File(sdpath + fileName);
        return file.exists();
    }

    /**
     * 将所有文件从assets写入到sd卡指定的目录下
     */
    public File writeToSDFile(String sdName, String fileName, String dirName, String[] nameParts) {
        // Stays the created File on success and becomes null on any failure.
        File file = null;
        OutputStream output = null;
        InputStream rawInputStream = null;
        try {
            //在指定的文件夹中创建文件
            createSDDir(sdName);
            // FileOutputStream on the next line truncates, so an existing file with this name is
            // overwritten.
            file = this.createSDFile(sdName + "/" + fileName);

            //写进文件中，并打开流
            output = new FileOutputStream(file);

            byte[] buffer = new byte[20480];//每次存取的字节数
            int i;
            // Parts are appended in array order into one file. For example, {"p1","p2"} copies
            // dirName/p1, then dirName/p2.
            for (int j = 0, len = nameParts.length; j < len; j++) {
                //找到需要读取的文件，并打开流
                rawInputStream = context.getAssets().open(dirName + "/" + nameParts[j]);
                while ((i = rawInputStream.read(buffer)) != -1) {
                    output.write(buffer, 0, i);
                }
                // Each part is closed after its copy; if an exception hits mid-copy, the finally
                // block closes the last part opened.
                rawInputStream.close();
            }

            output.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception yields null, including the one thrown when context is null. Bytes
            // already written stay on disk.
            file = null;
        } finally {
            try {
                //关闭文件流
                if (output != null) {
                    output.close();
                }
                if (rawInputStream != null) {
                    rawInputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * 将文件从输入流写入到sd卡指定的目录下
     */
    public File writeToSDFile(String dirName, String fileName, InputStream rawInputStream) {
        File file = null;
        OutputStream output = null;
        try {
            //在指定的文件夹中创建文件
            createSDDir(dirName);
            file = this.createSDFile(dirName + "/" + fileName);
            //如果文件存在就先删除
            if (file.exists()) {
                // The file just created is removed; the FileOutputStream below creates it again
                // empty.
                file.delete();
            }
            output = new FileOutputStream(file);
            byte[] buffer = new byte[20480];//每次存取的字节数
            int i;
            //读取输入流并写入文件
            while ((i = rawInputStream.read(buffer)) != -1) {
                output.write(buffer, 0, i);
            }
            output.flush();
        } catch (Exception e) {
            e.printStackTrace();
            file = null;
        } finally {
            try {
                //关闭文件流
                if (output != null) {
                    output.close();
                }
                // The caller's stream is closed here on every path, so the caller must not reuse
                // it.
                rawInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return file;
    }

    /**
     * 将图片写入到SD卡中
     */
    public boolean saveBitmap(String fileName, Bitmap bm) {
        boolean isSuccess = false;
        File file = null;
        OutputStream outputStream = null;
        try {
            //在指定的文件夹中创建文件
            createSDDir("sketch");
            // Bitmaps are always stored under the "sketch" directory.
            file = this.createSDFile("sketch/" + fileName);
            //如果文件存在就先删除
            if (file.exists()) {
                file.delete();
            }
            outputStream = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bm.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            // Set only when compress and flush finish without an exception.
            isSuccess = true;
        } catch (Exception e) {
            isSuccess = false;
            e.printStackTrace();
        } finally {
            try {
                //关闭文件流
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return isSuccess;
    }
}
