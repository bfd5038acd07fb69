/*
 * Shows one navigation-menu row built from the drawer_list_item layout, with a title text and an
 * icon image. Each constructor inflates that layout into this RelativeLayout first and then looks
 * up its child views, so setTitle and setMenuIcon only work once construction has finished.
 */
package com.fenvatia.likeparenteng._menu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatia.likeparenteng.R;
import com.lannovan.thecheeselibrary.manager.ImageLoaderManager;

public class ViewGroupMenu extends RelativeLayout {

    private TextView mTitle;
    private ImageView mImage;
    private View mOverlayView;

    public ViewGroupMenu(Context context) {
        super(context);

        // Inflation must come before initInstances, because findViewById only finds children that
        // have already been added to this group.
        initInflate();
        initInstances();
    }

    public ViewGroupMenu(Context context, AttributeSet attrs) {
        super(context, attrs);

        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    public ViewGroupMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    private void initInflate() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated children straight into this view, rather
        // than returning a separate tree.
        inflater.inflate(R.layout.drawer_list_item, this);
    }

    private void initInstances() {
        mTitle = (TextView) findViewById(R.id.title);
        mImage = (ImageView) findViewById(R.id.icon);
    }

    private void initWithAttrs(AttributeSet attrs) {}

    public void setTitle(String a_sString) {
        mTitle.setText(a_sString);
    }

    /**
     * Takes an int, not a URL, and passes it with a null third argument to the shared image
     * loader, which fills mImage.
     */
    public void setMenuIcon(int a_nID) {
        ImageLoaderManager.getInstance().load(
                a_nID,
                mImage,
                null);
    }

}
