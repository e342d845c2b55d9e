/*
 * A plain pair of a color string and a value string, both set by the only constructor.
 */
package com.lorbedor.data.model.net.task;

public class NewUploadControlOptionValue {
    public String color;
    public String value;

    public NewUploadControlOptionValue(String color, String value) {
        this.color = color;
        this.value = value;
    }
}
