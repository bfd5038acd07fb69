/*
 * Shows the disclaimer text from the disclaimers.txt asset in a WebView. onCreate inflates the
 * layout, then initInstances reads the asset line by line into HTML, joining lines with <br>,
 * wraps it in a page with fixed inline styles and loads it. A WebViewClient that claims every URL
 * keeps the page from navigating away when a link is tapped. The remaining lifecycle and menu
 * overrides only call through to the parent class.
 */
package com.fenvatia.likeparenteng.activity;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenvatia.likeparenteng.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class DisclaimerActivity extends AppCompatActivity {

    private WebView txtWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclaimer);

        initInstances();
    }

    private void initInstances() {
        // Init Views and Vars here
        txtWebView = (WebView)findViewById(R.id.txtDisclaimer);
        txtWebView.setWebViewClient(new Callback());
        loadDataIntoWebview(readDisclaimer());
    }

    // method to read disclaimer into String
    private String readDisclaimer() {
        AssetManager assetManager = getAssets();
        InputStream ipStream;
        InputStreamReader ipReader;
        BufferedReader bReader;
        String line;
        String outString = "";

        try {
            ipStream = assetManager.open("disclaimers.txt");
            ipReader = new InputStreamReader(ipStream, "UTF-8");
            bReader = new BufferedReader(ipReader);

            while ((line = bReader.readLine()) != null) {
                // readLine drops the line breaks, and the <br> after each line is what keeps the
                // line breaks visible once the text is rendered as HTML.
                outString += line + "<br>"; // use HTML code here
                Log.e("insert", line);
            }

            // Closing the outer reader also closes the asset stream it wraps.
            ipReader.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return outString;
    }

    /**
     * The text is inserted as raw HTML, so the #text, #textBig and #textBigHead styles apply only
     * to elements in the asset that carry those ids.
     */
    private void loadDataIntoWebview(String text) {
        String head =
                "<html> " +
                        "<head> " +
                        "<style type=\"text/css\"> " +
                        "#text{ text-align: center;} " +
                        "#textBig { font-size:25; font-weight:bold; text-align: center; outline:#FFFFFF dotted thick; } " +
                        "#textBigHead { font-size:30; font-weight:bold; text-align: center; background-color:#FFFFFF; border-radius:5px;}" +
                        "</style>" +
                        "</head>" +
                        "<body>";
        head += text;
        head += "</body></html>";
        // Loading with a base URL instead of plain loadData gives relative references in the page
        // a base to resolve against.
        txtWebView.loadDataWithBaseURL("x-data://base", head, "text/html", "UTF-8", null);
        txtWebView.getSettings().setDefaultFontSize(15);
        txtWebView.setBackgroundColor(getResources().getColor(R.color.color_primary_lightest));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so the menu is shown but stays empty.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    private class Callback extends WebViewClient {

        @Override
        // Keep the WebView from loading any URL.
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true tells the WebView that this client has handled the URL, so the page
            // stays put when a link is tapped.
            return (true);
        }
    }

}
