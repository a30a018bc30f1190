/*
 * Builds and holds one HTTP API client for the VPN backend and hands out VpnApi implementations
 * from it. The constructor takes the base URL from the system property vpn.api.url, falling back
 * to a fixed default. It rejects a URL whose path does not end in a slash, then assembles
 * converter and call-adapter lists that include a Gson-based converter. getInstance builds the
 * client on first use and returns the same object afterwards.
 */
package vpn.api;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import k.b0;
import k.i_2;
import k.x;

import n.c0;
import n.c_2;
import n.g0;
import n.l0.a.g_2;
import n.y;

public class ApiClient {
    public static ApiClient sApiClient;
    
    public g0 retrofit;
    
    public ApiClient() {
        c0 platform = c0.b;
        List converterFactories = new ArrayList<>();
        List callAdapterFactories = new ArrayList<>();
        Objects.requireNonNull("https://api.vpn.example/prod/", "baseUrl == null");
        // The property is read on each construction; through getInstance that happens only once,
        // so later changes to it have no effect.
        x baseUrl = x.d(System.getProperty("vpn.api.url", "https://api.vpn.example/prod/"));
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        List<String> pathSegments = baseUrl.f;
        // If the last element of baseUrl.f is not empty, IllegalArgumentException is thrown with
        // the message that the URL must end in a slash.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        b0.b_2 clientBuilder = new b0.b_2();
        i_2.a_2 callFactory = Objects.requireNonNull(Objects.requireNonNull(new b0(clientBuilder), "client == null"),
                "factory == null");
        Gson gson = new Gson();
        converterFactories.add(Objects.requireNonNull(new n.m0.a.a_2(gson), "factory == null"));
        callAdapterFactories.add(Objects.requireNonNull(new g_2(null, false), "factory == null"));
        if (baseUrl == null) {
            throw new IllegalStateException("Base URL required.");
        }
        i_2.a_2 factory = callFactory == null ? new b0() : callFactory;
        Executor executor = platform.a();
        List adapterFactories = new ArrayList<>(callAdapterFactories);
        // The caller's call adapters come before those returned by platform.a(executor).
        adapterFactories.addAll(platform.a(executor));
        // The capacity counts the caller's converters, the c_2 added first, and one more when
        // platform.a is true: with one Gson factory that gives 3, or 2 when platform.a is false.
        List allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + (platform.a ? 1 : 0));
        // Final order: c_2 first, then the Gson factory, then y.a only when platform.a is true.
        allConverterFactories.add(new c_2());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.a ? Collections.singletonList(y.a) : Collections.emptyList());
        // Both lists are passed as unmodifiable views.
        retrofit = new g0(factory, baseUrl, Collections.unmodifiableList(allConverterFactories),
                Collections.unmodifiableList(adapterFactories), executor, false);
    }
    
    public static ApiClient getInstance() {
        if (sApiClient == null) {
            sApiClient = new ApiClient();
        }
        
        return sApiClient;
    }
    
    public VpnApi getVpnApi() {
        return retrofit.a(VpnApi.class);
    }
}
