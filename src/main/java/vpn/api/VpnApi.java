/*
 * Declares the client's three remote calls: fetching the server list from vpn-servers, sending an
 * ActiveRequest to set-active with JSON headers, and fetching a config from a URL given per call.
 */
package vpn.api;

import h.d.f_2;

import k.l0;

import n.d_2;
import n.f0;
import n.n0.a_2;
import n.n0.e_2;
import n.n0.i_2;
import n.n0.l_2;
import n.n0.u;

import vpn.api.model.ActiveRequest;
import vpn.api.model.ServerInfo;

public interface VpnApi {

    /*
     Load VPN servers from cloud
     */
    @e_2("vpn-servers")
    f_2<ServerInfo> getServers();

    @i_2({"Content-Type: application/json",
            "Accept: application/json"})
    @l_2("set-active")
    d_2<l0> setActive(@a_2 ActiveRequest activeRequest);

    @e_2
    f_2<f0<l0>> downloadConfig(@u String url);
   
}
