// Stand-in for Tink's com.google.crypto.tink.Parameters.
package com.google.crypto.tink;

public abstract class Parameters {
  public abstract boolean hasIdRequirement();
}
