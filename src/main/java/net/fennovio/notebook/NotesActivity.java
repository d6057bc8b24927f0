/*
 * Main screen. It initializes Crashlytics and Answers and logs start events. It then wires up a
 * toolbar whose home button opens a navigation drawer, a ViewPager with a single NoteListFragment
 * tab, tabs bound to that pager, and a floating button. Drawer taps go to NavigationItemListener,
 * which reads drawerLayout from this activity to close the drawer. The order in onCreate matters:
 * Fabric must be initialized before the Answers and Crashlytics calls, and drawerLayout must be
 * set before any drawer or home tap is handled.
 */
package net.fennovio.notebook;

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

public class NotesActivity extends AppCompatActivity {

    static Context appContext;

    /**
     * Kept from onCreateOptionsMenu so updateMenu can reach the inflated menu.
     */
    Menu optionsMenu;

    public static String selectedFilter = "";

    /**
     * Set in onCreate and read by onOptionsItemSelected and NavigationItemListener.
     */
    DrawerLayout drawerLayout;

    TabPagerAdapter pagerAdapter;

    private void setupDrawer (NavigationView naviView){
        naviView.setNavigationItemSelectedListener(
                new NavigationItemListener(this)
        );
    }

    private void setupViewPager (ViewPager viewPager) {
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

        // The single fragment is titled Model, which becomes the only tab label once the TabLayout
        // is bound.
        pagerAdapter.addFragment(new NoteListFragment(), "Model");

        viewPager.setAdapter(pagerAdapter);
    }

    public void updateMenu(){
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Takes this activity and new Answers and Crashlytics objects. It runs before any of their calls
        // below in this method.
        io.fabric.sdk.android.Fabric.with(this, new com.crashlytics.android.answers.Answers(), new com.crashlytics.android.Crashlytics());

        setContentView(R.layout.activity_notes);

        appContext = getApplicationContext();

        // Reports a content view and a custom event through Answers and writes an info line to the
        // Crashlytics log; all of these depend on the Fabric setup above.
        com.crashlytics.android.answers.Answers.getInstance().logContentView(new ContentViewEvent().putContentName("Starting Warm up").putContentType("sweeet and a silent THANK YOU").putContentId("article-351"));
        com.crashlytics.android.answers.Answers.getInstance().logCustom(new CustomEvent("Started").putCustomAttribute("Custom String", "mzt start")
                    .putCustomAttribute("Custom Number", 25));
        com.crashlytics.android.Crashlytics.getInstance().core.log(Log.INFO, "mzt", "WarmUpActivity Open");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar( toolbar );
        android.support.v7.app.ActionBar actBar = getSupportActionBar();
        // The launcher icon replaces the up arrow. Its taps arrive as android.R.id.home, which
        // opens the drawer.
        actBar.setHomeAsUpIndicator(R.mipmap.ic_launcher);
        actBar.setDisplayHomeAsUpEnabled(true);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        NavigationView navView = (NavigationView) findViewById(R.id.nav_view);
        // The drawer menu and its listener are set up only when the layout contains a navigation
        // view.
        if (null != navView){
            navView.inflateMenu(R.menu.drawer_view_speed);
            setupDrawer(navView);
            // A null tint list keeps the icons' own colors instead of tinting them.
            navView.setItemIconTintList(null);
        }
        final ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        if (null != viewPager){
            setupViewPager(viewPager);
        }
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new UiViewClickListener(this));

         TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // The tab titles come from the pager adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

        com.crashlytics.android.Crashlytics.getInstance().core.log(Log.ERROR, "mzt", "startiiitup!");

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        optionsMenu = menu;
        updateMenu();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * action_year_make is consumed with no action, home opens the drawer from the start edge, and
     * any other id falls through to the default handling, whose result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result=true;
        switch (item.getItemId()){
            case R.id.action_year_make:
                break;
            case android.R.id.home:
                drawerLayout.openDrawer(Gravity.START);
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }
}
