/*
 * Calls the morning-call data providers directly, with no screens, and checks what the backend
 * replacement stores and returns. setUp gives each test a random customer id with a family in
 * project p1, and stores a login holding only that id for the providers to read. Every provider
 * call returns an rx Observable; await subscribes to it, runs the main looper until a value or an
 * error arrives, and turns an error into a test failure. add repeats the add screen's save with a
 * fixed terminal type 3 and scene id 42, so the listed fields can be compared.
 */
package com.midelia.zhwy.modules.morningcall;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.midelia.componentbase.ServiceFactory;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.stubs.backend.MorningCalls;
import com.midelia.stubs.backend.SmartHomeCalls;
import com.midelia.stubs.backend.TestBackend;
import com.midelia.testing.MainLooper;
import com.midelia.zhwy.data.impl.AddMorningCallProviderImpl;
import com.midelia.zhwy.data.impl.MorningCallIndexProviderImpl;
import com.midelia.zhwy.data.impl.MorningCallMomeProviderImpl;
import com.midelia.zhwy.service.ApiService;
import com.midelia.zhwy.util.PreferencesProvider;
import com.selrorel.lib.core.PreferencesLoader;
import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;
import com.selrorel.lib.restapi.vo.basiccommon.MorningCallVo;
import com.selrorel.lib.restapi.vo.core.DataListValue;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;

/**
 * Morning calls through the app's own providers against the backend replacement: added calls are
 * listed four to a page, switched, deleted, and a voice memo's upload reaches the saved call.
 */
@RunWith(RobolectricTestRunner.class)
public class MorningCallBackendTest {
    private String mCustomer;
    private String mFamily;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationUtils.init(app, false);
        PreferencesLoader.init(app);
        ServiceFactory.getInstance().setApiService(new ApiService());
        // A random id keeps calls saved by earlier tests in the shared backend out of this
        // customer's list.
        mCustomer = "cust-" + UUID.randomUUID();
        // addFamily returns the family id that the saved calls must carry.
        mFamily = SmartHomeCalls.of(TestBackend.get()).addFamily(mCustomer, "p1");
        CustLoginVo login = new CustLoginVo();
        login.setGlobalId(mCustomer);
        LoginUserExtVo user = new LoginUserExtVo();
        user.setCustLoginVo(login);
        PreferencesProvider.setUserInfo(user);
    }

    @Test
    public void addedCallIsListedWithAllItsFieldsThenSwitchedAndDeleted() {
        // Days are passed as a comma-ended list, here 1,3,0, and come back unchanged.
        ReturnValue saved = await(add("起床", "07:30", "1,3,0,", "memo", ""));
        assertTrue(saved.isSuccess());

        MorningCallIndexProviderImpl index = new MorningCallIndexProviderImpl();
        MorningCallVo call = await(index.getMorningCallList(1)).getDataList().get(0);
        assertEquals("起床", call.getTitle());
        assertEquals("07:30", call.getTiming());
        assertEquals("1,3,0,", call.getWeekTime());
        // Terminal type 3, scene id 42 and status 1 are all fixed values that add passes on every
        // save.
        assertEquals("3", call.getTerminalType());
        assertEquals(mFamily, call.getFamilyId());
        assertEquals("42", call.getSceneId());
        assertEquals("memo", call.getMemo());
        assertEquals("1", call.getStatus());

        // the list's switch sends the row back with the other status
        assertTrue(((ReturnValue) await(index.saveMorningCall(call, mFamily, "2"))).isSuccess());
        assertEquals("2", await(index.getMorningCallList(1)).getDataList().get(0).getStatus());
        await(index.saveMorningCall(call, mFamily, "1"));
        assertEquals("1", await(index.getMorningCallList(1)).getDataList().get(0).getStatus());

        // Deleting by the listed id leaves page 1 empty, so this customer had only this one call.
        assertTrue(((ReturnValue) await(index.deleteMorningCall(call.getId()))).isSuccess());
        assertTrue(await(index.getMorningCallList(1)).getDataList().isEmpty());
    }

    @Test
    public void callsComeFourToAPage() {
        // Saves five calls named call0 to call4, timed 07:00 to 07:04.
        for (int i = 0; i < 5; i++) {
            await(add("call" + i, "07:0" + i, "1,", "", ""));
        }
        MorningCallIndexProviderImpl index = new MorningCallIndexProviderImpl();
        // Page 1 holds four rows and page 2 holds one, and that one is call0, the first saved, so
        // the list runs from the newest call down.
        assertEquals(4, await(index.getMorningCallList(1)).getDataList().size());
        List<MorningCallVo> second = await(index.getMorningCallList(2)).getDataList();
        assertEquals(1, second.size());
        assertEquals("call0", second.get(0).getTitle());
    }

    @Test
    public void uploadedVoiceMemoIsKeptAndReachesTheSavedCall() throws Exception {
        // The bytes are the AMR header followed by three data bytes, and the backend is expected
        // to return exactly these bytes.
        File file = File.createTempFile("memo", ".amr");
        byte[] voice = {'#', '!', 'A', 'M', 'R', '\n', 1, 2, 3};
        Files.write(file.toPath(), voice);

        DataValue<String> upload = await(new MorningCallMomeProviderImpl().uploadVoiceFileToOss(file));
        assertTrue(upload.isSuccess());
        MorningCalls backend = TestBackend.get().morningCalls();
        // upload.getData() is the key the file is stored under; the same string is passed to add
        // as the voice argument.
        assertArrayEquals(voice, backend.voiceFile(upload.getData()));

        await(add("留言", "08:00", "2,", "", upload.getData()));
        // callsOf returns the raw saved fields, so the voice id is read from voiceIdList.
        assertEquals(upload.getData(), backend.callsOf(mCustomer).get(0).get("voiceIdList"));
    }

    /** The add screen's save, in the order its presenter passes the fields. */
    private Observable<ReturnValue> add(String title, String time, String days, String memo, String voice) {
        // Empty strings fill fields this test does not check; the twelfth argument is the customer
        // id, which the provider takes from the stored login.
        AddMorningCallProviderImpl provider = new AddMorningCallProviderImpl();
        return provider.saveMorningCall("", title, time, days, "3", mFamily, "", "", "42", "", "",
                provider.getCustGlobalId(), "", "", "", memo, "1", "2", "1", voice);
    }

    /** The answer arrives on the main thread, so the main looper is run until it is there. */
    private static <T> T await(Observable<T> observable) {
        // The lambdas write into AtomicReference holders; an Observable that completes with no
        // value, or emits null, never meets the wait condition.
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        observable.subscribe(result::set, error::set);
        MainLooper.waitFor(() -> result.get() != null || error.get() != null);
        // The error is checked first, so a failing call surfaces as an AssertionError carrying its
        // cause.
        if (error.get() != null) {
            throw new AssertionError(error.get());
        }
        return result.get();
    }
}
