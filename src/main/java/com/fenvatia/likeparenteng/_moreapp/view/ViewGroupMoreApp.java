/*
 * Shows one more-apps row, inflated from viewgroup_moreappitem, with a name, a description and an
 * icon loaded from a URL. Each constructor inflates the layout into this RelativeLayout before
 * looking up the three child views, so the setters can only be used on a fully constructed
 * instance. AdapterMoreApp creates and reuses these rows and calls all three setters for each
 * position.
 */
package com.fenvatia.likeparenteng._moreapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatia.likeparenteng.R;
import com.lannovan.thecheeselibrary.manager.ImageLoaderManager;

public class ViewGroupMoreApp extends RelativeLayout {

    private TextView mTitle;
    private TextView mDesc;
    private ImageView mImage;

    public ViewGroupMoreApp(Context context) {
        super(context);

        // initInstances needs the inflated children, so it must run after initInflate.
        initInflate();
        initInstances();
    }

    public ViewGroupMoreApp(Context context, AttributeSet attrs) {
        super(context, attrs);

        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    public ViewGroupMoreApp(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    private void initInflate() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Using this as the root attaches the item layout directly as children of this group.
        inflater.inflate(R.layout.viewgroup_moreappitem, this);
    }

    private void initInstances() {
        mTitle = (TextView) findViewById(R.id.txtMoreAppName);
        mDesc = (TextView) findViewById(R.id.txtMoreAppDesc);
        mImage = (ImageView) findViewById(R.id.imgMoreAppIcon);
    }

    private void initWithAttrs(AttributeSet attrs) {}

    // ------------------------------------------------------------------------------
    // Setters
    // ------------------------------------------------------------------------------
    public void setTitle(String a_sString) {
        // Each setter overwrites its view completely, which lets a recycled row be rebound without
        // clearing it first.
        mTitle.setText(a_sString);
    }

    public void setDesc(String a_sString) {
        mDesc.setText(a_sString);
    }

    public void setMenuIcon(String a_sUrl) {
        // Unlike the menu row, the icon here is given as a URL string and loaded into mImage by
        // the shared image loader.
        ImageLoaderManager.getInstance().load(a_sUrl, mImage);
    }

}
