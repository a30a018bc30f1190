// Stand-in for Retrofit: a proxy that turns annotated interface methods into HTTP requests.
package n;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import k.h0;
import k.x;

public final class g0 {
    final k.i_2.a_2 a;
    final x b;
    final List<?> c;
    final List<?> d;

    /**
     * The callback executor and validateEagerly are ignored here; Retrofit checks every service
     * method at creation when validateEagerly is set.
     */
    public g0(k.i_2.a_2 callFactory, x baseUrl, List<?> converterFactories, List<?> callAdapterFactories,
              Executor callbackExecutor, boolean validateEagerly) {
        a = callFactory;
        b = baseUrl;
        c = converterFactories;
        d = callAdapterFactories;
    }

    /** The service: each call builds its request and hands it to the first call adapter that takes the return type. */
    @SuppressWarnings("unchecked")
    public <T> T a(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, m, args) -> {
            if (m.getDeclaringClass() == Object.class) return m.invoke(this, args);
            Type returnType = m.getGenericReturnType();
            Type type = ((ParameterizedType) returnType).getActualTypeArguments()[0];
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == f0.class) {
                type = ((ParameterizedType) type).getActualTypeArguments()[0];
            }
            d_2<Object> call = new d_2<>(this, request(m, args), type);
            for (Object factory : d) {
                Object adapted = ((e) factory).a(returnType, call);
                if (adapted != null) return adapted;
            }
            throw new IllegalArgumentException("Unable to create call adapter for " + returnType);
        });
    }

    h0 request(Method m, Object[] args) {
        // Only GET and POST are read here, unlike Retrofit, which also takes PUT, DELETE and its
        // other method annotations.
        n.n0.e_2 get = m.getAnnotation(n.n0.e_2.class);
        n.n0.l_2 post = m.getAnnotation(n.n0.l_2.class);
        if (get == null && post == null) throw new IllegalArgumentException("HTTP method annotation is required: " + m);
        String path = get != null ? get.value() : post.value();
        Map<String, String> headers = new LinkedHashMap<>();
        n.n0.i_2 fixed = m.getAnnotation(n.n0.i_2.class);
        for (String h : fixed == null ? new String[0] : fixed.value()) {
            headers.put(h.substring(0, h.indexOf(':')).trim(), h.substring(h.indexOf(':') + 1).trim());
        }
        byte[] body = null;
        Annotation[][] annotations = m.getParameterAnnotations();
        for (int p = 0; p < annotations.length; p++) {
            for (Annotation an : annotations[p]) {
                if (an instanceof n.n0.u) path = (String) args[p];
                if (an instanceof n.n0.a_2) body = a(m.getGenericParameterTypes()[p]).b(args[p]);
            }
        }
        return new h0(b.a(path), get != null ? "GET" : "POST", headers, body);
    }

    /** The first converter factory that takes the type. */
    h a(Type type) {
        for (Object factory : c) {
            if (factory instanceof h && ((h) factory).a(type)) return (h) factory;
        }
        throw new IllegalArgumentException("Unable to create converter for " + type);
    }
}
