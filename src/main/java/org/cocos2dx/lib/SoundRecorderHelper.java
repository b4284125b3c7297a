package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.media.MediaRecorder;

import java.io.File;
import java.util.Calendar;
import java.util.List;

/**
 * Records AMR-NB clips into a "record" folder under the cache path and plays them back. Start and
 * play are posted to the UI thread; stop runs on its own thread.
 */
public class SoundRecorderHelper {
    private static final String TAG = SoundRecorderHelper.class.getName();

    private static Context  sContext = null;
    private static Calendar sDateTime;
    private static File     soundFile;
    private static Thread   stopThread;

    private static String   sTempFilePath = null;
    private static String   sTempFileName = null;

    private static MediaRecorder mRecorder = null;
    private static MediaPlayer mPlayer = null;
    private static String mCurPath = "";
    private static int mLastStartSecond = 0;
    private static int mLastStopSecond = 0;
    private static int mRecordCount = 0;
    private static volatile boolean sStartPending = false;
    /**
     * stopRecord must have run at least once, since stopThread starts null. The join waits for
     * mLastStopSecond to be written. The result is whole seconds, e.g. start 1000, stop 1007 gives
     * 7.
     */
    public static int getRecordSecond() {
        try {
            stopThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return mLastStopSecond - mLastStartSecond;
    }

    public static void init(Context instance) {
        sContext = instance;
        mCurPath = "";
    }
    public static boolean isIntentAvailable(Context context, String action) {
        final PackageManager packageManager = context.getPackageManager();
        sDateTime = Calendar.getInstance();
        final Intent intent = new Intent(action);
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
            PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    public static void playRecord(final String recordName) {
        ((Activity)sContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try{
                    // The last clip's player is released before a new one takes its place.
                    if (mPlayer != null) {
                        mPlayer.release();
                    }
                    mPlayer = new MediaPlayer();
                    // Plays from the same folder startRecord writes to; recordName is the value
                    // stopRecord returned.
                    String path = Cocos2dxHelper.getSdcardCachePath() + File.separator + "record"+File.separator+recordName;
                    mPlayer.setDataSource(path);
                    mPlayer.prepare();
                    mPlayer.start();
                }
                catch(Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    
    public static boolean startRecord() {
        sStartPending = true;
        ((Activity)sContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A stopRecord that came before this task ran has cancelled the start.
                if (!sStartPending) {
                    return;
                }
                sStartPending = false;
                try{
                    // A recording still running is released before a new one takes its place.
                    releaseRecorder();
                    mRecorder = new MediaRecorder();
                    // Names count up from record_android_0.arm, and the counter restarts at 0 with
                    // each process.
                    mCurPath = String.format("record_android_%s.arm", mRecordCount++);
                    File dir = new File(Cocos2dxHelper.getSdcardCachePath()+File.separator+"record");
                    // Recording is set up only if the folder exists or can be made; otherwise
                    // nothing is recorded and the recorder is released.
                    if(dir.exists()||dir.mkdir()){
                        //创建存放音频的录音文件
                        soundFile = new File(Cocos2dxHelper.getSdcardCachePath()+File.separator+"record"+File.separator+mCurPath);
                        // MediaRecorder needs source, format, encoder and output file set in this
                        // order before prepare, or it throws IllegalStateException.
                        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);//设置录制文件为AMR格式
                        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                        mRecorder.setOutputFile(soundFile.getAbsolutePath());
                        mRecorder.prepare();//准备录制
                        mRecorder.start();
                        // The start time is taken only after start() succeeds, in whole seconds.
                        mLastStartSecond = (int)(System.currentTimeMillis()/ 1000);
                    } else {
                        releaseRecorder();
                    }
                }
                catch(Exception e) {
                    e.printStackTrace();
                    releaseRecorder();
                }
            }
        });
        // Returns before the posted task runs, so this does not report whether recording began.
        // A stopRecord before the task runs cancels it: nothing is recorded.
        return true;
    }

    public static String stopRecord() {
        sStartPending = false;
        stopThread = new Thread(new Runnable() {
            public void run() {
                try {
                    if (mRecorder != null) {
                        // The stop time is set when a recorder existed, even if stop() throws.
                        mLastStopSecond = (int)(System.currentTimeMillis()/ 1000);
                        mRecorder.stop();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    releaseRecorder();
                }
            }
        });
        // Read before the thread starts: the thread clears mRecorder.
        String clip = mRecorder != null ? mCurPath : "";
        stopThread.start();
        return clip;
    }

    private static void releaseRecorder() {
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
    }
}
