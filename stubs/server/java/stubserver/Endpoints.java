/*
 * Stand-in for the app's backend server: the contract for one area of its API.
 *
 * Each area is one class in package stubserver with a public no-argument constructor that
 * implements this interface; StubServer finds and registers it by itself. In register(), call
 * server.handle(path, handler) for endpoints that need a login (loginToken header) and
 * server.handlePublic(path, handler) for the few that do not. Keep data in server.store().
 */
package stubserver;

public interface Endpoints {
    void register(StubServer server);
}
