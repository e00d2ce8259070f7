package com.midelia.zhwy;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.os.Looper;

import com.clj.fastble.BleAir;
import com.midelia.componentbase.ServiceFactory;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.stubs.backend.TestBackend;
import com.midelia.zhwy.service.ApiService;
import com.midelia.zhwy.service.BluetoothService;
import com.midelia.zhwy.util.PreferencesProvider;
import com.selrorel.lib.core.PreferencesLoader;
import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.time.Duration;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/**
 * What the BLE tests share: a logged-in customer against the test backend, Bluetooth on, devices
 * in range (BleAir), the real BluetoothService behind bindService, the screen in front, and a BLE
 * door station's side of the connection the app makes to it (through Robolectric's GATT shadows).
 * A connection is handed around as Object: BluetoothGatt is an API 18 type, and JUnit reads test
 * classes' method signatures against the API 16 jar.
 */
public final class BleRig {
    private static final UUID DOOR_SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    private static final UUID DOOR_READ = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    private static final UUID DOOR_WRITE = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private BleRig() {
    }

    /** Logs a new customer in (stored as the app stores a login) and returns the customer's global id. */
    public static String login() {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationUtils.init(app, false);
        PreferencesLoader.init(app);
        ServiceFactory.getInstance().setApiService(new ApiService());
        TestBackend.get();
        BleAir.clear();
        BluetoothAdapter.getDefaultAdapter().enable();
        CustLoginVo login = new CustLoginVo();
        login.setGlobalId("cust-" + UUID.randomUUID());
        login.setNickName("张三");
        LoginUserExtVo user = new LoginUserExtVo();
        user.setCustLoginVo(login);
        PreferencesProvider.setUserInfo(user);
        return login.getGlobalId();
    }

    public static BluetoothDevice device(String mac, String name) {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(mac);
        shadowOf(device).setName(name);
        return device;
    }

    /** bindService(BluetoothService) connects to a running BluetoothService, as on a phone. */
    public static void bindBluetoothService() {
        Application app = RuntimeEnvironment.getApplication();
        BluetoothService service = Robolectric.setupService(BluetoothService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, BluetoothService.class), service.onBind(null));
    }

    /**
     * ApplicationUtils follows the screens of the first Application of the test run only; this
     * puts the test's screen in front for the code that asks for the current activity.
     */
    public static void setCurrent(Activity activity) {
        try {
            Field field = ApplicationUtils.class.getDeclaredField("mCurrentActivity");
            field.setAccessible(true);
            field.set(ApplicationUtils.getInstance(), new WeakReference<>(activity));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the main thread run for this long of its clock (scans, timeouts, delays). */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits (up to 10 s) for work on other threads, e.g. a backend call, running the main thread meanwhile. */
    public static void waitFor(BooleanSupplier done) {
        com.midelia.testing.MainLooper.waitFor(done);
    }

    /**
     * The door station takes the app's latest connection: it connects, shows its services (read
     * fff1 with notifications, write fff2), and the app writes its command 2 s later.
     */
    public static Object stationConnected(BluetoothDevice station) {
        List<BluetoothGatt> gatts = shadowOf(station).getBluetoothGatts();
        BluetoothGatt gatt = gatts.get(gatts.size() - 1);
        BluetoothGattService service = new BluetoothGattService(DOOR_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic read = new BluetoothGattCharacteristic(DOOR_READ,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        read.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(read);
        service.addCharacteristic(new BluetoothGattCharacteristic(DOOR_WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(read);
        shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        idleFor(2000);
        return gatt;
    }

    /** What the app last wrote to the station over this connection. */
    public static String written(Object connection) {
        return new String(shadowOf((BluetoothGatt) connection).getLatestWrittenBytes(), StandardCharsets.US_ASCII);
    }

    /** The station notifies its answer (o=ok# / o=err#) on its read characteristic. */
    public static void stationAnswers(Object connection, String reply) {
        BluetoothGatt gatt = (BluetoothGatt) connection;
        BluetoothGattCharacteristic read = gatt.getService(DOOR_SERVICE).getCharacteristic(DOOR_READ);
        read.setValue(reply.getBytes(StandardCharsets.US_ASCII));
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, read);
        idleFor(100);
    }
}
