// Stand-in for RxJava's Observable: doOnNext, flatMap, subscribeOn, observeOn and subscribe.
package h.d;

import h.d.p.b_2;
import h.d.p.c_2;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class f_2<T> implements i_2<T> {

    /** doOnNext: a consumer that throws turns into an error. */
    public final f_2<T> a(b_2<? super T> consumer) {
        f_2<T> up = this;
        return new f_2<T>() {
            public void a(k_2<? super T> o) {
                up.a(new F<T, T>(o) {
                    public void a(T t) {
                        try {
                            consumer.a(t);
                        } catch (Throwable e) {
                            o.a(e);
                            return;
                        }
                        o.a(t);
                    }
                });
            }
        };
    }

    /** flatMap: completes once the source and every inner source have completed. */
    public final <R> f_2<R> a(c_2<? super T, ? extends i_2<? extends R>> mapper) {
        f_2<T> up = this;
        return new f_2<R>() {
            public void a(k_2<? super R> o) {
                AtomicInteger active = new AtomicInteger(1);
                up.a(new F<T, R>(o) {
                    public void a(T t) {
                        i_2<? extends R> inner;
                        try {
                            inner = mapper.a(t);
                        } catch (Throwable e) {
                            o.a(e);
                            return;
                        }
                        active.incrementAndGet();
                        inner.a(new F<R, R>(o) {
                            public void a(R r) {
                                o.a(r);
                            }

                            public void c() {
                                if (active.decrementAndGet() == 0) o.c();
                            }
                        });
                    }

                    public void c() {
                        if (active.decrementAndGet() == 0) o.c();
                    }
                });
            }
        };
    }

    /** subscribeOn. */
    public final f_2<T> b(j_2 scheduler) {
        f_2<T> up = this;
        return new f_2<T>() {
            public void a(k_2<? super T> o) {
                scheduler.a(() -> up.a(o));
            }
        };
    }

    /** observeOn. */
    public final f_2<T> a(j_2 scheduler) {
        f_2<T> up = this;
        return new f_2<T>() {
            public void a(k_2<? super T> o) {
                up.a(new F<T, T>(o) {
                    public void a(T t) {
                        scheduler.a(() -> o.a(t));
                    }

                    public void a(Throwable e) {
                        scheduler.a(() -> o.a(e));
                    }

                    public void c() {
                        scheduler.a(o::c);
                    }
                });
            }
        };
    }

    /** subscribe with callbacks: an onNext that throws goes to onError, and nothing follows an error. */
    public final void a(b_2<? super T> onNext, b_2<? super Throwable> onError) {
        a(new k_2<T>() {
            boolean done;

            public void a(T t) {
                if (done) return;
                try {
                    onNext.a(t);
                } catch (Throwable e) {
                    a(e);
                }
            }

            public void a(Throwable e) {
                if (done) return;
                done = true;
                try {
                    onError.a(e);
                } catch (Exception x) {
                    throw new RuntimeException(x);
                }
            }

            public void c() {
                done = true;
            }
        });
    }

    /** An observer that passes errors and completion on downstream. */
    abstract static class F<T, R> implements k_2<T> {
        final k_2<? super R> d;

        F(k_2<? super R> d) {
            this.d = d;
        }

        public void a(Throwable e) {
            d.a(e);
        }

        public void c() {
            d.c();
        }
    }
}
