/*
 * Robolectric tests of Adapter's media helpers: image capabilities by MIME type, rethrowing a
 * pending parse error, choosing a target by mode number, building messaging options, and building
 * a cache config from the platform flag. Platform.thick is static, so the last test leaves it
 * false for any test that runs later.
 */
package app.compat;

import static org.junit.Assert.*;

import audio.ModernAttributes;

import capture.Factory;
import capture.Session;

import common.DeviceInfo;
import common.DeviceType;
import common.Sequencer;

import com.google.protobuf.InvalidProtocolBufferException;

import config.Defaults;
import config.Value;

import media.Format;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import platform.Platform;

import playback.Manager;

import registry.Locator;
import registry.Provider;
import registry.Settings;

import renderer.Capabilities;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    static int capabilities(String mimeType) {
        Format format = new Format();
        format.mimeType = mimeType;
        return new Adapter().getImageCapabilities(format);
    }

    @Test
    public void imageCapabilitiesByMimeType() {
        // Capabilities.create(4, 0, 0, 0) is 4, and create(1, 0, 0, 0) below is 1.
        int handled = Capabilities.create(4, 0, 0, 0);
        assertEquals(handled, capabilities("image/png"));
        assertEquals(handled, capabilities("image/heic"));
        assertEquals(handled, capabilities("image/avif"));
        assertEquals(Capabilities.create(1, 0, 0, 0), capabilities("image/gif"));
        // Non-image and null MIME types give 0 instead of throwing.
        assertEquals(Capabilities.create(0, 0, 0, 0), capabilities("video/mp4"));
        assertEquals(Capabilities.create(0, 0, 0, 0), capabilities(null));
    }

    @Test
    public void rethrowsPendingErrorOnceConditionOpens() throws InterruptedException {
        Manager manager = new Manager();
        Adapter adapter = new Adapter(manager);
        Thread opener = new Thread(manager.condition::open);
        opener.start();
        // Blocks until the other thread opens the condition, then returns normally because no
        // error is pending.
        adapter.rethrowPending();
        opener.join();
        manager.pendingError = new InvalidProtocolBufferException("broken");
        // The condition stays open, so later calls return at once. The same stored error is thrown
        // on every call and is never cleared.
        assertSame(manager.pendingError, assertThrows(InvalidProtocolBufferException.class, adapter::rethrowPending));
        assertSame(manager.pendingError, assertThrows(InvalidProtocolBufferException.class, adapter::rethrowPending));
    }

    @Test
    public void targetsByMode() {
        // Each mode number picks its own target; 7 gives the same instance every time, and 23 and
        // 25 give null.
        assertSame(Locator.INSTANCE.get(Provider.class), new Adapter(6).target);
        assertSame(new Adapter(7).target, new Adapter(7).target);
        assertTrue(new Adapter(7).target instanceof Settings);
        assertTrue(new Adapter(16).target instanceof ModernAttributes);
        assertEquals(22, ((Factory) new Adapter(18).target).kind);
        assertEquals(0, ((Sequencer) new Adapter(19).target).next);
        assertNull(new Adapter(23).target);
        assertNull(new Adapter(25).target);
        assertSame(Defaults.INSTANCE, new Adapter(1).target);
    }

    @Test
    public void createsMessagingOptions() {
        Value value = new Value();
        assertSame(value, new Adapter(value).createOptions().value);
        // With a null target, createOptions must throw NullPointerException.
        assertThrows(NullPointerException.class, () -> new Adapter(23).createOptions());
    }

    @Test
    public void cacheConfigFollowsPlatformModeOnEachCall() {
        DeviceInfo info = new DeviceInfo();
        Adapter adapter = new Adapter(info);
        Platform.thick = true;
        // The flag is read on each call, so a Session made while thick keeps TYPE_THICK after the
        // flag flips.
        Session thick = adapter.createCacheConfig();
        Platform.thick = false;
        assertEquals(DeviceType.TYPE_THICK, thick.builder.type);
        assertEquals(DeviceType.TYPE_THIN, adapter.createCacheConfig().builder.type);
        assertSame(info, thick.builder.details.holder.value);
    }
}
