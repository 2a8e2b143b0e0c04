/*
 * Checks the binder client classes against an in-process Binder that stands in for the remote end.
 * For each proxy it checks the transaction code, the order and values of the arguments it writes,
 * and what it returns from the reply. It also checks the two managers that never contact anything:
 * one fails every load through its listener later, and the other only hands out sessions. Binders
 * pass by identity inside one process, so assertSame on a read-back binder proves the exact object
 * was written.
 */
package ads.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.internal.ads.j3_2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import wrapper.ObjectWrapper;

@RunWith(RobolectricTestRunner.class)
public class AdClientTest {
    /**
     * The remote side of a binder call: it keeps the request and answers with a reply binder.
     */
    static class Remote extends Binder {
        final String descriptor;
        IBinder answer;
        int code;
        Parcel request;

        Remote(String descriptor) {
            this.descriptor = descriptor;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            this.code = code;
            data.enforceInterface(descriptor);
            request = Parcel.obtain();
            request.appendFrom(data, data.dataPosition(), data.dataAvail());
            request.setDataPosition(0);
            reply.writeNoException();
            // answer may be null, and the creator must turn that into a null result.
            reply.writeStrongBinder(answer);
            return true;
        }
    }

    /**
     * Returns itself as its binder, so the argument written to the parcel can be compared by
     * identity.
     */
    static class Params extends Binder implements j3_2 {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    @Test
    public void lightweightManagerFailsEveryRequestThroughItsListenerLater() throws Exception {
        LightweightAdManager manager = new LightweightAdManager();
        List<Integer> errors = new ArrayList<>();

        // The listener is set only after the load, yet it still gets code 1 once the main looper
        // runs; delivery is posted and reads the listener at that point.
        assertFalse(manager.loadAdRequest(null));
        manager.setAdListener(errors::add);
        assertTrue(errors.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(1), errors);

        // A manager with no listener must not throw when its failure is delivered.
        assertFalse(new LightweightAdManager().loadAdRequest(null));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.getAdMetadata().isEmpty());
    }

    @Test
    public void noOpManagerKeepsItsListenerAndMakesANewSessionEachCall() throws Exception {
        NoOpAdManager manager = new NoOpAdManager();
        AdListener listener = errorCode -> { };
        manager.setAdListener(listener);
        assertSame(listener, NoOpAdManager.getListener(manager));

        // Each getSession or createSession call gives a new AdSessionImpl whose manager field
        // points back to this manager.
        AdSessionImpl first = (AdSessionImpl) manager.getSession();
        AdSessionImpl second = (AdSessionImpl) manager.createSession();
        assertNotSame(first, second);
        assertSame(manager, first.manager);
        assertSame(manager, second.manager);
    }

    @Test
    public void adManagerCreatorWritesItsArgumentsInOrderAndReturnsTheReplyBinder() throws Exception {
        Remote remote = new Remote("com.google.android.gms.ads.internal.client.IAdManagerCreator");
        remote.answer = new Binder();
        ObjectWrapper wrapper = new ObjectWrapper();
        Params params = new Params();

        IBinder created = new AdManagerCreatorProxy(remote).createAdManager(wrapper, new AdSize(), "unit", params, 5, 7);

        assertSame(remote.answer, created);
        assertEquals(2, remote.code);
        Parcel request = remote.request;
        assertSame(wrapper, request.readStrongBinder());
        // An int 1 stands where the AdSize goes. Then 223712000 is written where 5 was passed, 7
        // follows, and dataAvail 0 shows that nothing else is written.
        assertEquals(1, request.readInt());
        assertEquals("unit", request.readString());
        assertSame(params, request.readStrongBinder());
        assertEquals(223712000, request.readInt());
        assertEquals(7, request.readInt());
        assertEquals(0, request.dataAvail());
    }

    @Test
    public void testerCreatorGivesTheLocalTesterAProxyOrNull() throws Exception {
        Remote remote = new Remote("com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator");
        OutOfContextTesterCreatorProxy creator = new OutOfContextTesterCreatorProxy(remote);
        Params params = new Params();

        assertNull(creator.createOutOfContextTester(new ObjectWrapper(), params, 9));
        assertEquals(1, remote.code);
        // Skips the wrapper, which is written first.
        remote.request.readStrongBinder();
        assertSame(params, remote.request.readStrongBinder());
        assertEquals(223712000, remote.request.readInt());

        Binder local = new Binder();
        LocalTester tester = new LocalTester(local);
        // A binder whose attached local interface matches the descriptor is handed back as that
        // same object, with no proxy in between.
        local.attachInterface(tester, "com.google.android.gms.ads.internal.client.IOutOfContextTester");
        remote.answer = local;
        assertSame(tester, creator.createOutOfContextTester(null, null, 0));

        // A plain Binder has no local interface, so the creator wraps it in a proxy whose asBinder
        // is that binder.
        remote.answer = new Binder();
        OutOfContextTester proxy = creator.createOutOfContextTester(null, null, 0);
        assertTrue(proxy instanceof OutOfContextTesterProxy);
        assertSame(remote.answer, proxy.asBinder());
    }

    @Test
    public void testerProxyWritesItsStringAndTwoWrappersInOrder() throws Exception {
        Remote remote = new Remote("com.google.android.gms.ads.internal.client.IOutOfContextTester");
        ObjectWrapper first = new ObjectWrapper();
        ObjectWrapper second = new ObjectWrapper();

        new OutOfContextTesterProxy(remote).setTestContexts("contexts", first, second);

        assertEquals(1, remote.code);
        assertEquals("contexts", remote.request.readString());
        assertSame(first, remote.request.readStrongBinder());
        assertSame(second, remote.request.readStrongBinder());
    }

    /**
     * A local implementation that keeps its binder so asBinder can return it; setTestContexts does
     * nothing.
     */
    static class LocalTester implements OutOfContextTester {
        private final IBinder binder;

        LocalTester(IBinder binder) {
            this.binder = binder;
        }

        @Override
        public void setTestContexts(String str, ObjectWrapper a, ObjectWrapper b) {
        }

        @Override
        public IBinder asBinder() {
            return binder;
        }
    }
}
