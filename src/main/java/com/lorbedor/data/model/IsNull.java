/*
 * Single-method contract: implementers report through isNull whether they count as null.
 */
package com.lorbedor.data.model;

public interface IsNull {
    boolean isNull();
}
