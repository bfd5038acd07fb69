/*
 * Starts the local HTTP server from stubs/server as a child process, waits until port 18080
 * accepts connections, and drives the app from SplashScreen into MainActivity through TestSupport.
 * It then waits for the more-app data, draws MainActivity's whole window into a bitmap and saves
 * it as a PNG. The server is destroyed in finally, so it is stopped even when launching or drawing
 * throws.
 */
package com.fenvatia.likeparenteng;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.fenvatia.likeparenteng._moreapp.manager.MoreAppManager;
import com.fenvatia.likeparenteng.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.net.Socket;

/**
 * Starts the app in its host, Robolectric, as a user would: the stand-in server from stubs/, then
 * SplashScreen, whose ad closes and opens MainActivity. Leaves a picture of the main screen in
 * target/main-screen.png. Not a test: run it with mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Runs the server with the same java executable as this JVM, falling back to whatever
        // "java" is on the PATH when the command is not known.
        String java = ProcessHandle.current().info().command().orElse("java");
        Process server = new ProcessBuilder(java, "stubs/server/StubServer.java")
                .redirectErrorStream(true).redirectOutput(new File("target/stub-server.log")).start();
        try {
            // Polls at most 100 times at 100 ms, so about 10 seconds; if the server never listens,
            // the loop just ends and the launch goes ahead anyway.
            for (int i = 0; i < 100 && !listening(); i++) Thread.sleep(100);

            MainActivity main = TestSupport.launchMain().get();
            // Lets the more-app answer from the stand-in server arrive before the picture.
            TestSupport.waitFor(() -> MoreAppManager.getInstance().getMoreAppCollectionObject() != null);

            View screen = main.getWindow().getDecorView();
            // Sized from the decor view that setup has laid out; a zero width or height would make
            // createBitmap throw.
            Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(picture));
            try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Main screen written to target/main-screen.png");
        } finally {
            // Without this the child process keeps port 18080 bound, and the next run's
            // listening() would connect to the old server.
            server.destroy();
        }
    }

    /**
     * Returns true as soon as a TCP connect succeeds and closes that socket at once; a refused
     * connection or any other exception counts as not listening yet.
     */
    private static boolean listening() {
        try (Socket socket = new Socket("localhost", 18080)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
