/*
 * Opens the camera (request code 5001) or the gallery picker (5002) from an Activity or a
 * Fragment, and turns a returned image Uri into a file path. Each open stores fresh cache-file
 * Uris in the static fields imageUriFromCamera and cropImageUri, which the caller reads in
 * onActivityResult. Opening again overwrites them, so only the latest request's Uris are kept. The
 * camera writes through a FileProvider Uri with the authority packageName + ".fileprovider", which
 * has to be declared in the manifest and cover the cache directory.
 */
package com.bradatec.cunji.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 拍照（请求码 5001）与相册选图（请求码 5002）
 */
public class PhotoUtils {

    /**
     * 拍照保存的图片地址
     */
    public static Uri imageUriFromCamera;
    /**
     * 裁剪后图片的保存地址
     */
    public static Uri cropImageUri;

    public static void openCameraImage(Activity activity) {
        activity.startActivityForResult(cameraIntent(activity), 5001);
    }

    public static void openCameraImage(Fragment fragment) {
        // getActivity() is null for a detached fragment, so the fragment must be attached when
        // this is called.
        fragment.startActivityForResult(cameraIntent(fragment.getActivity()), 5001);
    }

    public static void openLocalImage(Activity activity) {
        activity.startActivityForResult(localIntent(activity), 5002);
    }

    public static void openLocalImage(Fragment fragment) {
        fragment.startActivityForResult(localIntent(fragment.getActivity()), 5002);
    }

    private static Intent cameraIntent(Context context) {
        // Both Uris get the same timestamp form but different prefixes, so their file names never
        // clash.
        imageUriFromCamera = createImageUri(context, "camera_");
        cropImageUri = createImageUri(context, "crop_");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file: Uri is turned back into a File and exposed as a content: Uri, because Android
        // 7.0 and later reject file: Uris passed to other apps.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context,
                context.getPackageName() + ".fileprovider", new File(imageUriFromCamera.getPath())));
        // Lets the camera app write into the FileProvider Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    private static Intent localIntent(Context context) {
        // Only the crop target is created here; the Uri of the picked image comes back in the
        // result Intent.
        cropImageUri = createImageUri(context, "crop_");
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setType("image/*");
        return intent;
    }

    /**
     * 在缓存目录中生成一个图片文件地址（相机应用经 FileProvider 写入）
     */
    private static Uri createImageUri(Context context, String prefix) {
        // Gives a file such as cacheDir/crop_<millis>.jpg; the file itself is not created here.
        return Uri.fromFile(new File(context.getCacheDir(), prefix + System.currentTimeMillis() + ".jpg"));
    }

    /**
     * 由 file: 或 content: 的 Uri 得到图片的绝对路径，得不到时返回 null
     */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // file: Uris already carry the absolute path.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            // content: Uris are queried for the MediaStore DATA column; a null cursor or an empty
            // result returns null, and the finally block closes the cursor even on the early
            // return.
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        // Any other scheme, or an empty query, returns null.
        return null;
    }
}
