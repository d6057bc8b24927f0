/*
 * Looks up a vehicle by VIN and shows its details as a list of cards, using two requests that run
 * one after the other. fetchVehicle clears most accumulator strings and queues the VIN request.
 * The parse chain starts at parseVehicleList and runs parseYears, parseStyles, parseSubmodels,
 * parseCategories, parseMakes, parsePrices, parseModels and parseMpg. parseMpg calls
 * loadEquipment, which queues the equipment request for the last styleId found. The second chain
 * runs parseEquipment, parseEquipmentItems, parseCurbWeight, parseEngineRpm, refreshCards and
 * buildCards. Each step turns joined JSON text into a payload, copies fields into VehicleData or
 * instance strings, and calls the next step. Only parseStyles stops the chain on an exception.
 */
package net.fennovio.ridevin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;

import net.fennovio.barcode.StarScanActivity;
import net.fennovio.adapters.CarAdapter;
import net.fennovio.adapters.CarItem;
import net.fennovio.ridevin.AppState;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each parse step reads the accumulator strings that earlier steps filled, so these steps must run
 * in chain order.
 */
public class SearchVinActivity extends AppCompatActivity {

	/**
	 * This screen's list of cards, found in onCreate.
	 */
	public RecyclerView cardRecycler;

	/**
	 * Static, and set in onCreate to the application context.
	 */
	public static Context appContext;
	/**
	 * Replaced with a new list in each buildCards call.
	 */
	List cards;

	
	// Response data from the backend
	String postsData = "";
	/**
	 * Found in onCreate and prefilled there with VehicleData.depositVinId.
	 */
	EditText vinInput;
	
	// Equipment/Specification data from backend
	String equipmPosts = "";


	// Engine parsing
	String engineLabel = "";
	
	
	
	// Data import
	String categoriesRaw = "";
	/**
	 * Filled by parseEquipment with each post's equipment text, each prefixed with a space.
	 * parseEquipmentItems then uses it as the value of one key.
	 */
	String equipmRaw = "";
	/**
	 * Gets every engine's equipmentType appended. fetchVehicle does not clear it.
	 */
	String engneType = "";
	/**
	 * Horsepower of each engine entry, each with a leading space. A missing value is stored as 0.
	 */
	String hrspowerValues = "";
	String torqueValues = "";
	/**
	 * Built with JsonText.joinArrays from every "Specifications" entry, and read by
	 * parseCurbWeight.
	 */
	String attributesRaw = "";
	String trimNames = "";
	/**
	 * Each engine's raw "rpm" text, joined with commas. parseEngineRpm puts it inside brackets.
	 */
	String rpmValues = "";
	String curbWgts = "";
	String hpValues = "";
	String trqValues = "";
	String pricesRaw = "";
	String priceValues = "";
	String categoriesAll = "";
	String modelsRaw = "";
	String mpgRaw = "";
	String yearsRaw = "";
	String yearValues = "";
	String stylesRaw = "";
	String bodyValues = "";
	String curbValues = "";
	String submodelRaw = "";
	String nichemodelValues = "";
	String marketsRaw = "";
	String makesRaw = "";
	String makeValues = "";
	String priceRetailPrivate = "";
  String modelValues = "";
	String cityMpgValues = "";

	
	// User interface
	private void setCardAdapter()
	{
		// Swaps a new adapter into cardRecycler, which onCreate must already have set.
		CarAdapter adapter = new CarAdapter( cards );
		cardRecycler.setAdapter( adapter );             		
	}	// End of setCardAdapter() ...  
	
	  
	
	void fetchVehicle( String vinValue )
	{
		// These accumulators are cleared so a new VIN does not add to the text from an earlier
		// search. Fields outside these two lines keep their values between searches.
		makesRaw = modelsRaw = priceValues = categoriesAll = yearsRaw = mpgRaw = stylesRaw = submodelRaw = "";
		equipmRaw = attributesRaw = rpmValues = hrspowerValues = torqueValues = curbWgts = hpValues = trqValues = "";
		String theUrl = AppState.apiUrl + "/api/vehicle/v2/vins/";
		// The VIN is joined into the path as typed, with no encoding.
		String apiCall = theUrl + vinValue + "?fmt=json&api_key=YOUR_API_KEY";
		 		
		// Use the request queue
		StringRequest listRequest =
				 new StringRequest( Request.Method.GET, 
				        apiCall,
	                    new SearchVinJsonResponseListener( SearchVinActivity.this ),
	                    new SearchVinErrorListener( SearchVinActivity.this ));
		
		// The listeners get this activity so they can start the parse chain when the answer
		// arrives.
		AppState.requestQueue( SearchVinActivity.this ).add( listRequest );
	} 
	
	
	
	// Get the equipment for the vehicle ID 
		void requestEquipment( String styleId )
		{
			String searchUrl = AppState.apiUrl + "/api/vehicle/v2/styles/";
			// styleId comes from parseStyles. If no style was parsed, the value is whatever
			// VehicleData.styleId held before.
			String apiCall = searchUrl + styleId + "/equipment?fmt=json&api_key=YOUR_API_KEY";

			StringRequest equipmRequest = new StringRequest( Request.Method.GET,
					apiCall,
					new SearchVinDetailResponseListener( SearchVinActivity.this ),
					new SearchVinDetailErrorListener( SearchVinActivity.this ));

			// Every call adds to the app's one request queue.
			AppState.requestQueue( SearchVinActivity.this ).add( equipmRequest );
		}

	// Requests the equipment of the current style.
	 void loadEquipment()
	{
		// Runs at the end of the first chain, so styleId is the last style that parseStyles saw.
		requestEquipment( VehicleData.styleId );		
	}
	
	
	
	 void parseEquipment()
	 {
	 	try
	 	{  
	 		String payload, equipment;

	 		// One post { "equipment": [ … ] } becomes {"posts": [{…}] }. An empty equipmPosts
	 		// gives an empty array, and equipmRaw stays unchanged.
	 		payload = "{\"posts\": [" + equipmPosts + "] }";

	 		JSONObject equipmObj = new JSONObject( payload );
	 		JSONArray postArray = equipmObj.optJSONArray("posts");

	 		for ( int j=0; j<postArray.length(); j++ )
	 		{
	 			JSONObject postObj = postArray.getJSONObject(j);

	 			equipment = postObj.optString("equipment");           
	 			equipmRaw += " " + equipment;
	 		}  // End for()
	 	}
	 	catch (JSONException | NullPointerException except )
	 	{
	 		// Malformed data is ignored.
	 	
	 	}
	 	// Runs even after a caught exception.
	 	parseEquipmentItems();
	 }  // End parseEquipment()...



	 void parseEquipmentItems()
	 {
	  String eqType = "";
	  String eqName = "";
	  String hp = "";
	  String tq = "";
	  String rpm = "";
	  String attributes = "";
	  
	 try
	 {  
	 	// For one post, equipmRaw is " [ {…}, … ]", so the payload holds one array. If equipmRaw
	 	// is empty, the JSONObject constructor throws, and the caught exception skips the loop.
	 	String payload = "{\"equipment\": " + equipmRaw + " }";
	   

	 	JSONObject equipmentObj = new JSONObject( payload );
	 	JSONArray equipmArray = equipmentObj.optJSONArray( "equipment" );

		 
	 		for ( int k=0; k<equipmArray.length(); k++ )
	 		{
	 			JSONObject equipmObj = equipmArray.getJSONObject( k );
	 		
	 			eqName = equipmObj.optString( "name" );
	 			
	 			eqType = equipmObj.optString( "equipmentType" );           
	 			// The check is a substring match, so any equipmentType that contains ENGINE counts
	 			// as an engine entry.
	 			if ( eqType.contains( "ENGINE" ))
	 			{
	 		    engneType += " " + eqType;
	 			
	 				// optInt gives 0 for a missing field. An entry with no horsepower therefore
	 				// adds " 0".
	 				hp = String.valueOf( equipmObj.optInt( "horsepower" ));
	 	    	tq = String.valueOf( equipmObj.optInt( "torque" ));
	 	    	hrspowerValues += " " + hp;
	 	     	torqueValues += " " + tq;	 				

	 	     	rpm = equipmObj.optString( "rpm" );
	 		  // The rpm text is collected for parseEngineRpm, which reads a horsepower and torque
	 		  // value from each rpm object.
	 		  rpmValues = JsonText.joinObjects( rpmValues, rpm );        
	 			}
	 			
	 			// An entry can match both the engine check and this one, and the two are tested
	 			// independently.
	 			if ( eqName.contains( "Specifications" ))
	 			{
	 		   attributes = equipmObj.optString( "attributes" );
	 		   attributesRaw = JsonText.joinArrays( attributesRaw, attributes );
	 			}
	 		
	 		}  // End for()
	 }
	 catch (JSONException | NullPointerException except )
	 {
	 	// Malformed data is ignored.
	 	
	 }
	 parseCurbWeight();
	}  // End parseEquipmentItems()... 
	 
	 
	 
	 /**
	  * Marks the end of the parse chain that starts in parseEquipment.
	  */
	 void refreshCards()
	 {
	 	// This is the only route in the second chain to buildCards.
	 	buildCards();
	 }
	 
	 
	 
	 void parseCurbWeight()
	 {
	 	String payload, attrName, curbWgt;
	  
	 	try
	 	{   
	 	  // If attributesRaw is empty, the payload throws. The attributes of every
	 	  // "Specifications" entry are merged into its one array.
	 	  payload = "{\"attributes\": " + attributesRaw + " }";
	   

	 		JSONObject attrObj = new JSONObject( payload );
	 		JSONArray attrArray = attrObj.optJSONArray( "attributes" );

	 		for ( int k=0; k<attrArray.length(); k++)
	    {
	    	JSONObject curbObj = attrArray.getJSONObject( k );
	    		
	    	attrName = curbObj.optString( "name" );
	    		
	    	// A substring test, so every attribute whose name contains "Curb" adds its value.
	    	if ( attrName.contains( "Curb" ))
	    	{
	    	  curbWgt = curbObj.optString( "value" );
	    	  curbWgts += " " + curbWgt;   
	    	}
	    }  // End for()	 		
	 }
	 catch (JSONException | NullPointerException except )
	 {
	 	// Malformed data is ignored.
	 	
	 }
	 // Called whether or not the attributes parsed.
	 parseEngineRpm();
	}  // End parseCurbWeight() ...  
	 
	 
	    
	  /** Called when the activity is first created. */
		@Override 
		protected void onCreate( Bundle savedInstanceState ) 
		{  
			super.onCreate( savedInstanceState );
			// Crash reporting is started before any other setup, so a failure later in onCreate is
			// still reported.
			Fabric.with( this, new Crashlytics());
			setContentView( R.layout.activity_search_vin );
			Toolbar toolbar = ( Toolbar ) findViewById( R.id.toolbar );   
			setSupportActionBar( toolbar );
			appContext = getApplicationContext();	

			  
			// The RecyclerView gets a layout manager and is then stored in an instance field,
			// which setCardAdapter needs later.
			cardRecycler = ( RecyclerView )findViewById( R.id.rv   );
			
			// Using a linear layout manager.
	        LinearLayoutManager layoutMgr = new LinearLayoutManager( this );
			cardRecycler.setLayoutManager( layoutMgr );
			cardRecycler.setHasFixedSize( false );
			
			

			vinInput = ( EditText ) findViewById( R.id.edVin );
			vinInput.setText( VehicleData.depositVinId );

			FloatingActionButton fab = (FloatingActionButton) findViewById( R.id.fab );

			// The click listener gets this activity so it can call its methods, such as
			// fetchVehicle.
			fab.setOnClickListener( new SearchVinClickListener( this ) );
		}  // End onCreate() ...

	 
	 
	 @Override  
	 public boolean onCreateOptionsMenu(Menu menu)
	 {
	 	// Inflate the menu; this adds items to the action bar if it is present.
	 	getMenuInflater().inflate( R.menu.menu_main, menu );
	   
	 	// Returning true makes the inflated menu appear.
	 	return true;
	 } 
	 
	 
	 
	 @Override
	 public boolean onOptionsItemSelected(MenuItem item)   
	 {
	 	// Handle item selection
	 	boolean handled = true;
	 	// Each known item id opens one screen. Any other id is passed to the superclass, and its
	 	// result becomes the return value.
	 	int id = item.getItemId(); 
	 	
	 	if ( id == R.id.action_photo_vin )
	 	{
	 	   Intent barcodeIntent = new Intent( getApplicationContext(), StarScanActivity.class );
	 	   startActivity( barcodeIntent ); // Launch the VIN Scanner
	 	}
	 	else if ( id == R.id.action_year_make )
	 	{
	 	  Intent searchIntent = new Intent( getApplicationContext(), PickYearActivity.class );
	 	  startActivity( searchIntent );
	 	}	 
	 	else if ( id == R.id.action_recall )	
	 	{	 
	 	  Intent recallIntent = new Intent( getApplicationContext(), RecallListActivity.class );
	 	  
	 	  startActivity( recallIntent );	 	  
	 	}  	 	
	 	else if ( id == R.id.action_maintenance )
	 	{
	 	  Intent maintIntent = new Intent( getApplicationContext(), MaintenanceActivity.class );
	 	  
	 	  startActivity( maintIntent );
	 	}
	 	else if ( id == R.id.action_service_bulletin )
	 	{
	 	  Intent SbIntent = new Intent( getApplicationContext(), ServiceBulletinActivity.class );
	 	  
     startActivity( SbIntent );
	 	}	 	
	 	else if ( id == R.id.action_data )	 
	 	{
	 	   // EngineInfoActivity gets its inputs from these engine fields, so they are copied from
	 	   // the current vehicle before it starts.
	 	   VehicleData.engineYear = VehicleData.year;
         VehicleData.engineMake = VehicleData.makeNiceName;
         VehicleData.engineModel = VehicleData.modelNiceName;
         VehicleData.engineTrim = VehicleData.trim;
	 	
     	    Intent engineIntent = new Intent( getApplicationContext(), EngineInfoActivity.class );
	 	    
          startActivity( engineIntent );	 	    
	 	}
	 	else
	 	{
	 	  handled = super.onOptionsItemSelected( item ); 
	 	}
	 	return handled;
	 }
	 
	 
	 
	  /** Called when the activity is restarted */   
		@Override       
		protected void onRestart()
		{
			super.onRestart(); 
		   // VehicleData.reset runs each time the activity is restarted, after super.onRestart.
		   VehicleData.reset();
		}
	 
	 
	 
			void parseEngineRpm()
			{
				String payload, hp, tq;
				
				try
				{
				// rpmValues is wrapped in brackets. For example, two joined objects
				// {"horsepower":6000,…},{…} become a two-element array, and an empty string gives
				// an empty array.
				payload = "{\"rpm\": [" + rpmValues + "] }";
			 
				JSONObject rpmObj = new JSONObject( payload );
				JSONArray rpmArray = rpmObj.optJSONArray( "rpm" );

				for ( int k=0; k<rpmArray.length(); k++)
				{
					JSONObject rpmItem = rpmArray.getJSONObject( k );

					// optInt gives 0 for a missing or non-numeric field, so that entry adds " 0".
					hp = String.valueOf( rpmItem.optInt( "horsepower" ));
					tq = String.valueOf( rpmItem.optInt( "torque" ));
			
					hpValues  += " " + hp;
					trqValues += " " + tq;
				} 
			}
			catch( JSONException | NullPointerException except )
			{
				// Report the parsing exception
				Answers.getInstance().logCustom(
				new CustomEvent("Engine Parse").putCustomAttribute( "Custom String", "Engine Add Card Exception JSON" ).putCustomAttribute( "Custom Number", 25 ));
				// The exception is logged to both Answers and Crashlytics, and then the chain goes
				// on.
				Crashlytics.getInstance().core.log( Log.INFO, "dev", "EngineActivity Add Card Exception" );

			}
			// refreshCards runs whether or not the rpm data parsed.
			refreshCards();
		}   // End parseEngineRpm ...  
			
			
			
  		void parseVehicleList() 
  		{
  	    String payload, vin, years;
  	    String mpg, make, model;
  	    
  	        
  	    try
  	    {
  		// One VIN answer such as {"make":{…},"years":[…]} becomes {"posts": [{…}] }. The later
  		// steps read the joined field text that this loop builds.
  		payload = "{\"posts\": [" + postsData + "] }";

  		JSONObject allModelsObj = new JSONObject( payload );
  		JSONArray vehiclesArray = allModelsObj.optJSONArray( "posts" );

  		for ( int j=0; j<vehiclesArray.length(); j++)
  		{
  			JSONObject modelObj = vehiclesArray.getJSONObject( j );
  			
  			vin = modelObj.optString( "model" );
  			make = VehicleData.makeJson = modelObj.optString( "make" );
  	    // A make object appended with a leading space: for one post this gives " {…}", and
  	    // parseMakes wraps it in brackets to get a one-element array.
  	    makesRaw += " " + make;          
  			
  			model = modelObj.optString("model");
  			modelsRaw += " " + model;
  			
  			VehicleData.drivenWheels = modelObj.optString( "drivenWheels" );
  			VehicleData.numOfDoors = modelObj.optString( "numOfDoors" );
  			
  			priceRetailPrivate = modelObj.optString( "price" );
  			// Unlike the other fields, price is appended with no separator. parsePrices puts the
  			// text in brackets, so one price object gives a one-element array.
  			priceValues += priceRetailPrivate;
  			
  			categoriesRaw = modelObj.optString( "categories" );
  			categoriesAll += " " + categoriesRaw;
  			
  			// VehicleData.vin gets the "vin" field. The local variable is then overwritten with
  			// squishVin, and that value is not stored anywhere.
  			vin = VehicleData.vin = modelObj.optString( "vin" );
  			vin = modelObj.optString( "squishVin" );
      
  			years = modelObj.optString( "years" );
  			// yearsRaw receives the text of the "years" value. parseYears places it after one key,
  			// so it has to be a single JSON value.
  			yearsRaw += " " + years;
  			
  			mpg = modelObj.optString( "MPG" );
  			mpgRaw += " " + mpg;
  			
  		} // end for()
  	    }
  		catch(JSONException | NullPointerException except )
  		{
  			// Malformed data is ignored.
  		}
   	        
  		
  		// Called after success or a caught exception.
  		parseYears();       
}  // End of parseVehicleList ...       
			
			
			
   void parseYears () 
	 	{ 	 
	 	  String payload;
	 		
	 	  String years = "";
	 	  String styles = "";
	 	  
	 	  try
	 	  {
	 		payload = "{\"years\": " + yearsRaw + " }";

	 		JSONObject yearsObj = new JSONObject( payload );
	 		JSONArray yearsArray = yearsObj.optJSONArray( "years" );

	 		for ( int m=0; m<yearsArray.length(); m++)
	 		{
	 			JSONObject yearObj = yearsArray.getJSONObject( m );
	 			
	 			// Every iteration overwrites these three ids, so the last year in the array wins.
	 			// A missing id becomes "0".
	 			VehicleData.yearId = VehicleData.modelYearId = AppState.modelYearId = String.valueOf( yearObj.optLong( "id" ));
	 	   //Sets a global variable to the last year id value

	 			years = VehicleData.year = yearObj.optString( "year" );	
	 	    styles = VehicleData.stylesJson = yearObj.optString( "styles" );
	 	    yearValues += " " + years;
	 	    // The styles array text of each year is added to stylesRaw with a leading space.
	 	    // parseStyles expects the result to be one JSON value.
	 	    stylesRaw += " " + styles;
	 			
	 		}  // End for ()
	 	  }
	 	  catch (JSONException | NullPointerException except )
	 	  {
	 		// Malformed data is ignored.
	 		
	 	  }
	 	  parseStyles();
	 	}  // End of parseYears() ...          
	

	 
			 void parseStyles () 
			 	{ 	 
			 		
			 	  String payload;
			 		
			 	  String sub = "";
			 	  String styleArray = "";
			 	  
			 	  try
			 	  {
			 		payload = "{\"styles\": " +  stylesRaw + " }";

			 		JSONObject stylesObj = new JSONObject( payload );
			 		JSONArray yearsArray = stylesObj.optJSONArray( "styles" );

			 		for ( int m=0; m<yearsArray.length(); m++)
			 		{
			 			JSONObject yearObj = yearsArray.getJSONObject( m );
			 			
			 			// The last style in the array sets styleId, and loadEquipment later uses
			 			// it for the equipment request.
			 			VehicleData.styleId = String.valueOf( yearObj.optLong( "id" ));
			 	        //Sets a global variable to the last style id value
			 			
			 			styleArray = VehicleData.styleName = yearObj.optString( "name" );	
			 			
			 		  sub = VehicleData.submodelName  = yearObj.optString( "submodel" );

			 		  VehicleData.trim   = yearObj.optString( "trim" );			 			

			 		  submodelRaw = JsonText.joinObjects( submodelRaw, sub );       	
			 			 			
			 		}  // End for ()
			 		// This call sits inside the try, so an exception here skips parseSubmodels and
			 		// every later step, including the equipment request.
			 		parseSubmodels();
			 	  }
			 	  catch (JSONException | NullPointerException except )
			 	  {
			 		// Malformed data stops the parsing here.
			 		
			 	  }
			 	} // End of parseStyles()...			
			     
			 
			 
			 void parseSubmodels () 
			 {	 		
			 	String payload;
			 	  
			 	 
			 	try
			 	{
			 		// submodelRaw comes from JsonText.joinObjects and is wrapped in brackets to
			 		// form the array.
			 		payload = "{\"submodel\": [ " + submodelRaw + "] }";
			 		
			 		JSONObject submodelObj = new JSONObject( payload );
			 		JSONArray submodelArray = submodelObj.optJSONArray( "submodel" );

			 		
    		
			 		for ( int m=0; m<submodelArray.length(); m++)
			 		{
			 			JSONObject submodelsObj = submodelArray.getJSONObject( m );
			 			
    				// The submodel's modelName overwrites the submodelName that parseStyles set
    				// from the "submodel" field.
    				AppState.submodel = VehicleData.submodelName = submodelsObj.optString( "modelName" );         
    				VehicleData.submodelNiceName = submodelsObj.optString( "niceName"  );
    				VehicleData.body = submodelsObj.optString( "body"      );
    				
    				nichemodelValues += " " + VehicleData.submodelNiceName;           			  
			 		} // End big for
			 	  
			 		
			 	}
    		catch (JSONException | NullPointerException except )
    		{
    			// Malformed data is ignored.
    		   		
    		}
    		 				 		
			 	 parseCategories();
    	} // End of parseSubmodels()... 
			 
			 
			 
			 void parseCategories () 
			 	{ 	 
			 		String payload;
			 		
			 	  String market = "";
			 		
			 	  try
			 	  {
			 		// categoriesAll holds one " {…}" per post. With one post, the brackets give a
			 		// one-element array whose fields are copied into VehicleData.
			 		payload = "{\"categories\": [" + categoriesAll + "] }";  

			 		JSONObject categoriesObj = new JSONObject( payload );
			 		JSONArray catArray = categoriesObj.optJSONArray( "categories" );

			 		for ( int m=0; m<catArray.length(); m++)
			 		{
			 			JSONObject catObj = catArray.getJSONObject( m );
			 			
			 			market = VehicleData.market = catObj.optString("market");
			 			VehicleData.epaClass = catObj.optString("EPAClass");
			 			VehicleData.vehicleSize = catObj.optString("vehicleSize");
			 			VehicleData.primaryBodyType = catObj.optString("primaryBodyType");
			 			VehicleData.vehicleStyle = catObj.optString("vehicleStyle");
			 			VehicleData.vehicleType = catObj.optString("vehicleType");
			 			marketsRaw += " " + market;
			 		
			 		} // end for()
			 	  }
			 		catch (JSONException | NullPointerException except )
			 	  {
			 		// Malformed data is ignored.
			 		
			 	  }			 	
			 	  parseMakes();
			 	} //End of parseCategories() ...
			 
			
			 
			 void parseMakes () 
			 	{ 	 
			 	  
			 		String payload;
			  		
			 	  String makeId = "";
			 		String manufacturer = "";
			 		String mk = "";
			 		
			 	  try
			 	  {

			 		// makesRaw holds " {…}" for each post. A single post gives the array [ {…}],
			 		// and its id, name and niceName fill VehicleData.
			 		payload = "{\"make\": [" + makesRaw + "] }";
			 		
			 		JSONObject makesObj = new JSONObject( payload );
			 		JSONArray makesArray = makesObj.optJSONArray( "make" );

			 		for ( int k=0; k<makesArray.length(); k++ )
			 		{
			 			JSONObject makeObj = makesArray.getJSONObject(k);
			 			
			 			makeId = VehicleData.makeId = makeObj.optString("id");
			 			manufacturer = VehicleData.makeName = makeObj.optString("name");
			 			mk = VehicleData.makeNiceName = makeObj.optString("niceName");
			 			makeValues += " " + manufacturer;
			  
			 		
			 		}  // End for()
			 	  }
			 	  catch (JSONException | NullPointerException except )
			 	  {
			 		// Malformed data is ignored.
			 		
			 	  }			 	
			 	  parsePrices();
			 	} // End parseMakes()... 
			 
			 
			 
			 void parsePrices ()
			 	{ 	 
			 	  
			 		String payload;
			 		
			 	  String retail = "";
			 		String priv = "";
			 		String trade = "";
			 		
			 		try
			 	     {
			 		// priceValues is wrapped in brackets. An empty string gives an empty array, so
			 		// the loop does nothing and the VehicleData prices are left as they were.
			 		payload = "{\"price\": [" + priceValues + "] }";

			 		JSONObject priceObj = new JSONObject( payload );
			 		JSONArray priceArray = priceObj.optJSONArray( "price" );

			 		for ( int k=0; k<priceArray.length(); k++)
			 		{
			 			JSONObject rptObj = priceArray.getJSONObject(k);
			 		
			 			// optInt turns a missing price into 0, so that price shows as "0".
			 			retail = VehicleData.usedTmvRetail = String.valueOf( rptObj.optInt( "usedTmvRetail" ));
			 			
			 			priv = VehicleData.usedPrivateParty = String.valueOf( rptObj.optInt( "usedPrivateParty" ));

			 			trade = VehicleData.usedTradeIn = String.valueOf( rptObj.optInt( "usedTradeIn" ));
			 			pricesRaw += " " + retail + " " + priv + " " + trade;
			 		
			 		}  // end for()
			     }
			 		catch( JSONException except )
			 		{
			 		 // Malformed data is ignored.
			 		}
			 		parseModels();
			 	} // parsePrices end ... 
			 
			 
			 
			 void parseModels () 
			 	{ 	 
			 		
			 		String payload;
			  
			 		String modlId = "";
			 		String vehcModl = "";
			 		String nicName = "";
			 		
			    try
			 	  {
			 		// modelsRaw holds one " {…}" model object per post, and the brackets make it
			 		// an array.
			 		payload = "{\"model\": [" + modelsRaw + "] }";

			 		JSONObject modelsObj = new JSONObject( payload );
			 		JSONArray modelsArray = modelsObj.optJSONArray( "model" );

			 		for ( int k=0; k<modelsArray.length(); k++ )
			 		{
			 			JSONObject modelObj = modelsArray.getJSONObject(k);
			 			
			 			modlId = VehicleData.modelId = modelObj.optString("id");
			 			vehcModl = VehicleData.modelName = modelObj.optString("name");
			 			nicName = VehicleData.modelNiceName = modelObj.optString("niceName");
			 			modelValues += " " + vehcModl;       
			 		
			 		}  // End for()
			 	  }
			    catch (JSONException | NullPointerException except )
		    	{
		    		// Malformed data is ignored.
		    		
		    	}			 	
			 	  parseMpg();
			 	} // End parseModels()	 
			 
			 
			 
			// MPG Response data
				void parseMpg()
				{ 							
				 String payload;		             
				 String city, highway;
				 	
				 try
				 {
				  // For one post, mpgRaw is " {…}" and becomes one MPG object. The last object
				  // sets mpgHighway and mpgCity.
				  payload = "{\"MPG\": [" + mpgRaw + "] }";
				 
				  JSONObject mpgObj = new JSONObject( payload );
				  JSONArray mpgArray = mpgObj.optJSONArray( "MPG" );
				 
				 
				  for ( int k=0; k<mpgArray.length(); k++ )
				  {
				    JSONObject mileObj = mpgArray.getJSONObject( k );
			
				    highway = VehicleData.mpgHighway = mileObj.optString( "highway" );
				    city = VehicleData.mpgCity = mileObj.optString("city");				
				    cityMpgValues += " " + city;    
			     }
			     }
		    	 catch (JSONException | NullPointerException except )
				 {
					// Malformed data is ignored.
					
				 }				
				 // The second request is queued whether or not the MPG data parsed.
				 loadEquipment();			 
			}	// End parseMpg() ...
			
 	
			
			// Now that we have all the data stored in globals add a CarItem object for each one in the cards list.
			void buildCards()
			{
			 
		  cards = new ArrayList();			 
					               		  
		  // The cards follow a fixed order of 13 entries, and each one reads values set by the
		  // chain.
		  cards.add( new CarItem(VehicleData.year, VehicleData.makeName + " " + VehicleData.modelName, R.mipmap.ic_launcher ) );
			// The horsepower card shows hrspowerValues followed by hpValues. For one engine with
			// horsepower 300 and an rpm object whose horsepower is 6000, the text is " 300" and "
			// horsepower @  6000 rpm".
			cards.add( new CarItem(hrspowerValues, " horsepower @ " + hpValues + " rpm", R.mipmap.ic_launcher ) );
			cards.add( new CarItem(torqueValues, " lb-ft torque @ " + trqValues + " rpm", R.mipmap.ic_launcher ) );
			cards.add( new CarItem(VehicleData.drivenWheels, "", R.mipmap.ic_launcher ) );
			cards.add( new CarItem(VehicleData.numOfDoors, "doors", R.mipmap.ic_launcher ) );
			cards.add( new CarItem(VehicleData.epaClass, VehicleData.market, R.mipmap.ic_launcher ) );
			cards.add( new CarItem(VehicleData.primaryBodyType, VehicleData.vehicleSize, R.mipmap.ic_launcher ) );
			cards.add( new CarItem(VehicleData.vehicleType, VehicleData.vehicleStyle, R.mipmap.ic_launcher ) );
			cards.add( new CarItem(VehicleData.styleName, "", R.mipmap.ic_launcher ) );
			cards.add( new CarItem(VehicleData.submodelName, VehicleData.body, R.mipmap.ic_launcher ) );
			cards.add( new CarItem(VehicleData.trim, "Trim", R.mipmap.ic_launcher ) );
			cards.add( new CarItem(VehicleData.mpgCity, "City", R.mipmap.ic_launcher ) );
			cards.add( new CarItem(VehicleData.mpgHighway, "Highway", R.mipmap.ic_launcher ) );
			
			
			// Set before the adapter is attached.
			AppState.searchVinDone = true;  // Global state flag
			setCardAdapter();
			
		}	// End buildCards() ...  
		 
	 
}  // End of class SearchVinActivity ...
