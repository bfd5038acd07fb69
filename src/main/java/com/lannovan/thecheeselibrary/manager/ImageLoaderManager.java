package com.lannovan.thecheeselibrary.manager;

import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * Loads images into ImageViews through Picasso, from a URL or from a drawable resource.
 */
public class ImageLoaderManager {

    private static ImageLoaderManager instance;

    public static ImageLoaderManager getInstance() {
        if (instance == null) {
            instance = new ImageLoaderManager();
        }

        return instance;
    }

    private ImageLoaderManager() {
    }

    public void load(String url, ImageView view) {
        Picasso.with(view.getContext()).load(url).into(view);
    }

    public void load(int resId, ImageView view, Callback callback) {
        Picasso.with(view.getContext()).load(resId).into(view, callback);
    }
}
