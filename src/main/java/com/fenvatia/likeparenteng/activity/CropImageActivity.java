package com.fenvatia.likeparenteng.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import com.fenvatia.likeparenteng.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Asks the system for a picture from the Gallery or the Camera ("choice"), crops its centre square
 * and writes it as the current slot's file (dad.jpg, mom.jpg or kid.jpg by "currentPicNo") under
 * Pictures/fenvaTiaApps. A cancelled pick writes nothing.
 */
public class CropImageActivity extends Activity {

    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            Intent intent;
            if ("Camera".equals(getIntent().getStringExtra("choice"))) {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
            }
            startActivityForResult(intent, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Bitmap picked = null;
        if (resultCode == RESULT_OK && data != null) {
            picked = readPicture(data);
        }
        if (picked != null && writeSlotPicture(cropCenter(picked))) {
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    // The camera hands back a small Bitmap as "data"; the gallery hands back the picture's Uri.
    private Bitmap readPicture(Intent data) {
        if (data.getData() == null) {
            return (Bitmap) data.getParcelableExtra("data");
        }
        try {
            InputStream in = getContentResolver().openInputStream(data.getData());
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private Bitmap cropCenter(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - size) / 2,
                (source.getHeight() - size) / 2, size, size);

        return Bitmap.createScaledBitmap(square,
                (int) getResources().getDimension(R.dimen.selectpic_width),
                (int) getResources().getDimension(R.dimen.selectpic_heigh), true);
    }

    private boolean writeSlotPicture(Bitmap bitmap) {
        String[] names = {"dad", "mom", "kid"};
        int currentPicNo = getSharedPreferences("imgSelector", MODE_PRIVATE).getInt("currentPicNo", 1);

        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        File myDir = new File(root + "/fenvaTiaApps");
        myDir.mkdirs();

        File file = new File(myDir, names[currentPicNo - 1] + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
