package android.support.v7.internal.widget;

import android.view.ContextMenu;

/**
 * Stand-in for appcompat-v7 22's AdapterViewCompat (not served): only the context-menu info type
 * that SelectPicMainFragment casts a menu item's info to.
 */
public class AdapterViewCompat {

    public static class AdapterContextMenuInfo implements ContextMenu.ContextMenuInfo {
    }
}
