/*
 * Holds a to-do count in a plain object that is not Parcelable.
 */
package com.lorbedor.presentation.ui.workflow.event;

public class EventUpdateTodoCount {
  public int mTodoCount;

  public EventUpdateTodoCount(int todoCount) {
    mTodoCount = todoCount;
  }
}
