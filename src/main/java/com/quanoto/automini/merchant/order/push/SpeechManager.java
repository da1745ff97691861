/*
 * Queues text strings and speaks them one at a time through the com.iflytek.cloud
 * SpeechSynthesizer, which is held in a static field. addString appends to a list and triggers
 * speaking of the head entry. When the synthesizer reports completion, removeString drops the head
 * and speaks the next entry if one remains, so the list drains in insertion order. A trigger that
 * arrives while the engine is speaking does nothing, and the entry waits for the current
 * onCompleted. initListener applies the voice parameters once the engine is ready, then starts any
 * entries that were queued before that.
 */
package com.quanoto.automini.merchant.order.push;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.quanoto.android.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class SpeechManager {

    public static final String TAG = "SpeechManager";

    /**
     * Pending texts, with the head at index 0 being the one that is speaking or about to speak; it
     * stays null until the first addString call creates it.
     */
    private List<String> mListStr;
    private Context mContext;
    /**
     * Static, so the synthesizer outlives any single instance; getInstance builds a new manager
     * whenever this is null.
     */
    private static SpeechSynthesizer mTts;

    public static SpeechManager speechManager;

    /**
     * createUtility runs before createSynthesizer because the synthesizer needs the utility to
     * exist. initListener is an instance field initializer, so it has already run and is set when
     * it is passed here.
     */
    private SpeechManager(Context context) {
        mContext = context;
        SpeechUtility.createUtility(context, "appid=" + "YOUR_APP_ID");
        mTts = SpeechSynthesizer.createSynthesizer(context, initListener);
    }

    /**
     * Double-checked lock: after the first call, the context argument is ignored unless mTts is
     * null. In that case a new instance replaces the old one, and its mListStr starts empty, so
     * entries queued on the old instance are not carried over.
     */
    public static SpeechManager getInstance(Context context) {

        if (speechManager == null || mTts == null) {

            synchronized (SpeechManager.class) {

                if (speechManager == null || mTts == null) {

                    speechManager = new SpeechManager(context);

                }
            }

        }

        return speechManager;
    }

    /**
     * Each add triggers speaking. If "a" and then "b" are added quickly, "a" starts, and the
     * second trigger finds isSpeaking true, so "b" waits in the list until "a" completes.
     */
    public void addString(String addInfo) {
        LogUtils.e(TAG, "新增===" + addInfo);
        if (mListStr == null) {
            mListStr = new ArrayList<>();
        }
        mListStr.add(addInfo);
        notifyListChanged();
    }

    /**
     * Called from onCompleted, after addString has created the list. It re-triggers only when
     * entries remain, so the chain stops once the list is empty.
     */
    public void removeString() {

        LogUtils.e(TAG, "去掉===");
        if (!mListStr.isEmpty()) {
            mListStr.remove(0);
        }

        if (!mListStr.isEmpty()) {
            notifyListChanged();
        }
    }

    private void notifyListChanged() {
        speechString();
    }

    /**
     * Reads the head without removing it; removal happens only after playback completes. Any
     * exception is logged and swallowed, so it never reaches addString's caller.
     */
    private void speechString() {

        String tempStr = null;

        try {
            if (!mListStr.isEmpty()) {
                tempStr = mListStr.get(0);
            }
            LogUtils.e(TAG, "speechString===" + tempStr);
            if (!mListStr.isEmpty()) {
                speechString(tempStr);
            }

        } catch (Exception e) {
            LogUtils.e(e.getMessage() + "," + e.toString());
        }
    }

    private void speechString(final String content) {

        // A synthesizer recreated here gets only stream_type; the remaining parameters are applied
        // when initListener.onInit fires.
        if (mTts == null) {
            mTts = SpeechSynthesizer.createSynthesizer(mContext, initListener);
            mTts.setParameter("stream_type", String.valueOf(2));
        }

        try {

            //判断是否是正在播放的
            boolean speaking = mTts.isSpeaking();

            // When the engine is busy, nothing happens here; the entry stays at the head and is
            // reached later through onCompleted and removeString.
            if (!speaking) {
                int code = mTts.startSpeaking(content, new SynthesizerListener() {
                    @Override
                    public void onSpeakBegin() {
                        LogUtils.e("开始播放-----------------------------");
                    }

                    @Override
                    public void onSpeakPaused() {
                    }

                    @Override
                    public void onSpeakResumed() {
                    }

                    @Override
                    public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
                    }

                    @Override
                    public void onSpeakProgress(int percent, int beginPos, int endPos) {
                    }

                    // Runs whether or not speechError is set, so an entry that failed to play is
                    // dropped rather than retried, and the queue moves on.
                    @Override
                    public void onCompleted(SpeechError speechError) {
                        LogUtils.e("onCompleted----------------");
                        removeString();
                    }

                    @Override
                    public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
                        LogUtils.e("onEvent-" + eventType + "," + arg1 + "," + arg2);
                    }
                });

                // A non-zero return is only logged; the entry is not removed at this point.
                if (code != 0) {
                    LogUtils.e("语音合成失败,错误码: " + code);
                } else {
                    LogUtils.e("语音合成成功");
                }
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage() + "," + e.toString());
        }
    }

    /**
     * A non-zero init code is only logged and no parameters are set; a code of zero configures the
     * engine and then resumes the queue.
     */
    private InitListener initListener = new InitListener() {
        @Override
        public void onInit(int code) {
            if (code != 0) {
                LogUtils.e("tts初始化失败");
            } else {
                if (mTts == null) {
                    mTts = SpeechSynthesizer.createSynthesizer(mContext, initListener);
                }
                // 清空参数
                mTts.setParameter("params", null);
                // 根据合成引擎设置相应参数
                mTts.setParameter("engine_type", "cloud");
                // 设置在线合成发音人
                mTts.setParameter("voice_name", "xiaoyan");
                //设置合成语速
                mTts.setParameter("speed", "50");
                //设置合成音调
                mTts.setParameter("pitch", "50");
                //设置合成音量
                mTts.setParameter("volume", "80");
                //设置播放器音频流类型
                mTts.setParameter("stream_type", String.valueOf(2));

                // 设置播放合成音频打断音乐播放
                mTts.setParameter("request_audio_focus", "true");

                // 设置音频保存格式
                mTts.setParameter("audio_format", "wav");

                // 设置合成音频保存路径
                mTts.setParameter("tts_audio_path", Environment.getExternalStorageDirectory() + "/msc/tts.wav");

                // 初始化完成后播放已排队的内容
                if (mListStr != null && !mListStr.isEmpty()) {
                    // Picks up entries that were added before the engine finished initializing,
                    // whose earlier start attempts came before these parameters were set.
                    notifyListChanged();
                }
            }

        }
    };

}
