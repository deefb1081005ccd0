/*
 * Empty final class with no members, fields or behavior.
 */
package com.gartaria;

public final class Application_ComponentTreeDeps {
}
