/*
 * Builds a header set that holds deviceId under DEVICE_ID_KEY and merges it into the applier's own
 * headers. The applier then makes a credential from its own fields while its saved context is
 * swapped out and restored, and finally receives that credential.
 */
package e.e.e.transport;

import h.a.c_2;
import h.a.g1.b2;
import h.a.g1.u;
import h.a.n0;
import h.a.r;

import java.util.concurrent.Executor;

public class DeviceIdCredentials extends c_2 {

    public final String deviceId;

    /**
     * Header key named deviceId, built with the n0.c marshaller.
     */
    public static final n0.g_2<String> DEVICE_ID_KEY = n0.g_2.a("deviceId", n0.c);

    public DeviceIdCredentials(String deviceId) {
        this.deviceId = deviceId;
    }


    @Override
    public void a(b_2 info, Executor executor, a_2 metadataApplier) {
        n0 headers = new n0();
        headers.a(DEVICE_ID_KEY, deviceId);

        b2 applier = (b2) metadataApplier;
        // Each applier accepts one completion, so a second call on the same applier fails this
        // check before any header is merged.
        e.d.a.b.d.m.u.a_2.c(!applier.h_4, "apply() or fail() already called");
        e.d.a.b.d.m.u.a_2.a(headers, "headers");
        applier.c.a(headers);
        // The context saved here is restored in finally, so it comes back even if building the
        // credential throws.
        r origCtx = applier.e_4.s();

        u credential;
        try {
            credential = applier.a.a(applier.b, applier.c, applier.d);
        } finally {
            applier.e_4.a(origCtx);
        }

        applier.a(credential);
    }
}
