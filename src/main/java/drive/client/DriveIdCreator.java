/*
 * Builds a Play services DriveId from a Parcel by reading header ints until the parcel position
 * reaches the bound that za.d_2.b returns. The low 16 bits of each header select a field: ids 2 to
 * 5 fill resourceId, sqlId, resourceType and version, and any other id goes to za.d_2.m.
 */
package drive.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.DriveId;

public final class DriveIdCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int j = za.d_2.b(parcel);
        String resourceId = null;
        long sqlId = 0;
        long resourceType = 0;
        // A parcel without field 5 gives version -1; any other field that is absent keeps its
        // default of null or 0.
        int version = -1;
        while (parcel.dataPosition() < j) {
            int k = parcel.readInt();
            switch (65535 & k)
            {
                case 2:
                    resourceId = za.d_2.c(parcel, k);
                    break;

                case 3:
                    sqlId = za.d_2.k(parcel, k);
                    break;

                case 4:
                    resourceType = za.d_2.k(parcel, k);
                    break;

                case 5:
                    version = za.d_2.j(parcel, k);
                    break;

                default:
                    za.d_2.m(parcel, k);
                    break;
            }
        }
        za.d_2.f(parcel, j);
        return new DriveId(resourceId, sqlId, resourceType, version);
    }

    @Override
public final Object[] newArray(int i)
{
    return new DriveId[i];
}
}
