/*
 * Compound view that forms the body of the cross-sale dialog: it inflates dialog_crossale into
 * itself, then looks up the icon image, the name text and the description web view. setAppIcon
 * hands the icon URL to ImageLoaderManager. setAppDesc renders the name and description as one
 * HTML page over a transparent background. onMeasure keeps the icon as tall as the view is wide
 * and measures the whole view square.
 */
package com.fenvatia.likeparenteng._crosssale.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatia.likeparenteng.R;
import com.lannovan.thecheeselibrary.manager.ImageLoaderManager;

public class DialogCrossSale extends LinearLayout {

    private ImageView mAppIcon;
    private TextView mAppName;
    private WebView mAppDesc;
    private Button mBtnClose;
    private Button mBtnOpenLink;

    public DialogCrossSale(Context context) {
        super(context);
        // Inflation must come before initInstances, because the views it looks up exist only once
        // the layout is attached to this view.
        initInflate();
        initInstances();
    }

    public DialogCrossSale(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    public DialogCrossSale(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    // =========================================================================
    // Init
    // =========================================================================

    private void initInflate() {
        LayoutInflater layoutInflater =
                (LayoutInflater) getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the layout's views as children of this LinearLayout.
        layoutInflater.inflate(R.layout.dialog_crossale, this);
    }

    private void initInstances() {
        // Find Views
        mAppIcon = (ImageView) findViewById(R.id.imgAppIcon);
        mAppName = (TextView) findViewById(R.id.txtAppName);
        // The description sits in a WebView so that styled HTML can be shown.
        mAppDesc = (WebView) findViewById(R.id.txtAppDesc);
    }

    private void initWithAttrs(AttributeSet attrs) {
    }

    public void setAppIcon(String url) {
        ImageLoaderManager.getInstance().load(url, mAppIcon);
    }

    public void setAppName(String text) {
        mAppName.setText(text);
    }

    public void setAppDesc(String appName, String text) {
        // The name is HTML-encoded before insertion; a null name is concatenated as the text
        // "null".
        String webData = "<!DOCTYPE html><head> <meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"> </head><body><div style=\"background-color: rgba(10,10,10,0.5); padding: 5px; height: 150px; \"><font size=5 color=#FFFFFF><b>" + (appName == null ? null : TextUtils.htmlEncode(appName)) + " </b></font><br><font color=#FFFFFF><b>" + text + "</b></font></div> </body></html>";
        // The page declares its own UTF-8 charset, and the same encoding is passed here, so
        // non-ASCII text is decoded as UTF-8.
        mAppDesc.loadDataWithBaseURL("x-data://base", webData, "text/html", "UTF-8", null);
        // A transparent background lets the page's half-transparent box show the dialog behind it;
        // this view renders on a software layer.
        mAppDesc.setBackgroundColor(Color.TRANSPARENT);
        mAppDesc.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, with a width spec of 600 px, the icon's layout height becomes 600 and the
        // view is measured at 600 in both directions, because the width spec is also passed as the
        // height spec.
        mAppIcon.getLayoutParams().height = MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

}
