// Stand-in for com.lyft.android.scissors.CropView (Scissors, on Central but not on this mirror): shows a picture
// behind a viewport of a given width/height ratio; the user drags and pinches the picture, and crop() returns the
// part inside the viewport. extensions().load(..) reads a Uri or a file path; extensions().crop() builds a CropRequest.
package com.lyft.android.scissors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;

public class CropView extends ImageView {
    private Bitmap mBitmap;
    private final Matrix mMatrix = new Matrix();
    private final Paint mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint mOverlayPaint = new Paint();
    private float mViewportRatio;
    private final RectF mViewport = new RectF();
    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleDetector;
    private Extensions mExtensions;

    public CropView(Context context) {
        this(context, null);
    }

    /**
     * The cropview XML attributes that Scissors reads, such as viewport ratio and overlay colour,
     * are ignored here. The ratio comes only from setViewportRatio, and the overlay is always this
     * fixed translucent black.
     */
    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mOverlayPaint.setColor(Color.argb(0x88, 0, 0, 0));
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                mMatrix.postTranslate(-dx, -dy);
                keepCovered();
                invalidate();
                return true;
            }
        });
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // No upper limit is put on pinch zoom here, unlike Scissors, whose view caps the
                // scale at a maximum. keepCovered only stops the picture from shrinking below the
                // viewport.
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepCovered();
                invalidate();
                return true;
            }
        });
    }

    public void setViewportRatio(float ratio) {
        mViewportRatio = ratio;
        resetMatrix();
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        resetMatrix();
        invalidate();
    }

    public Extensions extensions() {
        if (mExtensions == null) {
            mExtensions = new Extensions(this);
        }
        return mExtensions;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetMatrix();
    }

    private void updateViewport() {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float ratio = mViewportRatio > 0 ? mViewportRatio
                : (mBitmap != null && mBitmap.getHeight() > 0 ? (float) mBitmap.getWidth() / mBitmap.getHeight() : 1f);
        float vw = width;
        float vh = ratio > 0 ? vw / ratio : height;
        if (vh > height) {
            vh = height;
            vw = vh * ratio;
        }
        float left = getPaddingLeft() + (width - vw) / 2f;
        float top = getPaddingTop() + (height - vh) / 2f;
        mViewport.set(left, top, left + vw, top + vh);
    }

    private void resetMatrix() {
        updateViewport();
        mMatrix.reset();
        if (mBitmap == null || mViewport.isEmpty()) {
            return;
        }
        float scale = Math.max(mViewport.width() / mBitmap.getWidth(), mViewport.height() / mBitmap.getHeight());
        mMatrix.postScale(scale, scale);
        mMatrix.postTranslate(mViewport.centerX() - mBitmap.getWidth() * scale / 2f,
                mViewport.centerY() - mBitmap.getHeight() * scale / 2f);
    }

    /** Keeps the picture at least as large as the viewport and covering it. */
    private void keepCovered() {
        if (mBitmap == null) {
            return;
        }
        RectF rect = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        mMatrix.mapRect(rect);
        float grow = Math.max(mViewport.width() / rect.width(), mViewport.height() / rect.height());
        if (grow > 1f) {
            mMatrix.postScale(grow, grow, mViewport.centerX(), mViewport.centerY());
            rect.set(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
            mMatrix.mapRect(rect);
        }
        float dx = 0;
        float dy = 0;
        if (rect.left > mViewport.left) {
            dx = mViewport.left - rect.left;
        } else if (rect.right < mViewport.right) {
            dx = mViewport.right - rect.right;
        }
        if (rect.top > mViewport.top) {
            dy = mViewport.top - rect.top;
        } else if (rect.bottom < mViewport.bottom) {
            dy = mViewport.bottom - rect.bottom;
        }
        mMatrix.postTranslate(dx, dy);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap == null) {
            super.onDraw(canvas);
            return;
        }
        canvas.drawBitmap(mBitmap, mMatrix, mBitmapPaint);
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(mViewport, Path.Direction.CW);
        canvas.drawPath(outside, mOverlayPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) {
            return super.onTouchEvent(event);
        }
        boolean handled = mScaleDetector.onTouchEvent(event);
        handled |= mGestureDetector.onTouchEvent(event);
        return handled || super.onTouchEvent(event);
    }

    /** The part of the picture inside the viewport, at the viewport's size; null with no picture. */
    public Bitmap crop() {
        if (mBitmap == null || mViewport.isEmpty()) {
            return null;
        }
        Bitmap dst = Bitmap.createBitmap((int) mViewport.width(), (int) mViewport.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dst);
        canvas.translate(-mViewport.left, -mViewport.top);
        canvas.drawBitmap(mBitmap, mMatrix, mBitmapPaint);
        return dst;
    }

    public static class Extensions {
        private final CropView cropView;

        Extensions(CropView cropView) {
            this.cropView = cropView;
        }

        /** Loads a picture from a Uri, a file path or a File into the view. */
        public void load(Object model) {
            Bitmap bitmap = null;
            try {
                if (model instanceof Uri) {
                    Uri uri = (Uri) model;
                    if ("file".equals(uri.getScheme())) {
                        bitmap = BitmapFactory.decodeFile(uri.getPath());
                    } else {
                        InputStream in = cropView.getContext().getContentResolver().openInputStream(uri);
                        if (in != null) {
                            try {
                                bitmap = BitmapFactory.decodeStream(in);
                            } finally {
                                in.close();
                            }
                        }
                    }
                } else if (model instanceof File) {
                    bitmap = BitmapFactory.decodeFile(((File) model).getPath());
                } else if (model instanceof String) {
                    bitmap = BitmapFactory.decodeFile((String) model);
                }
            } catch (Exception e) {
                bitmap = null;
            }
            cropView.setImageBitmap(bitmap);
        }

        public CropRequest crop() {
            return new CropRequest(cropView);
        }
    }
}
