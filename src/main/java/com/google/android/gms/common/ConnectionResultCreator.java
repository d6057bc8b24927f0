/*
 * Turns a ConnectionResult into a SafeParcel object in a Parcel and rebuilds one from it.
 * writeToParcel wraps four numbered fields in an object header. readConnectionResult uses that
 * header to find where the object ends and reads field headers until it reaches that position.
 * createFromParcel and newArray are the Parcelable.Creator entry points and hand off to the typed
 * methods.
 */
package com.google.android.gms.common;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable creator for ConnectionResult. The field ids written in writeToParcel(ConnectionResult,
 * Parcel, int) must match the cases read in readConnectionResult(Parcel).
 */
public class ConnectionResultCreator implements Parcelable.Creator {
    static void writeToParcel(ConnectionResult connectionResult, Parcel parcel, int flags) {
        // start is what finishObjectHeader needs to record the object's size, so every field write
        // must sit between these two calls.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, connectionResult.zza);
        SafeParcelWriter.writeInt(parcel, 2, connectionResult.getErrorCode());
        // With writeNull false, a null resolution is left out of the parcel, and the reader then
        // keeps intent at its null default.
        SafeParcelWriter.writeParcelable(parcel, 3, connectionResult.getResolution(), flags, false);
        SafeParcelWriter.writeString(parcel, 4, connectionResult.getErrorMessage(), false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public ConnectionResult readConnectionResult(Parcel parcel) {
        String message = null;
        // end is the absolute position where this object's payload stops, taken from the size
        // stored in its header.
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        int errorCode = 0;
        PendingIntent intent = null;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    errorCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    intent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 4:
                    message = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Ids other than 1 to 4 are skipped by their stored size, so a parcel carrying
                    // extra fields still reads.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Stopping past end means a field overran the object, so a ParseException is thrown
        // instead of returning a result.
        if (parcel.dataPosition() != end) {
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
        }
        return new ConnectionResult(version, errorCode, intent, message);
    }

    public ConnectionResult[] newConnectionResultArray(int size) {
        return new ConnectionResult[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readConnectionResult(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newConnectionResultArray(size);
    }
}
