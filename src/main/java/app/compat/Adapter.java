/*
 * Adapts one untyped field, target, to many callback, builder and writer roles, and each method
 * casts target to the type its role expects. The caller must build the adapter with a target of
 * that type: a constructor either takes the object, takes a mode that picks one, or sets up a
 * camera options bundle. The protobuf write methods forward field values to a CodedOutputStream.
 * Other methods drive a menu host, crash settings and report sending, profile-install result
 * logging, web messages, use-case configs and capture-session failure. A call made against the
 * wrong kind of target fails with ClassCastException at the cast.
 */
package app.compat;

import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Log;
import android.view.Window;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.datastore.preferences.protobuf.Schema;
import androidx.media.AudioAttributesCompat;
import androidx.profileinstaller.ProfileInstallReceiver;

import api.ControllerHolder;
import api.Data;

import audio.ModernAttributes;

import audiocompat.LegacyAttributes;

import binder.BaseProxy;
import binder.Codec;

import boundary.ProxyFactory;

import callbacks.Callback;

import capture.CaptureSession;
import capture.Factory;
import capture.Session;
import capture.SessionOpener;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.WireFormat;

import common.DeviceInfo;
import common.DeviceType;
import common.MessageListener;
import common.Sequencer;
import common.Tagged;
import common.Tasks;
import common.Wrapper;

import config.Defaults;
import config.Value;

import crash.Checks;
import crash.Controller;
import crash.JsonTransform;

import defaults.DefaultTransform;

import events.Listener;

import futures.Observer;

import install.Action;

import java.lang.reflect.InvocationHandler;
import java.util.UUID;
import java.util.concurrent.CancellationException;

import loading.Handler;

import logevents.Builder;

import logging.Logger;

import lookup.Lookup;

import media.Format;
import media.MimeTypes;

import menu.MenuItem;
import menu.MenuPresenter;

import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageCallbackBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

import platform.Platform;

import playback.Manager;

import registry.Locator;
import registry.Provider;
import registry.Settings;

import remote.RemoteListener;

import renderer.Capabilities;

import results.Result;

import service.Connection;

import settings.AppSettings;
import settings.Transform;

import targets.Options;

import tasks.Completer;
import tasks.ResultListener;
import tasks.Task;

import tracking.Tracker;

import ui.ActionBarHost;
import ui.Holder;

import usecase.UseCaseTarget;

import util.Util;

import webkit.Message;

import webkitcompat.Converter;
import webkitcompat.ReplyWrapper;

import widget.MenuCallback;

public class Adapter implements Tagged, ResultListener,
        RemoteListener, WebMessageCallbackBoundaryInterface, Action,
        Handler, Listener, Tracker, UseCaseConfig.Builder,
        Observer, MenuCallback, MenuPresenter, Callback {
    /**
     * Holds whatever object this instance's role works on. Each method casts it, so its runtime
     * type fixes which methods are usable.
     */
    public Object target;

    /**
     * The raw bit pattern of the double is written as a fixed 64-bit field, so NaN payloads and
     * negative zero are kept exactly.
     */
    public final void writeDouble(int fieldNumber, double d) {
        CodedOutputStream writer = (CodedOutputStream) this.target;
        // Calling getClass only forces a NullPointerException here when target is null, before any
        // bytes are written.
        writer.getClass();
        writer.writeFixed64(Double.doubleToRawLongBits(d), fieldNumber);
    }

    /**
     * The float's raw bits go out as a fixed 32-bit field. The parameter order differs from
     * writeDouble, so callers must pass the value first.
     */
    public final void writeFloat(float f, int fieldNumber) {
        CodedOutputStream writer = (CodedOutputStream) this.target;
        writer.getClass();
        writer.writeFixed32(fieldNumber, Float.floatToRawIntBits(f));
    }

    public final void writeBool(int fieldNumber, boolean value) {
        ((CodedOutputStream) this.target).writeBool(fieldNumber, value);
    }

    public final void writeUInt32(int fieldNumber, int value) {
        ((CodedOutputStream) this.target).writeUInt32(fieldNumber, value);
    }

    public final void writeUInt64(long value, int fieldNumber) {
        ((CodedOutputStream) this.target).writeUInt64(value, fieldNumber);
    }

    public final void writeBytes(int fieldNumber, ByteString byteString) {
        ((CodedOutputStream) this.target).writeBytes(fieldNumber, byteString);
    }

    public final void writeFixed32(int fieldNumber, int value) {
        ((CodedOutputStream) this.target).writeFixed32(fieldNumber, value);
    }

    public final void writeFixed64(long value, int fieldNumber) {
        ((CodedOutputStream) this.target).writeFixed64(value, fieldNumber);
    }

    /**
     * A group is framed by a start tag and an end tag carrying the same field number. The schema
     * writes the message body between them through the stream's wrapper. Reordering these three
     * steps would corrupt the encoded group.
     */
    public final void writeGroup(int fieldNumber, Schema schema, Object obj) {
        CodedOutputStream writer = (CodedOutputStream) this.target;
        MessageLite messageLite = (MessageLite) obj;
        writer.writeTag(fieldNumber, WireFormat.WIRETYPE_START_GROUP);
        schema.writeTo(messageLite, writer.wrapper);
        writer.writeTag(fieldNumber, WireFormat.WIRETYPE_END_GROUP);
    }

    public final void writeInt32(int fieldNumber, int value) {
        ((CodedOutputStream) this.target).writeInt32(fieldNumber, value);
    }

    /**
     * Routes to writeUInt64, which gives the same varint bytes an int64 field uses. A negative
     * value therefore takes ten bytes.
     */
    public final void writeInt64(long value, int fieldNumber) {
        ((CodedOutputStream) this.target).writeUInt64(value, fieldNumber);
    }

    /**
     * Enums are written as int32 varints of their numeric value.
     */
    public final void writeEnum(int fieldNumber, int value) {
        ((CodedOutputStream) this.target).writeInt32(fieldNumber, value);
    }

    public final void writeSFixed32(int fieldNumber, int value) {
        ((CodedOutputStream) this.target).writeFixed32(fieldNumber, value);
    }

    public final void writeSFixed64(long value, int fieldNumber) {
        ((CodedOutputStream) this.target).writeFixed64(value, fieldNumber);
    }

    public final void writeMessage(int fieldNumber, Schema schema, Object obj) {
        ((CodedOutputStream) this.target).writeMessage(fieldNumber, (MessageLite) obj, schema);
    }

    // ZigZag encoding
    public final void writeSInt32(int fieldNumber, int value) {
        ((CodedOutputStream) this.target).writeUInt32(fieldNumber, (value >> 31) ^ (value << 1));
    }

    // ZigZag encoding
    public final void writeSInt64(long value, int fieldNumber) {
        ((CodedOutputStream) this.target).writeUInt64((value >> 63) ^ (value << 1), fieldNumber);
    }

    @Override
    public final void dispatchMenuItem(MenuItem menuItem, boolean allMenusClosing) {
        ((ActionBarHost) this.target).closeActionMenu(menuItem);
    }

    /**
     * Both branches return an already-completed task holding null, so callers never wait on report
     * sending.
     */
    @Override
    public final Task onSettingsLoaded(Object obj) {
        AppSettings settings = (AppSettings) obj;
        // Without settings, cached reports are left unsent and only a warning is logged.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
        } else {
            Controller controller = ((ControllerHolder) this.target).controller;
            // The controller is prepared before reports are sent. Reports go out on the background
            // worker's executor, and reportsHandled is then completed. trySetResult does not fail
            // if that result was already set.
            Controller.prepare(controller);
            controller.reportCoordinator.sendReports(null, controller.backgroundWorker.executor);
            controller.reportsHandled.trySetResult(null);
        }
        return Tasks.forResult(null);
    }

    @Override
    public final int getVersionCode(Object obj) {
        return ((Result) obj).versionCode;
    }

    @Override
    public final boolean isCompressed(Object obj) {
        return ((Result) obj).compressed;
    }

    /**
     * Non-image or missing MIME types get create(0,0,0,0). Listed image types get create(4,0,0,0)
     * when the SDK allows them. Any other image type, or a listed one below its SDK floor, gets
     * create(1,0,0,0).
     */
    public final int getImageCapabilities(Format format) {
        String mimeType = format.mimeType;
        if (mimeType == null || !MimeTypes.isImage(mimeType)) {
            return Capabilities.create(0, 0, 0, 0);
        }
        // kind stays -1 for an image type not listed below, so the second switch falls through to
        // the final return.
        int kind = -1;
        switch (mimeType) {
            case "image/avif":
                kind = 0;
                break;
            case "image/heic":
                kind = 1;
                break;
            case "image/heif":
                kind = 2;
                break;
            case "image/jpeg":
                kind = 3;
                break;
            case "image/webp":
                kind = 4;
                break;
            case "image/bmp":
                kind = 5;
                break;
            case "image/png":
                kind = 6;
                break;
            default:
                break;
        }
        switch (kind) {
            case 0:
                // AVIF needs API 34 or later. Example: on SDK 33 "image/avif" breaks out of the
                // switch and returns create(1,0,0,0).
                if (Util.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    return Capabilities.create(4, 0, 0, 0);
                }
                break;
            case 1:
            case 2:
                // HEIC and HEIF need API 26 or later. Example: "image/heic" on SDK 26 returns
                // create(4,0,0,0), while on SDK 25 it returns create(1,0,0,0).
                if (Util.SDK_INT >= Build.VERSION_CODES.O) {
                    return Capabilities.create(4, 0, 0, 0);
                }
                break;
            case 3:
            case 4:
            case 5:
            case 6:
                return Capabilities.create(4, 0, 0, 0);
        }
        return Capabilities.create(1, 0, 0, 0);
    }

    @Override
    public final boolean onMenuOpened(MenuItem menuItem) {
        // The window callback may be null. Either way the method reports true, so opening the menu
        // is never refused here.
        Window.Callback callback = ((ActionBarHost) this.target).window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menuItem);
            return true;
        }
        return true;
    }

    @Override
    public final Config getMutableConfig() {
        // Returns the held bundle itself rather than a new object, so changes made through the
        // result show up in this builder.
        return (MutableOptionsBundle) this.target;
    }

    @Override
    public void onProfileResult(int code) {
    }

    @Override
    public final UseCaseConfig getUseCaseConfig() {
        return new UseCaseConfig(OptionsBundle.from((MutableOptionsBundle) this.target));
    }

    /**
     * The Defaults value set first is replaced by target, so the result carries target whenever
     * the null check passes.
     */
    public final Messaging createOptions() {
        Messaging messaging = new Messaging();
        messaging.value = Defaults.INSTANCE;
        Value value = (Value) this.target;
        Checks.checkNotNull(value, "<set-?>");
        messaging.value = value;
        return messaging;
    }

    @Override
    public final void rethrowPending() {
        // Waits until the manager's condition opens. Then any stored protocol error is thrown to
        // the caller, undeclared, through sneakyThrow.
        try {
            ((Manager) this.target).condition.block();
            InvalidProtocolBufferException protoException = ((Manager) this.target).pendingError;
            if (protoException != null) {
                throw protoException;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public void onInstallResult(int code) {
    }

    @Override
    public final String[] getSupportedFeatures() {
        return new String[]{"WEB_MESSAGE_CALLBACK_ON_MESSAGE"};
    }

    @Override
    public final void onMessage(final InvocationHandler port, InvocationHandler messageHandler) {
        // The raw handler is wrapped as a boundary-interface proxy before conversion. A message
        // that converts to null is dropped, and the listener is not called.
        WebMessageBoundaryInterface webMessageBoundaryInterface = (WebMessageBoundaryInterface) ProxyFactory.create(WebMessageBoundaryInterface.class, messageHandler);
        Message message = Converter.toMessage(webMessageBoundaryInterface);
        if (message != null) {
            ((MessageListener) this.target).onMessage(new ReplyWrapper(port), message);
        }
    }

    /**
     * Codes 6, 7 and 8 log at error level with data as their Throwable. Other codes log at debug
     * level, and unknown codes log an empty message. Every code, mapped or not, goes on to
     * the receiver.
     */
    @Override
    public final void onResultCode(int code, Object data) {
        String str;
        switch (code) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
                str = "RESULT_META_FILE_REQUIRED_BUT_NOT_FOUND";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                str = "";
                break;
        }
        // Only these three codes pass data as a Throwable. For other codes, data is ignored.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", str, (Throwable) data);
        } else {
            Log.d("ProfileInstaller", str);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(code);
    }

    @Override
    public final void logCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public final Session createCacheConfig() {
        Builder builder = new Builder();
        // The device type depends on Platform.isThick. The DeviceInfo target is wrapped in a
        // Holder and then a Wrapper before it becomes the builder's details.
        DeviceType deviceType = Platform.isThick() ? DeviceType.TYPE_THICK : DeviceType.TYPE_THIN;
        DeviceInfo deviceInfo = (DeviceInfo) this.target;
        builder.type = deviceType;
        Holder holder = new Holder(22, 0);
        holder.value = deviceInfo;
        builder.details = new Wrapper(holder);
        return new Session(builder, 0);
    }

    @Override
    public final void sendCrashReport(com.google.android.gms.common.internal.BaseGmsClient baseClient, Object obj) {
        // The completer gets its null result only after the one-way transact returns. If any step
        // throws, the error is rethrown unchecked and the completer is left unset.
        Completer completer = (Completer) obj;
        try {
            Connection connection = (Connection) baseClient;
            BaseProxy proxy = connection.getService();
            Data data = (Data) this.target;
            Parcel parcel = Parcel.obtain();
            // The interface token must come before the payload so the receiving binder can check
            // the descriptor.
            parcel.writeInterfaceToken(proxy.descriptor);
            Codec.writeParcelable(parcel, data);
            try {
                // With FLAG_ONEWAY no reply is awaited, so the reply parcel is null. The finally
                // block recycles the parcel even when transact throws.
                proxy.remote.transact(IBinder.FIRST_CALL_TRANSACTION, parcel, null, IBinder.FLAG_ONEWAY);
            } finally {
                parcel.recycle();
            }
            completer.setResult(null);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public final AppSettings parseSettings(JSONObject json) throws JSONException {
        Transform transform;
        // getInt throws JSONException when settings_version is missing or not a number. Only
        // version 3 gets the JSON transform; any other version falls back to defaults with an
        // error log.
        int version = json.getInt("settings_version");
        if (version != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.", null);
            transform = new DefaultTransform();
        } else {
            transform = new JsonTransform();
        }
        return transform.build((JsonTransform) this.target, json);
    }

    /**
     * Maps a mode to a target. For example, mode 19 holds a new Sequencer(0). Modes 23 and 25
     * leave target null, and any unlisted mode uses Defaults.INSTANCE.
     */
    public Adapter(int mode) {
        switch (mode) {
            case 6:
                this.target = Locator.INSTANCE.get(Provider.class);
                return;
            case 7:
                setTarget(Locator.INSTANCE.get(Settings.class));
                return;
            case 8:
                setUpFromConfig(MutableOptionsBundle.create());
                return;
            case 16:
                int ignored = AudioAttributesCompat.b;
                // Uses the modern attributes on API 26 and above and the legacy ones below it.
                this.target = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new ModernAttributes(16) : new LegacyAttributes(16);
                return;
            case 18:
                this.target = new Factory(22);
                return;
            case 19:
                this.target = new Sequencer(0);
                return;
            default:
                this.target = Defaults.INSTANCE;
                return;
            case 23:
                return;
            case 25:
                return;
        }
    }

    public Adapter(Object obj) {
        setTarget(obj);
    }

    public Adapter(MutableOptionsBundle mutableConfig) {
        setUpFromConfig(mutableConfig);
    }

    /**
     * Only mode 10 looks up Lookup from the quirks. Any other mode nests a second adapter, built
     * with mode 10, as this one's target.
     */
    public Adapter(Quirks container, int mode) {
        if (mode != 10) {
            this.target = new Adapter(container, 10);
            return;
        }
        this.target = container.get(Lookup.class);
    }

    public Adapter() {
    }

    private void setTarget(Object obj) {
        this.target = obj;
    }

    /**
     * target is set before validation, so the bundle is kept even if the target-class check then
     * throws.
     */
    private void setUpFromConfig(MutableOptionsBundle mutableConfig) {
        this.target = mutableConfig;
        Object targetName = null;
        Object obj = null;
        try {
            // retrieveOption throws IllegalArgumentException for an unset option. Catching it lets
            // obj stay null in that case.
            obj = mutableConfig.retrieveOption(Options.OPTION_TARGET_CLASS);
        } catch (IllegalArgumentException unused) {
            // option not set
        }
        Class cls = (Class) obj;
        // A preset target class other than UseCaseTarget is rejected. An absent one, or
        // UseCaseTarget itself, passes, and the option is then forced to UseCaseTarget.
        if (cls != null && !cls.equals(UseCaseTarget.class)) {
            throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls);
        }
        mutableConfig.insertOption(Options.OPTION_TARGET_CLASS, UseCaseTarget.class);
        try {
            targetName = mutableConfig.retrieveOption(Options.OPTION_TARGET_NAME);
        } catch (IllegalArgumentException unused2) {
            // option not set
        }
        // A caller's name is kept. Otherwise a unique default name is built from the canonical
        // class name, a hyphen and a random UUID, so two adapters never share a default name.
        if (targetName == null) {
            mutableConfig.insertOption(Options.OPTION_TARGET_NAME, UseCaseTarget.class.getCanonicalName() + "-" + UUID.randomUUID());
        }
    }

    @Override
    public final void onSessionSucceeded(Object obj) {
        Void result = (Void) obj;
    }

    @Override
    public final void onSessionFailed(Throwable th) {
        // Runs under the session lock so the state read and finishClose cannot interleave with
        // other lock holders. The opener is stopped whatever the state.
        CaptureSession captureSession = (CaptureSession) this.target;
        synchronized (captureSession.lock) {
            ((SessionOpener) captureSession.opener.target).stop();
            switch (captureSession.state) {
                case OPENING:
                case CLOSED:
                case RELEASING:
                    // Cancellation is treated as expected and only stops the opener. Other
                    // failures in these three states are logged and finish closing the session.
                    if (!(th instanceof CancellationException)) {
                        Logger.error("CaptureSession", "Opening session with fail " + captureSession.state, th);
                        captureSession.finishClose();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable propagates unchanged.
        // The declared RuntimeException return only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
