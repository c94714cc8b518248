/*
 * Callback that receives an InitStatus together with an untyped message object.
 */
package unnamed;

public interface MessageListener {
    void onMessage(InitStatus initStatus, Object message);
}
