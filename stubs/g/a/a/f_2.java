// Stand-in for the OpenVPN library's VPN profile: the options of a parsed client config.
package g.a.a;

import java.io.Serializable;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class f_2 implements Serializable {
    public final String uuid = UUID.randomUUID().toString();
    /** The config's options: name to the rest of its line (a block's name to its content). */
    public final Map<String, String> options = new LinkedHashMap<>();
    /** Packages of the per-app rule; with a0 true they are kept out of the tunnel. */
    public HashSet<String> Z = new HashSet<>();
    public boolean a0;
    /** Token hash (user name and password). */
    public String A;
    public String z;
    /** Device model. */
    public String c;
}
