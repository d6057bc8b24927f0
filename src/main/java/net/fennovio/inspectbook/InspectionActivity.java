/*
 * Main screen with a navigation drawer, a toolbar whose home icon opens that drawer, and a tabbed
 * pager that holds one InspectionListFragment. onCreate first registers the Fabric kits, then logs
 * start events and wires three pieces: the drawer to NavigationItemListener, the pager to
 * TabPagerAdapter, and the floating button to StartUiClickListener. The drawerLayout field is
 * shared with NavigationItemListener, which closes the drawer after each pick, and with
 * onOptionsItemSelected. Both must run after onCreate has assigned it.
 */
package net.fennovio.inspectbook;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;

import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.CustomEvent;

import net.fennovio.ridevin.R;

public class InspectionActivity extends AppCompatActivity {

    /**
     * Static copy of the application context, replaced on each onCreate.
     */
    static Context appContext;
    public static String defaultText = "";
    TabPagerAdapter tabAdapter;
    /**
     * Holds the options menu once onCreateOptionsMenu has run, and stays null before that.
     */
    Menu optionsMenu;
    DrawerLayout drawerLayout;

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void setupNavigation(NavigationView view) {
        //  Setup NavigationListener
        view.setNavigationItemSelectedListener(new NavigationItemListener(this));
    }

    /**
     * The adapter gets the fragment manager and a single page titled "Model". The tab strip later
     * reads that title through getPageTitle.
     */
    private void setupPager(ViewPager pager) {
        tabAdapter = new TabPagerAdapter(getSupportFragmentManager());
        tabAdapter.addFragment(new InspectionListFragment(), "Model");
        pager.setAdapter(tabAdapter);
    }

    /**
     * Called from onCreateOptionsMenu right after optionsMenu is set, so code placed here can use
     * the menu.
     */
    public void onMenuInflated() {
        // Menu is inflated
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the Answers and Crashlytics kits. It must come before the getInstance calls
        // below, which use the kits set up here.
        io.fabric.sdk.android.Fabric.with(this, new com.crashlytics.android.answers.Answers(), new com.crashlytics.android.Crashlytics());
        setContentView(R.layout.activity_notes);
        appContext = getApplicationContext();
        com.crashlytics.android.answers.Answers.getInstance().logContentView(new ContentViewEvent().putContentName("Starting Warm up").putContentType("sweeet and a silent THANK YOU").putContentId("article-351"));
        com.crashlytics.android.answers.Answers.getInstance().logCustom(new CustomEvent("Started")
                .putCustomAttribute("Custom String", "dev start")
                .putCustomAttribute("Custom Number", 25));

        com.crashlytics.android.Crashlytics.getInstance().core.log(Log.INFO, "dev", "WarmUpActivity Open");

        // setSupportActionBar must run before getSupportActionBar so that the returned action bar
        // wraps this toolbar.
        android.support.v7.widget.Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.ic_launcher);
        actionBar.setDisplayHomeAsUpEnabled(true);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        //  Navigation drawer
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // The drawer menu is inflated here at runtime. The null check lets a layout without
        // nav_view still load.
        if (navigationView != null) {
            // Use menu defined in drawer_view_speed xml
            navigationView.inflateMenu(R.menu.drawer_view_speed);
            setupNavigation(navigationView);
            //turn off item picture tinting
            navigationView.setItemIconTintList(null);
        }
        //  View pager
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        if (viewPager != null) {
            // This must run before the TabLayout is linked below, because the tabs are built from
            // the adapter's pages and titles.
            setupPager(viewPager);
        }
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        // The tabs are then linked to viewPager. If the pager was missing, setupPager has not run
        // at that point.
        fab.setOnClickListener(new StartUiClickListener(this));
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);

        com.crashlytics.android.Crashlytics.getInstance().core.log(Log.ERROR, "dev", "startiiitup!");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The menu is stored before onMenuInflated runs, so that hook sees it.
        optionsMenu = menu;
        onMenuInflated();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // true reports the item as handled. action_year_make is consumed with no action.
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.action_year_make:
                break;
            // The toolbar's home icon, enabled by setDisplayHomeAsUpEnabled, opens the drawer from
            // the start side instead of navigating up.
            case android.R.id.home:
                drawerLayout.openDrawer(Gravity.START);
                break;
            // Any other item goes to the superclass, and its answer is returned.
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }
}
