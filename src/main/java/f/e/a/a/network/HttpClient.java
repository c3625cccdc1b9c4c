/*
 * Marker interface with no methods, implemented by HttpUrlClient.
 */
package f.e.a.a.network;

public interface HttpClient {
}
