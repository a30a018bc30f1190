// Stand-in for gRPC's ClientStream.
package h.a.g1;

public interface u {
}
