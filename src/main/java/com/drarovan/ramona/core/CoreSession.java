package com.drarovan.ramona.core;

/**
 * A session: the root node of a document being worked on, which its views show; the changes
 * made in it are tracked (see Project).
 */
public abstract class CoreSession extends CoreNode implements Project, Session {
}
