package net.fennovio.barcode;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

import net.fennovio.ridevin.SearchVinActivity;
import net.fennovio.ridevin.VehicleData;

/**
 * Photo VIN: asks the camera app for a photo, reads the Code 39 VIN barcode in its thumbnail,
 * stores the VIN in VehicleData.depositVinId and opens SearchVinActivity, which fills it in.
 */
public class StarScanActivity extends AppCompatActivity {

	static final int REQUEST_PHOTO = 1;

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		if ( savedInstanceState != null ) return; // The camera request is already out.
		try
		{
			startActivityForResult( new Intent( MediaStore.ACTION_IMAGE_CAPTURE ), REQUEST_PHOTO );
		}
		catch ( ActivityNotFoundException except )
		{
			Toast.makeText( this, "No camera app found", Toast.LENGTH_SHORT ).show();
			finish();
		}
	}  // End onCreate() ...

	@Override
	protected void onActivityResult( int requestCode, int resultCode, Intent data )
	{
		super.onActivityResult( requestCode, resultCode, data );
		if ( requestCode != REQUEST_PHOTO ) return;
		Bitmap photo = ( resultCode == RESULT_OK && data != null && data.getExtras() != null )
				? ( Bitmap ) data.getExtras().get( "data" ) : null;
		String vin = ( photo == null ) ? null : decode( photo );
		if ( vin == null )
		{
			Toast.makeText( this, "No barcode found", Toast.LENGTH_SHORT ).show();
		}
		else
		{
			VehicleData.depositVinId = vin;
			startActivity( new Intent( getApplicationContext(), SearchVinActivity.class ));
		}
		finish();
	}  // End onActivityResult() ...

	/** Returns the text of the Code 39 barcode in the photo, or null when none is found. */
	static String decode( Bitmap photo )
	{
		int width = photo.getWidth(), height = photo.getHeight();
		int[] pixels = new int[ width * height ];
		photo.getPixels( pixels, 0, width, 0, 0, width, height );
		Map<DecodeHintType, Object> hints = new EnumMap<>( DecodeHintType.class );
		hints.put( DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList( BarcodeFormat.CODE_39 ));
		hints.put( DecodeHintType.TRY_HARDER, Boolean.TRUE );
		try
		{
			BinaryBitmap image = new BinaryBitmap( new HybridBinarizer( new RGBLuminanceSource( width, height, pixels )));
			return new MultiFormatReader().decode( image, hints ).getText();
		}
		catch ( ReaderException except ) // NotFoundException, ChecksumException, FormatException
		{
			return null;
		}
	}  // End decode() ...
}  // End of class StarScanActivity ...
