/*
 * One-method contract, implemented by SingletonC, for injecting Application members.
 */
package com.gartaria;

public interface Application_GeneratedInjector {
  void injectApplication(Application application);
}
