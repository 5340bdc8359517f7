/*
 * Options must be a cc.a_2.a_3 whose field a becomes the client's Bundle; any other type throws
 * ClassCastException, and null throws NullPointerException.
 */
package drive.client;

import android.content.Context;
import android.os.Looper;

/** Builds the client with the bundle carried by the options.
 */
public final class OptionsClientFactory extends Tb.a_2.a_3 {
    @Override
    public final Tb.a_2.f_2 a(Context context, Looper looper, Vb.c_2 clientSettings, Object options, Tb.e_2.b_2 connectionCallbacks, Tb.e_2.c_2 connectionFailedListener) {
        cc.a_2.a_3 driveOptions = (cc.a_2.a_3) options;
        return new lc.d_2(context, looper, clientSettings, connectionCallbacks, connectionFailedListener, driveOptions.a);
    }
}
