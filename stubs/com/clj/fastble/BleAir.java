// Part of the FastBle 1.x (com.clj.fastble) and LiteBluetooth (com.litesuits.bluetooth) stand-ins,
// which no registry serves: the radio space around the phone. There is no Bluetooth hardware, so a
// run or test declares the peripherals in range here, and the two stand-ins scan, connect and
// subscribe through it:
//   BleAir.Peripheral p = BleAir.declare(device, rssi, scanRecord);   // device gives name and MAC
//   p.notifies("0000fec8-...", frame1, frame2);   // frames it sends on that characteristic
//   BleAir.remove(p);                             // it goes out of range; connections drop
// Frames sent before anyone subscribes to their characteristic wait until someone does.
package com.clj.fastble;

import android.bluetooth.BluetoothDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BleAir {

    /** Hears the advertisement of each peripheral in range while listening. */
    public interface Scanner {
        void onAdvertisement(Peripheral peripheral);
    }

    /** One end of a connection to a peripheral. */
    interface Connection {
        void onFrame(UUID characteristic, byte[] frame);

        void onDropped();
    }

    private static final List<Peripheral> sPeripherals = new CopyOnWriteArrayList<>();
    private static final List<Scanner> sScanners = new CopyOnWriteArrayList<>();

    private BleAir() {
    }

    public static Peripheral declare(BluetoothDevice device, int rssi, byte[] scanRecord) {
        Peripheral peripheral = new Peripheral(device, rssi, scanRecord);
        sPeripherals.add(peripheral);
        for (Scanner scanner : sScanners) {
            scanner.onAdvertisement(peripheral);
        }
        return peripheral;
    }

    public static void remove(Peripheral peripheral) {
        sPeripherals.remove(peripheral);
        peripheral.dropConnections();
    }

    public static void clear() {
        for (Peripheral peripheral : sPeripherals) {
            remove(peripheral);
        }
    }

    /** Starts listening: the scanner hears every peripheral in range now and each one declared later. */
    public static void startScan(Scanner scanner) {
        sScanners.add(scanner);
        for (Peripheral peripheral : sPeripherals) {
            scanner.onAdvertisement(peripheral);
        }
    }

    public static void stopScan(Scanner scanner) {
        sScanners.remove(scanner);
    }

    public static final class Peripheral {

        private final BluetoothDevice mDevice;
        private final int mRssi;
        private final byte[] mScanRecord;
        private final List<Connection> mConnections = new ArrayList<>();
        private final Map<UUID, List<Connection>> mSubscribers = new HashMap<>();
        private final Map<UUID, List<byte[]>> mWaitingFrames = new HashMap<>();

        Peripheral(BluetoothDevice device, int rssi, byte[] scanRecord) {
            mDevice = device;
            mRssi = rssi;
            mScanRecord = scanRecord;
        }

        public BluetoothDevice getDevice() {
            return mDevice;
        }

        public int getRssi() {
            return mRssi;
        }

        public byte[] getScanRecord() {
            return mScanRecord;
        }

        /** Sends frames on a characteristic to its subscribers, or keeps them until one subscribes. */
        public Peripheral notifies(String characteristicUuid, byte[]... frames) {
            UUID uuid = UUID.fromString(characteristicUuid);
            List<Connection> subscribers;
            synchronized (this) {
                subscribers = new ArrayList<>(listOf(mSubscribers, uuid));
                if (subscribers.isEmpty()) {
                    for (byte[] frame : frames) {
                        listOf(mWaitingFrames, uuid).add(frame);
                    }
                }
            }
            for (Connection connection : subscribers) {
                for (byte[] frame : frames) {
                    connection.onFrame(uuid, frame);
                }
            }
            return this;
        }

        synchronized boolean connect(Connection connection) {
            if (!sPeripherals.contains(this)) {
                return false;
            }
            mConnections.add(connection);
            return true;
        }

        void subscribe(Connection connection, UUID characteristic) {
            List<byte[]> waiting;
            synchronized (this) {
                if (!mConnections.contains(connection)) {
                    return;
                }
                List<Connection> subscribers = listOf(mSubscribers, characteristic);
                if (!subscribers.contains(connection)) {
                    subscribers.add(connection);
                }
                waiting = mWaitingFrames.remove(characteristic);
            }
            if (waiting != null) {
                for (byte[] frame : waiting) {
                    connection.onFrame(characteristic, frame);
                }
            }
        }

        synchronized void disconnect(Connection connection) {
            mConnections.remove(connection);
            for (List<Connection> subscribers : mSubscribers.values()) {
                subscribers.remove(connection);
            }
        }

        private void dropConnections() {
            List<Connection> dropped;
            synchronized (this) {
                dropped = new ArrayList<>(mConnections);
                mConnections.clear();
                mSubscribers.clear();
            }
            for (Connection connection : dropped) {
                connection.onDropped();
            }
        }

        private static <T> List<T> listOf(Map<UUID, List<T>> map, UUID key) {
            List<T> list = map.get(key);
            if (list == null) {
                list = new ArrayList<>();
                map.put(key, list);
            }
            return list;
        }
    }
}
