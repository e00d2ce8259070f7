// Stand-in for the Quintic OTA library's otaManager (com.quintic.libota), which no registry serves:
// sends a firmware file to the chip in 20-byte packets, one per completed GATT write, and reports how
// far it got or what failed.
package com.quintic.libota;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class otaManager {

    private static final int PACKET_SIZE = 20;

    private BluetoothLeInterface mInterface;
    private byte[] mFirmware;
    private int mSent;
    private int mInFlight;
    private boolean mRunning;
    private bleGlobalVariables.otaResult mError;

    public synchronized bleGlobalVariables.otaResult otaStart(String filePath, BluetoothLeInterface leInterface) {
        if (filePath == null || leInterface == null) {
            return bleGlobalVariables.otaResult.OTA_RESULT_INVALID_ARGUMENT;
        }
        try {
            mFirmware = Files.readAllBytes(new File(filePath).toPath());
        } catch (IOException e) {
            return bleGlobalVariables.otaResult.OTA_RESULT_OPEN_FIRMWAREFILE_ERROR;
        }
        if (mFirmware.length == 0) {
            return bleGlobalVariables.otaResult.OTA_RESULT_OPEN_FIRMWAREFILE_ERROR;
        }
        mInterface = leInterface;
        mSent = 0;
        mError = null;
        mRunning = true;
        return sendNextPacket() ? bleGlobalVariables.otaResult.OTA_RESULT_SUCCESS : mError;
    }

    /** The last packet reached the chip: the next one goes out. */
    public synchronized void notifyWriteDataCompleted() {
        if (!mRunning || mInFlight == 0) {
            return;
        }
        mSent += mInFlight;
        mInFlight = 0;
        if (mSent < mFirmware.length) {
            sendNextPacket();
        } else {
            mRunning = false;
        }
    }

    /** A status notification from the chip. */
    public synchronized void otaGetResult(byte[] result) {
        if (result != null && result.length > 0 && result[0] != 0) {
            mError = bleGlobalVariables.otaResult.OTA_RESULT_DEVICE_ERROR;
            mRunning = false;
        }
    }

    /** Percent of the file sent, in percent[0]; an error once the transfer has failed. */
    public synchronized bleGlobalVariables.otaResult otaGetProcess(int[] percent) {
        if (mError != null) {
            return mError;
        }
        percent[0] = mFirmware == null ? 0 : (int) (mSent * 100L / mFirmware.length);
        return bleGlobalVariables.otaResult.OTA_RESULT_SUCCESS;
    }

    public synchronized void otaStop() {
        mRunning = false;
        mInFlight = 0;
    }

    private boolean sendNextPacket() {
        int size = Math.min(PACKET_SIZE, mFirmware.length - mSent);
        byte[] packet = new byte[size];
        System.arraycopy(mFirmware, mSent, packet, 0, size);
        if (!mInterface.writePacket(packet)) {
            mError = bleGlobalVariables.otaResult.OTA_RESULT_SEND_ERROR;
            mRunning = false;
            return false;
        }
        mInFlight = size;
        return true;
    }
}
