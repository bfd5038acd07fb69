package android.support.v4.app;

/**
 * Stand-in for the support library's Fragment (not served at the version the code names): the
 * platform android.app.Fragment, run by the platform FragmentManager.
 */
public class Fragment extends android.app.Fragment {
}
