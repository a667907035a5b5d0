/*
 * Lets the user move and pinch-zoom a picked image under a fixed ClipView frame, then returns the
 * framed part of the screen as JPEG bytes. onCreate reads the image uri and waits for the first
 * layout pass. At that point initClipView decodes the file and lays the frame over the screen.
 * Once the frame is ready, the image is scaled to fill it and centred on it. onTouch keeps a
 * drag/zoom mode and two matrices that are shared across touch events. The crop reads the rendered
 * window rather than the source bitmap, so the result is the on-screen pixels inside the frame.
 */
package cn.com.brirovan.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.ClipView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.ByteArrayOutputStream;

/**
 * 裁剪图片界面
 *
 */
public class ClipPictureActivity extends BaseActivity implements View.OnTouchListener {


    private ImageView imgView;
    /**
     * Current image transform; savedMatrix is its snapshot at gesture start, so each move
     * reapplies the total offset or scale to the snapshot instead of piling up small deltas.
     */
    private Matrix matrix = new Matrix();
    private Matrix savedMatrix = new Matrix();

    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM = 2;

    /**
     * Set to DRAG by one finger, ZOOM by a second finger at least 10 px away, and NONE when any
     * finger lifts.
     */
    private int mode = MODE_NONE;

    private PointF startPoint = new PointF();
    private PointF midPoint = new PointF();
    /**
     * Finger spacing when the second finger came down; every zoom step divides by it.
     */
    private float oldDistance = 1f;

    private Bitmap sourceBitmap;

    private TextView tv_choose,tv_cancle;
    private Uri inputUri;

    private ClipView clipView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip_picture);
        imgView = findViewById(R.id.clip_pic_img);
        tv_choose = findViewById(R.id.clip_pic_text);
        tv_cancle = findViewById(R.id.clip_pic_text1);
        imgView.setOnTouchListener(this);
        Intent intent = getIntent();
        if (intent.getData() != null) {
            // 如果选取图片成功
            inputUri = intent.getData();
        }
        //使用这种方式获取控件的真实大小

        ViewTreeObserver vto2 = imgView.getViewTreeObserver();
        // The image view's position is only known after layout, so the frame setup waits for this
        // callback.
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first call so the frame is built only once.
                imgView.getViewTreeObserver().removeGlobalOnLayoutListener(this);  //防止重复监听

                // The image view's top edge becomes the ClipView's top bar height, which later
                // offsets the centring maths.
                int top = imgView.getTop();
                initClipView(top);

            }
        });
        // 取消按钮的点击事件
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
            	finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        tv_choose.setOnClickListener(new View.OnClickListener() {
           @Override
           @SensorsDataInstrumented
            public void onClick(View view) {
                Bitmap bitmap = cropBitmap();

                //返回byte数组
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				// JPEG at quality 80, returned as a byte array under "bitmap" with result code 2.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
				byte[] b = baos.toByteArray();
				Intent data = new Intent();
				data.putExtra("bitmap", b);
				setResult(2,data);

                //跳转返回之前的图片
              finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    private Bitmap cropBitmap(){


        // The decor view's drawing cache holds the whole window, status bar included.
        View view = this.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Rect rect = new Rect();

        this.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

        // rect.top is the status bar height; adding it to the frame's top margin gives the
        // matching row in the window bitmap.
        int statusBarHeights = rect.top;

        Bitmap finalBitmap = Bitmap.createBitmap(view.getDrawingCache(),
                clipView.getClipLeftMargin(), clipView
                        .getClipTopMargin()
                        + statusBarHeights, clipView
                        .getClipWidth(), clipView
                        .getClipHeight());
        // Releases the cached window bitmap once the crop is copied out.
        view.destroyDrawingCache();
        return finalBitmap;

    }


    private void initClipView(int top) {
        // finish() does not stop this method, so it returns on its own when there is no uri or
        // no decoded bitmap.
        if (inputUri != null) {
            // 显示要编辑的图片
            sourceBitmap = BitmapFactory.decodeFile(uripath.UriPathResolver.getPath(ClipPictureActivity.this,inputUri));
            if (sourceBitmap == null) {
                Toast.makeText(this, getString(R.string.careme_save_error), Toast.LENGTH_SHORT)
                        .show();
                finish();
                return;
            }

        } else {
            Toast.makeText(this, getString(R.string.careme_save_error), Toast.LENGTH_SHORT)
                    .show();
            finish();
            return;
        }
        // The frame is built only after the image decoded, because onReady reads sourceBitmap.
        clipView = new ClipView(this);
        clipView.setCustomTopBarHeight(top);
        clipView.setOnReadyListener(new ClipView.OnReadyListener() {

            @Override
            public void onReady() {
                // prepare runs before any clip geometry is read below.
                clipView.prepare();

                // 初始化图片的缩放和居中
                int bitmaph = clipView.getClipHeight();
                int bitmapw = clipView.getClipWidth();

                int borderY = clipView.getClipTopMargin()
                        + bitmaph / 2;

                int borderX = clipView.getClipLeftMargin()
                        + bitmapw / 2;

                int bitmapHeight = sourceBitmap.getHeight();
                int bitmapWidth = sourceBitmap.getWidth();
                // Fits the width, or for a landscape image the height. With a 600x600 frame,
                // 1200x800 gives 600/800 = 0.75 (900x600), and 800x1200 gives 0.75 (600x900);
                // either way the image covers the frame.
                float scale = bitmapw * 1.0f / bitmapWidth;

                if (bitmapWidth > bitmapHeight) {
                    scale = bitmaph * 1.0f / bitmapHeight;
                }

                // Centre of the scaled image, with the top bar height added vertically; the
                // translation below moves that point onto the frame centre (borderX, borderY).
                float fx = (bitmapWidth * scale) / 2.0f;
                float fy = clipView.getCustomTopBarHeight() + bitmapHeight
                        * scale / 2.0f;

                imgView.setScaleType(ImageView.ScaleType.MATRIX);
                // 缩放
                matrix.postScale(scale, scale);
                // 平移
                matrix.postTranslate(borderX - fx, borderY - fy);
                imgView.setImageMatrix(matrix);

                // The matrix is set before the bitmap, so the image first appears already scaled
                // and centred.
                imgView.setImageBitmap(sourceBitmap);
            }
        });
        addContentView(clipView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView view = (ImageView) v;
        // ACTION_MASK strips the pointer index bits, so second-finger down and up events match
        // their cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // 手指压下屏幕
                mode = MODE_DRAG;
                // 记录ImageView当前的移动位置
                savedMatrix.set(matrix);
                startPoint.set(event.getX(), event.getY());
                break;
            // Falls through to ACTION_UP: lifting either finger ends the gesture, and the
            // remaining finger does not drag until a new ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:
                // 手指在图片上面松开的时候
            case MotionEvent.ACTION_UP:
                mode = MODE_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                // 手指在屏幕上移动，改图片的位置
                if (mode == MODE_DRAG) {
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - startPoint.x, event.getY()
                            - startPoint.y);
                } else if (mode == MODE_ZOOM) {
                    // 缩放
                    float newDistance = spacing(event);

                    // Spacings of 10 px or less are ignored; oldDistance passed the same check, so
                    // the ratio never divides by a tiny number.
                    if (newDistance > 10f) {

                        matrix.set(savedMatrix);
                        // Fingers going from 100 px to 150 px apart give 1.5, applied around the
                        // midpoint saved at the second touch.
                        float tScale = (newDistance / oldDistance);

                        matrix.postScale(tScale, tScale, midPoint.x, midPoint.y);
                    }
                }
                break;

            // 有两个手指按在屏幕上
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDistance = spacing(event);
                // A second finger closer than 10 px does not start a zoom, and mode stays as it
                // was.
                if (oldDistance > 10f) {
                    savedMatrix.set(matrix);
                    midPoint(midPoint, event);// 两指中心点
                    mode = MODE_ZOOM;
                }
                break;

        }
        // Applied after every event, including ones that left the matrix unchanged.
        view.setImageMatrix(matrix);

        // Consuming ACTION_DOWN is what makes the later move and pointer events reach this
        // listener.
        return true;
    }

    /**
     * 计算两个手指间的距离
     * @param event
     * @return
     */
    private float spacing(MotionEvent event) {
        // Reads pointers 0 and 1, so it is only called from the second-finger case and from zoom
        // mode, where two pointers are down.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 计算两个手指间的中间点
     * @param point
     * @param event
     */
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

}
