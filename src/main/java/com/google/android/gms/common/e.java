/*
 * Serializes ConnectionResult to and from a Parcel under Android's Parcelable.Creator contract.
 * a(ConnectionResult, Parcel, int) writes fields numbered 1 to 4, and a(Parcel) reads them back by
 * number inside a size-bounded block, so both methods must keep the same numbering.
 * createFromParcel and newArray forward to the two a overloads.
 */
package com.google.android.gms.common;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public class e implements Parcelable.Creator
{
    static void a(ConnectionResult connection, Parcel parcel, int flags)
    {
        // The i from this opening call is handed to the closing call below, so the four field
        // writes sit between the two calls.
        int i = com.google.android.gms.common.internal.safeparcel.c.a(parcel);
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 1, connection.b);
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 2, connection.c());
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 3, connection.d(), flags, false);
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 4, connection.e(), false);
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, i);
    }

    public ConnectionResult a(Parcel parcel)
    {
        // Fields missing from the parcel keep these defaults: 0 for ids 1 and 2, and null for ids
        // 3 and 4.
        int i = 0;
        // j marks where the block ends, and the loop stops once dataPosition reaches or passes it.
        int j = com.google.android.gms.common.internal.safeparcel.a_2.b(parcel);
        String s = null;
        PendingIntent pendingintent = null;
        int k = 0;
        do
        {
            int size = parcel.dataPosition();
            if(size >= j)
                break;
            size = com.google.android.gms.common.internal.safeparcel.a_2.a(parcel);
            switch(com.google.android.gms.common.internal.safeparcel.a_2.a(size))
            {
            case 1: // '\001'
                k = com.google.android.gms.common.internal.safeparcel.a_2.d(parcel, size);
                break;

            case 2: // '\002'
                i = com.google.android.gms.common.internal.safeparcel.a_2.d(parcel, size);
                break;

            case 3: // '\003'
                pendingintent = com.google.android.gms.common.internal.safeparcel.a_2.a(parcel, size, PendingIntent.CREATOR);
                break;

            case 4: // '\004'
                s = com.google.android.gms.common.internal.safeparcel.a_2.f(parcel, size);
                break;

            // Any id other than 1 to 4 lands here, and its value is stored in no local.
            default:
                com.google.android.gms.common.internal.safeparcel.a_2.b(parcel, size);
                break;
            }
        } while(true);
        // A last field that runs past j leaves dataPosition beyond it, and that case throws
        // instead of returning.
        if(parcel.dataPosition() != j)
            throw new com.google.android.gms.common.internal.safeparcel.b_2("Overread allowed size end=" + j, parcel);
        else
            return new ConnectionResult(k, i, pendingintent, s);
    }

    public ConnectionResult[] a(int size)
    {
        return new ConnectionResult[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return a(parcel);
    }

    @Override
    public Object[] newArray(int size)
    {
        return a(size);
    }
}
