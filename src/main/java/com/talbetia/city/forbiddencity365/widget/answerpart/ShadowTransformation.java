/*
 * Glide bitmap transformation that returns an enlarged copy of the image with a blurred, offset,
 * tinted silhouette drawn beneath it. The settings are fixed at construction. Glide calls
 * transform to produce the image, and uses the cache key and equality to reuse earlier results.
 */
package com.talbetia.city.forbiddencity365.widget.answerpart;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class ShadowTransformation extends BitmapTransformation {
    /**
     * These bytes are written into the disk cache key first, ahead of the numeric settings.
     */
    private static final String ID = "com.example.ShadowTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(StandardCharsets.UTF_8);

    private final int shadowColor;
    private final float shadowRadius;
    private final float dx; // 水平偏移
    private final float dy; // 垂直偏移

    public ShadowTransformation(int shadowColor, float shadowRadius, float dx, float dy) {
        this.shadowColor = shadowColor;
        this.shadowRadius = shadowRadius;
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // A recycled input cannot be drawn, so it is passed back unchanged; a failure inside the
        // try block likewise returns the input.
        if (toTransform.isRecycled()) { // 必须检查回收状态
            return toTransform;
        }
        try {
            // 在原图尺寸上扩展出阴影区域
            int widthWithShadow = (int) (shadowRadius * 2 + Math.max(Math.abs(dx), Math.abs(dy)));
            int heightWithShadow = (int) (shadowRadius * 2 + Math.max(Math.abs(dx), Math.abs(dy)));
            Bitmap result = Bitmap.createBitmap(toTransform.getWidth() + widthWithShadow,
                    toTransform.getHeight() + heightWithShadow, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);


            // === 绘制阴影 ===
            Bitmap alpha = toTransform.extractAlpha(); // 提取 Alpha 通道
            Paint shadowPaint = new Paint();
            shadowPaint.setColor(shadowColor);
            shadowPaint.setMaskFilter(new BlurMaskFilter(shadowRadius, BlurMaskFilter.Blur.NORMAL));

            // The alpha-only bitmap is painted in the paint's color, so the shadow takes the
            // image's silhouette. It sits at half the padding plus the offset, 14.5 with the
            // defaults, while the image sits at 11.5.
            canvas.drawBitmap(alpha, widthWithShadow / 2f + dx, heightWithShadow / 2f + dy, shadowPaint);

            // === 绘制原图（居中） ===
            canvas.drawBitmap(toTransform, widthWithShadow / 2f, heightWithShadow / 2f, null);

            if (alpha != null && !alpha.isRecycled()) alpha.recycle(); // 安全回收

            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return toTransform;
        }
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Exactly 16 bytes: one int and three floats of four bytes each, always in the same order.
        messageDigest.update(ByteBuffer.allocate(16).putInt(shadowColor).putFloat(shadowRadius)
                .putFloat(dx).putFloat(dy).array());
    }

    /**
     * Equality, hash code and disk cache key all include color, radius and offsets, so only
     * instances with the same values count as the same transformation.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ShadowTransformation)) return false;
        ShadowTransformation other = (ShadowTransformation) o;
        return shadowColor == other.shadowColor
                && Float.compare(shadowRadius, other.shadowRadius) == 0
                && Float.compare(dx, other.dx) == 0
                && Float.compare(dy, other.dy) == 0;
    }

    @Override
    public int hashCode() {
        // Mixes the same four fields that equals compares, using float bit patterns so that values
        // equal under Float.compare hash alike.
        int result = -907169862;
        result = 31 * result + shadowColor;
        result = 31 * result + Float.floatToIntBits(shadowRadius);
        result = 31 * result + Float.floatToIntBits(dx);
        result = 31 * result + Float.floatToIntBits(dy);
        return result;
    }
}
