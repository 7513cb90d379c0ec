/*
 * Stand-in for com.naver.android.helloyako.imagecrop.view.ImageCropView (helloyako imagecropview),
 * which no registry serves. Only the members the crop screen calls: it shows a picture file, lays a
 * crop frame of the chosen aspect ratio over it, lets the user move (drag) and zoom (pinch) the
 * picture under the frame, and cuts out the part of the picture inside the frame.
 */
package com.naver.android.helloyako.imagecrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Moves the picture only by a one-finger drag or a pinch in this stub, unlike the library's view,
 * which also zooms on a double tap.
 */
public class ImageCropView extends ImageView {

    private static final int MAX_SIDE = 2048;

    private Bitmap bitmap;
    private int aspectX = 1;
    private int aspectY = 1;
    private final RectF frame = new RectF();
    private final Matrix imageMatrix = new Matrix();
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint();
    private final ScaleGestureDetector scaleDetector;
    private boolean changingScale;
    private float lastX;
    private float lastY;

    public ImageCropView(Context context) {
        this(context, null);
    }

    public ImageCropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageCropView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
        dimPaint.setColor(Color.argb(160, 0, 0, 0));
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3f);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                changingScale = true;
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                imageMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                keepFrameCovered();
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                changingScale = false;
            }
        });
    }

    /** Loads the picture at the given file path (a plain path or a file:// uri). */
    public void setImageFilePath(String path) {
        if (path.startsWith("file://")) path = path.substring("file://".length());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        bitmap = BitmapFactory.decodeFile(path, options);
        setImageBitmap(bitmap);
        resetImage();
    }

    /** Sets the crop frame to width:height. */
    public void setAspectRatio(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        resetImage();
    }

    public boolean isChangingScale() {
        return changingScale;
    }

    /** The part of the picture inside the crop frame, or null when no picture is shown. */
    public Bitmap getCroppedImage() {
        if (bitmap == null || frame.isEmpty()) return null;
        Matrix inverse = new Matrix();
        imageMatrix.invert(inverse);
        RectF source = new RectF(frame);
        inverse.mapRect(source);
        int left = Math.max(0, Math.round(source.left));
        int top = Math.max(0, Math.round(source.top));
        int right = Math.min(bitmap.getWidth(), Math.round(source.right));
        int bottom = Math.min(bitmap.getHeight(), Math.round(source.bottom));
        if (right <= left || bottom <= top) return null;
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetImage();
    }

    /** Places the frame in the middle of the view and fits the picture to cover it. */
    private void resetImage() {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) return;
        float frameWidth = width * 0.9f;
        float frameHeight = frameWidth * aspectY / aspectX;
        if (frameHeight > height * 0.9f) {
            frameHeight = height * 0.9f;
            frameWidth = frameHeight * aspectX / aspectY;
        }
        frame.set((width - frameWidth) / 2f, (height - frameHeight) / 2f,
                (width + frameWidth) / 2f, (height + frameHeight) / 2f);
        imageMatrix.reset();
        if (bitmap != null) {
            float scale = Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
            imageMatrix.postScale(scale, scale);
            imageMatrix.postTranslate(frame.centerX() - bitmap.getWidth() * scale / 2f,
                    frame.centerY() - bitmap.getHeight() * scale / 2f);
        }
        setImageMatrix(imageMatrix);
        invalidate();
    }

    /** Keeps the picture at least as large as the frame and the frame inside the picture. */
    private void keepFrameCovered() {
        if (bitmap == null) return;
        RectF shown = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        imageMatrix.mapRect(shown);
        float grow = Math.max(frame.width() / shown.width(), frame.height() / shown.height());
        if (grow > 1f) {
            imageMatrix.postScale(grow, grow, frame.centerX(), frame.centerY());
            shown.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            imageMatrix.mapRect(shown);
        }
        float dx = 0f;
        float dy = 0f;
        if (shown.left > frame.left) dx = frame.left - shown.left;
        else if (shown.right < frame.right) dx = frame.right - shown.right;
        if (shown.top > frame.top) dy = frame.top - shown.top;
        else if (shown.bottom < frame.bottom) dy = frame.bottom - shown.bottom;
        imageMatrix.postTranslate(dx, dy);
        setImageMatrix(imageMatrix);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    imageMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepFrameCovered();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (frame.isEmpty()) return;
        canvas.drawRect(0, 0, getWidth(), frame.top, dimPaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), dimPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, dimPaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, dimPaint);
        canvas.drawRect(frame, framePaint);
    }
}
