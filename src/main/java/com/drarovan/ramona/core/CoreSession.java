package com.drarovan.ramona.core;

/**
 * A session: the root node of a document being worked on, which its views show.
 */
public abstract class CoreSession extends CoreNode implements Session {
}
