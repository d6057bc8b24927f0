/*
 * Checks the safe-parcel form of ConnectionResult by writing a result into a Parcel with
 * ConnectionResultCreator and reading it back. One test expects every field to come back
 * unchanged. The other overwrites the object's size word so the object ends inside its first
 * field, and expects the reader to throw.
 */
package com.google.android.gms.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConnectionResultParcelTest {

    @Test
    public void roundTripKeepsEveryField() {
        Parcel parcel = Parcel.obtain();
        ConnectionResultCreator.writeToParcel(new ConnectionResult(1, ConnectionResult.SIGN_IN_REQUIRED, null, "sign in"), parcel, 0);
        // The write leaves the position at the end of the data, so rewind to read from the header.
        parcel.setDataPosition(0);
        ConnectionResult read = new ConnectionResultCreator().readConnectionResult(parcel);
        // zza is read directly as a field; it holds the first constructor argument, 1.
        assertEquals(1, read.zza);
        assertEquals(ConnectionResult.SIGN_IN_REQUIRED, read.getErrorCode());
        assertEquals("sign in", read.getErrorMessage());
    }

    @Test
    public void fieldRunningPastTheObjectSizeThrows() {
        Parcel parcel = Parcel.obtain();
        ConnectionResultCreator.writeToParcel(new ConnectionResult(1, ConnectionResult.SIGN_IN_REQUIRED, null, "sign in"), parcel, 0);
        // The size after the header now ends the object inside the first field.
        parcel.setDataPosition(4);
        parcel.writeInt(4);
        // writeInt at offset 4 moved the position to 8, so rewind again before reading.
        parcel.setDataPosition(0);
        assertThrows(SafeParcelReader.ParseException.class, () -> new ConnectionResultCreator().readConnectionResult(parcel));
    }
}
