package net.fennovio.ridevin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

/**
 * Starts the Edmunds API stand-in (stubs/edmunds/server.py) on a free port of this machine, points
 * the app's API setting at it, and waits for the app's requests.
 */
public final class StandIn {

    private static Process server;

    public static void start() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        server = new ProcessBuilder("python3", "stubs/edmunds/server.py", String.valueOf(port))
                .redirectErrorStream(true).start();
        new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        AppState.apiUrl = "http://127.0.0.1:" + port;
    }

    public static void stop() {
        server.destroy();
    }

    /** Runs the main looper, where Volley delivers its answers, until done holds (10 s at most). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
