// Stand-in for Umeng share's UMImage (com.umeng.socialize.media), which no registry serves: an image
// to share, from a url, a resource or a bitmap.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class UMImage extends BaseMediaObject {
    public enum CompressStyle { SCALE }

    private final Context context;
    private String url;
    private int resId;
    private Bitmap bitmap;
    private CompressStyle compressStyle;

    public UMImage(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public UMImage(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.context = context;
        this.bitmap = bitmap;
    }

    public CompressStyle getCompressStyle() {
        return compressStyle;
    }

    public void setCompressStyle(CompressStyle style) {
        compressStyle = style;
    }

    /** The image as a bitmap: the given one, or the resource decoded; a url is not fetched (null). */
    public Bitmap asBitmap() {
        if (bitmap == null && resId != 0) bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        return bitmap;
    }
}
