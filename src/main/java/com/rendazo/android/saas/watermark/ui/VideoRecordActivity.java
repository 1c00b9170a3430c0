/*
 * Runs a full-screen camera page that either snaps a still frame or records a clip with a text
 * watermark stamped into the video. onCreate configures the recorder from fresh settings or a
 * stored draft, then wires tap-to-focus, an orientation listener and a one-second task that
 * rebuilds the watermark and hides the record button until coordinates exist. The recorder reports
 * back through the listener methods, which hand view work to the main thread. A video goes
 * beginSection, record-started, countdown, endSection, record-stopped, concatSections, save
 * success, gallery and player page; a photo goes captureFrame, JPEG file, preview page.
 * mOrientation, frozen while recording, decides how watermarks and photos are rotated.
 */
package com.rendazo.android.saas.watermark.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.hardware.SensorManager;
import android.media.AudioFormat;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.LogUtils;
import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLDisplayMode;
import com.qiniu.pili.droid.shortvideo.PLDraft;
import com.qiniu.pili.droid.shortvideo.PLDraftBox;
import com.qiniu.pili.droid.shortvideo.PLFaceBeautySetting;
import com.qiniu.pili.droid.shortvideo.PLFocusListener;
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.qiniu.pili.droid.shortvideo.PLWatermarkSetting;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.rendazo.android.saas.base.data.WaterMarkManager;
import com.rendazo.android.saas.base.data.WaterMarkPictureData;
import com.rendazo.android.saas.base.module.ModuleConfig;
import com.rendazo.android.saas.base.ui.CommonToast;
import com.rendazo.android.saas.base.utils.files.FileSizeUtil;
import com.rendazo.android.saas.module_video.VideoPlayerType;
import com.rendazo.android.saas.user.SaasUserManager;
import com.rendazo.android.saas.watermark.R;
import com.rendazo.android.saas.watermark.dialog.CustomProgressDialog;
import com.rendazo.android.saas.base.utils.MediaStoreUtils;
import com.rendazo.android.saas.watermark.utils.PhotoType;
import com.rendazo.android.saas.watermark.utils.RecordSettings;
import com.rendazo.android.saas.watermark.utils.WaterMarkConfig;
import com.rendazo.android.saas.watermark.views.FocusIndicator;
import com.xiaojinzi.component.anno.RouterAnno;
import com.xiaojinzi.component.bean.ActivityResult;
import com.xiaojinzi.component.impl.BiCallback;
import com.xiaojinzi.component.impl.Router;
import com.xiaojinzi.component.impl.RouterResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Registered with the router under this path, so other modules open it by name and pass the extras
 * below in its starting intent.
 */
@RouterAnno(path = "VIDEO_RECORD_PAGE")
public class VideoRecordActivity extends AppCompatActivity implements
        PLRecordStateListener,
        PLVideoSaveListener,
        PLFocusListener {
    private final static String TAG = "VideoRecordActivity";
    /**
     * Intent extra keys read in onCreate; ENCODING_BITRATE_LEVEL and AUDIO_CHANNEL_NUM are
     * positions into RecordSettings arrays, and an ENCODING_MODE of 0 turns hardware codecs on.
     */
    public static final String PREVIEW_SIZE_RATIO = "PreviewSizeRatio";
    public static final String ENCODING_SIZE_LEVEL = "EncodingSizeLevel";
    public static final String ENCODING_BITRATE_LEVEL = "EncodingBitrateLevel";
    public static final String PREVIEW_SIZE_LEVEL = "PreviewSizeLevel";
    public static final String ENCODING_MODE = "EncodingMode";
    public static final String AUDIO_CHANNEL_NUM = "AudioChannelNum";

    /**
     * When this extra holds a tag, onCreate restores settings and sections from that draft instead
     * of building fresh settings.
     */
    public static final String DRAFT = "draft";

    private PLShortVideoRecorder recorder;
    /**
     * Set true in onRecordStarted and cleared only when a save succeeds or fails, so it stays true
     * through concatenation; it freezes mOrientation, keeps the button visible, and makes
     * onRecordClick stop instead of start.
     */
    private boolean recording;
    private boolean flashOn;
    private View recordButton;
    private View switchCameraView;
    private View switchFlashView;
    private FocusIndicator focusIndicator;
    private TextView countdownTv;
    private ImageView backImg;
    private CustomProgressDialog progressDialog;
    private CountDownTimer countDownTimer;
    private PLCameraSetting cameraSetting;
    private PLMicrophoneSetting microphoneSetting;
    private PLVideoEncodeSetting videoEncodeSetting;
    private PLAudioEncodeSetting audioEncodeSetting;
    private PLRecordSetting recordSetting;
    private PLFaceBeautySetting faceBeautySetting;
    private GestureDetector gestureDetector;
    /**
     * Top-left corner for the focus indicator, stored on tap and applied only when
     * onManualFocusStart reports that focusing began.
     */
    private int focusX;
    private int focusY;

    private TextView addressTv = null;
    private TextView longitudeTv = null;
    private TextView latitudeTv = null;
    /**
     * Display size in pixels, read once in onCreate; used to size the preview, to set the
     * watermark snapshot width, and to turn watermark position and size into screen fractions.
     */
    private int screenWidth;
    private int screenHeight;

    /**
     * Last watermark handed to the recorder; replaced on every watermark tick and re-applied after
     * a camera switch.
     */
    PLWatermarkSetting watermarkSetting;

    // 是否在转码
    private boolean transcoding = false;

    /**
     * Third entry of the speed table; set again in onCreate and passed to the recorder there for
     * both the fresh and draft paths.
     */
    private double recordSpeed = RecordSettings.RECORD_SPEED_ARRAY[2];
    private OrientationEventListener mOrientationListener;
    /**
     * Device angle snapped to 0, 90, 180 or 270; readings outside the ±10° windows, and all
     * readings while recording, leave it unchanged.
     */
    private int mOrientation = 0;
    private int encodingBitrateLevel = 0;

    /**
     * Compared against PhotoType values; 0 is used when the extra is missing, and a value matching
     * neither type makes the record button do nothing.
     */
    private int photoType;

    /**
     * Built with the looper of the thread that creates the activity, so the watermark task runs on
     * that same thread.
     */
    Handler handler = new Handler();
    /**
     * Each tick refreshes the watermark data, rebuilds the bitmap, updates the button's visibility
     * and pushes the bitmap to the recorder, then reposts itself one second later until onPause
     * removes it.
     */
    Runnable watermarkRunnable = new Runnable() {

        public void run() {

            WaterMarkManager.setWaterMarkPicture();
            Bitmap watermarkBitmap = createWatermarkBitmap(getApplicationContext());
            // createWatermarkBitmap has just repointed longitudeTv and latitudeTv at the new
            // layout, so these checks read this tick's values; "0.0" is the text written when no
            // watermark data exists.
            if (watermarkBitmap != null && !longitudeTv.getText().equals("0.0") && !latitudeTv.getText().equals("0.0")) {
                recordButton.setVisibility(View.VISIBLE);
            } else {
                // While recording, zero coordinates leave the button as it is, which keeps a
                // running recording stoppable; when idle they hide it.
                if (watermarkBitmap == null || (!recording && (longitudeTv.getText().equals("0.0") || latitudeTv.getText().equals("0.0")))) {
                    recordButton.setVisibility(View.INVISIBLE);
                }
            }
            updateWatermark(watermarkBitmap);
            handler.postDelayed(this, 1000);

        }
    };

    /**
     * Order matters: layout and preview sizing, recorder creation with its listener, button art by
     * photoType, then either fresh settings ending in prepare or draft recovery, and only
     * afterwards speed, gestures, orientation and the watermark task.
     */
    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_record);
        WaterMarkManager.onInitWaterMarkPicture();
        ConstraintLayout topLayout = findViewById(R.id.top_layout);
        GLSurfaceView previewView = (GLSurfaceView) findViewById(R.id.preview);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        Log.v(TAG, "screenHeight --- " + screenHeight);
        ViewGroup.LayoutParams params = previewView.getLayoutParams();
        params.width = screenWidth;
        // The preview is forced to 16:9 of the screen width, for example 1080 px wide gives 1920
        // px tall, matching the 16:9 camera ratio chosen below.
        params.height = screenWidth * 16 / 9;
        Log.v(TAG, "params.height --- " + params.height);
        previewView.setLayoutParams(params);
        recordButton = findViewById(R.id.record);
        switchCameraView = findViewById(R.id.switch_camera);
        switchFlashView = findViewById(R.id.switch_flash);
        focusIndicator = (FocusIndicator) findViewById(R.id.focus_indicator);
        backImg = findViewById(R.id.back_img);
        backImg.setOnClickListener(v -> onBackClick(v));
        countdownTv = findViewById(R.id.countdown_tv);

        progressDialog = new CustomProgressDialog(this);
        // Cancelling the progress dialog aborts the running section concatenation.
        progressDialog.setOnCancelListener(this::cancelConcatOnDialog);

        /**
         * Step 1: create a ShortVideoRecorder instance
         */
        recorder = new PLShortVideoRecorder();
        // Set before prepare or recoverFromDraft so onReady and the section callbacks reach this
        // activity.
        recorder.setRecordStateListener(this);

        recordSpeed = RecordSettings.RECORD_SPEED_ARRAY[2];

        /**
         * 获取传递过来的 photoType
         */
        Intent intent = getIntent();
        photoType = intent.getIntExtra("photoType", 0);
        if (photoType == PhotoType.TYPE_TAKING_PICTURE.getValue()) {
            //拍照类型
            recordButton.setBackground(getResources().getDrawable(R.drawable.watermark_start_photo_icon));
        } else if (photoType == PhotoType.TYPE_SHOOT_VIDEO.getValue()) {
            //视频类型
            recordButton.setBackground(getResources().getDrawable(R.drawable.watermark_vedio_start_icon));
        }
        /**
         * According to the activity intent parameter:{draft}
         * recover the recorder resource from disk draft which stored on {PLDraftBox}
         * us the PLDraftBox for disk cache resource manager
         */
        String draftTag = getIntent().getStringExtra(DRAFT);

        if (draftTag == null) {
            getIntent().getIntExtra(PREVIEW_SIZE_RATIO, 0);
            getIntent().getIntExtra(PREVIEW_SIZE_LEVEL, 0);
            int encodingModePos = getIntent().getIntExtra(ENCODING_MODE, 0);
            getIntent().getIntExtra(ENCODING_SIZE_LEVEL, 0);
            encodingBitrateLevel = getIntent().getIntExtra(ENCODING_BITRATE_LEVEL, 0);
            int audioChannelNumPos = getIntent().getIntExtra(AUDIO_CHANNEL_NUM, 0);

            // Encoding mode position: 0 turns hardware codecs on for both video and audio below;
            // any other value turns them off.
            int isHwCodecEnabled = encodingModePos;

            /**
             *  Setting for camera
             */
            cameraSetting = new PLCameraSetting();
            PLCameraSetting.CAMERA_FACING_ID cameraFacingId = RecordSettings.chooseCameraFacingId();
            cameraSetting.setCameraId(cameraFacingId);
            cameraSetting.setCameraPreviewSizeRatio(PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO.RATIO_16_9);
            cameraSetting.setCameraPreviewSizeLevel(PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_1080P);

            /**
             * Setting for microphone
             */
            microphoneSetting = new PLMicrophoneSetting();
            // A table entry of 1 selects mono input and any other count stereo; the same entry
            // becomes the audio encoder's channel count.
            int readId = RecordSettings.AUDIO_CHANNEL_NUM_ARRAY[audioChannelNumPos] == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;
            microphoneSetting.setChannelConfig(readId);

            /**
             * Setting for video
             */
            videoEncodeSetting = new PLVideoEncodeSetting(this);
            // The bitrate comes from the table at the position given by the intent extra, 0 when
            // the extra is absent.
            videoEncodeSetting.setEncodingBitrate(RecordSettings.ENCODING_BITRATE_LEVEL_ARRAY[encodingBitrateLevel]);
            videoEncodeSetting.setHWCodecEnabled(isHwCodecEnabled == 0);
            videoEncodeSetting.setConstFrameRateEnabled(true);
            // 900x1600 has the same 9:16 shape as the preview; updateWatermark reuses 900/1600 to
            // sit the watermark on the bottom edge.
            videoEncodeSetting.setPreferredEncodingSize(900, 1600);
            videoEncodeSetting.setDisplayMode(PLDisplayMode.FULL);
            /**
             * Setting for audio
             */
            audioEncodeSetting = new PLAudioEncodeSetting();
            audioEncodeSetting.setHWCodecEnabled(isHwCodecEnabled == 0);
            audioEncodeSetting.setChannels(RecordSettings.AUDIO_CHANNEL_NUM_ARRAY[audioChannelNumPos]);

            recordSetting = new PLRecordSetting();
            // This same maximum also sets the length of the on-screen countdown, whose end stops
            // the section.
            recordSetting.setMaxRecordDuration(RecordSettings.DEFAULT_MAX_RECORD_DURATION);
            recordSetting.setRecordSpeedVariable(true);
            // Sections are cached in the storage directory and concatenated into RECORD_FILE_PATH;
            // captured photos are written to the storage directory too.
            recordSetting.setVideoCacheDir(WaterMarkConfig.VIDEO_STORAGE_DIR);
            recordSetting.setVideoFilepath(WaterMarkConfig.RECORD_FILE_PATH);
            recordSetting.setDisplayMode(PLDisplayMode.FULL);
            // A beauty setting is still passed to prepare, but it is switched off here.
            faceBeautySetting = new PLFaceBeautySetting(1.0f, 0.5f, 0.5f);
            faceBeautySetting.setEnable(false);
            recorder.prepare(previewView, cameraSetting, microphoneSetting, videoEncodeSetting, audioEncodeSetting, faceBeautySetting, recordSetting);

            /**
             * enable the record button according to the recorded duration
             */
            updateSectionUi(0, 0);
        } else {

            // Draft path: the tag names a draft held by the draft box.
            PLDraftBox draftBox = PLDraftBox.getInstance(this);
            PLDraft draft = draftBox.getDraftByTag(draftTag);
            // An unknown tag is removed from the box and the page closes, skipping everything
            // after this point in onCreate.
            if (draft == null) {
                CommonToast.toast(getString(R.string.toast_draft_recover_fail));
                draftBox.removeDraftByTag(draftTag, false);
                finish();
                return;
            }

            // Settings are taken from the draft so later code, such as the orientation listener
            // writing rotation into videoEncodeSetting, works on the restored objects.
            cameraSetting = draft.getCameraSetting();
            microphoneSetting = draft.getMicrophoneSetting();
            videoEncodeSetting = draft.getVideoEncodeSetting();
            audioEncodeSetting = draft.getAudioEncodeSetting();
            recordSetting = draft.getRecordSetting();
            faceBeautySetting = draft.getFaceBeautySetting();

            // Each stored section is replayed through onSectionIncreased with a running total:
            // sections of 2000 and 3000 ms give calls (2000, 2000, 1) and (3000, 5000, 2).
            if (recorder.recoverFromDraft(previewView, draft)) {
                long videoSectionDuration = 0;
                for (int i = 0; i < draft.getSectionCount(); i++) {
                    long incDuration = draft.getSectionDuration(i);
                    videoSectionDuration += draft.getSectionDuration(i);
                    onSectionIncreased(incDuration, videoSectionDuration, i + 1);
                }
                CommonToast.toast(getString(R.string.toast_draft_recover_success));
            } else {

                /**
                 * enable the record button according to the recorded duration
                 */
                updateSectionUi(0, 0);

                CommonToast.toast(getString(R.string.toast_draft_recover_fail));
            }

        }
        recorder.setRecordSpeed(recordSpeed);

        recordButton.setOnClickListener(v -> onRecordClick(v));
        // A single tap stores the indicator's top-left so the indicator is centred on the finger,
        // for example a tap at (500, 800) with a 100x100 indicator gives (450, 750), and asks the
        // recorder to focus at the raw point.
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                focusX = ((int) e.getX()) - focusIndicator.getWidth() / 2;
                focusY = ((int) e.getY()) - focusIndicator.getHeight() / 2;
                recorder.manualFocus(focusIndicator.getWidth(), focusIndicator.getHeight(), (int) e.getX(), (int) e.getY());
                return false;
            }
        });
        // Every preview touch goes to the gesture detector.
        previewView.setOnTouchListener((v, event) -> onPreviewTouch(v, event));

        // Rotation metadata changes for any known angle outside recording, but mOrientation
        // changes only inside the snap windows; at 45° in portrait the metadata becomes 90 while
        // mOrientation keeps its old value.
        mOrientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                int rot = computeRotation(orientation);
                if (orientation != OrientationEventListener.ORIENTATION_UNKNOWN) {
                    if (!recording) {
                        videoEncodeSetting.setRotationInMetadata(rot);
                        // 0,或者90,或者180,或者270
                        if (orientation > 350 || orientation < 10) {
                            mOrientation = 0;
                        } else if (orientation > 80 && orientation < 100) {
                            mOrientation = 90;
                        } else if (orientation > 170 && orientation < 190) {
                            mOrientation = 180;
                        } else if (orientation > 260 && orientation < 280) {
                            mOrientation = 270;
                        } else {
                            return;
                        }
                    }
                }
            }
        };
        // Without an orientation sensor the listener stays off and mOrientation stays 0.
        if (mOrientationListener.canDetectOrientation()) {
            mOrientationListener.enable();
        }

        handler.postDelayed(watermarkRunnable, 1000);
    }


    /**
     * 开启视频录制倒计时
     */
    private void startCountdown() {
        // Each tick shows elapsed time as the maximum minus the time left; with a 10000 ms maximum
        // and 7000 ms left it shows 00:03. Reaching the end clears the label and ends the section.
        countDownTimer = new CountDownTimer(RecordSettings.DEFAULT_MAX_RECORD_DURATION, 1000) {
            @Override

            public void onTick(long millisUntilFinished) {
                countdownTv.setText(formatDuration(new Long(RecordSettings.DEFAULT_MAX_RECORD_DURATION - millisUntilFinished)));

            }

            @Override
            public void onFinish() {
                countdownTv.setText("");
                // onRecordClick calls onFinish directly to stop early, so this cancel is what
                // halts the still-running timer in that case.
                countDownTimer.cancel();
                recorder.endSection();
            }
        }.start();
    }

    /**
     * 将View转换成Bitmap
     */
    private Bitmap captureView(View v) {
        // -1 means no background fill.
        return captureView(v, -1);
    }

    /**
     * 将View转换成Bitmap
     */
    private Bitmap captureView(View v, @ColorInt int color) {
        // Measures at exactly screen width with unbounded height, so the view takes its wrapped
        // height, lays it out at the origin, and draws it into an ARGB bitmap of that size.
        int width = screenWidth;
        int height = 0;
        v.measure(View.MeasureSpec.makeMeasureSpec(
                width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height,
                        View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());

        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // Only values above -1 are painted; a packed ARGB int is negative whenever its alpha byte
        // is 0x80 or more, so such colors are not drawn.
        if (color > -1) {
            c.drawColor(color);
        }
        v.draw(c);

        return b;
    }

    /**
     * 获取视频的旋转角度
     */
    private int computeRotation(int orientation) {
        // Buckets the sensor angle into 90° sectors around 0, 90, 180 and 270: in portrait 45–134
        // gives 90, 135–224 gives 180, 225–314 gives 270 and anything else 0; in landscape each
        // result moves one step on, so 100 gives 180 and 0 gives 90.
        int rotation = 0;

        boolean portrait = false;
        int displayOrientation = getResources().getConfiguration().orientation;
        if (displayOrientation == Configuration.ORIENTATION_PORTRAIT) {
            portrait = true;
        }

        if (orientation < 315 && orientation >= 45) {
            if (orientation >= 45 && orientation < 135) {
                rotation = portrait ? 90 : 180;
            } else if (orientation >= 135 && orientation < 225) {
                rotation = portrait ? 180 : 270;
            } else {
                rotation = portrait ? 270 : 0;
            }
        } else if (!portrait) {
            rotation = 90;
        }

        return rotation;
    }

    /**
     * 创建水印图像
     */
    @SuppressLint("StringFormatMatches")
    private Bitmap createWatermarkBitmap(Context context) {
        // Inflates a fresh layout on every call, fills it and snapshots it; as a side effect it
        // repoints longitudeTv, latitudeTv and addressTv at this new layout, which the watermark
        // task reads right after.
        FrameLayout watermark = new FrameLayout(context);
        watermark.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LayoutInflater inflater = LayoutInflater.from(context);
        View styleView = inflater.inflate(R.layout.watermark_style_1, watermark);
        TextView nameTv = styleView.findViewById(R.id.name_value_tv);
        TextView timeTv = styleView.findViewById(R.id.time_value_tv);
        longitudeTv = styleView.findViewById(R.id.longitude_value_tv);
        latitudeTv = styleView.findViewById(R.id.latitude_value_tv);
        addressTv = styleView.findViewById(R.id.address_value_tv);

        // Uses the default time zone; since the task calls this every second, the stamped time
        // advances during a recording.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        timeTv.setText(sdf.format(new Date()));

        WaterMarkPictureData waterMarkPictureData = WaterMarkManager.getWaterMarkPicture();

        // With no data, the coordinates are written as "0.0", the text the watermark task treats
        // as not ready.
        if (waterMarkPictureData == null) {
            addressTv.setText("");
            latitudeTv.setText("0.0");
            longitudeTv.setText("0.0");
            nameTv.setText("");
        } else {
            addressTv.setText(WaterMarkManager.getWaterMarkPicture().getAddress() != null ? WaterMarkManager.getWaterMarkPicture().getAddress() : "");
            latitudeTv.setText(String.valueOf(WaterMarkManager.getWaterMarkPicture().getLatitude()));
            longitudeTv.setText(String.valueOf(WaterMarkManager.getWaterMarkPicture().getLongitude()));
            nameTv.setText(SaasUserManager.getUser().getName() != null ? SaasUserManager.getUser().getName() : "");
        }

        Bitmap bitmap = captureView(styleView);

        return bitmap;
    }

    @Override

    protected void onDestroy() {
        // The countdown is cancelled first so its onFinish cannot call endSection on a destroyed
        // recorder.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        recorder.destroy(true);
        // onCreate may return early before the listener is created
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
    }

    @Override
    public void onReady() {
        // The focus listener is attached only once the recorder is ready; runOnUiThread keeps the
        // view changes on the main thread whichever thread calls this.
        recorder.setFocusListener(this);
        runOnUiThread(this::onReadyUi);
    }

    @Override
    public void onError(int errorCode) {

    }

    @Override
    public void onSectionRecording(long sectionDurationMs, long videoDurationMs, int sectionCount) {
        // The button is enabled only once the current section reaches 1000 ms, so a clip shorter
        // than a second cannot be stopped by a tap.
        runOnUiThread(() -> updateRecordingEnabled(sectionDurationMs));
        Log.d(TAG, "sectionDurationMs: " + sectionDurationMs + "; videoDurationMs: " + videoDurationMs + "; sectionCount: " + sectionCount);
    }

    @Override
    public void onSectionIncreased(long incDuration, long totalDuration, int sectionCount) {
        Log.d(TAG, "videoSectionDuration: " + totalDuration + "; incDuration: " + incDuration);
        // Also called from onCreate to replay draft sections.
        updateSectionUi(sectionCount, totalDuration);
    }

    @Override
    public void onSectionDecreased(long decDuration, long totalDuration, int sectionCount) {
        LogUtils.v("onSectionDecreased ---- ${totalDuration}" + totalDuration);
        updateSectionUi(sectionCount, totalDuration);
    }

    @Override
    public void onRecordStarted() {
        Log.d(TAG, "onRecordStarted --- 开始录制");
        // Set on the callback thread before the view work is posted.
        recording = true;
        runOnUiThread(this::onRecordStartedUi);
    }

    @Override
    public void onRecordStopped() {
        Log.d(TAG, "onRecordStopped --- 录制结束");
        // onRecordStoppedUi starts concatenation; recording stays true until the save result
        // arrives.
        runOnUiThread(this::onRecordStoppedUi);
    }

    @Override
    public void onRecordCompleted() {
        Log.d(TAG, "onRecordCompleted --- 录制全部完成");
    }

    @Override
    public void onDurationTooShort() {
        Log.d(TAG, "onDurationTooShort --- 该视频段太短了");
    }

    @Override
    public void onSaveVideoSuccess(String fileName) {
        Log.i(TAG, "filePath= " + fileName + "fileSize=" + FileSizeUtil.getFileOrFilesSize(fileName, 3));
        runOnUiThread(() -> onSaveSuccessUi(fileName));
    }

    @Override
    public void onSaveVideoFailed(int errorCode) {
        runOnUiThread(() -> onSaveFailedUi(errorCode));
    }

    @Override
    public void onSaveVideoCanceled() {
        progressDialog.dismiss();
    }

    @Override
    public void onProgressUpdate(float percentage) {
        // The fraction becomes a whole percent, for example 0.425 shows 42.
        runOnUiThread(() -> updateProgress(percentage));
    }

    @Override
    public void onManualFocusStart(boolean success) {
        if (success) {
            Log.i(TAG, "manual focus begin success");
            // The cast requires the indicator to sit in a FrameLayout; its margins move it to the
            // corner stored on tap.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) focusIndicator.getLayoutParams();
            layoutParams.leftMargin = focusX;
            layoutParams.topMargin = focusY;
            focusIndicator.setLayoutParams(layoutParams);
            focusIndicator.focus();
        } else {
            focusIndicator.focusCancel();
            Log.i(TAG, "manual focus not supported");
        }
    }

    @Override
    public void onManualFocusStop(boolean success) {
        Log.i(TAG, "manual focus end result: " + success);
        if (success) {
            focusIndicator.focusSuccess();
        } else {
            focusIndicator.focusFail();
        }
    }

    @Override
    public void onManualFocusCancel() {
        Log.i(TAG, "manual focus canceled");
        focusIndicator.focusCancel();
    }

    @Override
    public void onAutoFocusStart() {
        Log.i(TAG, "auto focus start");
    }

    @Override
    public void onAutoFocusStop() {
        Log.i(TAG, "auto focus stop");
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops the watermark task and the countdown before ending the section, so the timer's
        // onFinish cannot call endSection again once the recorder is paused.
        handler.removeCallbacks(watermarkRunnable);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        setRecordingState(false);
        recorder.endSection();
        recorder.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts hidden and disabled; onReadyUi or section durations enable it again, and the
        // watermark task shows it once coordinates are present.
        recordButton.setEnabled(false);
        recordButton.setVisibility(View.INVISIBLE);
        recorder.resume();
        handler.postDelayed(watermarkRunnable, 1000);
    }

    public void onClickSwitchFlash(View v) {
        // The button's activated state mirrors the flash flag.
        flashOn = !flashOn;
        recorder.setFlashEnabled(flashOn);
        switchFlashView.setActivated(flashOn);
    }

    public void onClickSwitchCamera(View v) {
        recorder.switchCamera();
        focusIndicator.focusCancel();

        // Re-applies the last watermark after switching cameras.
        recorder.setWatermark(watermarkSetting);
    }

    public void onClickWhiteBalance(View v) {
        // The chosen index maps back into this same array in setWhiteBalance.
        String[] whiteBalanceModes = recorder.getSupportedWhiteBalanceMode().toArray(new String[0]);
        new AlertDialog.Builder(this).setItems(whiteBalanceModes, (dialog, which) -> setWhiteBalance(whiteBalanceModes, dialog, which)).show();
    }

    private void setWhiteBalance(String[] whiteBalanceModes, DialogInterface dialog, int which) {
        String mode = whiteBalanceModes[which];
        recorder.setWhiteBalanceMode(mode);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void cancelConcatOnDialog(DialogInterface dialog) {
        recorder.cancelConcat();
    }

    private void onRecordClick(View v) {
        // Photo mode captures a frame; video mode stops through the countdown's onFinish while
        // recording, otherwise begins a section, and a false return only shows a toast.
        if (photoType == PhotoType.TYPE_TAKING_PICTURE.getValue()) {
            saveTakingPicturePath();
        } else if (photoType == PhotoType.TYPE_SHOOT_VIDEO.getValue()) {
            if (recording) {
                countDownTimer.onFinish();
            } else {
                if (!recorder.beginSection()) {
                    CommonToast.toast("无法开始视频录制!");
                }
            }
        }
    }

    /**
     * Returning true consumes every touch, so the detector sees the full down-up sequence that a
     * single tap needs.
     */
    private boolean onPreviewTouch(View v, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        return true;
    }

    private void updateRecordingEnabled(long sectionDurationMs) {
        // 999 ms keeps the button disabled; 1000 ms enables it.
        recordButton.setEnabled(sectionDurationMs >= 1000);
    }

    private void updateSectionEnabled(long videoDurationMs) {
        // Same 1000 ms rule, applied to the total recorded duration.
        recordButton.setEnabled(videoDurationMs >= 1000);
    }

    private void updateProgress(float percentage) {
        progressDialog.setProgress((int) (100 * percentage));
    }

    private void onReadyUi() {
        // The flash button is hidden when flash is unsupported, and the toggle is reset to off.
        switchFlashView.setVisibility(recorder.isFlashSupport() ? View.VISIBLE : View.GONE);
        flashOn = false;
        switchFlashView.setActivated(false);
        recordButton.setEnabled(true);
        logExposureCompensation();
    }

    private void onRecordStartedUi() {
        // The button is disabled here and enabled again by onSectionRecording after one second.
        setRecordingState(true);
        recordButton.setBackground(getResources().getDrawable(R.drawable.watermark_vedio_stop_icon));
        recordButton.setEnabled(false);
        startCountdown();
    }

    private void onRecordStoppedUi() {
        setRecordingState(false);
        recordButton.setBackground(getResources().getDrawable(R.drawable.watermark_vedio_start_icon));
        // Stopping immediately concatenates the sections into the output file.
        saveVideoPath();
    }

    private void onSaveFailedUi(int errorCode) {
        // Clearing recording lets the orientation listener and start button work again; sections
        // are not deleted here.
        recording = false;
        progressDialog.dismiss();
        CommonToast.toastError("拼接视频段失败: " + errorCode);
    }

    private void onSaveSuccessUi(String fileName) {
        // Sections are deleted first so the next clip starts from zero; transcoding is cleared by
        // saveVideoPath, so a normal save adds the file to the gallery and opens the player.
        recorder.deleteAllSections();

        if (transcoding) {
            LogUtils.v("onSaveVideoSuccess ---- 视频转码成功 ----- ");
        } else {
            recording = false;
            LogUtils.v("onSaveVideoSuccess ---- 保存视频成功 ----- ");
            MediaStoreUtils.INSTANCE.saveVideoToGallery(this, new File(fileName), null, null);
            Router.with(this)
                    .host(ModuleConfig.Video.HOST.value)
                    .path(ModuleConfig.Video.VIDEO_PLAYER.value)
                    .putString(ModuleConfig.Video.EXTRA_URL.value, fileName)
                    .putInt(ModuleConfig.Video.VIDEO_TYPE.value, VideoPlayerType.TYPE_WATER_MARK_VIDEO.value)
                    .requestCode((int) System.currentTimeMillis())
                    .forwardForResult(new BiCallback.BiCallbackAdapter<ActivityResult>() {
                        @Override
                        public void onSuccess(@NonNull RouterResult result, @NonNull ActivityResult data) {
                            super.onSuccess(result, data);
                            progressDialog.dismiss();
                            // -1 equals Activity.RESULT_OK; the player's result is passed to this
                            // page's caller and the page closes.
                            if (data.resultCode == -1) {
                                LogUtils.v("forwardForResult ---- 视频录制页面数据回调");
                                setResult(RESULT_OK, data.data);
                                onBackPressed();
                            }
                        }
                    });

        }
    }

    private void setRecordingState(boolean recording) {
        // Camera switching is disabled while recording.
        switchCameraView.setEnabled(!recording);
        recordButton.setActivated(recording);
    }

    private void logExposureCompensation() {
        // Brightness adjustment counts as available when either bound is non-zero; 0/0 reports
        // false.
        int maxEV = recorder.getMaxExposureCompensation();
        int minEV = recorder.getMinExposureCompensation();
        Log.e(TAG, "max/min exposure compensation: " + maxEV + "/" + minEV
                + " brightness adjust available: "
                + (maxEV != 0 || minEV != 0));
    }

    /**
     * 更新水印
     */
    private void updateWatermark(Bitmap watermarkBitmap) {
        float x = 0;
        // Default placement puts the bitmap's bottom on the frame's bottom edge, as a full-width
        // image in a 900x1600 frame: a 1080x360 bitmap gives 360/1080 × 900/1600 = 0.1875, so y =
        // 0.8125.
        float y = 1 - (((float) watermarkBitmap.getHeight()) / watermarkBitmap.getWidth()) * 900 / 1600;
        Log.v(TAG, "mOrientation ---- " + mOrientation);
        // Each orientation gets a matching rotation of the bitmap and its own placement; any other
        // mOrientation value keeps the default position without rotating.
        switch (mOrientation) {
            case 0:
                watermarkBitmap = rotatingImageXY(watermarkBitmap, mOrientation);
                y = 1 - (((float) watermarkBitmap.getHeight()) / watermarkBitmap.getWidth()) * 900 / 1600;
                break;
            case 90:
                // Position is computed from the unrotated size, whose width becomes the height
                // after turning 270°; on a 1080x2340 screen with a 1080x360 bitmap, x = 720/1080 ≈
                // 0.667 and y = 1260/2340 ≈ 0.538.
                x = ((float) screenWidth - watermarkBitmap.getHeight()) / screenWidth;
                y = ((float) screenHeight - watermarkBitmap.getWidth()) / screenHeight;
                watermarkBitmap = rotatingImageXY(watermarkBitmap, 270);
                break;
            // 180 and 270 place the watermark near the top with x at 0: a 80 px status bar on a
            // 2340 px screen gives (80 + 30) / 2340 ≈ 0.047.
            case 180:
                // 增加状态栏的高度
                y = (QMUIDisplayHelper.getStatusBarHeight(this) + 30f) / screenHeight;
                watermarkBitmap = rotatingImageXY(watermarkBitmap, mOrientation);
                break;
            case 270:
                // 增加状态栏的高度
                y = (QMUIDisplayHelper.getStatusBarHeight(this) + 30f) / screenHeight;
                watermarkBitmap = rotatingImageXY(watermarkBitmap, 90);
                break;
        }
        watermarkSetting = new PLWatermarkSetting();
        watermarkSetting.setBitmap(watermarkBitmap);
        watermarkSetting.setPosition(x, y);
        watermarkSetting.setAlpha(255);
        // Size is a screen fraction rounded to two places; the US symbols give a dot separator
        // that parseFloat accepts, so 360/2340 becomes 0.15.
        DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        watermarkSetting.setSize(Float.parseFloat(decimalFormat.format(((float) watermarkBitmap.getWidth()) / screenWidth)),
                Float.parseFloat(decimalFormat.format(((float) watermarkBitmap.getHeight()) / screenHeight)));
        recorder.setWatermark(watermarkSetting);
    }

    // 给 bitmap 处理旋转
    public Bitmap rotatingImageXY(Bitmap bitmap, int angle) {

        // Rotates about the centre, and createBitmap sizes the result to the rotated bounds, so a
        // 90° or 270° turn of 1080x360 yields 360x1080.
        Matrix matrix = new Matrix();
        matrix.postRotate(angle, bitmap.getWidth() / 2, bitmap.getHeight() / 2);//旋转angle度,x/2,y/2 点为中心旋转
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    @SuppressLint("SimpleDateFormat")
    private String formatDuration(Long duration) {
        // The milliseconds are read as a time offset and only minutes and seconds are printed, so
        // 75000 shows 01:15.
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        Long second = new Long(duration);
        String time = sdf.format(new Date(second));
        return time;
    }

    public void saveTakingPicturePath() {
        // The captured frame arrives in onFrameCaptured.
        recorder.captureFrame(frame -> onFrameCaptured(frame));
    }

    public void saveVideoPath() {
        // Progress restarts at 0, and clearing transcoding selects the gallery-and-player branch
        // in onSaveSuccessUi; this activity receives the save callbacks.
        progressDialog.show();
        progressDialog.setProgress(0);
        transcoding = false;
        recorder.concatSections(this);
    }

    /**
     * 保存拍摄的画面并预览
     */
    private void onFrameCaptured(PLVideoFrame srcFrame) {
        // A null frame is logged and ignored, with no message to the user.
        if (srcFrame == null) {
            Log.e(TAG, "capture frame failed");
            return;
        }
        Log.i(TAG, "captured frame width: "
                + srcFrame.getWidth() + " height: "
                + srcFrame.getHeight() + " timestamp: "
                + srcFrame.getTimestampMs() + "  Orientation：" + srcFrame.getRotation());
        try {
            // The file name is the current time plus a suffix, appended directly to the storage
            // directory string, so that string has to end with a separator.
            String path = WaterMarkConfig.VIDEO_STORAGE_DIR + System.currentTimeMillis() + "waterMark" + ".jpg";
            FileOutputStream fos = new FileOutputStream(path);
            Bitmap bitmap = srcFrame.toBitmap();

            // The explicit cases matter: the default formula would give 270 for 90 and 90 for 270,
            // while 0 gives a full 360° turn and 180 gives 180.
            switch (mOrientation) {
                case 90:
                    bitmap = rotatingImageXY(bitmap, 90);
                    break;
                case 270:
                    bitmap = rotatingImageXY(bitmap, 270);
                    break;
                default:
                    bitmap = rotatingImageXY(bitmap, 360 - mOrientation);
                    break;
            }

            // Written at JPEG quality 100, and the stream is closed before the preview opens the
            // file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            runOnUiThread(() -> {
                openPreviewPicture(path);
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 预览图片
     */
    private void openPreviewPicture(String pictureUrl) {
        // Same result handling as the video player: RESULT_OK from the preview is passed to this
        // page's caller and the page closes.
        Router.with(this)
                .host(ModuleConfig.Watermark.Host.getValue())
                .path(ModuleConfig.Watermark.PreviewPicturePage.getValue())
                .putString(ModuleConfig.Watermark.IMAGE_URL.getValue(), pictureUrl)
                .requestCode((int) System.currentTimeMillis())
                .forwardForResult(new BiCallback.BiCallbackAdapter<ActivityResult>() {

                    @Override
                    public void onSuccess(@NonNull RouterResult result, @NonNull ActivityResult data) {
                        super.onSuccess(result, data);

                        if (data.resultCode == -1) {
                            LogUtils.v("forwardForResult ---- 视频录制页面数据回调");
                            setResult(RESULT_OK, data.data);
                            onBackPressed();
                        }
                    }
                });
    }

    private void updateSectionUi(int sectionCount, long totalDurationMs) {
        // onSectionIncreased and onSectionDecreased call this without switching threads, so the
        // button update is posted here.
        runOnUiThread(() -> updateSectionEnabled(totalDurationMs));
    }

}
