/*
 * Robolectric tests of the crash-report path: settings parsed by version, queued reports sent once
 * settings load, and a single report sent as a binder transaction. The Binder is local, so
 * transact reaches onTransact on the same thread, and each call is recorded as text in received.
 */
package app.compat;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Parcel;

import api.ControllerHolder;
import api.Data;

import crash.Controller;
import crash.JsonTransform;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import service.Connection;
import service.Stub;

import settings.AppSettings;

import tasks.Completer;
import tasks.Task;

@RunWith(RobolectricTestRunner.class)
public class CrashTest {
    final List<String> received = new ArrayList<>();
    final Connection connection = new Connection(new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Fails unless the sender wrote Stub.DESCRIPTOR first.
            data.enforceInterface(Stub.DESCRIPTOR);
            // This is the presence marker from Codec.writeParcelable, and 1 means a Data follows.
            assertEquals(1, data.readInt());
            // Recorded as code, flags, reply and report, so 1 1 null cached means transaction 1,
            // flag 1, no reply parcel and the report cached.
            received.add(code + " " + flags + " " + reply + " " + Data.CREATOR.createFromParcel(data).report);
            return true;
        }
    });

    /**
     * Builds a fresh controller wired to the recording connection, with one queued report, cached.
     */
    ControllerHolder holder() {
        ControllerHolder holder = new ControllerHolder();
        holder.controller = new Controller();
        holder.controller.reportCoordinator.connection = connection;
        holder.controller.reportCoordinator.reports.add(new Data("cached"));
        return holder;
    }

    @Test
    public void parsesSettingsByVersion() throws JSONException {
        Adapter adapter = new Adapter(new JsonTransform());
        // Version 3 reads cache_duration, version 2 ignores it and yields 3600, and a missing
        // version throws JSONException.
        assertEquals(60, adapter.parseSettings(new JSONObject("{settings_version:3,cache_duration:60}")).cacheDuration);
        assertEquals(3600, adapter.parseSettings(new JSONObject("{settings_version:2,cache_duration:60}")).cacheDuration);
        assertThrows(JSONException.class, () -> adapter.parseSettings(new JSONObject("{cache_duration:60}")));
    }

    @Test
    public void sendsCachedReportsOnceSettingsLoad() throws InterruptedException {
        ControllerHolder holder = holder();
        Task task = new Adapter(holder).onSettingsLoaded(new AppSettings(60));
        ExecutorService executor = (ExecutorService) holder.controller.backgroundWorker.executor;
        // Shutting down and awaiting the single-thread executor ensures the queued send has
        // finished before received is checked.
        executor.shutdown();
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
        assertEquals(List.of("1 1 null cached"), received);
        assertTrue(holder.controller.reportsHandled.task.done);
        assertTrue(task.done);
    }

    @Test
    public void nullSettingsSendNothing() {
        ControllerHolder holder = holder();
        // With null settings, no executor is created, the report stays queued and reportsHandled
        // stays open, yet the returned task is done with a null result.
        Task task = new Adapter(holder).onSettingsLoaded(null);
        assertNull(holder.controller.backgroundWorker.executor);
        assertEquals(1, holder.controller.reportCoordinator.reports.size());
        assertFalse(holder.controller.reportsHandled.task.done);
        assertTrue(task.done);
        assertNull(task.result);
    }

    @Test
    public void sendsOneReportOverBinder() {
        Completer completer = new Completer();
        // The send happens on this thread, so the record is present without waiting.
        new Adapter(new Data("crash")).sendCrashReport(connection, completer);
        assertEquals(List.of("1 1 null crash"), received);
        assertTrue(completer.task.done);
    }
}
