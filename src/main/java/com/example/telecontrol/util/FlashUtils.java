/*
 * Turns the flashlight on or off with CameraManager.setTorchMode, using whichever camera id the
 * system lists first.
 */
package com.example.telecontrol.util;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

/**
 * The torch of the first camera.
 */
public class FlashUtils {
    private final CameraManager cameraManager;

    public FlashUtils(Context context) {
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    public void open() {
        setTorch(true);
    }

    public void close() {
        setTorch(false);
    }

    private void setTorch(boolean on) {
        try {
            // A CameraAccessException is only printed, so open and close still return normally. An
            // empty camera id list makes index 0 throw, and that exception is not caught here.
            cameraManager.setTorchMode(cameraManager.getCameraIdList()[0], on);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }
}
