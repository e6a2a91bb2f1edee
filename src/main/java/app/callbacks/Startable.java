/*
 * Declares a pair of start and stop calls for components that can be started and stopped.
 */
package app.callbacks;

public interface Startable {

    void start();
    void stop();
}
