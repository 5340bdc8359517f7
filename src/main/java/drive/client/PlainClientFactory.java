/*
 * Any options value, null included, is accepted, because the client is built only from the
 * context, looper, settings and listeners plus a new Bundle.
 */
package drive.client;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

/** Builds the client with an empty {@link Bundle}.
 */
public final class PlainClientFactory extends Tb.a_2.a_3 {

    @Override
   public final Tb.a_2.f_2 a(Context context, Looper looper, Vb.c_2 clientSettings, Object options, Tb.e_2.b_2 connectionCallbacks, Tb.e_2.c_2 connectionFailedListener)
    {
        return new lc.d_2(context, looper, clientSettings, connectionCallbacks, connectionFailedListener, new Bundle());
    }
}
