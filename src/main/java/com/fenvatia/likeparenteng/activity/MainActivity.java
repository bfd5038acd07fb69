package com.fenvatia.likeparenteng.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fenvatia.likeparenteng.R;
import com.fenvatia.likeparenteng._crosssale.manager.CrossSaleDialog;
import com.fenvatia.likeparenteng._menu.view.ViewGroupMenu;
import com.fenvatia.likeparenteng._moreapp.adapter.AdapterMoreApp;
import com.fenvatia.likeparenteng._moreapp.manager.MoreAppManager;
import com.fenvatia.likeparenteng._moreapp.model.MoreAppCollectionDao;
import com.fenvatia.likeparenteng.fragment.SelectPicMainFragment;
import com.fenvatia.likeparenteng.manager.HTTPManager;
import com.lannovan.thecheeselibrary.manager.http.HTTPEngineException;
import com.lannovan.thecheeselibrary.manager.http.HTTPEngineListener;

/**
 * Holds the photo fragment and the side menu (Disclaimer and the more-app list) that the action
 * bar's home button shows and hides. On create it loads the more-app list and offers the
 * cross-sale dialog.
 */
public class MainActivity extends AppCompatActivity {

    private View sideMenu;
    private AdapterMoreApp adapterMoreApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // A re-created activity gets its fragment back from the FragmentManager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.contentContainer, SelectPicMainFragment.newInstance())
                    .commit();
        }

        initInstances();
        loadMoreApp();
        new CrossSaleDialog(this).show();
    }

    private void initInstances() {
        getActionBar().setDisplayHomeAsUpEnabled(true);
        sideMenu = findViewById(R.id.sideMenu);

        ViewGroupMenu menuDisclaimer = (ViewGroupMenu) findViewById(R.id.menuDisclaimer);
        menuDisclaimer.setTitle(getResources().getString(R.string.menu_disclaimer));
        menuDisclaimer.setMenuIcon(android.R.drawable.ic_dialog_info);
        menuDisclaimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, DisclaimerActivity.class));
            }
        });

        // The adapter reads MoreAppManager, which already holds the list stored last time.
        adapterMoreApp = new AdapterMoreApp();
        ListView listMoreApp = (ListView) findViewById(R.id.listMoreApp);
        listMoreApp.setAdapter(adapterMoreApp);
        listMoreApp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CrossSaleDialog.openStorePage(MainActivity.this, MoreAppManager.getInstance()
                        .getMoreAppCollectionObject().getMoreAppArray()[position].getAppPackage());
            }
        });
    }

    private void loadMoreApp() {
        HTTPManager.getInstance().loadMoreApp(new HTTPEngineListener<MoreAppCollectionDao>() {
            @Override
            public void onResponse(MoreAppCollectionDao data, String rawData) {
                if (data.isSuccess()) {
                    MoreAppManager.getInstance().setData(data);
                    adapterMoreApp.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(MoreAppCollectionDao data, String rawData, HTTPEngineException error) {
                Log.e("GOT DATA", "MoreApp FAIL");
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            sideMenu.setVisibility(sideMenu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
