package pl.weldevo.notepad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.weldevo.notepad.feature.home.HomeActivity;
import pl.weldevo.winterprincessnotepad.R;

/** The promo tile, against the promote server's stand-in (stubs/servers/promote_server.py). */
@RunWith(RobolectricTestRunner.class)
public class PromoJobTest {

    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    private Process server;

    @After
    public void stopServer() {
        System.clearProperty("promote.server.url");
        if (server != null) {
            server.destroy();
        }
    }

    /** The tile shows the app the server names for this one (its 64 px graphic); a tap opens its store page. */
    @Test
    public void promoTileShowsThePromotedAppAndOpensItsStoreLink() throws IOException {
        startServer("stubs/servers/promote-apps.json");
        HomeActivity activity = AppDriver.start();

        assertEquals(64, tileImageWidth(activity));
        activity.findViewById(R.id.weldevoAdImageView).performClick();
        assertEquals(STORE + "com.example.promoted", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /** No app promoted to this one: the default promo (96 px), which opens the notepad's store page. */
    @Test
    public void defaultPromoWhenTheServerNamesNone() throws IOException {
        File none = File.createTempFile("promote", ".json");
        none.deleteOnExit();
        Files.write(none.toPath(), "{}".getBytes());
        startServer(none.getPath());
        HomeActivity activity = AppDriver.start();

        assertEquals(96, tileImageWidth(activity));
        activity.findViewById(R.id.weldevoAdImageView).performClick();
        assertEquals(STORE + "pl.weldevo.notepad", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /** No server on the port the app is pointed at: the default promo. */
    @Test
    public void defaultPromoWhenTheServerIsDown() throws IOException {
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("promote.server.url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        assertEquals(96, tileImageWidth(AppDriver.start()));
    }

    private static int tileImageWidth(HomeActivity activity) {
        ImageView tile = activity.findViewById(R.id.weldevoAdImageView);
        AppDriver.waitFor(() -> tile.getDrawable() != null);
        return ((BitmapDrawable) tile.getDrawable()).getBitmap().getWidth();
    }

    /** Starts the stand-in on a free loopback port and points the app at it. */
    private void startServer(String data) throws IOException {
        server = new ProcessBuilder("python3", "stubs/servers/promote_server.py", "--port", "0", "--data", data)
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        System.setProperty("promote.server.url", line.substring(line.indexOf("http")));
    }
}
