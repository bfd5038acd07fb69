package com.fenvatia.likeparenteng;

import static com.fenvatia.likeparenteng.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvatia.likeparenteng._crosssale.manager.CrossSaleDialog;
import com.fenvatia.likeparenteng._crosssale.manager.CrossSaleManager;
import com.fenvatia.likeparenteng._crosssale.model.CrossSaleDao;
import com.fenvatia.likeparenteng._moreapp.manager.MoreAppManager;
import com.fenvatia.likeparenteng._moreapp.model.MoreAppCollectionDao;
import com.fenvatia.likeparenteng.activity.MainActivity;
import com.fenvatia.likeparenteng.manager.HTTPManager;
import com.lannovan.thecheeselibrary.manager.http.HTTPEngineException;
import com.lannovan.thecheeselibrary.manager.http.HTTPEngineListener;
import com.squareup.okhttp.mockwebserver.Dispatcher;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.squareup.okhttp.mockwebserver.QueueDispatcher;
import com.squareup.okhttp.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import okio.Buffer;

/** The jobs that talk to the cross-sale / more-app server, on the port that the url strings name. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServerJobsTest {

    private static final Path DATA = Path.of("stubs/server");

    private final MockWebServer server = new MockWebServer();
    private String crossSaleJson;

    @Before
    public void setUp() throws Exception {
        resetManagers();
        crossSaleJson = Files.readString(DATA.resolve("crosssale.json"));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    String path = request.getPath().substring(1);
                    if (path.equals("crosssale")) return new MockResponse().setBody(crossSaleJson);
                    byte[] body = Files.readAllBytes(DATA.resolve(path.contains(".") ? path : path + ".json"));
                    return new MockResponse().setBody(new Buffer().write(body));
                } catch (Exception e) {
                    return new MockResponse().setResponseCode(404);
                }
            }
        });
        server.start(18080);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static AlertDialog shownDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String dialogText(AlertDialog dialog) {
        return shadowOf((WebView) dialog.findViewById(R.id.txtAppDesc)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void crossSaleShowsOnceADayAndDownloadOpensTheStore() throws Exception {
        MainActivity main = launchMain().get();
        waitFor(() -> shownDialog() != null);

        AlertDialog dialog = shownDialog();
        assertTrue(dialogText(dialog).contains("Colour Quiz"));
        waitFor(() -> ((ImageView) dialog.findViewById(R.id.imgAppIcon)).getDrawable() != null);
        assertNotNull(((ImageView) dialog.findViewById(R.id.imgAppIcon)).getDrawable());
        View icon = dialog.findViewById(R.id.imgAppIcon);
        assertEquals(((View) icon.getParent().getParent()).getWidth(), icon.getLayoutParams().height);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=com.fenvatia.colourquiz", shadowOf(main).getNextStartedActivity().getDataString());

        int requests = server.getRequestCount();
        new CrossSaleDialog(main).show();
        Thread.sleep(300);
        assertEquals(requests, server.getRequestCount());
    }

    @Test
    public void crossSaleOffersTheSecondAppWhenTheFirstIsThisApp() throws Exception {
        crossSaleJson = crossSaleJson.replace("com.fenvatia.colourquiz", "com.fenvatia.likeparenteng");
        MainActivity main = launchMain().get();
        waitFor(() -> shownDialog() != null);

        assertTrue(dialogText(shownDialog()).contains("Animal Sounds"));
        shownDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=com.fenvatia.animalsounds", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void crossSaleSkipsAVersionAlreadyShown() throws Exception {
        MainActivity main = launchMain().get();
        waitFor(() -> shownDialog() != null);
        shownDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowDialog.reset();
        main.getSharedPreferences("crosssaleShowDate", Context.MODE_PRIVATE).edit().putString("lastDate", "").commit();

        CrossSaleDao stored = CrossSaleManager.getInstance().getData();
        new CrossSaleDialog(main).show();
        waitFor(() -> CrossSaleManager.getInstance().getData() != stored);
        assertNull(shownDialog());

        crossSaleJson = crossSaleJson.replace("\"file_version\": 1", "\"file_version\": 2");
        new CrossSaleDialog(main).show();
        waitFor(() -> shownDialog() != null);
        assertNotNull(shownDialog());
    }

    @Test
    public void moreAppsShowInTheSideMenuAndSurviveARestart() throws Exception {
        MainActivity main = launchMain().get();
        shadowOf(main).clickMenuItem(android.R.id.home);
        ListView list = (ListView) main.findViewById(R.id.listMoreApp);
        waitFor(() -> list.getChildCount() == 2);

        View row = list.getChildAt(1);
        assertEquals("Animal Sounds", ((TextView) row.findViewById(R.id.txtMoreAppName)).getText().toString());
        assertEquals("Tap an animal to hear it.", ((TextView) row.findViewById(R.id.txtMoreAppDesc)).getText().toString());
        ImageView icon = (ImageView) row.findViewById(R.id.imgMoreAppIcon);
        waitFor(() -> icon.getDrawable() != null);
        assertNotNull(icon.getDrawable());

        list.performItemClick(row, 1, 1);
        assertEquals("market://details?id=com.fenvatia.animalsounds", shadowOf(main).getNextStartedActivity().getDataString());

        resetManagers();
        assertEquals(2, MoreAppManager.getInstance().getMoreAppCollectionObject().getMoreAppArray().length);
    }

    @Test
    public void httpFailuresReachOnFailureOnTheMainThread() throws Exception {
        final List<String> failures = new ArrayList<>();
        HTTPEngineListener<MoreAppCollectionDao> listener = new HTTPEngineListener<MoreAppCollectionDao>() {
            @Override
            public void onResponse(MoreAppCollectionDao model, String response) {
                failures.add("response");
            }

            @Override
            public void onFailure(MoreAppCollectionDao model, String response, HTTPEngineException exception) {
                failures.add(Looper.myLooper() == Looper.getMainLooper() ? response : "off main thread");
            }
        };

        server.setDispatcher(new QueueDispatcher());
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{\"success\": false}"));
        server.enqueue(new MockResponse().setBody("not json"));
        for (int i = 1; i <= 3; i++) {
            if (i == 3) server.shutdown();
            HTTPManager.getInstance().loadMoreApp(listener);
            final int calls = i;
            waitFor(() -> failures.size() == calls);
        }

        assertEquals("{\"success\": false}", failures.get(0));
        assertEquals("not json", failures.get(1));
        assertNull(failures.get(2));
    }
}
