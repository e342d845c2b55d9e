/*
 * Mutable holder that pairs the string md with an arbitrary entity object and a loaded flag. The
 * no-arg constructor leaves the fields null and false.
 */
package com.lorbedor.presentation.util.cardloader;

public class CardEntityWrapper {
    public String md;
    public Object entity;
    public boolean hasLoaded;

    public CardEntityWrapper(String md, Object entity, boolean hasLoaded) {
        this.md = md;
        this.entity = entity;
        this.hasLoaded = hasLoaded;
    }

    public CardEntityWrapper() {
    }
}
