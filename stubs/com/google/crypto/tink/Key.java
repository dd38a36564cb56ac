// Stand-in for Tink's com.google.crypto.tink.Key.
package com.google.crypto.tink;

/**
 * No equalsKey, which Tink's Key declares abstract.
 */
public abstract class Key {
  public abstract Integer getIdRequirementOrNull();

  public abstract Parameters getParameters();
}
