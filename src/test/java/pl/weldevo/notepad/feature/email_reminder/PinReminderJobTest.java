/*
 * Drives the PIN reminder e-mail through the real screens. A python3 reminder server script writes
 * each mail it sends to a temporary mbox file, and the notepad.reminder.url system property tells
 * the app where to send. startServer must run before the activity starts so the property is in
 * place when the send happens. stopServer clears the property after every test, including the test
 * that sets it to a closed port without starting any process. Sends finish asynchronously, so each
 * check waits for a toast before it reads the outbox or the stored PIN.
 */
package pl.weldevo.notepad.feature.email_reminder;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;

import pl.weldevo.notepad.AppDriver;
import pl.weldevo.notepad.dialog.pin.EnterPinDialogFragment;
import pl.weldevo.notepad.dialog.pin.PinJobsTest;
import pl.weldevo.notepad.feature.home.HomeActivity;
import pl.weldevo.notepad.feature.settings.NoInternetDialogFragment;
import pl.weldevo.notepad.util.AppPreferences;
import pl.weldevo.winterprincessnotepad.R;

/** The PIN reminder e-mail, against the reminder server's stand-in (stubs/servers). */
@RunWith(RobolectricTestRunner.class)
public class PinReminderJobTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Null in tests that never start the server, which is how stopServer knows to skip destroying
     * it and deleting the outbox.
     */
    private Process server;
    private File outbox;

    /** Starts the stand-in on a free loopback port and points the app at it. */
    private void startServer() throws Exception {
        outbox = File.createTempFile("outbox", ".mbox");
        // Port 0 leaves the choice of a free port to the script; stderr is discarded, so only
        // stdout is read here.
        server = new ProcessBuilder("python3", "stubs/servers/reminder_server.py", "--port", "0",
                "--outbox", outbox.getPath()).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // Blocks until the script prints its first line. The URL is taken from the first "http" to
        // the end of that line, so a null line (the script exited) or a line without "http" throws
        // here rather than later in the test.
        String line = new BufferedReader(new InputStreamReader(server.getInputStream(), UTF_8)).readLine();
        System.setProperty("notepad.reminder.url", line.substring(line.indexOf("http")));
    }

    @After
    public void stopServer() throws Exception {
        // Cleared even when no server ran, because the failed-send test sets this property on its
        // own.
        System.clearProperty("notepad.reminder.url");
        if (server != null) {
            // destroy only signals the process; waitFor makes sure it has exited before the outbox
            // file is deleted and the next test starts another one.
            server.destroy();
            server.waitFor();
            outbox.delete();
        }
    }

    /**
     * Finds the showing send dialog, types the address and taps send. The dialog is returned so a
     * caller can read the field's error when the address is refused.
     */
    private static SendEmailDialogFragment send(HomeActivity activity, String address) {
        SendEmailDialogFragment dialog = AppDriver.dialog(activity, SendEmailDialogFragment.class);
        AppDriver.type(dialog, R.id.sendEmailInputET, address);
        AppDriver.click(dialog, R.id.sendEmailSentTVBtn);
        return dialog;
    }

    @Test
    public void thePinDialogsLinkMailsANewPinAndStoresIt() throws Exception {
        // The property has to be set before the reminder is sent, so the server starts ahead of
        // the activity.
        startServer();
        PinJobsTest.storePinAndLockedNote(app);
        HomeActivity activity = AppDriver.start();
        PinJobsTest.cell(activity).performClick();
        AppDriver.idle();
        AppDriver.click(AppDriver.dialog(activity, EnterPinDialogFragment.class), R.id.unlockNoteRemindCL);
        send(activity, "me@mail.example");
        // The send runs asynchronously, so the toast, the stored PIN and the mail are only checked
        // after a toast has appeared.
        AppDriver.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("A new PIN has been sent to your e-mail", ShadowToast.getTextOfLatestToast());
        // The PIN kept in preferences must be four digits and exactly the number written in the
        // mail, so the mail and the stored value come from the same new PIN.
        String pin = new AppPreferences(app).getEncodedPin();
        String mail = new String(Files.readAllBytes(outbox.toPath()), UTF_8);
        assertTrue(mail.contains("To: me@mail.example"));
        assertTrue(pin.matches("[0-9]{4}") && mail.contains("Your new PIN is " + pin + "."));
    }

    @Test
    public void settingsRefuseAnotherAddressAndAFailedSendKeepsThePin() throws Exception {
        // ServerSocket(0) serves only to find a free port number; the send to that address is
        // meant to fail without starting any server process.
        try (ServerSocket socket = new ServerSocket(0)) {
            // nothing listens there once the socket is closed
            System.setProperty("notepad.reminder.url", "http://127.0.0.1:" + socket.getLocalPort() + "/");
        }
        PinJobsTest.storePinAndLockedNote(app);
        HomeActivity activity = AppDriver.start();
        AppDriver.click(activity, R.id.imageViewMenu);
        AppDriver.clickText(activity, "Remind my PIN");

        // A different address from the stored one is refused in the dialog itself, before any
        // network attempt; the second send finds the same dialog again.
        SendEmailDialogFragment dialog = send(activity, "you@mail.example");
        assertEquals("This is not the e-mail address you gave",
                ((TextInputLayout) dialog.requireView().findViewById(R.id.sendEmailInputLayout)).getError().toString());
        send(activity, "me@mail.example");
        AppDriver.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("There was a problem sending the e-mail", ShadowToast.getTextOfLatestToast());
        // The failed send leaves the PIN stored by storePinAndLockedNote unchanged.
        assertEquals("1234", new AppPreferences(app).getEncodedPin());
    }

    @Test
    public void offlineSettingsAndThePinDialogsLinkShowTheNoInternetDialog() {
        PinJobsTest.storePinAndLockedNote(app);
        HomeActivity activity = AppDriver.start();
        // Connectivity is removed only after the home screen is up, so both reminder routes below
        // see no active network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        PinJobsTest.cell(activity).performClick();
        AppDriver.idle();
        AppDriver.click(AppDriver.dialog(activity, EnterPinDialogFragment.class), R.id.unlockNoteRemindCL);
        NoInternetDialogFragment noInternet = AppDriver.dialog(activity, NoInternetDialogFragment.class);
        assertNotNull(noInternet);
        // The no-internet dialog is cancelled so the settings route is tried from the home screen.
        AppDriver.click(noInternet, R.id.noInternetCancelTVBtn);

        AppDriver.click(activity, R.id.imageViewMenu);
        AppDriver.clickText(activity, "Remind my PIN");
        assertNotNull(AppDriver.dialog(activity, NoInternetDialogFragment.class));
        // Offline, the settings route shows the no-internet dialog instead of the e-mail dialog,
        // not alongside it.
        assertNull(AppDriver.dialog(activity, SendEmailDialogFragment.class));
    }
}
