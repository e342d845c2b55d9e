/*
 * Holds one integer count, filled from a query row by CountOfSession_QueryTable.
 */
package com.lorbedor.data.model.local.chat;

public class CountOfSession {
    public int count;
}
