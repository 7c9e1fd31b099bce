// Stand-in for uCrop (com.yalantis.ucrop, the picture selector's fork), which no registry serves.
// It shows no crop screen: start() loads the source (through the image engine when one is set),
// cuts the largest centred part of the given aspect ratio, saves it to the destination and hands
// the result to the fragment's onActivityResult as the library's crop screen would: RESULT_OK and
// the output Uri, size and offsets in the extras the picture selector reads (Crop.getOutput...),
// or result code 96 with the error. The Options only style that screen, so they are kept unused.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import androidx.fragment.app.Fragment;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class UCrop {
    private static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    private static final String EXTRA_OUTPUT_CROP_ASPECT_RATIO = "com.yalantis.ucrop.CropAspectRatio";
    private static final String EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth";
    private static final String EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight";
    private static final String EXTRA_OUTPUT_OFFSET_X = "com.yalantis.ucrop.OffsetX";
    private static final String EXTRA_OUTPUT_OFFSET_Y = "com.yalantis.ucrop.OffsetY";
    private static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    private static final int RESULT_ERROR = 96;

    private final Uri source;
    private final Uri destination;
    private final Bundle options = new Bundle();
    private float aspectRatioX;
    private float aspectRatioY;
    private UCropImageEngine imageEngine;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    /** dataSource lists the picked paths for a multiple crop; this stand-in crops the one source. */
    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        aspectRatioX = x;
        aspectRatioY = y;
        return this;
    }

    public void setImageEngine(UCropImageEngine engine) {
        imageEngine = engine;
    }

    public UCrop withOptions(Options cropOptions) {
        options.putAll(cropOptions.getOptionBundle());
        return this;
    }

    public void start(Context context, Fragment fragment, int requestCode) {
        Context app = context.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        AtomicBoolean answered = new AtomicBoolean();
        UCropImageEngine.OnCallbackListener<Bitmap> onLoaded = bitmap -> {
            if (answered.getAndSet(true)) return;
            new Thread(() -> {
                Intent result = new Intent();
                int resultCode = Activity.RESULT_OK;
                try {
                    if (bitmap == null) throw new IllegalStateException("cannot load " + source);
                    cropInto(app, bitmap, result);
                } catch (Exception e) {
                    resultCode = RESULT_ERROR;
                    result.putExtra(EXTRA_ERROR, e);
                }
                int code = resultCode;
                main.post(() -> fragment.onActivityResult(requestCode, code, result));
            }).start();
        };
        if (imageEngine != null) {
            DisplayMetrics metrics = app.getResources().getDisplayMetrics();
            int maxSize = (int) Math.hypot(metrics.widthPixels, metrics.heightPixels);
            imageEngine.loadImage(context, source, maxSize, maxSize, onLoaded);
        } else {
            new Thread(() -> {
                Bitmap bitmap = null;
                try (InputStream in = openInput(app, source)) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception ignored) {
                    // bitmap stays null, which answers with the crop error
                }
                onLoaded.onCall(bitmap);
            }).start();
        }
    }

    private void cropInto(Context context, Bitmap bitmap, Intent result) throws Exception {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (aspectRatioX > 0 && aspectRatioY > 0) {
            float ratio = aspectRatioX / aspectRatioY;
            if (width > height * ratio) width = Math.round(height * ratio);
            else height = Math.round(width / ratio);
        }
        int offsetX = (bitmap.getWidth() - width) / 2;
        int offsetY = (bitmap.getHeight() - height) / 2;
        Bitmap cropped = Bitmap.createBitmap(bitmap, offsetX, offsetY, width, height);
        String name = String.valueOf(destination.getLastPathSegment()).toLowerCase();
        Bitmap.CompressFormat format = name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = openOutput(context, destination)) {
            if (out == null || !cropped.compress(format, 90, out)) throw new IllegalStateException("cannot write " + destination);
        }
        result.putExtra(EXTRA_OUTPUT_URI, destination)
                .putExtra(EXTRA_OUTPUT_CROP_ASPECT_RATIO, width / (float) height)
                .putExtra(EXTRA_OUTPUT_IMAGE_WIDTH, width)
                .putExtra(EXTRA_OUTPUT_IMAGE_HEIGHT, height)
                .putExtra(EXTRA_OUTPUT_OFFSET_X, offsetX)
                .putExtra(EXTRA_OUTPUT_OFFSET_Y, offsetY);
    }

    /** A file Uri (as the picture selector gives) is opened as the file, others by the resolver. */
    private static InputStream openInput(Context context, Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) return new FileInputStream(uri.getPath());
        return context.getContentResolver().openInputStream(uri);
    }

    private static OutputStream openOutput(Context context, Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) return new FileOutputStream(uri.getPath());
        return context.getContentResolver().openOutputStream(uri);
    }

    /** Settings of the crop screen. */
    public static class Options {
        private final Bundle optionBundle = new Bundle();

        public Bundle getOptionBundle() {
            return optionBundle;
        }

        public void isCropDragSmoothToCenter(boolean smooth) {
            optionBundle.putBoolean("CropDragSmoothToCenter", smooth);
        }

        public void isForbidSkipMultipleCrop(boolean forbid) {
            optionBundle.putBoolean("ForbidSkipMultipleCrop", forbid);
        }

        public void setHideBottomControls(boolean hide) {
            optionBundle.putBoolean("HideBottomControls", hide);
        }

        public void setMaxScaleMultiplier(float multiplier) {
            optionBundle.putFloat("MaxScaleMultiplier", multiplier);
        }

        public void isDarkStatusBarBlack(boolean black) {
            optionBundle.putBoolean("isDarkStatusBarBlack", black);
        }

        public void setStatusBarColor(int color) {
            optionBundle.putInt("StatusBarColor", color);
        }

        public void setToolbarColor(int color) {
            optionBundle.putInt("ToolbarColor", color);
        }

        public void setToolbarWidgetColor(int color) {
            optionBundle.putInt("ToolbarWidgetColor", color);
        }
    }
}
