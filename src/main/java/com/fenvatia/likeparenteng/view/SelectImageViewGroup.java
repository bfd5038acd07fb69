package com.fenvatia.likeparenteng.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvatia.likeparenteng.R;

/**
 * One photo slot: a picture with a label over it. Its children take no clicks, so a click on any
 * part of the slot reaches the listener set on the slot itself.
 */
public class SelectImageViewGroup extends FrameLayout {

    private ImageView mImage;
    private TextView mLabel;

    public SelectImageViewGroup(Context context) {
        super(context);

        initInflate();
        initInstances();
    }

    public SelectImageViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);

        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    public SelectImageViewGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    private void initInflate() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.viewgroup_selectimage, this);
    }

    private void initInstances() {
        mImage = (ImageView) findViewById(R.id.imgSelectImage);
        mLabel = (TextView) findViewById(R.id.txtSelectLabel);
    }

    private void initWithAttrs(AttributeSet attrs) {}

    public void setLabel(String a_sString) {
        mLabel.setText(a_sString);
    }

    public void showLabel() {
        mLabel.setVisibility(View.VISIBLE);
    }

    public void hideLabel() {
        mLabel.setVisibility(View.GONE);
    }

    public void setImage(Bitmap bitmap) {
        mImage.setImageBitmap(bitmap);
    }

    public void setImageResource(int resId) {
        mImage.setImageResource(resId);
    }
}
