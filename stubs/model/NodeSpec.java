package model;

/** Stand-in for a library node type that appears only in an abstract method's signature. */
public interface NodeSpec {
}
