/*
 * Hook that receives a network request and returns the request to use in its place.
 */
package unnamed;

public interface Interceptor {
    NetworkRequest transform(NetworkRequest networkRequest);
}
