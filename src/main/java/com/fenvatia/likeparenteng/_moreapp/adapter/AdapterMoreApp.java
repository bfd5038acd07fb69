/*
 * Feeds the more-apps list from the array held by the MoreAppManager singleton, binding each
 * entry's name, description and icon URL onto a ViewGroupMoreApp row. Nothing is copied: every
 * call reads the manager's current data, so a later setData on the manager is seen on the next
 * getCount or getView.
 */
package com.fenvatia.likeparenteng._moreapp.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenvatia.likeparenteng._moreapp.manager.MoreAppManager;
import com.fenvatia.likeparenteng._moreapp.view.ViewGroupMoreApp;

public class AdapterMoreApp extends BaseAdapter {

    @Override
    public int getCount() {
        // Both the collection and its array may be null, for example before any data has been
        // stored, and in either case the list reports zero rows.
        if (MoreAppManager.getInstance().getMoreAppCollectionObject() != null &&
                MoreAppManager.getInstance().getMoreAppCollectionObject().getMoreAppArray() != null) {
            return MoreAppManager.getInstance().getMoreAppCollectionObject().getMoreAppArray().length;
        }
        return 0;
    }

    @Override
    public Object getItem(int index) {
        // Returns the position itself rather than the app entry, so callers get an Integer equal
        // to index.
        return index;
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public View getView(int index, View recycledView, ViewGroup parent) {

        // getView is only asked for positions below getCount, so when it runs the collection and
        // array were non-null at that moment.
        ViewGroupMoreApp itemView;
        // A recycled view of any other type is ignored and a new row is built instead, so a
        // foreign view is never cast.
        if (recycledView != null && recycledView instanceof ViewGroupMoreApp) {
            itemView = (ViewGroupMoreApp)recycledView;
            Log.d("VV", "reuse stuff");
        } else {
            // Create a new one
            itemView = new ViewGroupMoreApp(parent.getContext());
            Log.d("VV", "Create new item");
        }

        // The three setters overwrite every field of a reused row, so no text or icon from an
        // earlier position is left behind.
        itemView.setTitle(MoreAppManager.getInstance().getMoreAppCollectionObject().getMoreAppArray()[index].getAppName());
        itemView.setDesc(MoreAppManager.getInstance().getMoreAppCollectionObject().getMoreAppArray()[index].getAppDesc());
        itemView.setMenuIcon(MoreAppManager.getInstance().getMoreAppCollectionObject().getMoreAppArray()[index].getAppIcon());

        return itemView;
    }

}
