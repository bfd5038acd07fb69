/*
 * Runs a three-photo screen: tapping the dad, mom or kid slot stores the slot number in
 * preferences and opens a menu that launches CropImageActivity. onResume rebuilds each slot from
 * whatever JPEG files exist on disk. Once all three slot files exist, the analyse button runs a
 * five-second countdown that shows random dad/mom percentages. It then turns into a reset button
 * and opens the share/save menu. Share and save render the result panel into a JPEG, and a share
 * may first show an interstitial ad whose state is split between fields and the private
 * imgSelector preferences.
 */
package com.fenvatia.likeparenteng.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvatia.likeparenteng.R;
import com.fenvatia.likeparenteng.activity.CropImageActivity;
import com.fenvatia.likeparenteng.view.SelectImageViewGroup;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

/**
 * Holds the dad, mom and kid photo slots and the result panel. The three flags isShareBtnPressed,
 * isAnalyzed and isReadyToReset decide which context menu opens. Slot photos are kept on disk as
 * dad.jpg, mom.jpg and kid.jpg under Pictures/fenvaTiaApps.
 */
public class SelectPicMainFragment extends Fragment {
    private boolean mReturningWithResult = false;

    private SelectImageViewGroup imgPic1;
    private SelectImageViewGroup imgPic2;
    private SelectImageViewGroup imgPic3;
    private Button btnAnalyse;
    private TextView txtDadPercent;
    private TextView txtMomPercent;
    /**
     * Set by onResume when a slot's file exists and cleared by the resets; enableAnalyseButton
     * needs all three.
     */
    private boolean isPic1Ready = false;
    private boolean isPic2Ready = false;
    private boolean isPic3Ready = false;
    /**
     * With isAnalyzed and isReadyToReset this forms the menu state: all false means photo picking,
     * share plus analyzed means share/save, analyzed plus reset means the reset menu. Any other
     * mix inflates no menu and ignores selections.
     */
    private boolean isShareBtnPressed = false;
    private boolean isAnalyzed = false;
    private boolean isReadyToReset = false;
    /**
     * Changed only by the ad listener's load and fail callbacks; the share item reads it to decide
     * whether to try the ad.
     */
    private boolean isAdReady = false;
    private boolean isAdShown = false;

    private LinearLayout layoutResult;
    private RelativeLayout parentLResultFrame;
    private ImageButton btnSave;
    private ImageButton btnShare;

    private ProgressBar myProgressBar;

    /**
     * Replaced by every loadInterAd call, so a listener must be attached after the latest load.
     */
    private InterstitialAd interstitial;
    private Handler adHandler;
    private File imgFromCamRaw;

    /**
     * Creates the fragment with an empty argument bundle; nothing here reads arguments.
     */
    public static SelectPicMainFragment newInstance() {
        SelectPicMainFragment fragment = new SelectPicMainFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = null;
        rootView = inflater.inflate(R.layout.fragment_selectpic_allinone, container,
                false);
        initInstances(rootView);
        // Registration lets openContextMenu on these views reach onCreateContextMenu; the click
        // listeners open their menus this way.
        registerForContextMenu(imgPic1);
        registerForContextMenu(imgPic2);
        registerForContextMenu(imgPic3);
        registerForContextMenu(btnAnalyse);
        registerForContextMenu(btnShare);

        return rootView;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        MenuInflater inflater = getActivity().getMenuInflater();
        // The menu depends only on the three flags, not on which view was pressed, so slot taps,
        // share and analyse all drive one state machine.
        if (!isShareBtnPressed && !isAnalyzed && !isReadyToReset) {
            inflater.inflate(R.menu.context_menu_picselect, menu);
        } else if (isShareBtnPressed && isAnalyzed && !isReadyToReset) {
            inflater.inflate(R.menu.context_menu_sharesave, menu);
        } else if (!isShareBtnPressed && isAnalyzed && isReadyToReset) {
            inflater.inflate(R.menu.context_menu_reset, menu);
        }

    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Stays true when no state branch matches, so the selection is consumed without any
        // action.
        boolean result = true;
        if (!isShareBtnPressed && !isAnalyzed && !isReadyToReset) {
            switch (item.getItemId()) {
                case R.id.menuGallery:

                    openCropImageActivity("Gallery");

                    result = true;
                    break;
                case R.id.menuCamera: {

                    openCropImageActivity("Camera");
                    result = true;
                }
                break;
                default:
                    result = super.onContextItemSelected(item);
            }
        } else if (isShareBtnPressed && isAnalyzed && !isReadyToReset) {
            switch (item.getItemId()) {
                case R.id.menuShare:
                    // The ad is tried only when the last load succeeded and the isAdShown
                    // preference is still false. Once an ad closes that preference becomes true,
                    // so later shares in the same round go straight to doShareImage.
                    if (isAdReady && !checkIsAdShown()) {

                        showInterAd();
                    } else {
                        doShareImage();
                    }
                    break;
                case R.id.menuSave:

                    // The empty name makes saveImageIntoFile pick a random Image-n.jpg and
                    // register it with the media scanner.
                    saveBitmapAsync("");
                    break;

                default:
                    result = super.onContextItemSelected(item);
            }

        } else if (!isShareBtnPressed && isAnalyzed && isReadyToReset) {
            switch (item.getItemId()) {
                case R.id.menuResetAll:

                    // Clearing all three flags returns the menu state to photo picking.
                    isAnalyzed = false;
                    isReadyToReset = false;
                    isShareBtnPressed = false;

                    resetAllPhoto();
                    break;
                case R.id.menuResetKid:

                    isAnalyzed = false;
                    isReadyToReset = false;
                    isShareBtnPressed = false;
                    // Keeps the dad and mom files and their ready flags, so a new kid photo alone
                    // re-enables analysis on the next onResume.
                    resetKidPhoto();
                    break;

                default:
                    result = super.onContextItemSelected(item);
            }

        }
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initInstances(View rootView) {
        // The retained fragment keeps its fields across configuration changes, but views and the
        // ad are rebuilt on every onCreateView.
        setRetainInstance(true);
        setIsAdShown(false);
        // loadInterAd must run before setupAdListener, since the listener goes on the instance the
        // load just created.
        loadInterAd();
        setupAdListener();

        imgPic1 = (SelectImageViewGroup) rootView
                .findViewById(R.id.imagePicOne);
        imgPic2 = (SelectImageViewGroup) rootView
                .findViewById(R.id.imagePicTwo);
        imgPic3 = (SelectImageViewGroup) rootView
                .findViewById(R.id.imagePicThree);

        txtDadPercent = (TextView) rootView.findViewById(R.id.txtDadPercent);
        txtMomPercent = (TextView) rootView.findViewById(R.id.txtMomPercent);
        myProgressBar = (ProgressBar) rootView.findViewById(R.id.progressBar1);

        imgPic1.setLabel(getResources().getString(R.string.result_dad));
        imgPic2.setLabel(getResources().getString(R.string.result_mom));
        imgPic3.setLabel(getResources().getString(R.string.result_kid));

        imgPic1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The slot number (1 dad, 2 mom, 3 kid) is stored before the menu opens.
                // isShareBtnPressed is cleared so the picker menu matches while the other two
                // flags are false.
                setImageSelector(1);
                isShareBtnPressed = false;
                getActivity().openContextMenu(imgPic1);

            }
        });

        imgPic2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setImageSelector(2);
                isShareBtnPressed = false;
                getActivity().openContextMenu(imgPic2);

            }
        });

        imgPic3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setImageSelector(3);
                isShareBtnPressed = false;
                getActivity().openContextMenu(imgPic3);
            }
        });

        // Placeholder text until the countdown writes numbers.
        txtDadPercent.setText("??%");
        txtMomPercent.setText("??%");

        layoutResult = (LinearLayout) rootView.findViewById(R.id.resultFrame);
        parentLResultFrame = (RelativeLayout) rootView
                .findViewById(R.id.parentResultFrame);

        // The same colour goes on the result panel and its parent, so both show one colour.
        String bgColor = randomColor();
        layoutResult.setBackgroundColor(Color.parseColor(bgColor));
        parentLResultFrame.setBackgroundColor(Color.parseColor(bgColor));

        btnSave = (ImageButton) rootView.findViewById(R.id.btnSave);
        // This button only repaints both panels with a fresh random colour; saving goes through
        // the share menu's save item.
        btnSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String bgColor = randomColor();

                layoutResult.setBackgroundColor(Color.parseColor(bgColor));
                parentLResultFrame.setBackgroundColor(Color.parseColor(bgColor));

            }

        });

        btnShare = (ImageButton) rootView.findViewById(R.id.btnShare);
        // Share stays dimmed and disabled until an analysis finishes.
        btnShare.setAlpha(0.2f);
        btnShare.setClickable(false);
        btnShare.setEnabled(false);

        btnShare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Sets the share/save state directly, so this menu opens whatever the reset flag
                // was before.
                isShareBtnPressed = true;
                isReadyToReset = false;
                isAnalyzed = true;

                getActivity().openContextMenu(btnShare);

            }
        });


        btnAnalyse = (Button) rootView.findViewById(R.id.btnAnalyze);
        btnAnalyse.setAlpha(0.2f);
        btnAnalyse.setClickable(false);
        btnAnalyse.setEnabled(false);
        btnAnalyse.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The first click runs the analysis; once isAnalyzed is true, the same button acts
                // as reset.
                if (!isAnalyzed) {

                    Toast.makeText(getActivity(),
                            getResources().getString(R.string.advanced_algor),
                            Toast.LENGTH_LONG).show();
                    btnAnalyse.setAlpha(0.2f);
                    btnAnalyse.setClickable(false);
                    btnAnalyse.setEnabled(false);
                    myProgressBar.setVisibility(View.VISIBLE);
                    isAnalyzed = true;

                    // Runs for 5000 ms with a tick every 100 ms, so the percentages change about
                    // fifty times before stopping.
                    new CountDownTimer(5000, 100) {
                        Random myRand = new Random();

                        @Override
                        public void onTick(long millisUntilFinished) {

                            // nextInt(100) gives 0 to 99, so dad ranges 0–99 and mom 1–100; for
                            // example 37 gives 63. The last tick's pair stays on screen.
                            int intDad = myRand.nextInt(100);
                            int intMom = 100 - intDad;

                            txtDadPercent.setText(intDad + "%");
                            txtMomPercent.setText(intMom + "%");

                        }

                        @Override
                        public void onFinish() {
                            // The user may have left the screen during the countdown.
                            if (!isAdded()) return;

                            Vibrator vibe = (Vibrator)
                                    getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                            // A one-second vibration marks the end of the countdown.
                            vibe.vibrate(1000);
                            myProgressBar.setVisibility(View.GONE);

                            // Created on the main thread, so the delayed runnable also runs there
                            // and may touch views.
                            Handler mHandler = new Handler();
                            Runnable r = new Runnable() {
                                public void run() {
                                    if (!isAdded()) return;

                                    // With isAnalyzed already true, this selects the share/save
                                    // menu when btnShare's menu opens.
                                    isShareBtnPressed = true;
                                    isReadyToReset = false;

                                    getActivity().openContextMenu(btnShare);
                                    btnAnalyse.setAlpha(1.0f);
                                    btnAnalyse.setClickable(true);
                                    btnAnalyse.setEnabled(true);
                                    // Relabels the analyse button as reset; its next click takes
                                    // the else branch below.
                                    btnAnalyse.setText(getResources().getString(R.string.reset_result));
                                    setEnterForFirstTime(false);
                                    btnShare.setAlpha(1.0f);
                                    btnShare.setClickable(true);
                                    btnShare.setEnabled(true);


                                }
                            };


                            // The menu opens and the buttons change 3000 ms after the countdown
                            // ends.
                            mHandler.postDelayed(r, 3000);

                        }
                    }.start();
                } else {

                    // Switches to the reset-menu state and starts a fresh ad round before opening
                    // it: a new ad load, both ad preferences cleared, and the listener placed on
                    // the new instance.
                    isReadyToReset = true;
                    isShareBtnPressed = false;

                    loadInterAd();
                    setIsAdShown(false);
                    setIsAdReady(false);
                    setupAdListener();

                    getActivity().openContextMenu(btnAnalyse);

                }
            }
        });

    }

    private void openCropImageActivity(String inChoice) {

        Intent intent = new Intent(getActivity(), CropImageActivity.class);
        intent.putExtra("choice", inChoice);
        // Request code 555 marks this picker's result; the choice extra carries either Gallery or
        // Camera.
        startActivityForResult(intent, 555);

    }


    /**
     * Clears every slot (ready flag, placeholder image, visible label and saved file), then dims
     * both buttons and restores the analyse label and the ?? percentages.
     */
    private void resetAllPhoto() {
        isPic1Ready = false;
        isPic2Ready = false;
        isPic3Ready = false;

        imgPic1.setImageResource(R.drawable.face_white);
        imgPic2.setImageResource(R.drawable.face_white);
        imgPic3.setImageResource(R.drawable.face_white);

        imgPic1.showLabel();
        imgPic2.showLabel();
        imgPic3.showLabel();

        imgPic1.setLabel(getResources().getString(R.string.result_dad));
        imgPic2.setLabel(getResources().getString(R.string.result_mom));
        imgPic3.setLabel(getResources().getString(R.string.result_kid));

        // The files are deleted, so onResume shows the placeholder face and the labels again.
        resetBitMapTempFile("dad");
        resetBitMapTempFile("mom");
        resetBitMapTempFile("kid");

        btnAnalyse.setAlpha(0.2f);
        btnAnalyse.setClickable(false);
        btnAnalyse.setEnabled(false);
        btnAnalyse.setText(getResources().getString(R.string.checkresult));
        setEnterForFirstTime(false);
        btnShare.setAlpha(0.2f);
        btnShare.setClickable(false);
        btnShare.setEnabled(false);

        txtDadPercent.setText("??%");
        txtMomPercent.setText("??%");
    }

    /**
     * Does what resetAllPhoto does for the kid slot only, and also clears isAnalyzed so the next
     * analyse click reruns the countdown.
     */
    private void resetKidPhoto() {
        isAnalyzed = false;
        isPic3Ready = false;
        imgPic3.setImageResource(R.drawable.face_white);
        imgPic3.showLabel();
        imgPic3.setLabel(getResources().getString(R.string.result_kid));

        resetBitMapTempFile("kid");
        btnAnalyse.setAlpha(0.2f);
        btnAnalyse.setClickable(false);
        btnAnalyse.setEnabled(false);
        btnAnalyse.setText(getResources().getString(R.string.checkresult));
        setEnterForFirstTime(false);
        btnShare.setAlpha(0.2f);
        btnShare.setClickable(false);
        btnShare.setEnabled(false);
        txtDadPercent.setText("??%");
        txtMomPercent.setText("??%");
    }

    private String randomColor() {
        String[] arrayColor = {"#FFC472", "#FFA891", "#89BABE", "#B6BD70",
                "#DE9388", "#CAB888", "#D2E44F", "#C4E443", "#ADE45B",
                "#92CA55", "#BDCA55", "#F1C284", "#C9AF5C", "#C7BF6B",
                "#9EC0BB", "#AEC5DF", "#B0A0F8", "#90C0F8", "#F898C8",
                "#F8D040", "#BFE2B6", "#E48181", "#FF9457", "#ABA57B",
                "#7FFF00", "#52B3D9", "#3498DB", "#89C4F4", "#2574A9",
                "#67809F", "#96281B", "#EF4836", "#D64541", "#C0392B",
                "#E74C3C", "#F4B350", "#F2784B", "#95A5A6", "#65C6BB",
                "#66CC99", "#86E2D5", "#26C281", "#2ABB9B"};

        // nextInt(length) always yields a valid index, so entries can be added or removed with no
        // other change.
        Random myRandom = new Random();
        int colorPos = myRandom.nextInt(arrayColor.length);

        return arrayColor[colorPos];
    }

    private void loadInterAd() {
        // Each call builds a new InterstitialAd with the unit id from resources and starts an
        // asynchronous load; the previous instance and its listener are dropped.
        interstitial = new InterstitialAd(getActivity());
        interstitial.setAdUnitId(getResources().getString(R.string.inter_ad_unit_id));

        AdRequest adRequest = new AdRequest.Builder().build();

        interstitial.loadAd(adRequest);
    }

    private void showInterAd() {

        // Waits 2000 ms, then shows the ad if it has finished loading; otherwise it shares at
        // once, so the share still happens when no ad is available.
        adHandler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                if (!isAdded()) return;
                if (interstitial.isLoaded()) {
                    interstitial.show();
                    // Starts the next load right after showing.
                    loadInterAd();
                } else {
                    doShareImage();
                }
            }
        };

        adHandler.postDelayed(r, 2000L);

    }

    private void setupAdListener() {
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

                // Sharing happens when the ad closes. Marking it shown makes later shares skip the
                // ad until the analyse/reset click clears the preference.
                doShareImage();
                setIsAdShown(true);

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // After a failed load, the share item goes straight to sharing.
                isAdReady = false;

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                isAdReady = true;

            }
        });
    }


    /**
     * Renders the result panel into an ARGB bitmap at its current size and writes it as a JPEG
     * into Pictures/fenvaTiaApps. It returns the absolute path, or null on a write error, and sets
     * isShareBtnPressed as a side effect. The panel must already be laid out, since createBitmap
     * rejects a zero width or height.
     */
    private String saveImageIntoFile(String filename) {

        isShareBtnPressed = true;

        Bitmap tempBitmap = Bitmap.createBitmap(layoutResult.getWidth(),
                layoutResult.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tempBitmap);

        Drawable bgDrawable = layoutResult.getBackground();

        // The background is drawn first, in white when the panel has none.
        if (bgDrawable != null) bgDrawable.draw(canvas);
        else
            canvas.drawColor(Color.WHITE);

        layoutResult.draw(canvas);


        String root = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).toString();

        File myDir = new File(root + "/fenvaTiaApps");
        myDir.mkdirs();

        String fname = "";
        // An empty name gives Image-n.jpg with n from 0 to 9999, for example Image-482.jpg; any
        // other name gives name.jpg. An existing file with that name is replaced.
        if (filename.equals("")) {
            Random generator = new Random();
            int n = 10000;
            n = generator.nextInt(n);
            fname = "Image-" + n + ".jpg";
        } else {
            fname = filename + ".jpg";
        }

        File file = new File(myDir, fname);
        if (file.exists())
            file.delete();
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Quality 90. A write error returns null, so nothing is shared or reported as saved.
            tempBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        // Only randomly named saves are scanned into the media store; share_temp.jpg is left out.
        if (filename.equals("")) {
            MediaScannerConnection.scanFile(getActivity(),
                    new String[]{file.toString()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            Log.i("ExternalStorage", "Scanned " + path + ":");
                            Log.i("ExternalStorage", "-> uri=" + uri);
                        }
                    });
        }

        return file.getAbsolutePath();
    }

    /**
     * Reads only the image bounds first, then decodes as RGB_565 with a sample size taken from the
     * height ratio, or from the width ratio when the width still exceeds the target. Example: a
     * 1500x2000 file with a 300x300 target gives round(2000/300)=7; 1500/7=214 fits, so 7 stays.
     */
    public static Bitmap decodeSampledBitmapFromFile(String path,
                                                     int reqWidth, int reqHeight) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        // Calculate inSampleSize
        final int height = options.outHeight;
        final int width = options.outWidth;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        int inSampleSize = 1;

        if (height > reqHeight) {
            inSampleSize = Math.round((float) height / (float) reqHeight);
        }
        int expectedWidth = width / inSampleSize;

        if (expectedWidth > reqWidth) {
            inSampleSize = Math.round((float) width / (float) reqWidth);
        }

        options.inSampleSize = inSampleSize;

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.e("Resume", "---------onResume------------");

        // The preference defaults to false, so this branch runs unless the flag was set true; the
        // other branch clears the flag and shows placeholders only.
        if (!checkIsEnterForFirstTime()) {
            // getTempPicFromFile falls back to the placeholder face when a file is missing.
            imgPic1.setImage(getTempPicFromFile("dad"));
            imgPic2.setImage(getTempPicFromFile("mom"));
            imgPic3.setImage(getTempPicFromFile("kid"));

            // A slot counts as ready only when its file exists. Resetting a slot clears its flag.
            if (isTempPicExist("dad")) {
                imgPic1.hideLabel();
                isPic1Ready = true;
            }
            if (isTempPicExist("mom")) {
                imgPic2.hideLabel();
                isPic2Ready = true;
            }
            if (isTempPicExist("kid")) {
                imgPic3.hideLabel();
                isPic3Ready = true;
            }
            // Enables analyse only when all three flags are set. It never disables, so a missing
            // file leaves the button as it was.
            enableAnalyseButton();
        } else {

            setEnterForFirstTime(false);

            imgPic1.setImageResource(R.drawable.face_white);
            imgPic2.setImageResource(R.drawable.face_white);
            imgPic3.setImageResource(R.drawable.face_white);


        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void enableAnalyseButton() {
        if (isPic1Ready && isPic2Ready && isPic3Ready) {

            btnAnalyse.setAlpha(1.0f);
            btnAnalyse.setClickable(true);
            btnAnalyse.setEnabled(true);

        }
    }

    /**
     * Deletes the slot's file if present and rescans its path, so the media store reflects the
     * deletion.
     */
    private void resetBitMapTempFile(String tempName) {
        String root = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).toString();

        File myDir = new File(root + "/fenvaTiaApps");

        String fname = tempName + ".jpg";

        File file = new File(myDir, fname);
        if (file.exists())
            file.delete();

        MediaScannerConnection.scanFile(getActivity(),
                new String[]{file.toString()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("ExternalStorage", "Scanned " + path + ":");
                        Log.i("ExternalStorage", "-> uri=" + uri);
                    }
                });


    }

    public void doShareImage() {


        isShareBtnPressed = true;

        String localAbsoluteFilePath = saveImageIntoFile("share_temp");


        if (localAbsoluteFilePath != null && localAbsoluteFilePath != "") {

            Intent shareIntent = new Intent(Intent.ACTION_SEND);

            Uri photoUri = Uri.parse(localAbsoluteFilePath);

            Log.e("AbsolutePath TO Share:", localAbsoluteFilePath);

            shareIntent.setData(photoUri);

            shareIntent.setType("image/jpeg");

            shareIntent.putExtra(Intent.EXTRA_STREAM,
                    Uri.parse("file://" + photoUri.toString()));


            startActivityForResult(Intent.createChooser(shareIntent, "Share to.."), 1);


        }
    }

    /**
     * Returns the last tapped slot number, or 1 when none has been stored.
     */
    private int getImageSelector() {

        // Every preference in this class lives in the private "imgSelector" file.
        int currentPicNo = getActivity().getSharedPreferences(
                "imgSelector", Context.MODE_PRIVATE).getInt("currentPicNo", 1);

        return currentPicNo;
    }

    /**
     * Stores the tapped slot number under currentPicNo.
     */
    private void setImageSelector(int currentImageNo) {

        SharedPreferences pref = getActivity().getSharedPreferences(
                "imgSelector", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("currentPicNo", currentImageNo);
        editor.apply();
        editor.commit();

    }


    private boolean checkIsEnterForFirstTime() {

        boolean isEnter = getActivity().getSharedPreferences(
                "imgSelector", Context.MODE_PRIVATE).getBoolean("isEnterForFirstTime", false);

        return isEnter;
    }

    /**
     * onResume reads this flag to choose between rebuilding the slots from files and showing
     * placeholders.
     */
    private void setEnterForFirstTime(boolean isEnterForFirstTime) {

        SharedPreferences pref = getActivity().getSharedPreferences(
                "imgSelector", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("isEnterForFirstTime", isEnterForFirstTime);
        editor.apply();
        editor.commit();

    }

    /**
     * Reads the isAdReady preference, false by default; it is separate from the isAdReady field
     * set by the ad listener.
     */
    private boolean checkIsAdReady() {
        boolean isReady = getActivity().getSharedPreferences(
                "imgSelector", Context.MODE_PRIVATE).getBoolean("isAdReady", false);
        return isReady;
    }

    private void setIsAdReady(boolean boolInput) {
        SharedPreferences pref = getActivity().getSharedPreferences(
                "imgSelector", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("isAdReady", boolInput);
        editor.apply();
        editor.commit();
    }

    /**
     * False by default, so the first share after a fresh ad round may show the ad.
     */
    private boolean checkIsAdShown() {
        boolean isShown = getActivity().getSharedPreferences(
                "imgSelector", Context.MODE_PRIVATE).getBoolean("isAdShown", false);
        return isShown;
    }

    private void setIsAdShown(boolean boolInput) {
        SharedPreferences pref = getActivity().getSharedPreferences(
                "imgSelector", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("isAdShown", boolInput);
        editor.apply();
        editor.commit();
    }

    /**
     * Checks the same Pictures/fenvaTiaApps/name.jpg path that the reset and load helpers use.
     */
    private boolean isTempPicExist(String tempPicName) {

        String root = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).toString();

        File myDir = new File(root + "/fenvaTiaApps");

        String fname = tempPicName + ".jpg";

        File file = new File(myDir, fname);

        return file.exists();
    }

    /**
     * Decodes the slot file scaled to the selectpic dimension resources, or the face_white
     * drawable when the file is absent, so a bitmap is returned in both cases.
     */
    private Bitmap getTempPicFromFile(String tempPicName) {

        String root = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).toString();

        File myDir = new File(root + "/fenvaTiaApps");

        String fname = tempPicName + ".jpg";

        File file = new File(myDir, fname);

        Bitmap tempBitmap;

        if (file.exists()) {
            tempBitmap = decodeSampledBitmapFromFile(file.getAbsolutePath(),
                    (int) getResources().getDimension(R.dimen.selectpic_width),
                    (int) getResources().getDimension(R.dimen.selectpic_heigh));
        } else {
            tempBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.face_white);
        }

        return tempBitmap;

    }

    /**
     * Runs saveImageIntoFile off the main thread so the JPEG encoding and file write don't block
     * the UI.
     */
    private void saveBitmapAsync(String inPath) {

        AsyncTask<String, Void, String> saveTask = new AsyncTask<String, Void, String>() {


            @Override
            protected String doInBackground(String... params) {
                String path = saveImageIntoFile(params[0]);

                Log.e("AsyncTask", "--- Saving Bitmap.. ----");

                return path;
            }

            @Override
            protected void onPostExecute(String path) {

                Log.e("AsyncTask", "--- Saved! ----");
                // Runs on the main thread. A failed write (null path) shows no toast.
                if (path != null)
                    Toast.makeText(getActivity(), "Image saved", Toast.LENGTH_SHORT).show();
            }
        };

        // execute passes the empty string as params[0], so every save gets a random Image-n.jpg
        // name.
        saveTask.execute("");

    }


}
