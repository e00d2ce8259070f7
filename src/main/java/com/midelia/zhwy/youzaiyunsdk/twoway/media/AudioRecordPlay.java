/*
 * Captures microphone audio as 8000 Hz mono 16-bit PCM, reading one 640-byte chunk at a time.
 * startRecord starts the AudioRecord and posts a message to MyHandler. While isRecord is true,
 * each message runs dealVoice, which reads a chunk and queues the next message 40 ms later.
 * setRecord(true) must come before startRecord, or the first message does nothing and the loop
 * never starts.
 */
package com.midelia.zhwy.youzaiyunsdk.twoway.media;

import android.media.AudioRecord;
import android.os.Handler;
import android.os.Message;

import com.midelia.lib.base.utils.LogUtils;

public class AudioRecordPlay {

    private static int sampleRateInHz = 8000;// 采样率
    int recordResult = 0;
    private static int channelConfig = 16;//单声道
    private static int audioFormat = 2;//采样精度
    private int audioSource=1;//音频源为麦克风
    private int bufferSize= AudioRecord.getMinBufferSize(sampleRateInHz,channelConfig,audioFormat);//录音所需的缓冲区大小
    /**
     * The buffer is twice the platform minimum, and it is created when this object is constructed,
     * before startRecord runs.
     */
    private AudioRecord audioRecord=new AudioRecord(audioSource,sampleRateInHz,channelConfig,audioFormat,bufferSize*2);//AudioRecord对象
    private boolean isRecord;
    /**
     * One read fills this chunk: 8000 samples/s × 2 bytes = 16000 bytes/s, so 640 bytes is 40 ms,
     * which matches the reschedule delay.
     */
    private byte[]  firstByte=new byte[640];
    private byte[]  secondByte=new byte[1000];
    private MyHandler mMyHandler;


    public  void  startRecord(int recordResult){
        if(this.audioRecord!=null){
            this.recordResult=recordResult;
            this.audioRecord.startRecording();
        }
       // A Handler built with no Looper binds to the calling thread's looper, so startRecord must
       // run on a thread that has one.
       mMyHandler=new MyHandler();
       mMyHandler.obtainMessage().sendToTarget();

    }


    /**
     * 读取录音数据，并安排下一次读取
     */
    private synchronized void dealVoice() {
        try {
            if(mMyHandler==null) {
                mMyHandler = new MyHandler();
            }
            if(isRecord){
                int read = audioRecord.read(firstByte, 0, firstByte.length);
                // A zero or negative result (an error code or no data) still reschedules, so one
                // failed read does not end the loop.
                if (read <= 0) {
                    mMyHandler.sendEmptyMessageDelayed(0, 40);
                    return;
                }
            }

            if (isRecord) {
                mMyHandler.sendEmptyMessageDelayed(0, 40);
            }else {
             stopRecord();
            }
        } catch (Exception e) {
            LogUtils.e("dealVoice", e.getMessage());
        }
    }

    /**
     *
     * @param isRecord 设置是否录音
     */
    public void setRecord(boolean isRecord){
        this.isRecord=isRecord;
    }


    /**
     *
     * @return 返回是否正在录音
     */
    public  boolean isRecord(){
        return isRecord;
    }


    /**
     * 关闭录音
     */
    public  synchronized void stopRecord(){
       // The flag is cleared before stopping, so any message still queued skips dealVoice.
       isRecord=false;
       if(audioRecord!=null){
            audioRecord.stop();
       }
    }
    private class  MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isRecord){
             dealVoice();
             }
        }
    }
}
