/*
 * Extends Activity directly, unlike the real class, which extends FragmentActivity.
 */
package android.support.v7.app;

import android.app.Activity;
import android.app.FragmentManager;

/**
 * Stand-in for the support library's AppCompatActivity (not served at the version the code
 * names): a platform Activity whose support fragment manager is the platform one.
 */
public class AppCompatActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }
}
