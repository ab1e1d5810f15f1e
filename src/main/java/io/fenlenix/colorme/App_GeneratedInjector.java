/*
 * SingletonC implements this single method to inject dependencies into App.
 */
package io.fenlenix.colorme;

public interface App_GeneratedInjector {
    void injectApp(App app);
}
