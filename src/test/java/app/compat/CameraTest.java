/*
 * Robolectric tests of Adapter's camera paths: a use-case config with a generated target name, a
 * preset config kept or refused, quirk lookup, and a failed session open. Bundles here throw
 * IllegalArgumentException from retrieveOption when a key is absent.
 */
package app.compat;

import static org.junit.Assert.*;

import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.UseCaseConfig;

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
        MutableOptionsBundle config = (MutableOptionsBundle) adapter.getMutableConfig();
        assertEquals(UseCaseTarget.class, config.retrieveOption(Options.OPTION_TARGET_CLASS));
        String name = (String) config.retrieveOption(Options.OPTION_TARGET_NAME);
        // The name is the class name, one separator character, then a UUID: usecase.UseCaseTarget
        // takes 21 characters, so the UUID starts at index 22.
        assertEquals("usecase.UseCaseTarget", name.substring(0, 21));
        UUID.fromString(name.substring(22));
        // A second adapter gets a different name, so a name is generated for each adapter.
        assertNotEquals(name, ((MutableOptionsBundle) new Adapter(8).getMutableConfig()).retrieveOption(Options.OPTION_TARGET_NAME));
        UseCaseConfig useCase = adapter.getUseCaseConfig();
        // Changing the mutable bundle after getUseCaseConfig must not alter the use-case config,
        // so that config holds its own copy.
        config.insertOption(Options.OPTION_TARGET_NAME, "changed");
        assertEquals(name, useCase.config.retrieveOption(Options.OPTION_TARGET_NAME));
    }

    @Test
    public void keepsPresetNameAndRefusesOtherClass() {
        MutableOptionsBundle config = MutableOptionsBundle.create();
        config.insertOption(Options.OPTION_TARGET_NAME, "preview");
        // A preset target name must survive construction unchanged.
        new Adapter(config);
        assertEquals("preview", config.retrieveOption(Options.OPTION_TARGET_NAME));
        config.insertOption(Options.OPTION_TARGET_CLASS, String.class);
        // A preset target class other than UseCaseTarget is refused.
        assertThrows(IllegalArgumentException.class, () -> new Adapter(config));
    }

    @Test
    public void looksUpQuirk() {
        Lookup lookup = new Lookup();
        // The Lookup sits second, after an unrelated entry, so the search must skip entries that
        // do not match.
        Quirks quirks = new Quirks(List.of("other", lookup));
        assertSame(lookup, new Adapter(quirks, 10).target);
        // With 3, the target is another Adapter that wraps the Lookup rather than the Lookup
        // itself.
        assertSame(lookup, ((Adapter) new Adapter(quirks, 3).target).target);
    }

    @Test
    public void failedOpeningStopsOpenerAndCloses() {
        SessionOpener opener = new SessionOpener();
        CaptureSession session = new CaptureSession(opener);
        // A plain failure while OPENING stops the opener, releases the session and logs one
        // message that names the state.
        new Adapter(session).onSessionFailed(new IllegalStateException());
        assertTrue(opener.stopped);
        assertEquals(State.RELEASED, session.state);
        assertEquals("Opening session with fail OPENING", ShadowLog.getLogsForTag("CaptureSession").get(0).msg);
    }

    @Test
    public void cancellationOrOtherStateLeavesSession() {
        SessionOpener opener = new SessionOpener();
        CaptureSession cancelled = new CaptureSession(opener);
        // Cancellation still stops the opener but leaves the session in OPENING.
        new Adapter(cancelled).onSessionFailed(new CancellationException());
        assertTrue(opener.stopped);
        assertEquals(State.OPENING, cancelled.state);
        CaptureSession opened = new CaptureSession(new SessionOpener());
        opened.state = State.OPENED;
        // A failure once the session is OPENED leaves the state alone.
        new Adapter(opened).onSessionFailed(new IllegalStateException());
        assertEquals(State.OPENED, opened.state);
    }
}
