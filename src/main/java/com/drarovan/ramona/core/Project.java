package com.drarovan.ramona.core;

/**
 * The root of a document whose changes are tracked: a change opens a step that collects them
 * until it ends.
 */
public interface Project {

    void beginStep(String name);

    void endStep();
}
