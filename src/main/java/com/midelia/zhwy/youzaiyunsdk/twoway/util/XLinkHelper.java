/*
 * Wraps one CDK object in a lazily created singleton that forwards broadcast, login, messaging,
 * session, codec and MP4/AAC calls. Incoming frames are added to a static queue by
 * addToMediaQueue. initMediaPlayer resets the output buffer, creates a video decoder and audio
 * player, and starts a loop on a background HandlerThread. In that loop, mediaPlay takes one
 * frame, decodes it into a shared buffer, hands it to MediaCallBack and reschedules itself.
 * destoryWork only sets a flag, and the loop releases the player, queue and decoder when it next
 * runs. Session and file closes are posted to the same thread, so they run in order with decoding.
 */
package com.midelia.zhwy.youzaiyunsdk.twoway.util;

import Studio.Core.XLinkService.CDK;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.youzaiyunsdk.Constant;
import com.midelia.zhwy.youzaiyunsdk.twoway.bean.MediaFrameBean;
import com.midelia.zhwy.youzaiyunsdk.twoway.media.AudioRecordPlay;
import com.midelia.zhwy.youzaiyunsdk.twoway.media.AudioTrackPlay;

import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentLinkedQueue;

public class XLinkHelper {

	/**
	 * The concurrent queue lets frames be added from another thread while the handler thread's
	 * loop peeks and polls.
	 */
	private static ConcurrentLinkedQueue<MediaFrameBean> queue = new ConcurrentLinkedQueue<MediaFrameBean>();
	private MediaCallBack mediaCallBack;
	private MyHandler mMyHandler;
	private HandlerThread mHandlerThread;
	private MediaFrameBean bean;
	private static XLinkHelper xlinkHelper;
	private CDK cdk;
	private boolean canRecord = false;
	/**
	 * Set by destoryWork and cleared by initMediaPlayer; mediaPlay checks it before and after
	 * decoding to release resources instead of rescheduling.
	 */
	private boolean isQuitVideo;

	/**
	 * Handle from CreateVideoDecoder, used by every decode, every size query and releaseResources.
	 */
	private int decodeHandler = 0;

	private static byte[] mideaOutByte;

	private byte[] musicOutByte;

	private static ByteBuffer mideaBuffer;

	private AudioTrackPlay player ;

	private AudioRecordPlay recorder;
	/**
	 * Session id opened by startRecord; sendMediaDataXLink always sends on it, so it stays 0 until
	 * recording has started.
	 */
	private int recordResult = 0;

	/**
	 * Creates the instance on the first call and returns that same instance afterwards.
	 */
	public static XLinkHelper getIntance() {
		if (xlinkHelper == null) {
			xlinkHelper = new XLinkHelper();
		}
		return xlinkHelper;
	}

	private XLinkHelper() {
		cdk = new CDK();
		musicOutByte = new byte[1000];
	}

	/**
	 * 广播通知有新设备连接进来
	 *
	 * @param port
	 * @param interval
	 * @return
	 */
	public int broadcastOpenXLink(int port, int interval) {
		return cdk.XBroadcastOpen(port, interval);
	}

    public int broadcastXLink(String msg, String broadAddr) {
        // The address length is taken from broadAddr, so broadAddr must not be null.
        return cdk.XBroadcast(msg, broadAddr, broadAddr.length());
    }

	/**
	 * 关闭广播通知
	 *
	 * @return
	 */
	public int broadcastCloseXLink() {
		return cdk.XBroadcastClose();
	}

	public void setCdkOrderCallBack(XlinkCallBack orderCallBack) {
		cdk.setOrderBack(orderCallBack);
	}

	public void setCdkMediaCallBack(XlinkMediaCallBack mediaCallBack) {
		cdk.setCallback(mediaCallBack);
	}

	/**
	 * 初始化服务器
	 *
	 * @param serverName
	 * @param serverPort
	 * @param protcoltype
	 */
	public void initXLink(String[] serverName, int[] serverPort, int[] protcoltype) {
		// Hosts are added only when init returns 1. Every name, port and protocol combination is
		// added, so 2 names, 1 port and 2 protocols add 4 hosts.
		int rs = cdk.InitXCloudLink(0);
		if (rs == 1) {
			for (int i = 0; i < serverName.length; i++) {
				for (int j = 0; j < serverPort.length; j++) {
					for (int k = 0; k < protcoltype.length; k++) {
						cdk.AddXCloudHost(serverName[i], serverPort[j], protcoltype[k]);
					}
				}
			}
		}
	}

	/**
	 * 登录xlink服务器
	 *
	 * @param name
	 * @param szPassword
	 * @return
	 */
	public int loginXLink(String name, String szPassword) {
		return cdk.LogIn(name, szPassword);
	}

	/**
	 * 订阅
	 *
	 * @param szName
	 * @param szPassword
	 * @return
	 */
	public int subscribeXLink(String szName, String szPassword) {
		return cdk.Subscribe(szName, szPassword, 1);
	}

	/**
	 * 发送xlink的hello消息
	 *
	 * @param szName
	 * @return
	 */
	public int helloXLink(String szName) {
		return cdk.HelloXMan(szName);
	}

	/**
	 * 发送xlink消息
	 *
	 * @param szName
	 * @param msg
	 * @return
	 */
	public int postXLinkMessage(String szName, String msg) {
		return cdk.PostXMessage(szName, 0, msg);
	}

	/**
	 * 发送xlink的二进制json消息
	 *
	 * @param szName
	 * @param msg
	 * @return
	 */
	public int postXLinkBMessage(String szName, int msgID, byte[] msg, int size) {
		return cdk.PostBMessage(szName, msgID, msg, size);
	}

	/**
	 * 向xlink发送音视频数据
	 *
	 * @param frameIdx
	 * @param nStreamID
	 * @param nDataType
	 * @param pBuf
	 * @return
	 */
	public int sendMediaDataXLink(int frameIdx, int nStreamID, int nDataType, byte[] pBuf, int nlen) {
		// The session is not passed in; it is the one startRecord opened.
		return cdk.SendMediaData(recordResult, frameIdx, nStreamID, nDataType, pBuf, nlen);
	}

	/**
	 * 打开xlink会话
	 *
	 * @param szName
	 * @param nType
	 * @param nMode
	 * @return
	 */
	public int openMediaSession(String szName, int nType, int nMode) {
		return cdk.OpenSession(szName, nType, nMode);
	}

	/**
	 * 关闭xlink会话
	 *
	 * @param session
	 * @param nType
	 */
	public void closedMediaSession(int session, int nType) {
		// The close runs on the handler thread after frames already posted there. It is silently
		// skipped when initMediaPlayer has never created that thread.
		if (mMyHandler != null) {
			Message msg = new Message();
			msg.arg1 = session;
			msg.arg2 = nType;
			msg.what = 1;
			mMyHandler.sendMessage(msg);
		}
	}


	/**
	 * 文件收发
	 *
	 * @param szName
	 * @param filePath
	 * @param nType
	 * @param nMode
	 * @return
	 */
	public int openMediaSessionByFile(String szName, String filePath, int nType, int nMode) {
		return cdk.OpenXCloudFile(szName, filePath, nType, nMode);
	}

	public void closedMediaSessionByFile(int session, int nType) {
		if (mMyHandler != null) {
			Message msg = new Message();
			msg.arg1 = session;
			msg.arg2 = nType;
			// what=2 routes to CloseXCloudFile in MyHandler, where what=1 routes to CloseSession.
			msg.what = 2;
			mMyHandler.sendMessage(msg);
		}
	}

	/**
	 * 销毁xlink服务
	 *
	 * @return
	 */
	public int unInitXLink() {
		return cdk.UNInitXCloudLink();
	}


    public boolean isEmpty() {
        return queue.isEmpty();
    }

    /**
	 * 初始化解码参数
	 *
	 * @param width
	 * @param height
	 */
	public void initMediaPlayer(int width, int height) {
		// A session still running is stopped first; one that destoryWork ended has already let go.
		synchronized (this) {
			if (player != null && !isQuitVideo) {
				releaseResources();
			}
		}
		isQuitVideo = false;
		// The first call starts the handler thread; each call posts what=0 to begin the decode loop.
		initThread();
		// The buffers are static and sized at width*height*3 bytes, e.g. 640x480 gives
		// 921600. Later calls keep that buffer when it is large enough and only reset its position.
		if (mideaOutByte == null || mideaBuffer == null || mideaOutByte.length < width * height * 3) {
			mideaOutByte = new byte[width * height * 3];
			mideaBuffer = ByteBuffer.wrap(mideaOutByte);
		} else {
			mideaBuffer.clear();
		}
		// Frames left from an earlier session are dropped so the new decoder starts on new data.
		queue.clear();
		decodeHandler = cdk.CreateVideoDecoder(1, width, height);
//		初始化音频播放器
		player = new AudioTrackPlay();
		player.starPlay();

		// startRecord, stopRecord and isRecord depend on this, since the recorder is created only
		// here.
		recorder = new AudioRecordPlay();
	}

	/**
	 * 音频播放
	 *
	 * @param pData
	 * @param nlen
	 */
	public void playVideo(byte[] pData, int nlen) {
		if(player != null && pData != null && pData.length != 0){
			// Decodes into the output buffer, grown to twice nlen when smaller; the returned length
			// is how many PCM bytes are played.
			if (musicOutByte.length < nlen * 2) {
				musicOutByte = new byte[nlen * 2];
			}
			// Decodes with the Constant.alaw mode; the returned length may be below the buffer
			// size.
			int len = cdk.G711XDecode(pData, nlen, musicOutByte,
					Constant.alaw);
			player.dealPcmData(musicOutByte, len);
		}
	}

	public int encodeVideo(byte[] pEncBuf, int nlen, byte[] OutByte, int size) {
		return cdk.G711XEncode(pEncBuf, nlen, OutByte, size);
	}

	public int videoDecode(int handle, byte[] pStreamBuff, int nStreamBuffLen,
			byte[] pRgbBuff) {
		return cdk.VideoDecode(handle, pStreamBuff, nStreamBuffLen, pRgbBuff);
	}

	/**
	 * 析构,用于释放所有资源
	 */
	public void destoryWork() {
		// Release happens later on the handler thread, when mediaPlay or the loop sees the flag.
		isQuitVideo = true;
		
	}

	public int xCloudLogout() {
		return cdk.LogOut();
	}
	
	public boolean isRecord() {
		return recorder.isRecord();
	}
	
	/**
	 * Opens an audio write session, starts the recorder on it and pauses playback until stopRecord
	 * resumes it. A failure in recorder.startRecord is only logged, and playback stays paused.
	 */
	public synchronized void startRecord(String mditype) {
		recordResult = cdk.OpenSession(mditype,
				Constant.AUDIO, Constant._XLOUDRES_OPT_WRITE);
		recorder.setRecord(true);
		try {
			recorder.startRecord(recordResult);
			
		} catch (Exception e) {
			LogUtils.e("com.beini","e=="+e.getLocalizedMessage());
		}
		player.setPause(true);
	}
	

	public void stopRecord() {
		recorder.setRecord(false);
		recorder.stopRecord();
		player.setPause(false);
	}
	
	public void clossSession(int session , int mode){
		cdk.CloseSession(session, mode);
		
	}

	public enum ResolutionType {
		high, qualize, fluent
	}
	private ResolutionType type = ResolutionType.high;

	/**
	 * The thread and handler are made once and reused. Removing pending what=0 messages before
	 * posting keeps one decode loop running when initMediaPlayer is called again.
	 */
	private void initThread() {
		if (mHandlerThread == null) {
			mHandlerThread = new HandlerThread("handler_thread");
			mHandlerThread.start();
			mMyHandler = new MyHandler(mHandlerThread.getLooper());
		}
		mMyHandler.removeMessages(0);
		mMyHandler.sendEmptyMessage(0);
	}

	@SuppressLint("HandlerLeak")
	private class MyHandler extends Handler {
		public MyHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 0) {
				mediaPlay();
			} else if (msg.what == 1) {
				cdk.CloseSession(msg.arg1, msg.arg2);
			} else if (msg.what == 2) {
				cdk.CloseXCloudFile(msg.arg1, msg.arg2);
			}
		}
	}

	/**
	 * Cycles high, qualize, fluent, then back to high, changing only local state and returning the
	 * new name.
	 */
	public String changeResolution() {
		if (type == ResolutionType.high) {
			type = ResolutionType.qualize;
			return "qualize";
		} else if (type == ResolutionType.qualize) {
			type = ResolutionType.fluent;
			return "fluent";
		} else {
			type = ResolutionType.high;
			return "high";
		}
	}

	public interface MediaCallBack {
		void changeReso(final int width, final int height);

		void playMedia(final ByteBuffer buffer);

	}

	public int getVideoWidth() {
		return cdk.GetVideoWidth(decodeHandler);
	}

	public int GetVideoHeight() {
		return cdk.GetVideoHeight(decodeHandler);
	}

	/**
	 * 处理音视频数据，放到缓存队列中
	 *
	 * @param lStreamType
	 * @param nDataType
	 * @param pBuf
	 * @param nBuflen
	 */
	public void addToMediaQueue(int lStreamType, int nDataType, byte[] pBuf, int nBuflen) {
		// A new bean is made per frame. nDataType is stored as the frame's time, which
		// dealMediaDelay uses as the frame's wait in milliseconds.
		bean = new MediaFrameBean();
		bean.setpBuf(pBuf);
		bean.setType(lStreamType);
		bean.setnBuflen(nBuflen);
		bean.setTime(nDataType);
		queue.add(bean);
	}

	/**
	 * Runs one step of the decode loop. Each path either schedules another what=0 message or
	 * releases resources, so the loop continues until isQuitVideo is set.
	 */
	synchronized private void mediaPlay() {
		try {
			if (isQuitVideo) {
				releaseResources();
				return;
			}
			// No frame yet, so check again in 300 ms.
			if (queue.isEmpty()) {
				mMyHandler.sendEmptyMessageDelayed(0, 300);
				return;
			}
			long serviceTime = System.currentTimeMillis();
			MediaFrameBean poll;
			poll = queue.peek();
			if (poll == null) {
				mMyHandler.sendEmptyMessageDelayed(0, 300);
				return;
			}
			// Type 1 frames are always taken. Otherwise, when more than 100 frames wait, leading
			// type 2 frames are dropped and the next frame is taken; with 101 queued as [2,2,1,…],
			// two are dropped and the type 1 is decoded.
			if (poll.getType() == 1) {
				poll = queue.poll();
			} else {
				if (queue.size() > 100) {
					// 队列积压时丢弃类型为2的帧
					while (poll != null && poll.getType() == 2) {
						queue.poll();
						poll = queue.peek();
					}
					poll = queue.poll();
				} else {
					poll = queue.poll();
				}
			}
			if (poll == null) {
				mMyHandler.sendEmptyMessageDelayed(0, 300);
				return;
			}
			int byteLen = cdk.VideoDecode(decodeHandler, poll.getpBuf(), poll.getnBuflen(), mideaOutByte);
			// A result of 2 reports a size change. The new width and height go to changeReso, and
			// the frame is then still passed to playMedia.
			if (byteLen == 2) {
				if (mediaCallBack != null) {
					mediaCallBack.changeReso(cdk.GetVideoWidth(decodeHandler), cdk.GetVideoHeight(decodeHandler));
				}
			} else if (byteLen <= 0) {
				if (isQuitVideo) {
					releaseResources();
				} else {
					mMyHandler.sendEmptyMessage(0);
				}
				return;
			}
			if (mediaCallBack != null) {
				// mideaBuffer wraps mideaOutByte, so the callback reads the bytes VideoDecode just
				// wrote. The same buffer object is handed over for every frame.
				mediaCallBack.playMedia(mideaBuffer);
			}

			if (isQuitVideo) {
				releaseResources();
				return;
			}
			dealMediaDelay(poll, serviceTime);

		} catch (Exception e) {
			LogUtils.e("com.beini", "e==" + e.getLocalizedMessage());
			mMyHandler.sendEmptyMessageDelayed(0, 300);
		}
	}
	
	/**
	 * Stops audio, drops queued frames and destroys the decoder. The handler thread keeps running
	 * so initMediaPlayer can reuse it.
	 */
	private void releaseResources(){
		player.stopPlay();
		queue.clear();
		System.gc();
		cdk.DestoryVideoDecoder(decodeHandler);
	}

	/**
	 * 视频图像处理,降低延时
	 *
	 * @param poll
	 * @param serviceTime
	 */
	public void dealMediaDelay(MediaFrameBean poll, long serviceTime) {
		// Time spent since the frame was taken is compared with its time value, and the rest of
		// the wait shrinks as the queue grows. With time 40, 10 ms spent and 7 queued, the next
		// step waits 30*0.4=12 ms. With 50 or more queued, or time used up, it runs at once.
		int nowTime = (int) (System.currentTimeMillis() - serviceTime);
		if (nowTime < poll.getTime()) {
			int delayTime = poll.getTime() - nowTime;
			int size = queue.size();
			if (size < 5) {
				mMyHandler.sendEmptyMessageDelayed(0, (long) (delayTime * 0.5));
			} else if (size < 10) {
				mMyHandler.sendEmptyMessageDelayed(0, (long) (delayTime * 0.4));
			} else if (size < 25) {
				mMyHandler.sendEmptyMessageDelayed(0, (long) (delayTime * 0.3));
			} else if (size < 50) {
				mMyHandler.sendEmptyMessageDelayed(0, (long) (delayTime * 0.2));
			} else {
				mMyHandler.sendEmptyMessage(0);
			}
		} else {
			mMyHandler.sendEmptyMessage(0);
		}
	}

	/**
	 * Only stored and returned here; nothing in this class reads it.
	 */
	public boolean isCanRecord() {
		return canRecord;
	}

	public void setCanRecord(boolean canRecord) {
		this.canRecord = canRecord;
	}

	/**
	 * With no callback set, frames are still decoded but not delivered.
	 */
	public void setMediaCallBack(MediaCallBack mediaCallBack) {
		this.mediaCallBack = mediaCallBack;
	}

	/**
	 * These MP4 and AAC methods pass their arguments straight to the CDK.
	 */
	public void XMP4Open(String Param, int nType) {
		cdk.XMP4Open(Param, nType);
	}

	public void XMP4RECClose() {
		cdk.XMP4RECClose();
	}

	public void XMP4RECSetVideoParam(int Mp4RecH, int width, int height) {
		cdk.XMP4RECSetVideoParam(Mp4RecH, width, height);
	}

	public void XMP4RECWriteData(int Mp4RecH, byte[] Param, int nLen) {
		cdk.XMP4RECWriteData(Mp4RecH, Param, nLen);
	}

	public void AACEncoderInit(int nSampleRate, int nChannels, int nBitrate, int nBitsPerSample) {
		cdk.AACEncoderInit(nSampleRate, nChannels, nBitrate, nBitsPerSample);
	}

	public void AACEncoderDestroy() {
		cdk.AACEncoderDestroy();
	}

	public int AACEncoderEncode(byte[] pEncPcmbuf, int nLen, byte[] pAACBuf) {
		return cdk.AACEncoderEncode(pEncPcmbuf, nLen, pAACBuf);
	}
}
