/*
 * ActivityC implements this method to inject dependencies into MainActivity.
 */
package io.fenlenix.colorme;

public interface MainActivity_GeneratedInjector {
    void injectMainActivity(MainActivity mainActivity);
}
