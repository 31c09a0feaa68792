package com.garbedor.zzhopen.camera;

import android.graphics.Bitmap;

import com.videogo.exception.InnerException;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Helpers of the EZVIZ screens: a device's camera by index, and saving a captured picture.
 */
public class EZUtils {

    /** Error code of a picture that could not be written. */
    private static final int ERROR_SAVE_PICTURE = 400029;

    /**
     * The camera at cameraIndex (0 = first channel) of the device, or null when the device or that
     * camera is missing.
     */
    public static EZCameraInfo getCameraInfoFromDevice(EZDeviceInfo deviceInfo, int cameraIndex) {
        if (deviceInfo == null) {
            return null;
        }
        List<EZCameraInfo> cameras = deviceInfo.getCameraInfoList();
        if (cameras == null || cameraIndex < 0 || cameraIndex >= cameras.size()) {
            return null;
        }
        return cameras.get(cameraIndex);
    }

    /** Writes the bitmap as a JPEG to filePath, making its folder first. */
    public static void saveCapturePictrue(String filePath, Bitmap bitmap) throws InnerException {
        File file = new File(filePath);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new InnerException("cannot create " + dir, ERROR_SAVE_PICTURE);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            throw new InnerException(e.getMessage(), ERROR_SAVE_PICTURE);
        }
    }
}
