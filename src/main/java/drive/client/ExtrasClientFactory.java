package drive.client;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

/**
 * Builds the client with an empty {@link Bundle}; passing any options is not supported.
 */
public final class ExtrasClientFactory extends Tb.a_2.a_3 {

    @Override
    public final Tb.a_2.f_2 a(Context context, Looper looper, Vb.c_2 clientSettings, Object options, Tb.e_2.b_2 connectedListener, Tb.e_2.c_2 connectionFailedListener)
    {
        // Only null options are accepted; any non-null value, of any type, ends in
        // NoSuchMethodError instead of a client.
        if (options != null)
        {
            throw new NoSuchMethodError();
        }
        else
        {
            return new lc.d_2(context, looper, clientSettings, connectedListener, connectionFailedListener, new Bundle());
        }
    }
}
