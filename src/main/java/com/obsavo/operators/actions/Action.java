/*
 * Parameterless unit of work that the action helpers compose.
 */
package com.obsavo.operators.actions;

public interface Action {
    void execute();
}
