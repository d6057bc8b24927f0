/*
 * Tests the barcode screen from a photo to its outcome. On start, StarScanActivity asks the camera
 * for a photo, and takePhoto hands it a bitmap through the activity result. A Code 39 image of a
 * VIN should land in VehicleData.depositVinId and open SearchVinActivity. A blank image should
 * leave the VIN empty, start nothing and show a toast. Both tests read the shared static
 * depositVinId, so it is reset before each one.
 */
package net.fennovio.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code39Writer;

import java.util.Collections;

import net.fennovio.ridevin.SearchVinActivity;
import net.fennovio.ridevin.VehicleData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StarScanActivityTest {

    static final String VIN = "1HGCM82633A004352";

    @Before
    public void resetVin() {
        // depositVinId is static and outlives each test, so a VIN decoded earlier would otherwise
        // make the blank-photo check pass or fail by order.
        VehicleData.depositVinId = "";
    }

    /** Starts StarScanActivity, checks it asked the camera for a photo and hands it this one. */
    private ShadowActivity takePhoto(Bitmap photo) {
        Activity activity = Robolectric.buildActivity(StarScanActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Robolectric keeps started-for-result and plain started intents in separate queues.
        // Popping the camera intent from both means later getNextStartedActivity calls see only
        // what the screen starts after the photo, or null.
        assertEquals(camera, shadow.getNextStartedActivity()); // off the plain started list too
        // The photo goes back as the "data" extra, the key where the camera's capture action
        // returns its thumbnail bitmap.
        shadow.receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // Runs any work the result handler posted to the main looper before the tests assert.
        shadowOf(Looper.getMainLooper()).idle();
        return shadow;
    }

    @Test
    public void code39PhotoPrefillsVinSearch() throws Exception {
        // Encodes the VIN as Code 39 at a requested 400×100 with a 20-module quiet zone; the
        // matrix may be wider than asked, so the real size is read back below.
        BitMatrix matrix = new Code39Writer().encode(VIN, BarcodeFormat.CODE_39, 400, 100,
                Collections.singletonMap(EncodeHintType.MARGIN, 20));
        int width = matrix.getWidth(), height = matrix.getHeight();
        int[] pixels = new int[width * height];
        // Copies the matrix into ARGB pixels row by row at index y*width+x; for example, with a
        // width of 400, x=3 and y=2 land at 803.
        for (int y = 0; y < height; y++)
            for (int x = 0; x < width; x++)
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.setPixels(pixels, 0, width, 0, 0, width, height);

        ShadowActivity shadow = takePhoto(photo);

        assertEquals(VIN, VehicleData.depositVinId);
        assertEquals(SearchVinActivity.class.getName(),
                shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void blankPhotoGivesToastAndNoVin() {
        // An all-white bitmap has no bars, so decoding finds nothing.
        Bitmap photo = Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);

        ShadowActivity shadow = takePhoto(photo);

        assertEquals("", VehicleData.depositVinId);
        assertNull(shadow.getNextStartedActivity());
        assertEquals("No barcode found", ShadowToast.getTextOfLatestToast());
    }
}
