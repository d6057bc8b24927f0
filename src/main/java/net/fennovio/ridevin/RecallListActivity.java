/*
 * Fetches the recalls for one model year, flattens them into parallel lists and shows each recall
 * as a group of detail cards. onCreate sets up the RecyclerView and runs fetchTask, and
 * fetchRecalls queues a GET request whose listeners get this activity. The parse chain runs in a
 * fixed order: parsePosts, then parseRecalls, then buildCards, then populateAdapter. Each step
 * runs after the previous one even when that one fails. The step state is shared through instance
 * strings and the static recallRecycler and appContext fields. The recall lists live in
 * VehicleData.
 */
package net.fennovio.ridevin;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.List;

import net.fennovio.adapters.DetailAdapter;
import net.fennovio.adapters.DetailItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecallListActivity extends AppCompatActivity 
{
	// Public class member variables                   
	public static RecyclerView recallRecycler;
	/**
	 * Static, and set to the application context in onCreate, so it outlives this activity
	 * instance.
	 */
	public static Context appContext;
	
	/**
	 * Rebuilt from scratch by each buildCards call. It holds DetailItem objects only.
	 */
	List recallItems; 
	
	// Raw response data from the backend
	String postsJson = "";
	public Handler handler = new Handler();
	/**
	 * Built with this activity at construction time. onCreate calls run() on it directly, so it
	 * runs on the UI thread and not through handler.
	 */
	public Runnable fetchTask = new RecallListLoadRunnable( this );
	/**
	 * The recallHolder text of every post, each with a leading space. parseRecalls puts the whole
	 * string after one JSON key, so the joined text has to form one JSON value, such as a single
	 * array.
	 */
	String recallHoldersRaw = "";
	
	String defectConsequences = "";
	
	
	/**
	 * Needs onCreate to have set the static recallRecycler first. Each call swaps in a new adapter
	 * over the current recallItems.
	 */
	private void populateAdapter()
	{
		DetailAdapter adapter = new DetailAdapter( recallItems );
		recallRecycler.setAdapter( adapter );
	}	
	// End of populateAdapter() ...  
	
	
	
	void fetchRecalls( String modelYearId )
	{ 
		// The model year id is joined into the query string as given. An empty id sends an empty
		// modelyearid parameter.
		String searchUrl = AppState.apiUrl + "/v1/api/maintenance/recallrepository/findbymodelyearid?modelyearid=";
		String apiCall = searchUrl + modelYearId + "&fmt=json&api_key=YOUR_API_KEY";
  
		// Success and failure go to separate listener objects, and each gets this activity so it
		// can drive the parse chain.
		StringRequest listRequest =
				new StringRequest( Request.Method.GET, apiCall,
				                        new RecallListJsonResponseListener( this ),
				                        new RecallListErrorListener( this ));

		// Every call adds to the app's one request queue.
		AppState.requestQueue( RecallListActivity.this ).add( listRequest );
	} 
	// End of fetchRecalls() ...
	
	
	
	void buildCards()
	{	  
		recallItems = new ArrayList();
		int nbrRecalls = 0;
		String dcns  = "";
		String dcrn  = "";
		String dcma  = "";
		String samd  = "";
		String snvap = "";
		String smd   = "";
		String smd2  = "";
		String sodc  = "";
		String sodc2 = "";
		// The count comes from defectConsequences, and the other eight lists read here are indexed
		// with the same j. parseRecalls adds exactly one entry to each list per recall, which
		// keeps them the same length.
		nbrRecalls = VehicleData.defectConsequences.size();
		for ( int j=0; j<nbrRecalls; j++ )
		{
			 dcns  = VehicleData.defectConsequences.get( j ); //defectConsequence
			 dcrn  = VehicleData.componentDescriptions.get( j ); // componentDescription
			 dcma  = VehicleData.correctiveActions.get( j ); // defectCorrectiveAction
			 samd  = VehicleData.defectDescriptions.get( j ); // defectDescription
			 snvap = VehicleData.influencedByList.get( j ); // influencedBy
			 smd   = VehicleData.vehiclesAffectedCounts.get( j ); // numberOfVehicles
			 smd2  = VehicleData.manufacturedFromDates.get( j ); // manufacturedFrom
			 sodc  = VehicleData.manufacturedToDates.get( j ); // manufacturedTo
			 sodc2 = VehicleData.manufacturerRecallNumbers.get( j ); // manufacturerRecallNumber

			 
			                   // Each recall adds nine cards in a fixed order. For two recalls,
			                   // recallItems gets 18 items: indices 0 to 8 describe the first
			                   // recall and 9 to 17 the second.
			                   recallItems.add( new DetailItem( "Description: "    , samd  , R.mipmap.ic_launcher ));
			                   recallItems.add( new DetailItem( "Part: "           , dcrn  , R.mipmap.ic_launcher ));			                   
			                   recallItems.add( new DetailItem( "Why: "            , dcns  , R.mipmap.ic_launcher ));
			                   recallItems.add( new DetailItem( "To Correct: "     , dcma  , R.mipmap.ic_launcher ));
		       		           recallItems.add( new DetailItem( "Influenced By: "  , snvap , R.mipmap.ic_launcher ));
		      				   recallItems.add( new DetailItem( "Number of Cars: " , smd   , R.mipmap.ic_launcher ));
		      				   recallItems.add( new DetailItem( "From: "           , smd2  , R.mipmap.ic_launcher ));
		      				   recallItems.add( new DetailItem( "Until: "          , sodc  , R.mipmap.ic_launcher ));
		      				   recallItems.add( new DetailItem( "MFR Number: "     , sodc2 , R.mipmap.ic_launcher ));
		       		 
		} // End for()  
		
   
		// Runs even when there are no recalls, so the list is replaced by an empty one rather than
		// left stale.
		populateAdapter(); 
	}	// End of buildCards() ...
	
	
	
	void parsePosts()
	{
		try
		{ 
			String payload, recallHolder;
			// One post such as {"recallHolder":[…]} becomes {"posts": [{"recallHolder":[…]}] }. An
			// empty postsJson gives an empty array, so the loop does nothing.
			payload = "{\"posts\": [" + postsJson + "] }";

			JSONObject allRecallsObj = new JSONObject( payload );
			JSONArray postsArray = allRecallsObj.optJSONArray( "posts" );

			
			for ( int j=0; j<postsArray.length(); j++)
			{
				JSONObject postObj = postsArray.getJSONObject( j );
				
				recallHolder = postObj.optString( "recallHolder" );
				
				// A single post whose recallHolder is an array of two recalls leaves " [{…},{…}]"
				// here, ready for parseRecalls to wrap.
				recallHoldersRaw += " " + recallHolder;
		
			}  // end for()
		}
		catch( JSONException | NullPointerException except )
		{
			// Malformed data is ignored.
		}
		// Called after both success and a caught exception, so the chain always reaches
		// buildCards.
		parseRecalls();
	}  // End parsePosts();
	
	
	
	 void parseRecalls() 
     {
       String recordId = "";
       String recallNumber = "";
       String componentDescription = "";
       String manufacturerRecallNumber = "";
       String manufacturedTo = "";
       String manufacturedFrom = "";
       String ownerNotificationDate = "";
       String numberOfVehiclesAffected = "";
       String influencedBy = "";
       String defectConsequence = "";
       String defectCorrectiveAction = "";
       String defectDescription = "";
       
       
       // A new answer replaces the recalls of an earlier one rather than adding to them.
       VehicleData.recallIds.clear(); VehicleData.recallNumbers.clear(); VehicleData.componentDescriptions.clear();
       VehicleData.manufacturerRecallNumbers.clear(); VehicleData.manufacturedFromDates.clear(); VehicleData.manufacturedToDates.clear();
       VehicleData.ownerNotificationDates.clear(); VehicleData.vehiclesAffectedCounts.clear(); VehicleData.influencedByList.clear();
       VehicleData.defectConsequences.clear(); VehicleData.correctiveActions.clear(); VehicleData.defectDescriptions.clear();
   try
   {
     String payload;
     // With an empty recallHoldersRaw the payload becomes {"recallHolder":  }, which throws a
     // JSONException. If the value is not an array, optJSONArray returns null and length() throws
     // NullPointerException. Both are caught, and the lists stay cleared.
     payload = "{\"recallHolder\": " + recallHoldersRaw + " }";
 
     JSONObject allRecallsObj = new JSONObject( payload );
     JSONArray recallsArray = allRecallsObj.optJSONArray( "recallHolder" );

     // Within one iteration only getJSONObject can throw, and it runs before any add. So each
     // recall either adds to all twelve lists or to none.
     for (int j=0; j<recallsArray.length(); j++)
     {
       JSONObject recallObj = recallsArray.getJSONObject( j );
       
       
          // Add each recall value to the list so our cards can display them
          recordId = String.valueOf( recallObj.optInt( "id" ));
          VehicleData.recallIds.add( recordId );  
          
          recallNumber = recallObj.optString( "recallNumber" );
          VehicleData.recallNumbers.add( recallNumber );            
          
          componentDescription = recallObj.optString( "componentDescription" );
          VehicleData.componentDescriptions.add( componentDescription );
                                                          
          manufacturerRecallNumber = recallObj.optString( "manufacturerRecallNumber" );
          VehicleData.manufacturerRecallNumbers.add( manufacturerRecallNumber );
            
          manufacturedFrom = recallObj.optString( "manufacturedFrom" );
          VehicleData.manufacturedFromDates.add( manufacturedFrom );
            
          manufacturedTo = recallObj.optString( "manufacturedTo" );
          VehicleData.manufacturedToDates.add( manufacturedTo );
          
          ownerNotificationDate = recallObj.optString( "ownerNotificationDate" );
          VehicleData.ownerNotificationDates.add( ownerNotificationDate );              

          numberOfVehiclesAffected = recallObj.optString( "numberOfVehiclesAffected" );
          VehicleData.vehiclesAffectedCounts.add( numberOfVehiclesAffected );

          influencedBy = recallObj.optString( "influencedBy" );
          VehicleData.influencedByList.add( influencedBy );  
          
          defectConsequence = recallObj.optString( "defectConsequence" );
          // Besides the list entry, every consequence is also appended to the defectConsequences
          // field with a leading space.
          defectConsequences += " " + defectConsequence;
          VehicleData.defectConsequences.add( defectConsequence );
              
          defectCorrectiveAction = recallObj.optString( "defectCorrectiveAction" );
          VehicleData.correctiveActions.add( defectCorrectiveAction );

          defectDescription = recallObj.optString( "defectDescription" );                                     
          VehicleData.defectDescriptions.add( defectDescription );
       }  // End for()
     }
   catch( JSONException | NullPointerException except )
   {
     // Malformed data is ignored.
   }
   
   // Runs after both success and failure.
   buildCards();               
} // End parseRecalls()... 
	
	
	
	/** Called when the activity is first created. */
	@Override  
	protected void onCreate( Bundle savedInstanceState ) 
	{ 
		super.onCreate( savedInstanceState );   
		setContentView( R.layout.activity_recall_list );  
		Toolbar toolbar = ( Toolbar ) findViewById( R.id.toolbar );   
		setSupportActionBar( toolbar );    
        // Must be set before any listener or helper reads the static appContext.
        appContext = getApplicationContext();
		// Get a handle to the RecyclerView
        recallRecycler = ( RecyclerView )findViewById( R.id.rv   );
		
		// Using a linear layout manager.
        LinearLayoutManager layoutMgr = new LinearLayoutManager( this );
		// The layout manager has to be set before an adapter is attached, or the RecyclerView has
		// nothing to lay rows out with.
		recallRecycler.setLayoutManager( layoutMgr );
		recallRecycler.setHasFixedSize( false );
	     // Runs after recallRecycler is configured, because the parse chain ends in
	     // populateAdapter, which uses it.
	     fetchTask.run();
		
	    FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);

        // The click listener gets this activity, so it can call back into its methods.
        fab.setOnClickListener( new RecallListEngineClickListener( this ) );
	}	// End of onCreate() ...
	

}  // End of class RecallListActivity ...
