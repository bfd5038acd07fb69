package com.fenvatia.likeparenteng;

import static com.fenvatia.likeparenteng.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.fenvatia.likeparenteng.activity.CropImageActivity;
import com.fenvatia.likeparenteng.activity.DisclaimerActivity;
import com.fenvatia.likeparenteng.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {

    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        resetManagers();
    }

    private void launch() {
        controller = launchMain();
        main = controller.get();
    }

    private View slot(int id) {
        return main.findViewById(id);
    }

    private TextView text(int id) {
        return (TextView) main.findViewById(id);
    }

    private boolean labelShown(int slotId) {
        return slot(slotId).findViewById(R.id.txtSelectLabel).getVisibility() == View.VISIBLE;
    }

    /** The three slot files are there and the screen comes back to the front, as after three picks. */
    private void launchWithAllPictures() throws Exception {
        launch();
        writePicture(slotFile("dad"), 60, 60, Color.RED);
        writePicture(slotFile("mom"), 60, 60, Color.GREEN);
        writePicture(slotFile("kid"), 60, 60, Color.BLUE);
        controller.pause().resume();
    }

    private void analyze() {
        main.findViewById(R.id.btnAnalyze).performClick();
        advance(5000);
        advance(3000);
    }

    @Test
    public void launchClearsLeftoversAndOpensMainAfterTheAd() throws Exception {
        writePicture(slotFile("kid"), 10, 10, Color.RED);
        SharedPreferences pref = RuntimeEnvironment.getApplication().getSharedPreferences("imgSelector", Context.MODE_PRIVATE);
        pref.edit().putBoolean("isLocalChanged", true).putBoolean("isEnterForFirstTime", false).commit();

        launch();

        assertFalse(slotFile("kid").exists());
        assertFalse(pref.getBoolean("isLocalChanged", true));
        assertNotNull(main.findViewById(R.id.btnAnalyze));
    }

    @Test
    public void mainScreenShowsEmptySlotsAndDisabledButtons() {
        launch();

        assertEquals("Dad", ((TextView) slot(R.id.imagePicOne).findViewById(R.id.txtSelectLabel)).getText().toString());
        assertEquals("Kid", ((TextView) slot(R.id.imagePicThree).findViewById(R.id.txtSelectLabel)).getText().toString());
        assertEquals("??%", text(R.id.txtDadPercent).getText().toString());
        assertEquals("??%", text(R.id.txtMomPercent).getText().toString());
        assertFalse(main.findViewById(R.id.btnAnalyze).isEnabled());
        assertFalse(main.findViewById(R.id.btnShare).isEnabled());
        assertEquals(0.2f, main.findViewById(R.id.btnShare).getAlpha(), 0.001f);
    }

    /** Picks a picture for slotId through its context menu and CropImageActivity, and returns. */
    private CropImageActivity pick(int slotId, String choice, String systemAction, Intent answer, int resultCode) {
        slot(slotId).performClick();
        idle();
        assertEquals(Arrays.asList("Gallery", "Camera"), shownMenu());
        chooseMenu(choice);

        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(choice, crop.intent.getStringExtra("choice"));
        controller.pause();

        CropImageActivity cropActivity = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        ShadowActivity.IntentForResult system = shadowOf(cropActivity).getNextStartedActivityForResult();
        assertEquals(systemAction, system.intent.getAction());
        shadowOf(cropActivity).receiveResult(system.intent, resultCode, answer);
        assertTrue(cropActivity.isFinishing());

        controller.resume();
        return cropActivity;
    }

    @Test
    public void galleryPictureIsCroppedIntoTheSlot() throws Exception {
        launch();
        File picked = new File(main.getCacheDir(), "picked.png");
        writePicture(picked, 300, 150, Color.MAGENTA);

        CropImageActivity crop = pick(R.id.imagePicOne, "Gallery", Intent.ACTION_GET_CONTENT,
                new Intent().setData(Uri.fromFile(picked)), Activity.RESULT_OK);

        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Bitmap written = BitmapFactory.decodeFile(slotFile("dad").getPath());
        int size = (int) main.getResources().getDimension(R.dimen.selectpic_width);
        assertEquals(size, written.getWidth());
        assertEquals(size, written.getHeight());
        assertFalse(labelShown(R.id.imagePicOne));
        assertTrue(labelShown(R.id.imagePicTwo));
    }

    @Test
    public void cameraPictureFillsTheSlot() {
        launch();
        Bitmap photo = Bitmap.createBitmap(80, 120, Bitmap.Config.ARGB_8888);

        pick(R.id.imagePicTwo, "Camera", MediaStore.ACTION_IMAGE_CAPTURE, new Intent().putExtra("data", photo), Activity.RESULT_OK);

        assertTrue(slotFile("mom").exists());
        assertFalse(slotFile("dad").exists());
        assertFalse(labelShown(R.id.imagePicTwo));
    }

    @Test
    public void cancelledPickWritesNothing() {
        launch();

        CropImageActivity crop = pick(R.id.imagePicThree, "Gallery", Intent.ACTION_GET_CONTENT, null, Activity.RESULT_CANCELED);

        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
        assertFalse(slotFile("kid").exists());
        assertTrue(labelShown(R.id.imagePicThree));
    }

    @Test
    public void analyzeNeedsAllThreePictures() throws Exception {
        launch();
        writePicture(slotFile("dad"), 60, 60, Color.RED);
        writePicture(slotFile("mom"), 60, 60, Color.GREEN);
        controller.pause().resume();
        assertFalse(main.findViewById(R.id.btnAnalyze).isEnabled());

        writePicture(slotFile("kid"), 60, 60, Color.BLUE);
        controller.pause().resume();
        assertTrue(main.findViewById(R.id.btnAnalyze).isEnabled());
    }

    @Test
    public void analyzeGivesPercentagesThenOpensTheShareMenu() throws Exception {
        launchWithAllPictures();
        Button analyze = (Button) main.findViewById(R.id.btnAnalyze);

        analyze.performClick();
        assertEquals(main.getString(R.string.advanced_algor), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, main.findViewById(R.id.progressBar1).getVisibility());
        advance(5000);

        int dad = Integer.parseInt(text(R.id.txtDadPercent).getText().toString().replace("%", ""));
        int mom = Integer.parseInt(text(R.id.txtMomPercent).getText().toString().replace("%", ""));
        assertEquals(100, dad + mom);
        Vibrator vibrator = (Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(1000, shadowOf(vibrator).getMilliseconds());
        assertEquals(View.GONE, main.findViewById(R.id.progressBar1).getVisibility());

        advance(3000);
        assertEquals(Arrays.asList("Share", "Save"), shownMenu());
        assertTrue(main.findViewById(R.id.btnShare).isEnabled());
        assertEquals(main.getString(R.string.reset_result), analyze.getText().toString());
    }

    @Test
    public void leavingDuringTheCountdownEndsQuietly() throws Exception {
        launchWithAllPictures();
        main.findViewById(R.id.btnAnalyze).performClick();

        controller.pause().stop().destroy();
        advance(8000);
    }

    @Test
    public void shareShowsTheAdOnceThenSendsTheJpeg() throws Exception {
        launchWithAllPictures();
        analyze();

        chooseMenu("Share");
        assertNull(shadowOf(main).getNextStartedActivity());
        advance(2000);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(stream.toString().endsWith("share_temp.jpg"));
        assertTrue(new File(stream.getPath()).length() > 0);

        main.findViewById(R.id.btnShare).performClick();
        idle();
        chooseMenu("Share");
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void leavingBeforeTheAdEndsQuietly() throws Exception {
        launchWithAllPictures();
        analyze();
        chooseMenu("Share");

        controller.pause().stop().destroy();
        advance(2000);
    }

    @Test
    public void saveWritesAScannedImage() throws Exception {
        launchWithAllPictures();
        analyze();

        chooseMenu("Save");
        waitFor(() -> "Image saved".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("Image saved", ShadowToast.getTextOfLatestToast());
        String saved = ShadowMediaScannerConnection.getSavedPaths().iterator().next();
        assertTrue(saved.matches(".*/fenvaTiaApps/Image-\\d+\\.jpg"));
        assertTrue(new File(saved).length() > 0);
    }

    @Test
    public void newBackgroundColourPaintsBothFrames() {
        launch();
        View frame = main.findViewById(R.id.resultFrame);
        int before = ((ColorDrawable) frame.getBackground()).getColor();

        for (int i = 0; i < 20 && ((ColorDrawable) frame.getBackground()).getColor() == before; i++) {
            main.findViewById(R.id.btnSave).performClick();
        }

        int after = ((ColorDrawable) frame.getBackground()).getColor();
        assertNotEquals(before, after);
        assertEquals(after, ((ColorDrawable) main.findViewById(R.id.parentResultFrame).getBackground()).getColor());
    }

    @Test
    public void resetKidKeepsDadAndMom() throws Exception {
        launchWithAllPictures();
        long dadSize = slotFile("dad").length();
        analyze();

        main.findViewById(R.id.btnAnalyze).performClick();
        idle();
        assertEquals(Arrays.asList("Reset all", "Reset kid"), shownMenu());
        chooseMenu("Reset kid");

        assertTrue(labelShown(R.id.imagePicThree));
        assertFalse(labelShown(R.id.imagePicOne));
        assertEquals(dadSize, slotFile("dad").length());
        assertEquals("??%", text(R.id.txtDadPercent).getText().toString());
        Button analyze = (Button) main.findViewById(R.id.btnAnalyze);
        assertFalse(analyze.isEnabled());
        assertEquals(main.getString(R.string.checkresult), analyze.getText().toString());
        controller.pause().resume();
        assertTrue(labelShown(R.id.imagePicThree));
        assertFalse(analyze.isEnabled());

        slot(R.id.imagePicThree).performClick();
        idle();
        assertEquals(Arrays.asList("Gallery", "Camera"), shownMenu());
    }

    @Test
    public void resetAllShowsEveryLabel() throws Exception {
        launchWithAllPictures();
        analyze();

        main.findViewById(R.id.btnAnalyze).performClick();
        idle();
        chooseMenu("Reset all");

        assertTrue(labelShown(R.id.imagePicOne));
        assertTrue(labelShown(R.id.imagePicTwo));
        assertFalse(main.findViewById(R.id.btnShare).isEnabled());

        writePicture(slotFile("dad"), 60, 60, Color.RED);
        controller.pause().resume();
        assertTrue(labelShown(R.id.imagePicTwo));
        assertFalse(main.findViewById(R.id.btnAnalyze).isEnabled());
    }

    @Test
    public void sideMenuOpensTheDisclaimer() {
        launch();
        View sideMenu = main.findViewById(R.id.sideMenu);
        assertEquals(View.GONE, sideMenu.getVisibility());

        shadowOf(main).clickMenuItem(android.R.id.home);
        assertEquals(View.VISIBLE, sideMenu.getVisibility());
        main.findViewById(R.id.menuDisclaimer).performClick();

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(DisclaimerActivity.class.getName(), started.getComponent().getClassName());
        DisclaimerActivity disclaimer = Robolectric.buildActivity(DisclaimerActivity.class, started).setup().get();
        WebView web = (WebView) disclaimer.findViewById(R.id.txtDisclaimer);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("for fun only"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.org/"));
    }
}
