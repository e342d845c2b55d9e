/*
 * Holds one int stage configuration value, which the constructor sets.
 */
package com.lorbedor.presentation.ui.task.event;

public class EventLoadProjectStageConfig {

    public int stageConfig;

    public EventLoadProjectStageConfig(int stageConfig) {
        this.stageConfig = stageConfig;
    }
}
