/*
 * An empty final class with no fields or methods.
 */
package io.fenlenix.colorme;

public final class App_ComponentTreeDeps {
}
