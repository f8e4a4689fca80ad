package com.drarovan.ramona.core;

/**
 * A session under the name the module descriptors use; see CoreSession.
 */
public interface Session {
}
