/*
 * Status codes passed to MessageListener: init success, init failure, or event queued.
 */
package unnamed;

public enum InitStatus {
    INIT_SUCCESS,
    INIT_FAILURE,
    EVENT_QUEUED
}
