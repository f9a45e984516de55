package app.compat;

import static org.junit.Assert.*;

import androidx.camera.core.impl.l0_2;
import androidx.camera.core.impl.u0_2;
import androidx.camera.core.impl.z0_2;

import capture.CaptureSession;
import capture.CaptureSession.State;
import capture.SessionOpener;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CancellationException;

import lookup.Lookup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import targets.Options;

import usecase.UseCaseTarget;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    @Test
    public void setsUpUseCaseConfig() {
        Adapter adapter = new Adapter(8);
        u0_2 config = (u0_2) adapter.q();
        assertEquals(UseCaseTarget.class, config.A(Options.OPTION_TARGET_CLASS));
        String name = (String) config.A(Options.OPTION_TARGET_NAME);
        assertEquals("usecase.UseCaseTarget", name.substring(0, 21));
        UUID.fromString(name.substring(22));
        assertNotEquals(name, ((u0_2) new Adapter(8).q()).A(Options.OPTION_TARGET_NAME));
        l0_2 useCase = adapter.F();
        config.q(Options.OPTION_TARGET_NAME, "changed");
        assertEquals(name, useCase.config.A(Options.OPTION_TARGET_NAME));
    }

    @Test
    public void keepsPresetNameAndRefusesOtherClass() {
        u0_2 config = u0_2.i();
        config.q(Options.OPTION_TARGET_NAME, "preview");
        new Adapter(config);
        assertEquals("preview", config.A(Options.OPTION_TARGET_NAME));
        config.q(Options.OPTION_TARGET_CLASS, String.class);
        assertThrows(IllegalArgumentException.class, () -> new Adapter(config));
    }

    @Test
    public void looksUpQuirk() {
        Lookup lookup = new Lookup();
        z0_2 quirks = new z0_2(List.of("other", lookup));
        assertSame(lookup, new Adapter(quirks, 10).target);
        assertSame(lookup, ((Adapter) new Adapter(quirks, 3).target).target);
    }

    @Test
    public void failedOpeningStopsOpenerAndCloses() {
        SessionOpener opener = new SessionOpener();
        CaptureSession session = new CaptureSession(opener);
        new Adapter(session).onSessionFailed(new IllegalStateException());
        assertTrue(opener.stopped);
        assertEquals(State.RELEASED, session.state);
        assertEquals("Opening session with fail OPENING", ShadowLog.getLogsForTag("CaptureSession").get(0).msg);
    }

    @Test
    public void cancellationOrOtherStateLeavesSession() {
        SessionOpener opener = new SessionOpener();
        CaptureSession cancelled = new CaptureSession(opener);
        new Adapter(cancelled).onSessionFailed(new CancellationException());
        assertTrue(opener.stopped);
        assertEquals(State.OPENING, cancelled.state);
        CaptureSession opened = new CaptureSession(new SessionOpener());
        opened.state = State.OPENED;
        new Adapter(opened).onSessionFailed(new IllegalStateException());
        assertEquals(State.OPENED, opened.state);
    }
}
