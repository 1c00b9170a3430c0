/*
 * Turns views, drawables, byte arrays and image files into bitmaps, and shrinks images into JPEG
 * bytes under a size limit. compress checks the file size, decodes a subsampled bitmap using
 * calculateInSampleSize, then hands it to compressBitmap2BytesCyclically, which lowers JPEG
 * quality step by step. compressBitmapForWxShareThumb reuses that loop and adds resolution cuts
 * through resizedBitmap, which recycles the bitmap it scales from.
 */
package com.rendazo.android.saas.base.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class BitmapUtils {

    @SuppressLint("WrongConstant")
    public static Bitmap captureView(View view) {
        Bitmap bitmap = null;
        try {
            // Runs first so the measure below sizes text as wrapped lines rather than one
            // scrolling line.
            disableTextScrolling(view);
            view.destroyDrawingCache();
            // Size 0 with mode 0 is UNSPECIFIED, so the view measures at its own wanted size, not
            // a parent's.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, 0),
                    View.MeasureSpec.makeMeasureSpec(0, 0));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            Bitmap drawingCache = view.getDrawingCache();
            // Copied because the drawing cache belongs to the view and is rebuilt or freed with
            // it; any throwable ends in a null result.
            bitmap = drawingCache == null ? null : drawingCache.copy(Bitmap.Config.ARGB_8888, false);
        } catch (Throwable e) {
        }
        return bitmap;
    }

    /**
     * Disable TextView auto scrolling in UI View
     */
    private static void disableTextScrolling(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childView = viewGroup.getChildAt(i);
                disableTextScrolling(childView);
            }
        } else if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setHorizontallyScrolling(false);
        }
    }

    public static Bitmap bytes2Bitmap(byte[] bytes) {
        return bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * 计算缩放比
     *
     * @param options   选项
     * @param reqWidth  请求宽度
     * @param reqHeight 请求高度
     * @return 缩放比
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth,
                                            int reqHeight) {

        // 图片原始尺寸
        final int height = options.outHeight;
        final int width = options.outWidth;

        int inSampleSize = 1;

        // Example: a 3000x2000 image with an 800x800 target gives width ratio round(3.75)=4 and
        // height ratio round(2.5)=3, so 4; an image within both bounds keeps 1.
        if (height > reqHeight || width > reqWidth) {

            // 计算实际宽高和目标宽高的比率,并取最大值作为压缩比
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            inSampleSize = heightRatio > widthRatio ? heightRatio : widthRatio;
        }

        return inSampleSize;
    }

    /**
     * 根据最大字节数压缩图片
     *
     * @param path   文件路径
     * @param maxKB  最大kb
     * @return 压缩后的图片字节
     */
    public static byte[] compress(final String path, final long maxKB) throws IOException {
        // Files at or under maxKB skip scaling but are still decoded and re-encoded as quality-100
        // JPEG by file2Bytes, not returned as raw bytes.
        if (!isShouldCompressed(path, maxKB)) return file2Bytes(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First decode reads only outWidth and outHeight, without allocating pixels, for the
        // sample-size calculation.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        // 修改inJustDecodeBounds的值为false,让图片能被加载
        options.inJustDecodeBounds = false;
        options.inSampleSize = calculateInSampleSize(options, 800, 800);
        Bitmap bmp = BitmapFactory.decodeFile(path, options);
        if (bmp == null) throw new IOException("Cannot decode image: " + path);
        return compressBitmap2BytesCyclically(bmp,maxKB);
    }

    // file -> byte[]
    public static byte[] file2Bytes(final String path) throws IOException {
        final byte[] data;
        Bitmap bmp = BitmapFactory.decodeFile(path);
        if (bmp == null) throw new IOException("Cannot decode image: " + path);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Re-encodes at full quality, so the result can differ in size and format from the file on
        // disk; the decoded bitmap is recycled afterwards.
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        bmp.recycle();
        baos.flush();
        baos.close();
        data = baos.toByteArray();
        return data;
    }
    // down quality to compress bitmap, which is smaller than the maxKB
    public static byte[] compressBitmap2BytesCyclically(final Bitmap src, final long maxKB) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 90;
        src.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Tries quality 100, then 90 down to 10 in steps of 10, at most ten encodings, stopping at
        // the first that fits; after 10 the loop ends even if still over, so the result can exceed
        // maxKB. The source bitmap is not recycled here.
        while (baos.toByteArray().length / 1024f > maxKB) {
            baos.reset();
            src.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 10;
            if (quality <= 0) {
                break;
            }
        }
        baos.flush();
        baos.close();
        return baos.toByteArray();
    }

    /**
     * 压缩分享缩略图：先将长边限制在 400 并按画质压缩；仍超过 maxKb 时按 0.75 缩小分辨率再压缩（至多 4 次降采样）。
     */
    public static byte[] compressBitmapForWxShareThumb(final Bitmap src, final long maxKb) throws IOException {
        if (src == null || src.isRecycled()) {
            return null;
        }
        final long maxBytes = maxKb * 1024L;
        final int maxSide = 400;
        Bitmap bmp = src;
        final int w0 = bmp.getWidth();
        final int h0 = bmp.getHeight();
        // Example: 1200x800 gives s = min(0.333, 0.5), so 400x267; images within 400 on both sides
        // are not scaled. Scaling recycles src, so callers must not use it afterwards.
        if (w0 > maxSide || h0 > maxSide) {
            final float s = Math.min(maxSide / (float) w0, maxSide / (float) h0);
            final int nw = Math.max(1, Math.round(w0 * s));
            final int nh = Math.max(1, Math.round(h0 * s));
            bmp = resizedBitmap(bmp, nw, nh);
        }
        byte[] data = compressBitmap2BytesCyclically(bmp, maxKb);
        int rounds = 0;
        // Each extra round shrinks both sides to three quarters, e.g. 400x267 to 300x200 to
        // 225x150, at most four times; the last result is returned even if still too large.
        while (data != null && data.length > maxBytes && rounds < 4) {
            rounds++;
            final int w = bmp.getWidth();
            final int h = bmp.getHeight();
            final Bitmap scaled = resizedBitmap(bmp, Math.max(1, w * 3 / 4), Math.max(1, h * 3 / 4));
            if (scaled != bmp) {
                bmp = scaled;
            }
            data = compressBitmap2BytesCyclically(bmp, maxKb);
        }
        return data;
    }

    // 获取bitmap所占内存
    public static int getBitmapSize(Bitmap bitmap) {
        int bitmapMemory = 0;
        try {
            if (bitmap != null && !bitmap.isRecycled()) {
                // Allocation size can exceed the pixel byte count when a bitmap reuses a larger
                // buffer; null or recycled bitmaps and any throwable give 0.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // api >= 19
                    bitmapMemory = bitmap.getAllocationByteCount();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                    // api >= 12
                    bitmapMemory = bitmap.getByteCount();
                } else {
                    // api < 12
                    bitmapMemory = bitmap.getRowBytes() * bitmap.getHeight();
                }
            }
        } catch (Throwable th) {
        }
        return bitmapMemory;
    }

    public static Bitmap drawableToBitmap(Drawable d) {

        // Needs positive intrinsic width and height, since createBitmap rejects sizes of zero or
        // less; opaque drawables get RGB_565, which has no alpha, and others ARGB_8888.
        Bitmap b = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(),
                d.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);

        Canvas canvas = new Canvas(b);

        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        d.draw(canvas);

        return b;

    }

    // 判断图片是否需要压缩
    public static boolean isShouldCompressed(String path, long maxKB) {
        File file = new File(path);
        // A missing file has length 0 and so never needs compressing; e.g. 150 KB against maxKB
        // 100 returns true.
        float sizeKb = file.length() * 1.0f / 1024;
        if (sizeKb <= maxKB) {
            return false;
        }
        return true;
    }

    /**
     * 将view转化为图片
     *
     * @param view 需要被转化的view
     */
    public static Bitmap fromView(View view) {
        try {
            Context context = view.getContext();
            if (context != null) {
                FrameLayout centerLayout = new FrameLayout(context);
                // A view that already has a parent makes addView throw, which is caught and turns
                // into null; on success the view stays inside the new FrameLayout.
                centerLayout.addView(view);
                // captureView's getDrawingCache builds a cache only for views with the drawing
                // cache enabled.
                centerLayout.setDrawingCacheEnabled(true);
                return captureView(centerLayout);
            }
        } catch (Throwable th) {
        }
        return null;
    }
    /**
     * 按新的宽高缩放位图。生成了新位图时原位图会被回收。
     *
     * @param src 源图片
     * @param newWidth  新的宽度
     * @param newHeight 新的高度
     * @return 缩放的位图
     */
    public static Bitmap resizedBitmap(final Bitmap src,
                                       final int newWidth,
                                       final int newHeight) {
        final int width = src.getWidth();
        final int height = src.getHeight();
        final Matrix m = new Matrix();
        // Scale factors are target over current size, e.g. 400x300 to 300x225 gives 0.75 on both
        // axes; filter false skips bilinear smoothing.
        m.postScale(newWidth / (float) width, newHeight / (float) height);
        final Bitmap ret = Bitmap.createBitmap(src, 0, 0, width, height, m, false);
        // createBitmap can hand back src itself when nothing changes, so src is recycled only when
        // a new bitmap was made.
        if (ret != src) src.recycle();
        return ret;
    }
}
